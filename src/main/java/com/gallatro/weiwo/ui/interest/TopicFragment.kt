/*
 * Shows a paged list of topic feeds in a ByRecyclerView, wrapped in a LoadSir service for the
 * loading, empty and error states. Every load goes through topicViewModel.feeds, whose first flag
 * is pageType == 1 and whose second is true when paging restarts at page 1. The one observer on
 * topicfeedsLiveList then replaces the data, appends to it or switches the status view. loadsir is
 * lateinit and assigned only in initView, so lazyLoadData and the observer need initView to have
 * run first.
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.utils.DensityUtil
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showEmpty
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.stickyrv.config.PersistentStaggeredGridLayoutManager
import com.gallatro.weiwo.databinding.FragmentTopicsBinding
import com.kingja.loadsir.core.LoadService
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.GridSpaceItemDecoration

/**
 * pageType 1 loads the feeds of uid; any other value loads the theme given by themeId. newInstance
 * keeps both in the arguments, so a fragment the system re-creates reads them back.
 */
class TopicFragment(
    var pageType: Int = 0,
    var uid: String = ""
) : BaseFragment<TopicViewModel, FragmentTopicsBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * Every request and the observer use this fragment-scoped instance.
     */
    private val topicViewModel by viewModels<TopicViewModel>()

    /**
     * Set only through setCurrentPosition and not stored in the arguments, so it starts empty and
     * is not restored on re-creation; it is the id sent for any pageType other than 1.
     */
    private var themeId = ""

    private val adapter: TopicThemeAdapter by lazy { TopicThemeAdapter(arrayListOf()) }

    override fun layoutId() = R.layout.fragment_topics

    companion object {
        fun newInstance(pageType: Int, uid: String = "") = TopicFragment(pageType, uid).apply {
            arguments = Bundle().apply { putInt("pageType", pageType); putString("uid", uid) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Argument values replace the constructor values, and a missing uid falls back to an empty
        // string.
        arguments?.let { pageType = it.getInt("pageType"); uid = it.getString("uid", "") }

        // The retry lambda can read loadsir because it runs on a later click, after this
        // assignment has finished.
        loadsir = loadServiceInit(requireView().findViewById<ByRecyclerView>(R.id.topicRv)) {
            // 点击重试时触发的操作
            loadsir.showLoading()
            topicViewModel.pageNo = 1
            topicViewModel.feeds(pageType == 1, true, if (pageType == 1) uid else themeId, "")

        }

        requireView().findViewById<ByRecyclerView>(R.id.topicRv)?.layoutManager =
            PersistentStaggeredGridLayoutManager(1)
        requireView().findViewById<ByRecyclerView>(R.id.topicRv)?.adapter = adapter

        // Load more bumps pageNo before the request and sends minId as the cursor; on failure the
        // observer uses pageNo > 1 to tell this case from a first-page load.
        requireView().findViewById<ByRecyclerView>(R.id.topicRv)?.setOnLoadMoreListener {
            topicViewModel.pageNo += 1
            topicViewModel.feeds(
                pageType == 1, false,
                if (pageType == 1) uid else themeId, topicViewModel.minId
            )
            requireView().findViewById<ByRecyclerView>(R.id.topicRv)?.loadMoreComplete()
        }

        requireView().findViewById<ByRecyclerView>(R.id.topicRv).addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(
                    requireContext(), 8f
                )
            )
        )

        // Refresh restarts at page 1 with an empty cursor but, unlike lazyLoadData, does not show
        // the loading view.
        requireView().findViewById<ByRecyclerView>(R.id.topicRv)?.setOnRefreshListener {
            topicViewModel.pageNo = 1
            topicViewModel.feeds(
                pageType == 1, true,
                if (pageType == 1) uid else themeId, ""
            )
        }

        adapter.userId = uid

    }

    /**
     * Only stores the id; nothing is fetched until lazyLoadData, a retry or a refresh runs.
     */
    fun setCurrentPosition(themeId: String) {
        LogUtils.d("setCurrentPosition -> $themeId  pageType = $pageType")
        this.themeId = themeId;
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        topicViewModel.pageNo = 1
        topicViewModel.feeds(
            pageType == 1, true,
            if (pageType == 1) uid else themeId, ""
        )
    }

    override fun createObserver() {
        topicViewModel.topicfeedsLiveList.observe(viewLifecycleOwner, { resultState ->
            adapter.userId = uid
            if (resultState.isSuccess) {
                // Checked before isRefresh, so an empty first page shows the empty view rather
                // than clearing the adapter.
                if (resultState.isFirstEmpty) {
                    loadsir.showEmpty()
                } else if (resultState.isRefresh) {
                    adapter.setNewData(resultState.listData)
                    loadsir.showSuccess()
                } else {
                    adapter.addData(resultState.listData)
                    loadsir.showSuccess()
                    if (resultState.listData.isEmpty()) {
                        requireView().findViewById<ByRecyclerView>(R.id.topicRv)
                            ?.loadMoreEnd()
                    }
                }
            } else {
                // A failed later page only ends load-more and keeps the items already shown, while
                // a failed first page switches to the error view with errMessage.
                if (topicViewModel.pageNo > 1) {
                    requireView().findViewById<ByRecyclerView>(R.id.topicRv)
                        ?.loadMoreEnd()
                } else {
                    loadsir.showCallback(ErrorCallback::class.java)
                    loadsir.showError(resultState.errMessage)
                }
            }
        })
    }

}
