package com.gallatro.weiwo.well

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.R
import com.gallatro.weiwo.TestSupport
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.ui.adapter.ListViewAdapter
import com.gallatro.weiwo.ui.model.ProductArray
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.gallatro.weiwo.ui.well.WellMoreFragment
import com.gallatro.weiwo.ui.well.MBTIFragment
import com.gallatro.weiwo.ui.well.WellViewModel
import com.ixnovik.http.WoApiImpl
import com.gallatro.weiwo.ui.interest.TopicFragment
import com.gallatro.weiwo.ui.interest.WriteTopicActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.gallatro.weiwo.well.HomeKit.main
import com.gallatro.weiwo.well.HomeKit.row
import com.gallatro.weiwo.well.HomeKit.settle
import com.gallatro.weiwo.well.HomeKit.texts
import com.gallatro.weiwo.well.HomeKit.waitShows
import stubserver.WoServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** A client's home lists the server's experts, all of them first and then by teacher type; its tabs work after a return. */
    @Test
    fun clientHomeListsExpertsByType() {
        val nick = "客${System.nanoTime() % 100000}"
        HomeKit.signIn(HomeKit.phone(), nick)
        val a = main()
        val home = a.window.decorView
        waitShows(home, "林小暖")
        assertTrue(texts(home).containsAll(listOf("周知行", "首页", "吐槽", "消息", "我的")))
        assertEquals(4, HomeKit.rows(home))
        val tabs = a.findViewById<TabLayout>(R.id.home_tab)
        TestSupport.waitFor { tabs.tabCount == 5 }
        assertEquals("职场", tabs.getTabAt(3)!!.text)
        tabs.getTabAt(3)!!.select()
        val pager = a.findViewById<ViewPager2>(R.id.home_viewpager)
        TestSupport.waitFor { pager.currentItem == 3 && texts(home).contains("周知行") && !texts(home).contains("林小暖") }
        // 我的: the signed-in user as the server holds them.
        HomeKit.tap(home, "我的")
        waitShows(home, nick)
        // 消息 once, then 倾听咨询: the full list of experts, with its own title.
        HomeKit.tap(home, "消息")
        settle()
        HomeKit.tap(home, "首页")
        settle()
        HomeKit.navPause()
        HomeKit.tap(home, "倾听咨询 >")
        settle()
        val zixun = HomeKit.current(a).requireView()
        TestSupport.waitFor { HomeKit.rows(zixun) == 4 }
        assertTrue(texts(zixun).contains("倾听咨询"))
        // Scrolling on past the last expert finds no more and says so.
        TestSupport.swipeUp(HomeKit.childList(zixun)!!)
        settle()
        waitShows(zixun, "没有更多数据了")
        assertEquals(4, HomeKit.rows(zixun))
        // Back on the rebuilt main screen, 消息 shows the conversations again.
        a.onBackPressedDispatcher.onBackPressed()
        settle()
        HomeKit.tap(home, "消息")
        waitShows(home, "AI助手")
    }

    /** The client home leads to the tests, to the user's own topics and to writing a topic. */
    @Test
    fun clientHomeOpensTestsAndTopics() {
        HomeKit.signIn(HomeKit.phone(), "客${System.nanoTime() % 100000}")
        val a = main()
        val home = a.window.decorView
        HomeKit.navPause()
        HomeKit.tap(home, "心理测试 >")
        settle()
        assertTrue(HomeKit.current(a) is MBTIFragment)
        a.onBackPressedDispatcher.onBackPressed()
        settle()
        HomeKit.tap(home, "吐槽")
        settle()
        val userHome = HomeKit.current(a).childFragmentManager.findFragmentById(R.id.user_home_fragment)!!
        assertTrue(userHome.childFragmentManager.findFragmentById(R.id.user_home_topics) is TopicFragment)
        a.findViewById<View>(R.id.rl_publish_topic).performClick()
        TestSupport.waitFor { HomeKit.startedActivity(WriteTopicActivity::class.java) != null }
    }

    /** An expert's home fills from the client list and loads the next page on scroll; a row opens the chat. */
    @Test
    fun expertHomeFillsAndLoadsMore() {
        repeat(22) { HomeKit.signIn(HomeKit.phone(), "访客$it-${System.nanoTime() % 100000}") }
        HomeKit.signIn("13800000001", expert = true)
        val a = main()
        val root = a.window.decorView
        TestSupport.waitFor { HomeKit.rows(root) >= 20 }
        assertEquals(20, HomeKit.rows(root))
        val list = HomeKit.childList(root)!!
        list.scrollBy(0, 100_000)
        settle(1500)
        TestSupport.waitFor { HomeKit.rows(root) > 20 }
        list.scrollToPosition(0)
        settle()
        val name = texts(list).first { it.startsWith("访客") || it.startsWith("客") }
        row(list, name).performClick()
        val chat = HomeKit.startedActivity(ChatActivity::class.java)
        assertEquals(name, (chat!!.getSerializableExtra("chatInfo") as ChatInfo).chatName)
    }

    /** "更多" opens a type's list with its title; a gender tab reloads it; an empty list, first or on a tab, shows no rows and no error. */
    @Test
    fun expertMoreListsByTypeAndGender() {
        HomeKit.signIn(HomeKit.phone(), "女客${System.nanoTime() % 100000}", gender = 2)
        val expert = HomeKit.signIn("13800000003", expert = true).user!!
        val a = main()
        val root = a.window.decorView
        waitShows(root, "新客")
        HomeKit.navPause()
        root.findViewById<View>(R.id.corner_recommend_more).performClick()
        settle()
        val more = HomeKit.current(a) as WellMoreFragment
        waitShows(more.requireView(), "新客")
        TestSupport.waitFor { HomeKit.rows(more.requireView()) > 0 }
        more.requireView().findViewById<TabLayout>(R.id.sticky_tab).getTabAt(2)!!.select()
        settle()
        TestSupport.waitFor { HomeKit.childList(more.requireView())?.let { texts(it).contains("女") } == true }
        assertFalse(texts(HomeKit.childList(more.requireView())!!).contains("男"))

        fun openServed(): WellMoreFragment {
            val b = main()
            waitShows(b.window.decorView, "熟客")
            HomeKit.navPause()
            b.window.decorView.findViewById<View>(R.id.hotwell_recommend_more).performClick()
            settle()
            return HomeKit.current(b) as WellMoreFragment
        }
        val served = openServed()
        waitShows(served.requireView(), "熟客")
        settle()
        assertEquals(0, HomeKit.rows(served.requireView()))
        assertFalse(texts(served.requireView()).any { it.contains("失败") || it.contains("错误") })

        // once the expert has served a man, 熟客 lists him under 全部 and no one under 女
        val mobile = HomeKit.phone()
        val man = "熟男${System.nanoTime() % 100000}"
        HomeKit.signIn(mobile, man)
        WoServer.credit(mobile, 1000)
        val orderId = HomeKit.call { WoApiImpl.takeOrder(mutableMapOf("teacherUid" to expert.uid, "sku" to expert.productArray[0].sku)) }.data.orderId
        HomeKit.call { WoApiImpl.pay(mutableMapOf("orderId" to orderId)) }
        HomeKit.signIn("13800000003", expert = true)
        HomeKit.call { WoApiImpl.teacherConfirmOrder(mutableMapOf("orderId" to orderId)) }
        val again = openServed()
        waitShows(again.requireView(), man)
        again.requireView().findViewById<TabLayout>(R.id.sticky_tab).getTabAt(2)!!.select()
        TestSupport.waitFor { ViewModelProvider(again)[WellViewModel::class.java].servicedUserDataState.value!!.listData.isEmpty() }
        settle()
        assertEquals(0, HomeKit.rows(again.requireView()))
    }

    /** A client's row shows a price only for a user with products, also in a row last bound to one who has them. */
    @Test
    fun clientRowShowsPriceOnlyWithProducts() {
        CacheUtil.setClientType(0)
        val adapter = ListViewAdapter()
        adapter.setNewData(listOf(UserInfo().apply { productArray.add(ProductArray().apply { payVirtualCurrency = "50" }) }, UserInfo()))
        val holder = adapter.onCreateViewHolder(FrameLayout(App.app), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.priceRl.visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.priceRl.visibility)
    }
}
