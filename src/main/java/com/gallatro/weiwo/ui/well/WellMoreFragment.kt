/*
 * Shows a paged, tabbed list of users for one category chosen by the "type" argument, fetching
 * through WellViewModel and rendering rows with StickAdapter inside parentRecyclerView. initView
 * reads the type, sets the toolbar title and wires the LoadSir placeholder, tab changes,
 * load-more, pull-to-refresh and the sticky float layout; every one of these paths ends in req,
 * which picks the ViewModel call for the type. State shared across these paths is type, gender
 * (the current tab) and wellViewModel.pageNo, which load-more advances. Results return through
 * three LiveData states observed in createObserver, which replace or append rows and switch the
 * placeholder; loadsir must be assigned in initView before lazyLoadData or any observer touches
 * it.
 */
package com.gallatro.weiwo.ui.well

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.model.SayHi
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.jetpackbaselibrary.livedata.event.observeInFragment
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.stickyrv.config.OnTabChangedListener
import com.gallatro.weiwo.app.view.stickyrv.config.StickAdapter
import com.gallatro.weiwo.databinding.FragmentWellBinding
import com.gallatro.weiwo.utils.CacheUtil
import com.kingja.loadsir.core.LoadService
import kotlinx.android.synthetic.main.fragment_well_more.*
import kotlinx.android.synthetic.main.fragment_well_more.view.*

class WellMoreFragment : BaseFragment<WellViewModelBinding, FragmentWellBinding>() {

    // Assigned in expertUserLayout; being lateinit, any use before initView has run throws.
    private lateinit var loadsir: LoadService<Any>

    private val wellViewModel: WellViewModel by viewModels()

    // Holds the first item of a successful sayHiBodyState, otherwise the value cached in
    // CacheUtil.
    private var newestSayHi: SayHi?= null


    var stickAdapter: StickAdapter? = null

    // Once the float layout has been closed, sticky changes stop toggling its visibility.
    private var floatAdClosed: Boolean = false

    // Tab position from onTabChanged, sent with every request.
    private var gender = 0
    private var type = 0 // 1.新客 2.熟客 3.金主

    override fun layoutId() = R.layout.fragment_well_more

    override fun initView(savedInstanceState: Bundle?) {
        expertUserLayout()
    }

    private fun expertUserLayout() {
        // Throws if the fragment has no arguments; a missing key gives 0, which leaves the title
        // empty and makes req issue no request.
        type = arguments!!.getInt("type", 0)

        val title = when (type) {
            1 -> {
                "新客"
            }
            2 -> {
                "熟客"
            }
            3 -> {
                "金主"
            }
            else -> {
                ""
            }
        }

        requireView().toolbar?.init(requireView().toolbar, title) {
            nav().navigateUp()
        }

        // The placeholder's retry shows loading again and reloads the first page for the current
        // type and tab.
        loadsir = requireView().parentRecyclerView.loadServiceInit {
            loadsir.showLoading()
            req(true)
        }


        stickAdapter = StickAdapter(requireActivity(),
            object : OnTabChangedListener {

                // Selecting a tab stores its position as gender and reloads from the first page.
                override fun onTabChanged(position: Int) {
                    gender = position
                    LogUtils.d("More -> onTabChanged gender = $gender")
                    req(true)
                }
            }, object : MultiLoadMoreListener {

                override fun onLoadMore() {
                    // The page number is raised before req(false) so the request asks for the next
                    // page, e.g. pageNo 1 becomes 2.
                    wellViewModel.pageNo++
                    LogUtils.d("More -> onLoadMore gender = $gender")
                    req(false)
                }
            })

        requireView().parentRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        requireView().parentRecyclerView.adapter = stickAdapter

        requireView().parentRecyclerView.setOnRefreshListener({
            // The refresh indicator is cleared at once; the placeholder and list are updated when
            // the reload's result arrives.
            requireView().parentRecyclerView.refreshing = false
            req(true)
        }, 500)

        stickAdapter?.setLoadingTabsListener {
            // onTabsLoaded runs 100 ms after the adapter starts loading its tabs, posted through
            // home_float_layout.
            requireView().home_float_layout.postDelayed({
                stickAdapter?.onTabsLoaded()
            }, 100)
        }

        // A true flag hides the float layout and false shows it, but only while it has not been
        // closed.
        requireView().parentRecyclerView.setStickyListener {
            if (!floatAdClosed) {
                if (it) {
                    home_float_layout.visibility = View.GONE
                } else {
                    home_float_layout.visibility = View.VISIBLE
                }
            }
        }
        // Closing hides the float layout for good and sets the sticky height to 0.
        requireView().tv_text.setOnClickListener {
            home_float_layout.visibility = View.GONE
            floatAdClosed = true
            requireView().parentRecyclerView.setStickyHeight(0)
        }
    }

    // The first load is deferred to here: show the loading placeholder, then request the first
    // page.
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadsir.showLoading()
        req(true)
    }

    override fun createObserver() {
        super.createObserver()
        wellViewModel.newLoginUserDataState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // An empty first page and a refresh replace the rows (false), and any other result
                // appends them (true).
                if (it.isFirstEmpty) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else if (it.isRefresh) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else {
                    stickAdapter?.setData(it.listData, true)
                    loadsir.showSuccess()
                }
            } else {
                // Only a failure at pageNo 1 or lower shows the error page; a failed later page,
                // e.g. load-more at page 3, keeps the rows already shown.
                if (wellViewModel.pageNo <= 1) {
                    loadsir.showCallback(ErrorCallback::class.java)
                    loadsir.showError(it.errMessage)
                }
            }

            // 角色 初始化布局
            initLayoutByRole()
        })
        // Same handling as the type 1 state, used for type 3 results.
        wellViewModel.richUserDataState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                if (it.isFirstEmpty) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else if (it.isRefresh) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else {
                    loadsir.showSuccess()
                    stickAdapter?.setData(it.listData, true)
                }
            } else {
                if (wellViewModel.pageNo <= 1) {
                    loadsir.showCallback(ErrorCallback::class.java)
                    loadsir.showError(it.errMessage)
                }
            }

            // 角色 初始化布局
            initLayoutByRole()
        })
        // Same handling again, used for type 2 results.
        wellViewModel.servicedUserDataState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                if (it.isFirstEmpty) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else if (it.isRefresh) {
                    stickAdapter?.setData(it.listData, false)
                    loadsir.showSuccess()
                } else {
                    stickAdapter?.setData(it.listData, true)
                    loadsir.showSuccess()
                }
            } else {
                if (wellViewModel.pageNo <= 1) {
                    loadsir.showCallback(ErrorCallback::class.java)
                    loadsir.showError(it.errMessage)
                }
            }
            // 角色 初始化布局
            initLayoutByRole()
        })
        //获取招呼语
        wellViewModel.sayHiBodyState.observe(viewLifecycleOwner, Observer {
            // The placeholder is cleared whatever the greeting result is.
            loadsir.showSuccess()
            if (it.isSuccess) {
                if (it.listData.isNotEmpty()) {
                    newestSayHi = it.listData[0]
                    CacheUtil.newestSayHi = newestSayHi
                } else {
                    newestSayHi = CacheUtil.newestSayHi
                }
            } else {
                newestSayHi = CacheUtil.newestSayHi
            }
        })

        //观察用户变化
        mAppViewModel.user.observeInFragment(this, Observer {
            // With no user the recommend title and greeting content are shown; a user gets the
            // role layout instead.
            if (it == null) {
                tv_recommend_title?.setText("推荐老师")
                sayContentCL?.visibility = View.VISIBLE
            } else {
                initLayoutByRole()
            }
        })
    }

    // Hides two rows, shows the three category rows, sets the title, hides the greeting and shows
    // the greeting-settings entry; the safe calls skip any view that resolves to null.
    private fun initLayoutByRole() {

        liangbiaotest_rl?.setVisibility(View.GONE)
        qinxufenxi_rl?.setVisibility(View.GONE)

        //显示顶部
        newperson_rl?.setVisibility(View.VISIBLE)
        simperson_rl?.setVisibility(View.VISIBLE)
        goldperson_rl?.setVisibility(View.VISIBLE)

        //标题 招呼语
        tv_recommend_title?.setText("系统推荐")
        sayContentCL?.visibility = View.GONE
        //招呼语设置
        tv_sayHelloSettings?.visibility = View.VISIBLE
        tv_sayHelloSettings?.setOnClickListener {
            nav().navigateAction(R.id.action_navigation_sayHiSetting)
        }
    }


    // refresh is passed through unchanged; type 1 calls getNewLoginUser, 2 getServicedUser, 3
    // getRichUser, and any other value makes no request.
    private fun req(refresh: Boolean) {
        when (type) {
            1 -> {
                wellViewModel.getNewLoginUser(refresh, gender)
            }
            2 -> {
                wellViewModel.getServicedUser(refresh, gender)
            }
            3 -> {
                wellViewModel.getRichUser(refresh, gender)
            }
        }

    }
}
