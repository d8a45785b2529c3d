package com.gallatro.weiwo.topic

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.ui.model.UserBody
import com.ixnovik.http.WoApiImpl
import com.ixnovik.http.model.TopicFeeds
import com.ixnovik.http.model.LatestComment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sign-in, the server's view of topics and comments, and reading/tapping the screens, for the topic tests. */
object TopicKit {
    private var seq = 0

    fun newMobile(): String = "177" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000)

    /** Signs in a new user with the captcha the server issued (as the login screen does) and names them [nick]. */
    fun login(nick: String, mobile: String = newMobile()): UserBody {
        val body = TestSupport.signIn(mobile)
        runBlocking { WoApiImpl.updateUser(mutableMapOf("nickName" to nick)) }
        body.user!!.nickName = nick
        mAppViewModel.user.value = body
        return body
    }


    /** The user's topics as the server holds them. */
    fun feeds(uid: Long): List<TopicFeeds> = runBlocking {
        WoApiImpl.feeds(mutableMapOf("uid" to uid.toString(), "pageNo" to 1, "pageSize" to 20, "min_id" to ""))
    }.data.records

    fun comments(feedId: String): List<LatestComment> = runBlocking {
        WoApiImpl.list_6sub_comments(mutableMapOf("feed_id" to feedId, "min_id" to "", "pageSize" to 20))
    }.data.root_comments

    /** Publishes a text topic as the signed-in user, through the app's HTTP client. */
    fun publish(text: String): TopicFeeds = runBlocking {
        WoApiImpl.feed_publish(mutableMapOf("text" to text, "type" to 0, "theme_id" to "3", "img_ids" to ""))
    }.data.feed

    /** The main screen of [c], moved to [owner]'s profile (the topics tab), asking the server for [ucode]'s header. */
    fun openProfile(owner: UserBody, ucode: String = owner.user!!.ucode,
                    c: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity {
        val a = c.get()
        settle()
        Navigation.findNavController(a, R.id.nav_host_fragment).navigate(R.id.action_navigation_GeneralUserPagerFragment,
            Bundle().apply { putString("ucode", ucode); putString("uid", owner.user!!.uid.toString()) })
        settle()
        return a
    }

    /** From [owner]'s profile, taps the topic row showing [text] and waits for its detail. */
    fun openDetail(owner: UserBody, text: String): MainActivity = openProfile(owner).also { a ->
        waitFor { byText(a.window.decorView, text) != null }
        tap(row(byText(a.window.decorView, text)!!))
        waitFor { current(a).javaClass.simpleName == "TopicDetailFragment" && current(a).isResumed }
    }

    fun row(v: View): View = if ((v.parent as View).id == R.id.topicRv) v else row(v.parent as View)

    fun current(a: MainActivity): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(condition: () -> Boolean) = TestSupport.waitFor { settle(); condition() }

    /** Taps [v] after the app's 500 ms double-tap guard (and the picker's 800 ms one). */
    fun tap(v: View) {
        Thread.sleep(850)
        check(v.performClick()) { "no click listener on $v" }
        settle()
    }

    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun byText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { byText(root.getChildAt(it), text) }
        else -> null
    }

    fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        error("no field $name")
    }

    /** A record list the server keeps (e.g. "reports"). */
    @Suppress("UNCHECKED_CAST")
    fun records(name: String): List<Map<String, Any?>> {
        val st = field(TestSupport.server, "st")!!
        return synchronized(st) { ArrayList(field(st, name) as List<Map<String, Any?>>) }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
