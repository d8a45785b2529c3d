package com.gallatro.weiwo.well

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.ui.model.UserBody
import com.gallatro.weiwo.utils.CacheUtil
import com.ixnovik.http.ApiResponse
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The home tests' steps: sign-in as the login screen does it, the main screen, what is on it. */
object HomeKit {
    private val seq = AtomicInteger()

    fun phone() = String.format("17%09d", (System.nanoTime() / 1000 % 1_000_000) * 1000 + seq.incrementAndGet() % 1000)

    /** A call of the app's own WoApiImpl with the cached session; answers the server's reply. */
    fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        var r: ApiResponse<T>? = null
        MainScope().launch { r = block() }
        TestSupport.waitFor { r != null }
        return r!!
    }

    /** Captcha login and, for a new user, a nickname and gender, as login and profile completion do. */
    fun signIn(mobile: String, nick: String? = null, gender: Int = 1, expert: Boolean = false): UserBody {
        val body = TestSupport.signIn(mobile)
        CacheUtil.setClientType(if (expert) 1 else 0)
        if (nick != null) call { WoApiImpl.updateUser(mutableMapOf("nickName" to nick, "gender" to gender)) }
        return body
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /** Runs what is due, then lets the fake clock pass (posted delays, the tap debounce). */
    fun settle(ms: Long = 1200) {
        TestSupport.waitFor { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lets the app's 500 ms double-tap guard on navigation pass (it reads the wall clock). */
    fun navPause() = Thread.sleep(600)

    fun current(a: MainActivity): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun waitShows(v: View, s: String) = TestSupport.waitFor { texts(v).contains(s) }

    /** The list row (R.id.rootView) showing [name]; rows take the tap. */
    fun row(v: View, name: String): View {
        fun find(x: View): View? = when {
            x.visibility != View.VISIBLE -> null
            x.id == R.id.rootView && texts(x).contains(name) -> x
            x is ViewGroup -> (0 until x.childCount).firstNotNullOfOrNull { find(x.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(v)) { "no row '$name' in ${texts(v)}" }
    }

    /** Taps the visible view with exactly [text] (or the clickable row holding it). */
    fun tap(root: View, text: String) {
        fun find(x: View): View? = when {
            x.visibility != View.VISIBLE -> null
            x is TextView && x.text.toString() == text -> x
            x is ViewGroup -> (0 until x.childCount).firstNotNullOfOrNull { find(x.getChildAt(it)) }
            else -> null
        }
        var v: View = checkNotNull(find(root)) { "no '$text' in ${texts(root)}" }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** The shown list (a home page, or the current tab's list of a sticky page). */
    fun childList(root: View): me.jingbin.library.ByRecyclerView? = when {
        root is me.jingbin.library.ByRecyclerView && root !is com.gallatro.weiwo.app.view.stickyrv.ParentRecyclerView &&
            root.isShown && root.getGlobalVisibleRect(android.graphics.Rect()) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { childList(root.getChildAt(it)) }
        else -> null
    }

    /** How many user rows a list holds (its refresh row, headers and footer left out). */
    fun rows(root: View): Int = (childList(root)?.adapter as? androidx.recyclerview.widget.ConcatAdapter)?.adapters
        ?.firstOrNull { it is com.gallatro.weiwo.ui.adapter.ListViewAdapter }?.itemCount ?: 0

    fun startedActivity(cls: Class<*>): android.content.Intent? {
        while (true) {
            val i = shadowOf(App.app).nextStartedActivity ?: return null
            if (i.component?.className == cls.name) return i
        }
    }
}
