package com.gallatro.weiwo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.interceptLongClick
import com.gallatro.weiwo.databinding.FragmentMainBinding
import com.gallatro.weiwo.utils.CacheUtil
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tencent.qcloud.tim.uikit.modules.message.MessageCountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    var badgeNumTv: TextView? = null

    override fun layoutId() = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        if (CacheUtil.isClientExpert) {
            // initView runs again on each new view and role change; register only once.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            requireView().findViewById<RelativeLayout>(R.id.user_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.expert_container).visibility = View.VISIBLE
            //初始化ViewPager
            requireView().findViewById<ViewPager2>(R.id.mainViewpager).init(this)
            requireView().findViewById<BottomNavigationViewEx>(R.id.mainNavigation).init({ itemId ->
                when (itemId) {
                    R.id.navigation_will -> {
                        requireView().findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0, false)
                    }
                    R.id.navigation_chat -> {
                        requireView().findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(1, false)
                    }
                    R.id.navigation_me -> {
                        requireView().findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(2, false)
                    }
                }
            })
            requireView().findViewById<BottomNavigationViewEx>(R.id.mainNavigation).interceptLongClick(
                R.id.navigation_will,
                R.id.navigation_chat,
                R.id.navigation_me
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.expert_container).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.user_container).visibility = View.VISIBLE
        }
        //聊天未读
        val bottomNavigationView: BottomNavigationViewEx? = requireView().findViewById<BottomNavigationViewEx>(R.id.mainNavigation)
        val bottomNavigationMenuView = bottomNavigationView?.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView = bottomNavigationMenuView.getChildAt(1) as BottomNavigationItemView
        // A role change runs this again on the same view: the badge added before is reused.
        val badge: View = itemView.findViewById<View>(R.id.chat_count_num)?.parent as View? ?: LayoutInflater.from(requireActivity()).inflate(
            R.layout.chat_count_view, requireView().findViewById<BottomNavigationViewEx>(R.id.mainNavigation), false
        )
        if (badge.parent == null) itemView.addView(badge)
        badgeNumTv = badge.findViewById(R.id.chat_count_num)
    }

    override fun createObserver() {
        mAppViewModel.changeUiByClient.observeInFragment(this, Observer {
            LogUtils.d("changeUiByClient ====== >  $it")
            initView()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(messageEvent: MessageCountEvent) {
        LogUtils.d("onMessageCountEvent ->  count = ${messageEvent.getCount()}")
        if (messageEvent.getCount() > 0) {
            badgeNumTv?.text = messageEvent.getCount().toString()
            badgeNumTv?.visibility = View.VISIBLE
        } else {
            badgeNumTv?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
