/*
 * Shows UserInfo items in a ChildRecyclerView with a one-column staggered layout and 8dp spacing.
 * onCreateView creates the adapter and wires load-more, so setData only has an effect after the
 * view exists; before that its nullable calls do nothing. The fragment never fetches data itself.
 * Its load-more callback passes control to the owner, which hands results back through setData,
 * and setData also decides whether further pages can be requested.
 */
package com.gallatro.weiwo.ui.well

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.utils.DensityUtil
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.view.stickyrv.ChildRecyclerView
import com.gallatro.weiwo.app.view.stickyrv.config.PersistentStaggeredGridLayoutManager
import com.gallatro.weiwo.ui.adapter.ListViewAdapter
import com.gallatro.weiwo.ui.model.UserInfo
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.GridSpaceItemDecoration
import me.jingbin.library.view.OnItemFilterClickListener

/**
 * Single-column user list inside a sticky RecyclerView; loading further pages is handed to
 * multiLoadMoreListener.
 */
class UserInfoFragment : Fragment() {
    var childRootView: ChildRecyclerView? = null
    var feedStaggerAdapter: ListViewAdapter? = null
    var multiLoadMoreListener: MultiLoadMoreListener? = null
    var page = 1

    companion object {
        fun instance(): Fragment {
            return UserInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 创建视图
        var childView = inflater.inflate(R.layout.stickyrv_fragment_feeds_list, null)
        val layoutManager = PersistentStaggeredGridLayoutManager(1)
        // If the layout does not inflate to a ChildRecyclerView, the view is returned with no
        // adapter or listeners, and setData then has nothing to update.
        if (childView is ChildRecyclerView) {
            childView.layoutManager = layoutManager
            feedStaggerAdapter = ListViewAdapter()
            childView.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(context, 8f)))
            childView.adapter = feedStaggerAdapter
            childView.setOnItemClickListener(object : OnItemFilterClickListener() {
                override fun onSingleClick(v: View, position: Int) {
                    // item clicks are ignored
                }
            })
            childRootView = childView
            childRootView?.setOnLoadMoreListener(object : ByRecyclerView.OnLoadMoreListener {
                override fun onLoadMore() {
                    // 加载更多
                    LogUtils.d("UserInfoFragment --> setOnLoadMoreListener")
                    // Nothing happens if the owner has not set a listener.
                    multiLoadMoreListener?.onLoadMore()
                }
            }, 1000)
            return childView
        } else {
            return childView
        }
    }

    /**
     * 赋值
     *
     * @param userList
     * @param isAppend
     */
    fun setData(userList: List<UserInfo>, isAppend: Boolean) {
        // Appending keeps the items already shown, while replacing discards them, as on a refresh.
        if (isAppend) {
            feedStaggerAdapter?.addData(userList);
        } else {
            feedStaggerAdapter?.setNewData(userList)
        }
        // A page shorter than 20, the pageSize UserHomeViewModel requests, ends load-more. For
        // example, 12 users stops further loading, while exactly 20 re-enables loading for the
        // next page.
        if (userList.size < 20) {
            childRootView?.loadMoreEnd()// 加载结束
        } else {
            childRootView?.loadMoreComplete()// 加载更多完成
        }
    }
}
