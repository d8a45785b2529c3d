/*
 * Runs a screen whose main list is a ParentRecyclerView: two header views, tabs and paging from
 * StickAdapter, and a floating layer that hides while the list is sticky. initView builds the
 * list, its load-state wrapper, the adapter callbacks and the headers; lazyLoadData then asks
 * WellViewModel for the first page and a greeting. Tab changes, pull-to-refresh, load-more and
 * retry all call getCarRecommendUser with the current gender and the view model's pageNo. The
 * observers in createObserver feed each result into StickAdapter and the wrapper. The newest
 * greeting is also kept in CacheUtil, so an empty or failed fetch falls back to the cached one.
 */
package com.gallatro.weiwo.ui.well

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.model.SayHi
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.jetpackbaselibrary.livedata.event.observeInFragment
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.stickyrv.ParentRecyclerView
import com.gallatro.weiwo.app.view.stickyrv.config.OnTabChangedListener
import com.gallatro.weiwo.app.view.stickyrv.config.StickAdapter
import com.gallatro.weiwo.databinding.FragmentWellBinding
import com.gallatro.weiwo.utils.CacheUtil
import com.jc.repositories.webview.library.view.JCWebViewActivity
import com.kingja.loadsir.core.LoadService

import me.jingbin.library.ByRecyclerView

class WellFragment :
    BaseFragment<WellViewModelBinding, FragmentWellBinding>() {

    override fun layoutId() = R.layout.fragment_well
    private val wellViewModel: WellViewModel by viewModels()
    /**
     * Set in expertUserLayout; lazyLoadData and every observer use it, so they must not run before
     * initView.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Becomes true once tv_text is clicked and never resets; from then on the sticky listener
     * stops showing or hiding the floating layer.
     */
    private var floatAdClosed = false

    /**
     * Holds the position of the selected tab, starting at 0, and is sent with every
     * getCarRecommendUser request.
     */
    private var gender:Int = 0

    /**
     * The first greeting of the latest successful non-empty fetch, or else the value cached in
     * CacheUtil.
     */
    private var newestSayHi:SayHi? = null
    var stickAdapter: StickAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        expertUserLayout()
    }


    /**
     * 初始化推荐老师页面
     */
    private fun expertUserLayout() {
        // The retry callback reads loadsir, which is assigned here before any retry can be
        // clicked.
        loadsir =
            requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView).loadServiceInit {
                // 点击重试时触发的操作
                showLoading(loadsir)
                wellViewModel.getCarRecommendUser(true, gender = gender)
            }

        stickAdapter = StickAdapter(requireActivity(),
            object : OnTabChangedListener {
                override fun onTabChanged(position: Int) {
                    // The tab position is used as the gender directly, so selecting tab 1 reloads
                    // the list with gender 1.
                    gender = position
                    LogUtils.d("onTabChanged gender = $gender")
                    wellViewModel.getCarRecommendUser(true, gender = gender)
                }
            }, object : MultiLoadMoreListener {
                override fun onLoadMore() {
                    // pageNo is raised before the request, so from 0 two load-mores ask for pages
                    // 1 and then 2.
                    wellViewModel.pageNo++
                    LogUtils.d("onLoadMore gender = $gender")
                    wellViewModel.getCarRecommendUser(false, gender = gender)
                }
            })

        requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView).adapter = stickAdapter
        requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView)
            .setOnRefreshListener(object : ByRecyclerView.OnRefreshListener {
                override fun onRefresh() {
                    // The refresh spinner is cleared at once instead of waiting for the result;
                    // loading state comes from loadsir.
                    requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView)
                        .setRefreshing(false)
                    // Resetting pageNo to 0 makes a later failure show the error page again, since
                    // the observer only does that while pageNo is 1 or less.
                    wellViewModel.pageNo = 0
                    wellViewModel.getCarRecommendUser(true, gender = gender)
                }
            }, 500)


        val header = View.inflate(requireActivity(), R.layout.layout_skeleton_headerview, null)
        header.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        header.findViewById<ImageView>(R.id.img_banner).setOnClickListener {
            val intent = Intent(requireActivity(), JCWebViewActivity::class.java)
            intent.putExtra("h5Url", "https://article.example/s/banner")
            intent.putExtra("title", "")
            startActivity(intent)
        }
        // Each of the three "more" entries opens the same destination and differs only by the
        // "type" value, which is 1, 2 or 3.
        header.findViewById<LinearLayout>(R.id.corner_recommend_more).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            navigateAction(nav(this@WellFragment), R.id.action_navigation_wellMoreFragment, bundle)
        }
        header.findViewById<LinearLayout>(R.id.hotwell_recommend_more).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            navigateAction(nav(this@WellFragment), R.id.action_navigation_wellMoreFragment, bundle)
        }
        header.findViewById<LinearLayout>(R.id.well_recommend_more).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 3)
            navigateAction(nav(this@WellFragment), R.id.action_navigation_wellMoreFragment, bundle)
        }
        // The banner header is added before the sticky header layout, so it sits above it in the
        // list.
        requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView)
            .addHeaderView(header)
        requireView().findViewById<ParentRecyclerView>(R.id
            .parentRecyclerView).addHeaderView(R.layout.layout_sticky_headerview2)
        stickAdapter?.setLoadingTabsListener {
            // The 100 ms delay lets the tabs be laid out before onTabsLoaded runs.
            requireView().findViewById<FrameLayout>(R.id.home_float_layout).postDelayed({
                stickAdapter?.onTabsLoaded()
            }, 100)
        }

        requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView)
            .setStickyListener { isSticky ->
                if (!floatAdClosed) {
                    if (isSticky) {
                        requireView().findViewById<FrameLayout>(R.id.home_float_layout).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.home_float_layout).visibility =
                            View.VISIBLE
                    }
                }
            }

        // Closing the floating layer also sets the sticky height to 0.
        requireView().findViewById<TextView>(R.id.tv_text).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.home_float_layout).visibility = View.GONE
            floatAdClosed = true
            requireView().findViewById<ParentRecyclerView>(R.id.parentRecyclerView)
                .setStickyHeight(0)
        }

    }

    /**
     * Shows the loading state, then starts the first-page and greeting requests together; their
     * results arrive through the observers in createObserver.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        showLoading(loadsir)
        wellViewModel.getCarRecommendUser(true, gender = gender)
        wellViewModel.getGreeting()
    }


    override fun createObserver() {
        super.createObserver()
        wellViewModel.recommendDataState.observe(
            viewLifecycleOwner
        ) {
            if (it.isSuccess) {
                // A first-empty or refresh result passes false to setData, and any other success,
                // such as a load-more page, passes true.
                when {
                    it.isFirstEmpty -> {
                        stickAdapter?.setData(it.listData, false)
                        loadsir.showSuccess()
                    }
                    it.isRefresh -> {
                        stickAdapter?.setData(it.listData, false)
                        loadsir.showSuccess()

                    }
                    else -> {
                        stickAdapter?.setData(it.listData, true)
                        loadsir.showSuccess()
                    }
                }
            } else {
                // A failure while pageNo is 1 or less replaces the list with the error page; a
                // later load-more failure leaves the current items shown.
                if (wellViewModel.pageNo <= 1) {
                    loadsir.showCallback(ErrorCallback::class.java)
                    showError(loadsir, it.errMessage)
                }
            }
            // Runs after every result, success or failure, so the role layout is set again each
            // time the list data changes.
            initLayoutByRole()
        }

        wellViewModel.sayHiBodyState.observe(viewLifecycleOwner) {
            // The wrapper is set to success whatever the greeting result is.
            loadsir.showSuccess()
            if (it.isSuccess) {
                if (it.listData.isNotEmpty()) {
                    // Only the first item of a non-empty list is kept, and it overwrites the
                    // cache.
                    newestSayHi = it.listData[0]
                    CacheUtil.newestSayHi = newestSayHi
                } else {
                    newestSayHi = CacheUtil.newestSayHi
                }
            } else {
                newestSayHi = CacheUtil.newestSayHi
            }
        }

        mAppViewModel.user.observeInFragment(this, Observer {
            // With a user present the role layout is applied; with none, the title is set and
            // sayContentCL is shown instead.
            if (it != null) {
                initLayoutByRole()
            } else {
                requireView().findViewById<TextView>(R.id.tv_recommend_title)?.text = "推荐老师"

                requireView().findViewById<ConstraintLayout>(R.id.sayContentCL)?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Hides the two test and analysis rows, shows the three person rows, sets the title, hides
     * sayContentCL and wires the greeting settings link. The safe calls skip any view missing from
     * the current layout.
     */
    private fun initLayoutByRole() {
        requireView().findViewById<LinearLayout>(R.id.liangbiaotest_rl)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.qinxufenxi_rl)?.visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.newperson_rl)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.simperson_rl)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.goldperson_rl)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_recommend_title)?.text = "系统推荐"

        requireView().findViewById<ConstraintLayout>(R.id.sayContentCL)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_sayHelloSettings)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_sayHelloSettings)?.setOnClickListener {
            navigateAction(nav(this@WellFragment), R.id.action_navigation_sayHiSetting)
        }
    }
}
