/*
 * Walks a first start from the splash screen through privacy consent, captcha login and profile
 * completion, against the backend replacement. splash() builds WelcomeActivity and lets its
 * delayed work run. The later tests follow the intents the app starts, and build the next screen
 * from each intent so that its extras carry over.
 */
package com.gallatro.weiwo.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.WelcomeActivity
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.ui.login.RegisterActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.jc.repositories.webview.library.view.JCWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchLoginTest {

    @Before
    fun setUp() {
        // Starts the backend replacement before any screen is built, so the app's API host already
        // points at it.
        TestSupport.server
    }

    private fun splash(): WelcomeActivity {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Advancing the looper clock by 400 ms lets the splash screen's delayed work run, which
        // shows the dialog or starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return activity
    }

    @Test
    fun firstStartAsksForPrivacyConsentAndItsLinksOpenTheirPages() {
        val activity = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val tip = dialog.findViewById<TextView>(R.id.tv_privacy_tip)
        // The clickable spans in the consent text are clicked in turn; each must open
        // JCWebViewActivity, and only the last path segment of its "h5Url" is compared.
        val spans = (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java)
        val pages = spans.map {
            it.onClick(tip)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(JCWebViewActivity::class.java.name, started.component!!.className)
            started.getStringExtra("h5Url")!!.substringAfterLast('/')
        }
        // Both pages are checked in the order their links appear in the text.
        assertEquals(listOf("053023160227.html", "053023142211.html"), pages)

        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After consent the flag is true, and a start with the flag already true skips the dialog,
        // as the next test shows.
        assertTrue(CacheUtil.isFirstStart)
    }

    @Test
    fun secondStartSkipsTheDialog() {
        CacheUtil.isFirstStart = true
        val activity = splash()
        // Robolectric clears the dialog record between tests, so null means this start showed
        // none.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun newUserLogsInWithTheCaptchaAndCompletesTheProfile() {
        val phone = "13700000001"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.let_phone).setText(phone)
        login.findViewById<TextView>(R.id.ltv_getcode).performClick()
        // Two waits: first until the server has issued a captcha, then until the app has reported
        // success for the request.
        TestSupport.waitFor { WoServer.captchaFor(phone) != null }
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        val captcha = WoServer.captchaFor(phone)!!

        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // Picks a code that differs from the issued one whatever it is, so the login must fail.
        login.findViewById<EditText>(R.id.let_code).setText(if (captcha == "0000") "1111" else "0000")
        login.findViewById<android.view.View>(R.id.lbtn_login).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(CacheUtil.isLogin)

        login.findViewById<EditText>(R.id.let_code).setText(captcha)
        login.findViewById<android.view.View>(R.id.lbtn_login).performClick()
        TestSupport.waitFor { CacheUtil.isLogin }
        assertTrue(CacheUtil.user!!.session.isNotEmpty())
        // A new user is sent on to RegisterActivity, whose intent is reused below so its extras
        // reach the screen.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)

        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        register.findViewById<android.view.View>(R.id.iv_head_female).performClick()
        // In this layout the let_phone view holds the birthday; tapping it opens the date dialog.
        register.findViewById<TextView>(R.id.let_phone).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val datePicker = findAll(picker.window!!.decorView, DatePicker::class.java).first()
        // DatePicker months count from 0, so month 5 is June and the field reads 1995-06-20.
        datePicker.updateDate(1995, 5, 20)
        findAll(picker.window!!.decorView, Button::class.java).first { it.text == "确定" }.performClick()
        assertEquals("1995-06-20", register.findViewById<TextView>(R.id.let_phone).text.toString())

        register.findViewById<TextView>(R.id.lbtn_register).performClick()
        TestSupport.waitFor { shadowOf(register).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val user = CacheUtil.user!!.user!!
        assertTrue(user.nickName.isNotEmpty())
        // Choosing the female head stores gender 2.
        assertEquals(2, user.gender)
        assertEquals("1995-06-20", user.birthday)
    }

    /**
     * Collects every view of the given type, depth-first, including hidden ones and the root
     * itself.
     */
    private fun <T> findAll(view: android.view.View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
