/*
 * Hosts the order screen as a fragment: a toolbar titled 订单 that navigates up, a ViewPager2 of
 * OrderChildFragment pages, and a MagicIndicator tab strip bound to it. initView runs initTab
 * first, so the seven titles and seven children exist before the adapter, the indicator and the
 * page limit read them. When a tab is selected, the indicator callback passes that page index to
 * the matching child fragment.
 */
package com.gallatro.weiwo.ui.order

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.MainViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.bindViewPager2
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.databinding.ActivityOrderListBinding
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 订单列表
 */
class OrderListFragment : BaseFragment<MainViewModel, ActivityOrderListBinding>() {
    var mDataList: java.util.ArrayList<String> = java.util.ArrayList()
    var fragments: java.util.ArrayList<Fragment> = java.util.ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        //适配器
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }


        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.init(requireView().findViewById(R.id.toolbar), "订单") {
            nav().navigateUp()
        }

        val viewPager2: ViewPager2? = requireView().findViewById(R.id.viewPager)
        viewPager2?.adapter = adapter
        // The titles become the tab labels. The callback receives the selected index, and the cast
        // holds because initTab only ever adds OrderChildFragment instances.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)?.bindViewPager2(
            viewPager2!!, mDataList
        ) { (fragments[it] as OrderChildFragment).setCurrentPosition(it) }

        // The limit equals the page count, seven, so once created every page stays alive while the
        // user switches tabs.
        requireView().findViewById<ViewPager2>(R.id.viewPager)?.offscreenPageLimit = fragments.size
    }

    private fun initTab() {
        mDataList.add("全部")
        mDataList.add("待付款")
        mDataList.add("待接单")
        mDataList.add("待服务")
        mDataList.add("服务中")
        // This list has seven titles, including 待确认, so the pager has seven pages.
        mDataList.add("待确认")
        mDataList.add("已完成")

        for (s in mDataList) {
            fragments.add(OrderChildFragment.newInstance())
        }
    }
}
