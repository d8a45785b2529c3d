/*
 * Exercises the order list and order detail screens against the stub server, for the client side
 * and the expert side. OrderKit signs accounts in, creates an order from the signed-in client to
 * the expert, switches the active account with use, and reads an order's status from the server.
 * The tests open the list on a tab, find rows by the other party's name, tap the state buttons and
 * poll status(orderId) until the server holds the expected value. One test skips the screens and
 * binds the row adapter directly to check that a reused row does not keep old labels.
 */
package com.gallatro.weiwo.order

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport.waitFor
import com.gallatro.weiwo.order.OrderKit.EXPERT
import com.gallatro.weiwo.order.OrderKit.call
import com.gallatro.weiwo.order.OrderKit.dialog
import com.gallatro.weiwo.order.OrderKit.openMain
import com.gallatro.weiwo.order.OrderKit.order
import com.gallatro.weiwo.order.OrderKit.phone
import com.gallatro.weiwo.order.OrderKit.row
import com.gallatro.weiwo.order.OrderKit.shows
import com.gallatro.weiwo.order.OrderKit.signIn
import com.gallatro.weiwo.order.OrderKit.status
import com.gallatro.weiwo.order.OrderKit.text
import com.gallatro.weiwo.order.OrderKit.use
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.ui.adapter.OrderChildAdapter
import com.gallatro.weiwo.ui.model.Order
import com.gallatro.weiwo.ui.model.OrderAttrArray
import com.gallatro.weiwo.ui.order.OrderChildFragment
import com.gallatro.weiwo.ui.order.OrderChildViewModel
import com.gallatro.weiwo.ui.order.OrderDetailFragment
import com.gallatro.weiwo.ui.order.OrderListFragment
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.ixnovik.http.WoApiImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer

/**
 * Order state comes from the server, so every step waits for the server status rather than the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {

    /** The order list as the "me" entry opens it, on the tab titled [tab]; returns the tab's page. */
    private fun list(tab: String): Pair<OrderListFragment, View> {
        // Opens the order list through the main graph action, as the "me" entry does.
        val (_, f) = openMain(R.id.action_navigation_order_list)
        return f as OrderListFragment to select(f, tab)
    }

    private fun select(f: OrderListFragment, tab: String): View {
        // Taps the tab title in the indicator; the page is the child fragment at that title's
        // index in mDataList.
        text(f.requireView().findViewById(R.id.magic_indicator), tab)!!.performClick()
        val page = (f.fragments[f.mDataList.indexOf(tab)] as OrderChildFragment)
        // The page's view exists only once it is resumed, so the test waits for that before
        // returning it.
        waitFor { page.isResumed && page.view != null }
        return page.requireView()
    }

    /** Taps the row's state button titled [button] and waits until the server holds [to]. */
    private fun tap(page: View, name: String, button: String, orderId: String, to: Int) {
        // The row is looked up again on each pass, because lists rebind after requests and the
        // button may not be there yet.
        waitFor { row(page, name)?.let { shows(it, button) } == true }
        text(row(page, name)!!, button)!!.performClick()
        waitFor { status(orderId) == to }
    }

    @Test
    fun tabsListByStatusEmptyTabAndShortBalanceOpensWallet() {
        // The expert signs in first so the order can name it; the last sign-in decides which
        // account the screens run as.
        val expert = signIn(EXPERT)
        signIn(phone())
        // The order starts unpaid, with status 1.
        val orderId = order(expert)
        val (f, all) = list("全部")
        waitFor { row(all, "陈默") != null }
        val empty = select(f, "待接单")
        waitFor { shows(empty, "暂无数据") }
        // An empty tab shows 暂无数据 and hides its list.
        assertFalse(empty.findViewById<View>(R.id.recyclerView).isShown)
        val toPay = select(f, "待付款")
        waitFor { row(toPay, "陈默") != null }
        text(row(toPay, "陈默")!!, "立即支付")!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足，请先充值" }
        val next = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(MyWalletActivity::class.java.name, next.component!!.className)
        // The failed payment leaves the order at status 1.
        assertEquals(1, status(orderId))
    }

    @Test
    fun everyStateButtonMovesTheOrderForClientAndExpertAndRatingIsStored() {
        val mobile = phone()
        val nick = "客户$mobile"
        val expert = signIn(EXPERT, expert = true)
        // The client gets 500 credit before signing in, so the payment can succeed.
        WoServer.credit(mobile, 500)
        val client = signIn(mobile, nick)
        val orderId = order(expert)

        // Tapping 立即支付 must move the order to status 2.
        tap(list("待付款").second, "陈默", "立即支付", orderId, 2)
        // Paying a 40 order brings the balance from 500 to 460.
        assertEquals(460, call { WoApiImpl.userBalance(mutableMapOf()) }.credit)

        // From here on the screens run as the expert, who moves the order through statuses 3, 4
        // and 6.
        use(expert, expert = true)
        val (ef, toAccept) = list("待接单")
        tap(toAccept, nick, "立即接单", orderId, 3)
        tap(select(ef, "待服务"), nick, "开始服务", orderId, 4)
        val serving = select(ef, "服务中")
        tap(serving, nick, "结束服务", orderId, 6)
        // Once finished, the order leaves the 服务中 tab.
        waitFor { row(serving, nick) == null }
        val waiting = select(ef, "待确认")
        // The expert sees 待用户确认 while the client still has to confirm.
        waitFor { row(waiting, nick)?.let { shows(it, "待用户确认") } == true }

        use(client)
        val (cf, toConfirm) = list("待确认")
        // Confirmation by the client moves the order to status 7.
        tap(toConfirm, "陈默", "用户确认", orderId, 7)
        waitFor { row(toConfirm, "陈默") == null }
        val done = select(cf, "已完成")
        waitFor { row(done, "陈默")?.let { shows(it, "评价") } == true }
        text(row(done, "陈默")!!, "评价")!!.performClick()
        val sheet = dialog().window!!.decorView
        (text(sheet, "好")!!.parent as View).performClick()
        sheet.findViewById<TextView>(R.id.tv_submit_comment).performClick()
        // Submitting the rating moves the order to status 9.
        waitFor { status(orderId) == 9 }
    }

    @Test
    fun rowOpensDetailWithServerDataAndItsButtonFollowsTheState() {
        val mobile = phone()
        val nick = "详情$mobile"
        val expert = signIn(EXPERT, expert = true)
        WoServer.credit(mobile, 100)
        signIn(mobile, nick)
        val orderId = order(expert)
        // The order is paid through the API, so the expert finds it waiting to be accepted.
        call { WoApiImpl.pay(mutableMapOf("orderId" to orderId)) }

        use(expert, expert = true)
        val (lf, page) = list("待接单")
        waitFor { row(page, nick) != null }
        Thread.sleep(600) // navigateAction ignores a second navigation within 500 ms
        row(page, nick)!!.performClick()
        val activity = lf.requireActivity() as com.gallatro.weiwo.MainActivity
        waitFor { OrderKit.current(activity) is OrderDetailFragment }
        val detail = OrderKit.current(activity).requireView()
        waitFor { shows(detail, "订单编号: $orderId") }
        assertTrue(shows(detail, nick))
        // The detail shows the order's price, 40.0.
        assertTrue(shows(detail, "40.0"))
        assertTrue(shows(detail, "方式: 语音"))
        val button = detail.findViewById<TextView>(R.id.btn_pay)
        // The detail's single button changes its text and action with the state: 立即接单, then 开始服务,
        // then 结束服务.
        assertEquals("立即接单", button.text.toString())
        button.performClick()
        waitFor { status(orderId) == 3 && button.text.toString() == "开始服务" }
        button.performClick()
        waitFor { status(orderId) == 4 && button.text.toString() == "结束服务" }
        // The end time still reads 未开始 while the service is running.
        assertTrue(shows(detail, "结束时间: 未开始"))
    }

    @Test
    fun expertSeesAnUnpaidOrderWithoutAButtonAndSwipedPagesKeepTheirFilter() {
        val mobile = phone()
        val nick = "未付$mobile"
        val expert = signIn(EXPERT, expert = true)
        signIn(mobile, nick)
        order(expert)
        use(expert, expert = true)
        val (f, _) = list("全部")
        val pager = f.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // The page is changed by setting the pager directly, not by tapping a tab, to check that
        // the swiped page keeps its own filter.
        pager.currentItem = 1
        val toPay = loaded(f, 1)
        val r = row(toPay, nick)!!
        assertTrue(shows(r, "用户待支付"))
        // The expert sees the unpaid order with a status text but without a state button.
        assertFalse(r.findViewById<View>(R.id.btn_pay).isShown)
        pager.currentItem = 2
        // The order is not listed on the page at index 2.
        assertEquals(null, row(loaded(f, 2), nick))
    }

    @Test
    fun detailErrorShowsTheServerMessageAndRetryAsksAgain() {
        signIn(phone())
        val (a, _) = openMain(R.id.action_navigation_order_list)
        Navigation.findNavController(a, R.id.nav_host_fragment)
            .navigate(R.id.action_navigation_order_detail, bundleOf("orderId" to "404", "orderState" to 1))
        waitFor { OrderKit.current(a) is OrderDetailFragment }
        val detail = OrderKit.current(a).requireView()
        waitFor { shows(detail, "订单不存在") }
        (text(detail, "订单不存在")!!.parent as View).performClick()
        // Tapping the error removes the message at once, and it comes back when the server answers
        // the retry.
        assertFalse(shows(detail, "订单不存在"))
        waitFor { shows(detail, "订单不存在") }
    }

    /** A row reused for an order with fewer than two attributes shows none of the order bound before. */
    @Test
    fun reusedRowDropsTheLabelsOfTheOrderBefore() {
        // Builds an order whose product carries the given name and value attributes.
        fun withAttrs(vararg attrs: Pair<String, String>) = Order().apply {
            productInfo.attrArray.addAll(attrs.map { (n, v) -> OrderAttrArray().apply { name = n; value = v } })
        }
        val adapter = OrderChildAdapter(mutableListOf(withAttrs("方式" to "语音", "时长" to "30分钟"), withAttrs("方式" to "视频"), withAttrs()))
        // One holder is bound to all three orders in turn, as a recycled row would be.
        val holder = adapter.onCreateViewHolder(FrameLayout(App.app), 0)
        val labels = (0..2).map {
            adapter.onBindViewHolder(holder, it)
            holder.binding.tvChatType.text.toString() to holder.binding.tvDuration.text.toString()
        }
        // Two attributes fill both labels as name:value; with one, the duration label is cleared;
        // with none, both are cleared.
        assertEquals(listOf("方式:语音" to "时长:30分钟", "方式:视频" to "", "" to ""), labels)
    }

    /** The page's view once its list request has answered. */
    private fun loaded(f: OrderListFragment, index: Int): View {
        val page = f.fragments[index] as OrderChildFragment
        // A page counts as loaded once its view model's order list holds an answer, not while it
        // is still null.
        waitFor { page.isResumed && ViewModelProvider(page)[OrderChildViewModel::class.java].userOrderList.value != null }
        waitFor { true }
        return page.requireView()
    }
}
