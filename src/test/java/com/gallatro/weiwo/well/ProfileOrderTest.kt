/*
 * Runs the client's order flow against the stub server, from the home list through an expert's
 * profile to the order sheet. The `expert` property is loaded lazily through the cached session,
 * and `durations` and `price` read from it, so each test signs in before first touching any of
 * them. `openProfile` and `sheet` hand back the views that `tap` and `texts` search. The server's
 * order list and balance are then checked against what the screen did.
 */
package com.gallatro.weiwo.well

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.interest.UserPagerFragment
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.wallet.MyWalletActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.well.HomeKit.call
import com.gallatro.weiwo.well.HomeKit.settle
import com.gallatro.weiwo.well.HomeKit.tap
import com.gallatro.weiwo.well.HomeKit.texts
import com.gallatro.weiwo.well.HomeKit.waitShows
import com.ixnovik.http.WoApiImpl
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.WoServer

@RunWith(RobolectricTestRunner::class)
class ProfileOrderTest {

    /** The first expert of the home list, as the server holds it (林小暖 with durations and a package). */
    private val expert: UserInfo by lazy {
        // Takes row 0 of the first page of type 0 and throws if the list is empty.
        val first = call { WoApiImpl.getTeacherTypeUserList(mutableMapOf("pageNo" to 1, "pageSize" to 20, "teacherType" to 0)) }.data.userList[0]
        // The detail answer is what the profile and the sheet are compared against.
        call { WoApiImpl.getTeacherInfo(mutableMapOf("teacherUid" to first.uid)) }.data
    }

    /**
     * Sorting by sku gives a fixed order, so index 0 is the sheet's default choice; destructuring
     * into two values needs at least two durations.
     */
    private fun durations() = expert.productAttrArray!!.first { it.name == "时长" }.attrArray.sortedBy { it.sku }

    private fun price(sku: String) = expert.productArray.first { it.sku == sku }.payVirtualCurrency!!

    /** From the client's home, the expert's row opens the profile with the server's data. */
    private fun openProfile(): View {
        val a = HomeKit.main()
        // The navigation pause after the row appears lets the 500 ms tap guard pass, so the row
        // click is not dropped.
        waitShows(a.window.decorView, expert.nickName!!)
        settle()
        HomeKit.navPause()
        HomeKit.row(a.window.decorView, expert.nickName!!).performClick()
        settle()
        val profile = (HomeKit.current(a) as UserPagerFragment).requireView()
        // The rate text shows only once the profile is bound to the server's data, not merely
        // created.
        waitShows(profile, "好评${expert.favorableRate}")
        settle()
        return profile
    }

    /**
     * `check` fails if the latest dialog is already dismissed, so a sheet that closed is not
     * searched.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().also { check(it.isShowing) }.window!!.decorView

    private fun orders() = call { WoApiImpl.getUserOrderList(mutableMapOf("status" to 0)) }.data.orderList

    @Test
    fun profileShowsServerDataAndOrderSheet() {
        HomeKit.signIn(HomeKit.phone(), "看客${System.nanoTime() % 100000}")
        val profile = openProfile()
        TestSupport.waitFor { texts(profile).containsAll(listOf(expert.nickName!!, expert.introduction!!) + expert.recommend!!.split(",")) }
        tap(profile, "下单")
        val s = sheet()
        val ways = expert.productAttrArray!!.first { it.name == "方式" }.attrArray.map { it.value }
        val (d0, d1) = durations()
        // The message argument prints every visible text on failure.
        assertTrue(texts(s).toString(), texts(s).containsAll(ways + listOf(d0.value, d1.value, price(d0.sku), "时长  ${price(d0.sku)}兔币/${d0.value}")))
        tap(s, d1.value)
        assertTrue(texts(s).containsAll(listOf(price(d1.sku), "时长  ${price(d1.sku)}兔币/${d1.value}")))
        tap(s, "套餐")
        settle()
        val pack = expert.productArray.first { it.type == 2 }
        assertTrue(texts(s).containsAll(listOf(pack.productCombo.title, pack.productCombo.content, pack.payVirtualCurrency!!)))
        // An update broadcast reloads the profile and builds the sheet's rows anew, once each.
        val times = s.findViewById<LinearLayout>(R.id.tv_serviceTimeLL)
        // Identity (`!==`) rather than text is compared, because rebuilt rows show the same
        // strings.
        val firstTime = times.getChildAt(0)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("android.intent.action.USER_UPDATE_BROADCAST_RECEIVER"))
        TestSupport.waitFor { times.getChildAt(0) !== firstTime }
        // A child count equal to the number of ways shows that the rows were replaced, not
        // appended after the old ones.
        assertEquals(ways.size, s.findViewById<LinearLayout>(R.id.tv_serviceTypeLL).childCount)
    }

    @Test
    fun takeOrderPaysWhenBalanceCovers() {
        val mobile = HomeKit.phone()
        HomeKit.signIn(mobile, "买家${System.nanoTime() % 100000}")
        // Crediting cost plus 10 leaves exactly 10 after payment; for a cost of 50, a credit of 60
        // leaves 10.
        val cost = price(durations()[0].sku).toInt()
        WoServer.credit(mobile, cost + 10L)
        val profile = openProfile()
        tap(profile, "下单")
        tap(sheet(), "立即下单")
        // Status 2 is the state the paid order reaches; it waits until the server has it.
        TestSupport.waitFor { orders().firstOrNull()?.status == 2 }
        assertEquals(10, call { WoApiImpl.userBalance(mutableMapOf()) }.data.credit)
        val chat = HomeKit.startedActivity(ChatActivity::class.java)
        assertEquals(expert.nickName, (chat!!.getSerializableExtra("chatInfo") as ChatInfo).chatName)
    }

    @Test
    fun shortBalanceShowsMessageAndOpensWallet() {
        HomeKit.signIn(HomeKit.phone(), "穷客${System.nanoTime() % 100000}")
        val profile = openProfile()
        tap(profile, "下单")
        tap(sheet(), "套餐")
        tap(sheet(), "购买套餐")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "余额不足，请先充值" }
        assertNotNull(HomeKit.startedActivity(MyWalletActivity::class.java))
        // The order still exists, but payment was refused, so it stays at status 1.
        assertEquals(1, orders().single().status)
    }

    /** A code-20 answer (a session the server no longer knows) on the home list sends the user to login. */
    @Test
    fun lostSessionOpensLogin() {
        val body = HomeKit.signIn(HomeKit.phone(), "旧客${System.nanoTime() % 100000}")
        // The cached user keeps a session the server does not know, so the first list call is
        // answered with code 20; the app clears the cached user and starts login.
        body.session = "gone"
        CacheUtil.setUser(body)
        HomeKit.main()
        TestSupport.waitFor { HomeKit.startedActivity(LoginActivity::class.java) != null }
        assertEquals(null, CacheUtil.getUser())
    }
}
