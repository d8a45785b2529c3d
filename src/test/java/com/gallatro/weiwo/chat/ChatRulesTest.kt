package com.gallatro.weiwo.chat

import android.widget.TextView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.chat.ChatFlows.chatLayout
import com.gallatro.weiwo.chat.ChatFlows.dialogView
import com.gallatro.weiwo.chat.ChatFlows.login
import com.gallatro.weiwo.chat.ChatFlows.newPhone
import com.gallatro.weiwo.chat.ChatFlows.openChat
import com.gallatro.weiwo.chat.ChatFlows.order
import com.gallatro.weiwo.chat.ChatFlows.peer
import com.gallatro.weiwo.chat.ChatFlows.started
import com.gallatro.weiwo.chat.ChatFlows.tap
import com.gallatro.weiwo.chat.ChatFlows.waitShows
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    /** The sheet prices the first (lowest sku) duration; too little balance leaves the order unpaid and opens the wallet; "支付" pays it later. */
    @Test
    fun shortBalanceOpensWalletAndBarPaysLater() {
        val phone = newPhone()
        login(phone)
        val expert = peer(ChatFlows.EXPERT)
        val chat = openChat(expert.ucode, expert.nickName).get()
        waitShows(chat, "未下单")
        tap(chatLayout(chat), "下单")
        assertEquals("50", dialogView().findViewById<TextView>(R.id.tv_price).text.toString())
        tap(dialogView(), "立即下单")
        TestSupport.waitFor { started(MyWalletActivity::class.java) != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        waitShows(chat, "待支付")
        assertEquals(1, order(peer(phone).uid, expert.uid)!!.first)
        WoServer.credit(phone, 100)
        tap(chatLayout(chat), "支付")
        waitShows(chat, "待接单")
        assertEquals(2, order(peer(phone).uid, expert.uid)!!.first)
    }

    /** A peer the server does not know: the loading state ends, no order bar is drawn, and no order is asked for. */
    @Test
    fun unknownPeerShowsNoOrderBar() {
        login(newPhone())
        val chat = openChat("nobody-here", "某人").get()
        // Loading (shown from the first resume) hides the chat until the detail request has answered.
        TestSupport.waitFor { chatLayout(chat).visibility == android.view.View.VISIBLE }
        assertEquals(false, ChatFlows.shows(chat, "下单"))
        assertEquals(true, ChatFlows.shows(chat, "某人"))
    }

    /** Started without a chat info, the chat screen opens empty instead of failing. */
    @Test
    fun chatWithoutChatInfoOpensEmpty() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertEquals(false, ChatFlows.shows(chat, "下单"))
    }
}
