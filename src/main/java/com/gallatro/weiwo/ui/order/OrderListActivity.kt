/*
 * Shows the order list as a ViewPager2 whose pages are OrderChildFragment instances, one per tab
 * title. initView first calls initTab to fill the title list and the fragment list. It then builds
 * a FragmentStateAdapter that hands out those prepared fragments by position. The page count comes
 * from the fragment list, so the two lists have to be filled together.
 */
package com.gallatro.weiwo.ui.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.MainViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.databinding.ActivityOrderListBinding

/**
 * 描述  订单列表
 */
class OrderListActivity : BaseActivity<MainViewModel,ActivityOrderListBinding>(){
    var mDataList: java.util.ArrayList<String> = java.util.ArrayList()
    var fragments: java.util.ArrayList<Fragment> = java.util.ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        //适配器
        val adapter = object : FragmentStateAdapter(this) {
            // The position indexes straight into the list initTab built, so positions 0 through 5
            // return the six prepared fragments.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        val viewPager2:ViewPager2 = findViewById(R.id.viewPager)
        viewPager2.adapter = adapter;
    }

    fun initTab() {
        mDataList.add("全部")
        mDataList.add("待付款")
        mDataList.add("待接单")
        mDataList.add("待服务")
        mDataList.add("服务中")
        mDataList.add("已完成")

        // The loop adds one child fragment per title, so six titles give six pages.
        for (s in mDataList) {
            fragments.add(OrderChildFragment.newInstance())
        }
    }
}
