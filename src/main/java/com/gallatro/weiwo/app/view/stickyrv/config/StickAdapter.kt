package com.gallatro.weiwo.app.view.stickyrv.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.model.UserInfo
import com.gallatro.weiwo.ui.well.MultiLoadMoreListener
import com.gallatro.weiwo.ui.well.UserInfoFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The one sticky item of a ParentRecyclerView: gender tabs (0 全部, 1 男, 2 女) over a pager with
 * one UserInfoFragment list per tab. The current tab's list shows the data given to [setData].
 */
class StickAdapter(
    private val activity: FragmentActivity,
    private val tabListener: OnTabChangedListener,
    private val loadMore: MultiLoadMoreListener
) : RecyclerView.Adapter<StickAdapter.Holder>() {

    private val titles = listOf("全部", "男", "女")
    private val pages = arrayOfNulls<UserInfoFragment>(titles.size)
    private val userList = ArrayList<UserInfo>()
    private var current = 0
    private var loadingTabsListener: (() -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setLoadingTabsListener(listener: () -> Unit) {
        loadingTabsListener = listener
    }

    fun setData(list: List<UserInfo>, isAppend: Boolean) {
        if (!isAppend) userList.clear()
        userList.addAll(list)
        pages[current]?.setData(list, isAppend)
    }

    /** The tabs and pages are in place: the current page gets the whole list held so far, laid out anew. */
    fun onTabsLoaded() {
        pages[current]?.setData(ArrayList(userList), false)
        pages[current]?.childRootView?.requestLayout()
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stickyrv_item_main_feeds, parent, false)
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val pager = view.findViewById<ViewPager2>(R.id.sticky_viewpager)
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment {
                val page = UserInfoFragment.instance() as UserInfoFragment
                page.multiLoadMoreListener = loadMore
                pages[position] = page
                return page
            }
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.sticky_tab), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == current) return
                current = position
                tabListener.onTabChanged(position)
                loadingTabsListener?.invoke()
            }

            // A page swiped or scrolled to is in place once the pager rests: give it the list again.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) loadingTabsListener?.invoke()
            }
        })
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        loadingTabsListener?.invoke()
    }
}
