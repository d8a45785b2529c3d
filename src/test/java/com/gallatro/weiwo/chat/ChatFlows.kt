package com.gallatro.weiwo.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.ui.model.User
import com.gallatro.weiwo.utils.CacheUtil
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer

/** What the chat tests do as a user would: log in on the login screen, open chats, tap what is shown. */
object ChatFlows {
    const val EXPERT = "13800000002"
    private var next = 13760000000L + (System.currentTimeMillis() / 1000 % 100000) * 10

    fun newPhone() = (next++).toString()

    /** Logs in on the login screen with the captcha the server issued; returns the signed-in user. */
    fun login(mobile: String, expert: Boolean = false): User {
        TestSupport.server
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.let_phone).setText(mobile)
        ShadowToast.reset()
        a.findViewById<View>(R.id.ltv_getcode).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        a.findViewById<EditText>(R.id.let_code).setText(WoServer.captchaFor(mobile))
        a.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        a.findViewById<View>(R.id.lbtn_login).performClick()
        TestSupport.waitFor { CacheUtil.getUser()?.user?.mobile == mobile }
        CacheUtil.setClientType(if (expert) 1 else 0)
        return CacheUtil.getUser()!!.user!!
    }

    /** Opens the chat screen as the app does: ChatActivity with a "chatInfo" extra. */
    fun openChat(ucode: String, name: String = ""): ActivityController<ChatActivity> {
        val info = ChatInfo().apply { type = 1; id = ucode; chatName = name }
        val intent = Intent(App.app, ChatActivity::class.java).putExtra("chatInfo", info)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    fun chatLayout(a: Activity): ChatLayout = a.findViewById(R.id.chat_layout)

    /** The texts of the visible views under view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    fun waitShows(a: Activity, text: String) = TestSupport.waitFor { shows(a, text) }

    /** Taps the visible view whose text is exactly [text]. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = checkNotNull(find(root)) { "no '$text' in ${texts(root)}" }
        // A label inside a clickable row: the row takes the tap.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    fun dialogView(): View = ShadowDialog.getLatestDialog().also { check(it.isShowing) }.window!!.decorView

    /** The next activity the app started of the given class (others started before it are skipped). */
    fun started(cls: Class<*>): Intent? {
        while (true) {
            val i = shadowOf(App.app).nextStartedActivity ?: return null
            if (i.component?.className == cls.name) return i
        }
    }

    /** Client side: in the chat with the expert, "下单" opens the order sheet; ordering there pays at once. */
    fun orderInChat(expert: Peer): ActivityController<ChatActivity> {
        val c = openChat(expert.ucode, expert.nickName)
        waitShows(c.get(), "未下单")
        tap(chatLayout(c.get()), "下单")
        tap(dialogView(), "立即下单")
        return c
    }

    // ---- what the server holds (read from the running replacement) ----
    private fun field(o: Any, name: String): Any? =
        generateSequence<Class<*>>(o.javaClass) { it.superclass }.firstNotNullOf { c ->
            c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(o)

    private val store get() = field(TestSupport.server, "st")!!

    @Suppress("UNCHECKED_CAST")
    fun records(name: String): List<Map<String, Any?>> = synchronized(store) { ArrayList(field(store, name) as List<Map<String, Any?>>) }

    data class Peer(val uid: Long, val ucode: String, val nickName: String)

    /** A user the server holds, by mobile. */
    fun peer(mobile: String): Peer = synchronized(store) {
        val u = (field(store, "byMobile") as Map<*, *>)[mobile]!!
        Peer(field(u, "uid") as Long, field(u, "ucode") as String, field(u, "nickName") as String)
    }

    /** The server's order between client and teacher: (status, evaluateType), or null. */
    fun order(client: Long, teacher: Long): Pair<Int, Int>? = synchronized(store) {
        (field(store, "orders") as Map<*, *>).values.lastOrNull { field(it!!, "client") == client && field(it, "teacher") == teacher }
            ?.let { field(it, "status") as Int to field(it, "evaluateType") as Int }
    }
}
