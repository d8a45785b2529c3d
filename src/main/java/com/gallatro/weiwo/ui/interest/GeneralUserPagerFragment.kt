/*
 * Shows a user's profile header above a one-tab pager of that user's posts. initTab reads the uid
 * and ucode arguments, builds the tab list and the page list in parallel, and attaches them to the
 * ViewPager2 and the indicator. initView then sets up the toolbar, wraps the header in a
 * LoadService and requests the user detail by ucode. createObserver fills in name, gender, avatar,
 * age and constellation from the result, or shows an error state whose retry repeats the same
 * request.
 */
package com.gallatro.weiwo.ui.interest

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixnovik.http.model.TopicThemeRecord
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.expand.bindViewPagerTextSize
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.expand.loadServiceInit
import com.gallatro.weiwo.app.expand.showError
import com.gallatro.weiwo.app.expand.showLoading
import com.gallatro.weiwo.databinding.FragmentGeneralUserPagerBinding
import com.gallatro.weiwo.ui.chat.ChatViewModel
import com.gallatro.weiwo.utils.StyleUtils
import com.kingja.loadsir.core.LoadService

class GeneralUserPagerFragment :
    com.gallatro.weiwo.app.base.BaseFragment<BaseViewModel, FragmentGeneralUserPagerBinding>() {
    /**
     * Tab records are index-aligned with fragments, so entry i titles page i.
     */
    var mDataList = arrayListOf<TopicThemeRecord>()

    /**
     * Pages are built up front and handed out by the adapter rather than created on demand.
     */
    var fragments = arrayListOf<Fragment>()
    private lateinit var loadsir: LoadService<Any>
    private val chatViewModel: ChatViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        init(
            requireView().findViewById(R.id.toolbar),
            requireView().findViewById(R.id.toolbar),
            "",
            {
                nav().navigateUp()
            }
        )
        requireView().findViewById<RelativeLayout>(R.id.toolbar).findViewById<ImageView>(R.id.iv_back)
            .setImageResource(R.drawable.ic_back_white)
        // The retry callback reuses the same ucode, so a failed load can be repeated from the
        // error view.
        loadsir = mDatabind.personalRl.loadServiceInit {
            loadsir.showLoading()
            chatViewModel.ucodeDetail(ucode!!)
        }
        loadsir.showLoading()
        chatViewModel.ucodeDetail(ucode!!)

    }

    /**
     * These are filled from arguments in initTab, which initView calls first, so ucode is set
     * before ucodeDetail runs.
     */
    private var uid: String? = ""
    private var ucode: String? = ""
    private fun initTab() {
        uid = arguments?.getString("uid")
        ucode = arguments?.getString("ucode")
        LogUtils.d("initTab uid = " + uid + " , " + ucode)
        // Both lists are built anew with each view, so a return shows one tab set with fresh pages.
        mDataList.clear(); fragments.clear()
        mDataList.add(TopicThemeRecord().apply {
            name = "发布"
        })
        fragments.add(TopicFragment.newInstance(1, uid!!))
        // The adapter returns the prebuilt instances in fragments, so its page count and its pages
        // follow that list.
        val pagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mDatabind.viewPager2.adapter = pagerAdapter
        mDatabind.magicIndicator2.bindViewPagerTextSize(
            mDatabind.viewPager2, mDataList
        ) {
            // Checks the selected index against both lists before passing that tab's record id to
            // its TopicFragment.
            if (mDataList.isNotEmpty() && it < mDataList.size && fragments[it] is TopicFragment) {
                (fragments[it] as TopicFragment).setCurrentPosition(mDataList[it].id)
            }
        }
        // With the limit equal to the page count, every page stays attached while swiping.
        mDatabind.viewPager2.offscreenPageLimit = fragments.size
    }

    override fun layoutId(): Int = R.layout.fragment_general_user_pager

    override fun createObserver() {
        super.createObserver()
        // Observing with the view lifecycle stops updates once the view is destroyed, and a
        // recreated view registers its own observer.
        chatViewModel.userDetail.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                mDatabind.tvUsername.text = resultState.data?.nickName
                val gender = resultState.data?.gender
                // Gender 1 shows 男, 2 shows 女, and any other value, null included, shows 未知.
                when (gender) {
                    1 -> mDatabind.tvGender.text = "男"
                    2 -> mDatabind.tvGender.text = "女"
                    else -> {
                        mDatabind.tvGender.text = "未知"
                    }
                }
                Glide.with(requireActivity()).load(resultState.data?.avatarUrl)
                    .placeholder(StyleUtils.defaultHead(gender!!))
                    .transform(CenterCrop(), RoundedCorners(200))
                    .into(mDatabind.tvUserlogo)

                // With age 23 the label reads 23岁.
                mDatabind.tvAge2.text = "${resultState.data?.age}岁"
                mDatabind.tvXingzuo.text = resultState.data?.constellation
            } else {
                loadsir.showError(resultState.errorMsg)
            }
        })
    }
}
