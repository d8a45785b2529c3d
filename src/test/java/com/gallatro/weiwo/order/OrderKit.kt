package com.gallatro.weiwo.order

import android.app.Dialog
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
import com.gallatro.weiwo.utils.CacheUtil
import com.ixnovik.http.ApiResponse
import com.ixnovik.http.WoApiImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** Shared by the order and wallet tests: sign-in as the login screen does, the app's own API calls, view lookups. */
object OrderKit {
    private val seq = AtomicInteger()
    const val EXPERT = "13800000004"

    fun phone() = String.format("16%09d", (System.currentTimeMillis() % 1_000_000) * 1000 + seq.incrementAndGet() % 1000)

    /** A call of the app's WoApiImpl, on the main thread like the app's requests; fails on a server error. */
    fun <T> call(block: suspend () -> ApiResponse<T>): T {
        var r: ApiResponse<T>? = null
        var e: Throwable? = null
        MainScope().launch { try { r = block() } catch (t: Throwable) { e = t } }
        TestSupport.waitFor { r != null || e != null }
        e?.let { throw it }
        check(r!!.code == 0) { "server: ${r!!.code} ${r!!.msg}" }
        return r!!.data
    }

    /** Captcha login as the login screen does it; [expert] is the role switch's clientType 1. */
    fun signIn(mobile: String, nick: String? = null, expert: Boolean = false): UserBody {
        val body = TestSupport.signIn(mobile)
        use(body, expert)
        if (nick != null) call { WoApiImpl.updateUser(mutableMapOf("nickName" to nick)) }
        return body
    }

    fun use(body: UserBody, expert: Boolean = false) {
        CacheUtil.setUser(body)
        mAppViewModel.user.value = body
        CacheUtil.setClientType(if (expert) 1 else 0)
    }

    /** The client of [body] orders the expert's first product, as the profile's order sheet does. */
    fun order(expert: UserBody): String {
        val sku = expert.user!!.productArray[0].sku
        return call { WoApiImpl.takeOrder(mutableMapOf("teacherUid" to expert.user!!.uid, "sku" to sku)) }.orderId
    }

    fun status(orderId: String) = call { WoApiImpl.getUserOrderDetail(mutableMapOf("orderId" to orderId)) }.status

    /** The main screen, then the given global action, as MeFragment's entries navigate. */
    fun openMain(action: Int): Pair<MainActivity, Fragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitFor { true }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(action)
        return activity to current(activity)
    }

    fun current(activity: MainActivity): Fragment {
        TestSupport.waitFor { true }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
    }

    fun texts(v: View): List<TextView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(v: View, s: String): TextView? = texts(v).firstOrNull { it.text.toString() == s }

    fun shows(v: View, s: String) = text(v, s) != null

    /** The visible list row (R.id.rootView) whose name is [name]. */
    fun row(page: View, name: String): View? {
        var v: View? = text(page, name) ?: return null
        while (v != null && v.id != R.id.rootView) v = v.parent as? View
        return v
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { check(it.isShowing) }
}
