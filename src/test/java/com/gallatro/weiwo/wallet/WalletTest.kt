/*
 * Checks the wallet screens against the WoServer stub. It covers the balance and recharge
 * products, a WeChat pay request that credits nothing, a paid order's effect on the balance and
 * the transaction list, and the balance reload after a PayResultEvent. It also checks an expert's
 * income page after a full order. Accounts come from OrderKit: phone gives a fresh number, signIn
 * and use switch the cached user and client type, and call runs WoApiImpl requests to read the
 * server's own figures. WoServer.credit raises a mobile's balance directly, so a test can pay
 * without going through a recharge.
 */
package com.gallatro.weiwo.wallet

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport.waitFor
import com.gallatro.weiwo.eventbus.PayResultEvent
import com.gallatro.weiwo.order.OrderKit.EXPERT
import com.gallatro.weiwo.order.OrderKit.call
import com.gallatro.weiwo.order.OrderKit.dialog
import com.gallatro.weiwo.order.OrderKit.openMain
import com.gallatro.weiwo.order.OrderKit.order
import com.gallatro.weiwo.order.OrderKit.phone
import com.gallatro.weiwo.order.OrderKit.shows
import com.gallatro.weiwo.order.OrderKit.signIn
import com.gallatro.weiwo.order.OrderKit.text
import com.gallatro.weiwo.order.OrderKit.texts
import com.gallatro.weiwo.order.OrderKit.use
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.ui.wallet.MyWalletBalanceActivity
import com.gallatro.weiwo.ui.wallet.MyWalletFragment
import com.gallatro.weiwo.ui.wallet.MyWalletViewModel
import com.ixnovik.http.WoApiImpl
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * Opens MyWalletActivity and waits until the product list has items and 60兔币 is shown, then
     * returns the activity and the root view used for text lookups.
     */
    private fun wallet(): Pair<FragmentActivity, View> {
        val a = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        val v = a.findViewById<View>(R.id.charge_card_rv).rootView
        waitFor { (a.findViewById<RecyclerView>(R.id.charge_card_rv).adapter?.itemCount ?: 0) > 0 && shows(v, "60兔币") }
        return a to v
    }

    /**
     * The balance check on the income page uses this same helper, since that page also shows its
     * figure in tv_price.
     */
    private fun balance(v: View) = v.findViewById<TextView>(R.id.tv_price).text.toString()

    @Test
    fun showsBalanceAndProductsAndRechargeSendsTheWeChatRequestButPaysNothing() {
        // Clears the log, so the sendReq check below sees only the WeChat SDK entries from this
        // test.
        ShadowLog.clear()
        signIn(phone())
        val (a, v) = wallet()
        // A freshly created number starts with a balance of 0.
        assertEquals("0", balance(v))
        assertTrue(shows(v, "¥6") && shows(v, "680兔币"))
        assertEquals(6, a.findViewById<RecyclerView>(R.id.charge_card_rv).adapter!!.itemCount)
        val pay = v.findViewById<View>(R.id.tv_re_charge)
        // While the checkbox is unchecked, the click is refused with the agreement toast; once it
        // is checked, the next click asks for a product to be chosen.
        pay.performClick()
        assertEquals("请阅读用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        v.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        pay.performClick()
        assertEquals("请选择购买套餐", ShadowToast.getTextOfLatestToast())
        (text(v, "300兔币")!!.parent as View).performClick()
        // The click on 300兔币's parent above selects that product, so this press opens the confirm
        // dialog, whose okay button starts the order.
        pay.performClick()
        dialog().findViewById<View>(R.id.btn_okay).performClick()
        // The view model is fetched with the fragment as owner, so it is the same instance the
        // screen wrote its pay state into.
        val wallet = a.supportFragmentManager.fragments.first { it is MyWalletFragment }
        val state = ViewModelProvider(wallet)[MyWalletViewModel::class.java].userReChargePayState
        waitFor { state.value != null }
        val wx = state.value!!.data!!.wx_order!!
        // The WeChat SDK logs sendReq under this tag, which shows that the request reached it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") })
        // The server's check of the WeChat order returns result 0, yet the credit stays 0, so
        // creating the order alone credits nothing.
        val check = call { WoApiImpl.userPayCheck(mutableMapOf("pay_mode" to 2, "order_id" to wx.order_id.toInt(), "receipt_info" to "")) }
        assertEquals(0, check.result)
        assertEquals(0, call { WoApiImpl.userBalance(mutableMapOf()) }.credit)
        assertEquals("0", balance(v))
    }

    @Test
    fun paidOrderShowsInBalanceAndTransactions() {
        val mobile = phone()
        // The expert signs in first only so that order can read their product list; the client,
        // credited 200, then pays for it.
        val expert = signIn(EXPERT)
        WoServer.credit(mobile, 200)
        signIn(mobile)
        call { WoApiImpl.pay(mutableMapOf("orderId" to order(expert))) }
        val (a, v) = wallet()
        // Worked figures: 200 credited minus the 40 paid for the product leaves 160.
        waitFor { balance(v) == "160" }
        v.findViewById<View>(R.id.tv_get_money_des).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MyWalletBalanceActivity::class.java.name, next.component!!.className)
        // The started intent is only recorded by Robolectric, so the balance activity is built
        // from it by hand.
        val b = Robolectric.buildActivity(MyWalletBalanceActivity::class.java, next).setup().get()
        waitFor { shows(b.window.decorView, "消费") }
        val shown = texts(b.window.decorView).map { it.text.toString() }
        // The list must show the 200 recharge and the 40 spend, plus every transTime the server
        // reports.
        assertTrue(shown.containsAll(listOf("充值", "200兔币", "消费", "40兔币")))
        assertTrue(shown.containsAll(call { WoApiImpl.userTransList(mutableMapOf()) }.transList.map { it.transTime }))
    }

    @Test
    fun payResultReloadsTheServerBalanceOrShowsTheError() {
        val mobile = phone()
        signIn(mobile)
        val (_, v) = wallet()
        // A result code of -2 with a message must only show that message as a toast.
        EventBus.getDefault().post(PayResultEvent(-2, "用户取消"))
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast())
        (text(v, "300兔币")!!.parent as View).performClick()
        // The credit makes the server balance 300 before the success event, and 300兔币 is the
        // product selected just above.
        WoServer.credit(mobile, 300)
        // Code 0 must make the wallet reload the balance from the server, here 300.
        EventBus.getDefault().post(PayResultEvent(0, null))
        waitFor { balance(v) == "300" }
        // The last analytics call must name the selected product, with gold 300.0 and id 2.
        assertTrue(MobclickAgent.calls.last().startsWith("onEventObject pay_product {channel=Tencent, gold=300.0, id=2, "))
    }

    @Test
    fun expertSeesIncomeAndItsListAfterServing() {
        val mobile = phone()
        // expert = true stores client type 1 while the expert is signed in.
        val expert = signIn(EXPERT, expert = true)
        WoServer.credit(mobile, 100)
        val client = signIn(mobile)
        val orderId = order(expert)
        // The same map is passed to every step, and use switches the signed-in account so each
        // call runs as the side that performs it. The client pays, the expert accepts, starts and
        // finishes, and the client confirms.
        val id = mutableMapOf<String, Any>("orderId" to orderId)
        call { WoApiImpl.pay(id) }
        use(expert, expert = true)
        call { WoApiImpl.teacherAcceptOrder(id) }
        call { WoApiImpl.teacherStartService(id) }
        call { WoApiImpl.teacherServiceDone(id) }
        use(client)
        call { WoApiImpl.userConfirmDone(id) }
        use(expert, expert = true)
        // The expected balance is the server's virtualCurrency turned into text, compared with
        // tv_price on the income page.
        val income = call { WoApiImpl.teacherIncome(mutableMapOf()) }.virtualCurrency.toString()
        val (_, f) = openMain(R.id.action_navigation_teacherInComeFragment)
        val v = f.requireView()
        // After one served order of the 40-coin product, the page must list 40.0钻石 along with its
        // 方式:语音 and 收入 texts.
        waitFor { balance(v) == income && shows(v, "40.0钻石") }
        assertTrue(shows(v, "方式:语音") && shows(v, "收入"))
    }
}
