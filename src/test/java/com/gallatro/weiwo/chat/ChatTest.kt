/*
 * Tests each chat feature the way a user reaches it: logging in through LoginActivity, opening
 * chats, tapping visible texts, and then checking both the screen and the backend replacement's
 * stored records through ChatFlows. Several tests switch between the client and the fixed expert
 * in one run by logging in again, so whatever follows, such as which account the IM layer uses,
 * belongs to the latest login. The order statuses checked are the server's values: 1 unpaid, 2
 * after paying, 3, 4 and 6 after the expert's three bar actions, and 9 once rated.
 */
package com.gallatro.weiwo.chat

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.chat.ChatFlows.chatLayout
import com.gallatro.weiwo.chat.ChatFlows.dialogView
import com.gallatro.weiwo.chat.ChatFlows.login
import com.gallatro.weiwo.chat.ChatFlows.newPhone
import com.gallatro.weiwo.chat.ChatFlows.openChat
import com.gallatro.weiwo.chat.ChatFlows.order
import com.gallatro.weiwo.chat.ChatFlows.orderInChat
import com.gallatro.weiwo.chat.ChatFlows.peer
import com.gallatro.weiwo.chat.ChatFlows.records
import com.gallatro.weiwo.chat.ChatFlows.shows
import com.gallatro.weiwo.chat.ChatFlows.started
import com.gallatro.weiwo.chat.ChatFlows.tap
import com.gallatro.weiwo.chat.ChatFlows.waitShows
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer
import java.time.Duration

/** One test per thing the chat does, each from a screen the user reaches, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * The expert is looked up again on each read, by its fixed mobile, from what the server holds.
     */
    private val expert get() = peer(ChatFlows.EXPERT)

    /** The app plays R.raw.msg for each message that arrives; the host needs the media's info for that. */
    @Before
    fun mediaInfo() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

    @Test
    fun loggingInLogsIntoIm() {
        val me = login(newPhone())
        // The IM login uses the user's ucode as its user id.
        assertEquals(me.ucode, TUIKit.getLoginUser())
    }

    @Test
    fun payingFromExpertProfileOpensChatWithOrderBar() {
        val phone = newPhone()
        login(phone)
        // The balance is credited first so that the order sheet pays at once instead of opening
        // the wallet.
        WoServer.credit(phone, 1000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Goes to the user detail page inside the main screen's nav host, with the expert's uid as
        // its argument.
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.action_navigation_user_detail, bundleOf("uid" to expert.uid))
        waitShows(main, expert.nickName)
        main.findViewById<View>(R.id.btnTakeOrder).performClick()
        tap(dialogView(), "立即下单")
        var intent: android.content.Intent? = null
        // started() drains the queue of started activities, so the matching intent is captured
        // inside the condition rather than read again afterwards.
        TestSupport.waitFor { started(ChatActivity::class.java)?.also { intent = it } != null }
        // Robolectric does not launch the started activity by itself, so the chat is built from
        // the captured intent to receive the app's own extras.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitShows(chat, "待接单")
        assertTrue(shows(chat, expert.nickName))
        assertEquals(2, order(peer(phone).uid, expert.uid)!!.first)
    }

    @Test
    fun eachBarActionMovesTheOrderAndTheBarFollows() {
        val phone = newPhone()
        login(phone)
        WoServer.credit(phone, 1000)
        val client = peer(phone)
        val ordered = orderInChat(expert).get()
        waitShows(ordered, "待接单")
        // The comparison is an exact match on each text, so "待接单" does not count as an offered
        // "接单" button on the client side.
        assertFalse(ChatFlows.texts(chatLayout(ordered)).contains("接单"))
        // Logs in as the expert, with client type 1, in the same run; the client's chat screen
        // stays built but the bar below belongs to the expert.
        login(ChatFlows.EXPERT, expert = true)
        val chat = openChat(client.ucode).get()
        waitShows(chat, "待接单")
        // Each triple is the button to tap, the bar text to wait for and the server status
        // expected, e.g. 接单 leads to 待服务 and status 3.
        for ((button, state, status) in listOf(Triple("接单", "待服务", 3), Triple("开始服务", "陪伴中", 4), Triple("结束服务", "待确认", 6))) {
            tap(chatLayout(chat), button)
            waitShows(chat, state)
            assertEquals(status, order(client.uid, expert.uid)!!.first)
        }
        // The client's turn: the expert is offered nothing.
        assertFalse(ChatFlows.texts(chatLayout(chat)).contains("确认完成"))
    }

    /** Confirming opens the rating sheet; closed unrated, the bar's 评价 opens it again and the stored rating moves the bar on. */
    @Test
    fun confirmingOpensRatingSheetAndTheRatingIsStored() {
        val phone = newPhone()
        login(phone)
        WoServer.credit(phone, 1000)
        val client = peer(phone)
        waitShows(orderInChat(expert).get(), "待接单")
        login(ChatFlows.EXPERT, expert = true)
        val served = openChat(client.ucode).get()
        // Each button is awaited before it is tapped, because the bar is redrawn only after the
        // server answers the previous action.
        for (button in listOf("接单", "开始服务", "结束服务")) { waitShows(served, button); tap(chatLayout(served), button) }
        waitShows(served, "待确认")
        // Back to the client, who is the only one offered 确认完成.
        login(phone)
        val chat = openChat(expert.ucode, expert.nickName).get()
        waitShows(chat, "确认完成")
        tap(chatLayout(chat), "确认完成")
        // runCatching is needed because dialogView throws while no dialog is showing yet; the
        // sheet counts once its texts include 提交评价.
        TestSupport.waitFor { runCatching { shows(chat, "已完成") && texts().contains("提交评价") }.getOrDefault(false) }
        // The arrow closes the sheet without a rating, so the bar's 评价 must bring it back.
        dialogView().findViewById<View>(R.id.bottom_sheet_arrow).performClick()
        tap(chatLayout(chat), "评价")
        tap(dialogView(), "好")
        tap(dialogView(), "提交评价")
        TestSupport.waitFor { order(client.uid, expert.uid)!!.first == 9 }
        // The 好 choice is stored as evaluateType 1.
        assertEquals(1, order(client.uid, expert.uid)!!.second)
        // Once the order is rated the bar returns to its no-order state.
        waitShows(chat, "未下单")
    }

    @Test
    fun sentTextShowsInChatAndConversationIsListed() {
        val phone = newPhone()
        val client = login(phone)
        login(ChatFlows.EXPERT, expert = true)
        val chat = openChat(client.ucode).get()
        waitShows(chat, "未下单")
        send(chat, "你好，想聊聊吗")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the main pager holds the conversation list; the chat was opened without a
        // name, so it is listed under the client's ucode.
        main.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(1, false)
        waitShows(main, client.ucode)
    }

    /** Each message to the AI assistant reaches the server, and its reply arrives in the chat over IM. */
    @Test
    fun aiAssistantChatSendsToServerAndReplies() {
        // The signed-in user's mobile is used to find the server's record, which carries the uid
        // that the aiLog rows hold.
        val me = peer(login(newPhone(), expert = false).mobile)
        val chat = openChat("administrator", "ai助手").get()
        // The assistant chat offers no report button.
        assertTrue(!shows(chat, "举报"))
        for (text in listOf("最近总是失眠", "谢谢你")) {
            send(chat, text)
            TestSupport.waitFor { records("aiLog").any { it["uid"] == me.uid && it["dialog"] == text } }
            // The reply the server logged for this user's latest message must appear in the chat.
            waitShows(chat, records("aiLog").last { it["uid"] == me.uid }["reply"] as String)
        }
    }

    /** Messages that arrived while signed out are counted on the main screen: the client's 消息 tab, the expert's bottom bar. */
    @Test
    fun unreadCountsShowOnTheMainScreenAfterSigningIn() {
        val phone = newPhone()
        val client = login(phone)
        login(ChatFlows.EXPERT, expert = true)
        // The expert may already hold unread messages from other tests, so its expected count is
        // taken relative to this.
        val before = ConversationManagerKit.getInstance().unreadTotal
        // The expert sends the client two messages while the client is signed out.
        send(openChat(client.ucode).get(), "在吗", "想和你聊聊")
        login(phone)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitFor { home.findViewById<TextView>(R.id.tv_user_home_msg_count).let { it.isShown && it.text.toString() == "2" } }
        send(openChat(expert.ucode, expert.nickName).get(), "你好", "我在")
        login(ChatFlows.EXPERT, expert = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // findViewById can return null when the expert's main screen lacks that view, hence the
        // null-safe check against true.
        TestSupport.waitFor { main.findViewById<TextView>(R.id.chat_count_num)?.let { it.isShown && it.text.toString() == "${before + 2}" } == true }
    }

    /** A message arriving while another screen covers the client's 消息 tab reaches its count handler without failing it. */
    @Test
    fun unreadCountWhileTheChatListIsCoveredFailsNoHandler() {
        login(newPhone())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening the 消息 tab creates the chat list, which the user detail page then covers.
        tap(main.window.decorView, "消息")
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.action_navigation_user_detail, bundleOf("uid" to expert.uid))
        // A condition that is already true runs the main looper once, so the navigation settles
        // before the message arrives.
        TestSupport.waitFor { true }
        ConversationManagerKit.getInstance().receive(expert.ucode, expert.nickName, "在吗")
        // Passes only if no message logged under the EventBus tag names ChatFragment.
        assertFalse(ShadowLog.getLogsForTag("EventBus").any { it.msg.contains("ChatFragment") })
    }

    /** Each message that arrives plays R.raw.msg, and its player is released once it has played. */
    @Test
    fun arrivingMessagePlaysItsSoundAndReleasesThePlayer() {
        val players = mutableListOf<MediaPlayer>()
        // Collects every MediaPlayer created from here on, including the one that plays the sound
        // for the message.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        login(newPhone())
        ConversationManagerKit.getInstance().receive(expert.ucode, expert.nickName, "在吗")
        // Two seconds of looper time let the sound finish playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Every collected player must have reached END, the state after release; an empty list
        // gives an empty set and fails.
        assertEquals(setOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state }.toSet())
    }

    /**
     * Types each text, taps send and waits for it to appear before typing the next, so the
     * messages go out in order.
     */
    private fun send(chat: Activity, vararg texts: String) = texts.forEach {
        chatLayout(chat).inputLayout.inputText.setText(it)
        chatLayout(chat).inputLayout.sendButton.performClick()
        waitShows(chat, it)
    }

    @Test
    fun reportReachesServerAndItsMessageIsShown() {
        val me = peer(login(newPhone()).mobile)
        val chat = openChat(expert.ucode, expert.nickName).get()
        waitShows(chat, "未下单")
        tap(chatLayout(chat), "举报")
        // The report is filed with type "0", and the reported expert's uid is sent as a string.
        dialogView().findViewById<View>(R.id.tv_saorao_ad).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "举报成功，感谢你的反馈" }
        assertTrue(records("reports").any { it["uid"] == me.uid && it["type"] == "0" && it["target"] == expert.uid.toString() })
    }

    /**
     * Texts of the latest dialog, which must be showing.
     */
    private fun texts() = ChatFlows.texts(dialogView())
}
