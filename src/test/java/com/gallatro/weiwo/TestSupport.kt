package com.gallatro.weiwo

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.ui.model.UserBody
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.QINIU_URL_PROPERTY
import com.ixnovik.http.API_URL_PROPERTY
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.WoServer

/**
 * Shared by the tests: one backend replacement per test JVM, with the app's settings (API and Qiniu
 * upload host) pointed at it, a captcha sign-in through the app's HTTP client, and a wait that lets
 * the main looper run the answers of requests.
 */
object TestSupport {
    val server: WoServer by lazy {
        WoServer.start(0).also {
            System.setProperty(API_URL_PROPERTY, it.url())
            System.setProperty(QINIU_URL_PROPERTY, it.url())
        }
    }

    /** Signs [mobile] in with the captcha the server issued and keeps the session as the login screen does. */
    fun signIn(mobile: String): UserBody {
        server
        CacheUtil.setUser(null)
        val body = runBlocking {
            WoApiImpl.getVerifyWithPhone(mutableMapOf("mobile" to mobile, "type" to "login"))
            WoApiImpl.login(mutableMapOf("mobile" to mobile, "captcha" to WoServer.captchaFor(mobile)!!))
        }.data
        CacheUtil.setUser(body)
        mAppViewModel.user.value = body
        return body
    }

    /** A finger dragged up across [list], as a user scrolls on to its end (which asks a list for more). */
    fun swipeUp(list: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to -100_000f, MotionEvent.ACTION_UP to -100_000f))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, list.width / 2f, y, 0))
    }

    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
