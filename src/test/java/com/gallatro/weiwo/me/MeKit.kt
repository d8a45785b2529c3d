package com.gallatro.weiwo.me

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.ui.model.UserBody
import com.gallatro.weiwo.utils.CacheUtil
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** What the tests of the tests and "me" screens share: sign-in, opening a screen of the main graph, reading the screen. */
object MeKit {
    private var seq = 0

    /** A phone number no other test of this JVM uses. */
    fun newMobile(prefix: String = "166"): String = prefix + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000)

    /** Signs [mobile] in with the captcha the server issued, through the app's HTTP client, and keeps the session as the login screen does. */
    fun login(mobile: String): UserBody = TestSupport.signIn(mobile)

    /** Sets fields of the signed-in user on the server (as registration does). */
    fun update(vararg fields: Pair<String, Any>) = runBlocking { WoApiImpl.updateUser(mutableMapOf(*fields)) }

    /** The signed-in user as the server holds it. */
    fun serverUser() = runBlocking { WoApiImpl.getUserInfo(mutableMapOf("role" to (CacheUtil.getUser()!!.user!!.role))) }.data

    fun start(intent: Intent? = null): MainActivity =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent))
            .setup().get().also { settle() }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** MainActivity with the main graph moved to [destination]. */
    fun open(destination: Int, args: Bundle? = null): MainActivity = start().also { nav(it).navigate(destination, args); settle() }

    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper (and its clock) a little. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(condition: () -> Boolean) = TestSupport.waitFor { settle(); condition() }

    /** Taps [v]; navigating taps wait out the app's 500 ms double-tap guard first. */
    fun tap(v: View) {
        Thread.sleep(520)
        check(v.performClick()) { "no click listener on $v" }
        settle()
    }

    fun <T : View> find(root: View, id: Int): T = root.findViewById<T>(id) ?: error("no view ${root.resources.getResourceEntryName(id)}")

    /** Every text shown under [root]. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> if (root.visibility == View.VISIBLE) listOf(root.text.toString()) else emptyList()
        is ViewGroup -> if (root.visibility == View.VISIBLE) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /** The view under [root] showing [text]. */
    fun byText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { byText(root.getChildAt(it), text) }
        else -> null
    }

    /** A private field of the app's object (for state the screen keeps without showing it). */
    fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        error("no field $name")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A small PNG in the app's cache, as the picture chooser returns it. */
    fun picture(): File = File(RuntimeEnvironment.getApplication().cacheDir, "pick${seq++}.png").apply {
        writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) + ByteArray(64) { it.toByte() })
    }
}
