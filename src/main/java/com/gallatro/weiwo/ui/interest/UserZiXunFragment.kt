/*
 * Shows a paged list under a toolbar whose back action navigates up. Pages from WellViewModel fill
 * a ListViewAdapter inside a ByRecyclerView, which is wrapped by a LoadSir LoadService. initView
 * builds the toolbar and list and assigns loadsir. lazyLoadData and the observer use loadsir, so
 * they depend on initView having run. Every request calls getWillPageInfo with a refresh flag and
 * 1. Results come back through recommendDataState, and createObserver routes them to the adapter,
 * the load-more footer, or the empty and error screens.
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ixnovik.http.utils.DensityUtil
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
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

import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.GridSpaceItemDecoration

class UserZiXunFragment : BaseFragment<WellViewModel, FragmentUserZixunBinding>() {

    /**
     * This fragment-scoped instance holds pageNo and recommendDataState; the listeners and the
     * observer share it.
     */
    private val wellViewModel: WellViewModel by viewModels()

    /**
     * Assigned in generalUserLayout, which initView calls; any use before that throws.
     */
    private lateinit var loadsir: LoadService<Any>
    private var generalUserAdapter = ListViewAdapter()
    var startIndex = 0

    override fun layoutId(): Int {
        return R.layout.fragment_user_zixun
    }

    override fun initView(savedInstanceState: Bundle?) {
        init(
            requireView().findViewById(R.id.toolbar),
            requireView().findViewById(R.id.toolbar), "倾听咨询"
        ) {
            nav().navigateUp()
        }
        generalUserLayout()
    }

    private fun generalUserLayout() {
        val recyclerView = requireView().findViewById<View>(R.id.recyclerView)
        recyclerView?.visibility = View.VISIBLE
        // The callback handed to loadServiceInit restarts from the first page with the loading
        // screen shown.
        loadsir = loadServiceInit(requireView().findViewById<View>(R.id.recyclerView)) {
            loadsir.showLoading()
            startIndex = 0
            wellViewModel.getWillPageInfo(true, 1)
        }
        // A staggered grid with a single span acts as a one-column vertical list.
        val layoutManager = PersistentStaggeredGridLayoutManager(1)
        layoutManager.orientation = StaggeredGridLayoutManager.VERTICAL
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // The 8 dp spacing is converted to pixels for the current screen density before it reaches
        // the decoration.
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView).addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(context, 8f)
            )
        )
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView)?.setRefreshEnabled(true)
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView)?.adapter =
            generalUserAdapter
        // pageNo is bumped before the request. Load-more stays busy until the page arrives (see
        // the observer). Load-more fires after 500 ms.
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView)?.setOnLoadMoreListener({
            wellViewModel.pageNo++
            wellViewModel.getWillPageInfo(false, 1)
        }, 500)
        // Pull-to-refresh asks for the first page with refresh true after a 100 ms delay. Its
        // result replaces the adapter's data in the observer.
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView)?.setOnRefreshListener({
            startIndex = 0
            wellViewModel.getWillPageInfo(true, 1)
        }, 100)
        requireView().findViewById<ByRecyclerView>(R.id.recyclerView)
            ?.setOnItemClickListener(object : ByRecyclerView.OnItemClickListener {
                override fun onClick(view: View?, position: Int) {
                    requireView().findViewById<ByRecyclerView>(R.id.recyclerView).isRefreshing = true
                }
            })
    }

    /**
     * The first automatic load. It shows the loading screen and requests with refresh true, so a
     * non-empty result goes through setNewData.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        //开始请求数据
        loadsir.showLoading()
        startIndex = 0
        wellViewModel.getWillPageInfo(true, 1)
    }

    override fun createObserver() {
        // On success, an empty first page shows the empty view, a refresh replaces the data, and
        // later pages append; an empty later page ends load-more. On failure, the code branches
        // on the page number.
        wellViewModel.recommendDataState.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                if (resultState.isFirstEmpty) {
                    loadsir.showEmpty()
                } else {
                    if (resultState.isRefresh) {
                        // A refresh result replaces all rows instead of appending, so a reload
                        // never duplicates earlier pages.
                        generalUserAdapter.setNewData(resultState.listData)
                        loadsir.showSuccess()
                    } else {
                        generalUserAdapter.addData(resultState.listData)
                        loadsir.showSuccess()
                        val list = requireView().findViewById<ByRecyclerView>(R.id.recyclerView)
                        // An empty later page stops the footer for good with loadMoreEnd. A page
                        // with data re-arms it with loadMoreComplete for the next scroll.
                        if (resultState.isEmpty) list?.loadMoreEnd() else list?.loadMoreComplete()
                    }
                }
            } else {
                // If a later page fails, only the footer is stopped and the rows already loaded
                // stay on screen; for example, a failure on page 3 keeps pages 1 and 2. A failure
                // on the first page replaces the list with the error screen and its message.
                if (wellViewModel.pageNo > 1) {
                    requireView().findViewById<ByRecyclerView>(R.id.recyclerView)?.loadMoreEnd()
                } else {
                    loadsir.showCallback(
                        ErrorCallback::class.java
                    )
                    loadsir.showError(resultState.errMessage)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
