/*
 * Shows a paged list of users for one `type` code, fetched through `WellViewModel` into a
 * `RecyclerView`. `initView` reads `type` and wires the list's loading page, layout, refresh and
 * load-more hooks. The first page is requested only from `lazyLoadData`. `createObserver` turns
 * each list result into the empty, replace, append or error display. The shared `loadsir` must be
 * created in `generalUserLayout` before `lazyLoadData` or the observer use it.
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixnovik.http.utils.DensityUtil
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.stickyrv.config.PersistentStaggeredGridLayoutManager
import com.gallatro.weiwo.databinding.FragmentUserZixunBinding
import com.gallatro.weiwo.ui.adapter.ListViewAdapter
import com.gallatro.weiwo.ui.well.WellViewModel
import com.kingja.loadsir.core.LoadService
import kotlinx.android.synthetic.main.fragment_teacher_type_user.*
import me.jingbin.library.decoration.GridSpaceItemDecoration

class TeacherTypeUserFragment(var type: Int=0) : BaseFragment<WellViewModel, FragmentUserZixunBinding>() {

    private lateinit var loadsir: LoadService<Any>

    companion object {
        fun newInstance(type: Int): TeacherTypeUserFragment{
            val fragment = TeacherTypeUserFragment(type)
            // Kept in the arguments, so a fragment the system re-creates loads the same type.
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    var startIndex = 0
    private val wellViewModel: WellViewModel by viewModels()

    private var generalUserAdapter = ListViewAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // The argument value replaces the constructor value, so re-creation restores `type`; a
        // missing key yields 0.
        arguments?.let { type = it.getInt("type") }
        generalUserLayout()
    }

    /**
     * 用户列表
     */
    private fun generalUserLayout() {
        recyclerView?.visibility = View.VISIBLE
        // The retry action on the loading-state page reloads page 1 as a refresh.
        loadsir = loadServiceInit(recyclerView) {
            showLoading(loadsir)
            startIndex = 0
            wellViewModel.topicTeacherTypeUserList(true, 1, type = type)
        }
        // One span in a vertical staggered grid gives a single-column list.
        val manager = PersistentStaggeredGridLayoutManager(1)
        manager.orientation = PersistentStaggeredGridLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        // 8 dp of spacing is converted to pixels for this screen's density before use.
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    context,
                    8f
                )
            )
        )
        recyclerView?.run {
            setRefreshEnabled(true)
        }
        recyclerView?.run {
            setAdapter(generalUserAdapter)
        }
        recyclerView?.run {
            // Each load-more bumps `pageNo` and requests that page, for example from 1 to 2. The
            // footer is marked complete at once, and the observer appends the rows when they
            // arrive.
            setOnLoadMoreListener({
                wellViewModel.pageNo++
                wellViewModel.topicTeacherTypeUserList(false, wellViewModel.pageNo,type=type)

                recyclerView.loadMoreComplete()
            }, 500)
        }
        recyclerView?.run {
            // Pull-to-refresh always requests page 1 with the refresh flag set, so the observer
            // replaces the list.
            setOnRefreshListener({
                startIndex = 0
                wellViewModel.topicTeacherTypeUserList(true, 1,type=type)
            }, 100)
        }

        recyclerView?.run {
            setOnItemClickListener { view, position ->
                recyclerView.isRefreshing = true
            }
        }
    }

    /**
     * 懒加载，用户可见时才加载数据
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // The loading page covers the list until the observer calls `showSuccess`, `showEmpty` or
        // `showError`.
        showLoading(loadsir)
        startIndex = 0
        wellViewModel.topicTeacherTypeUserList(true, 1, type=type)

    }

    override fun createObserver() {
        wellViewModel.teacherTypeUserListDataState.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                if (it.isSuccess) {
                    when {
                        // `isFirstEmpty` is checked before `isRefresh`, so an empty first page
                        // shows the empty page instead of a blank list.
                        it.isFirstEmpty -> {
                            showEmpty(loadsir)
                        }
                        it.isRefresh -> {
                            generalUserAdapter.setNewData(resultState.listData)
                            loadsir.showSuccess()
                        }
                        else -> {
                            generalUserAdapter.addData(resultState.listData)
                            loadsir.showSuccess()
                        }
                    }
                } else {
                    // A failure after paging, for example with `pageNo` at 2, only ends the
                    // load-more footer and keeps the rows already shown. A failure with `pageNo`
                    // at 1 swaps in the error page with the message.
                    if (wellViewModel.pageNo > 1) {
                        recyclerView?.loadMoreEnd()
                    } else {
                        loadsir.showCallback(ErrorCallback::class.java)
                        showError(loadsir, resultState.errMessage)
                    }
                }
            }
        })
    }

    override fun layoutId(): Int = R.layout.fragment_teacher_type_user

    override fun onDestroy() {
        super.onDestroy()
    }
}
