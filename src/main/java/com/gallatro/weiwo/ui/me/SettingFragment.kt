/*
 * Shows the signed-in user's profile. initView wires the toolbar's back action, and lazyLoadData
 * asks MeViewModel for the user's details, using the role held on mAppViewModel. createObserver
 * then fills the nickname, gender, avatar, age and constellation views when that request succeeds.
 * The observer is tied to viewLifecycleOwner, so results only reach the views while they exist. A
 * failed result leaves every view unchanged.
 */
package com.gallatro.weiwo.ui.me

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.databinding.FragmentUserMeBinding
import com.gallatro.weiwo.utils.StyleUtils

class SettingFragment : BaseFragment<BaseViewModel, FragmentUserMeBinding>() {

    /**
     * Scoped to this fragment by viewModels() and kept apart from the BaseViewModel type argument;
     * it holds the userDetail result.
     */
    val meViewModel: MeViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {

        // If the layout has no toolbar view the block is skipped; otherwise the back action pops
        // the navigation stack.
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.let {
            requireView().findViewById<RelativeLayout>(R.id.toolbar).init(it,"我的") {
                nav().navigateUp()
            }
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        var role = mAppViewModel.user?.value?.user?.role
        // The role must already be set on the shared user, or the !! throws before any request;
        // the answer comes back through userDetail.
        meViewModel.getUserInfo(role!!)
    }


    override fun createObserver() {
        meViewModel.userDetail.observe(viewLifecycleOwner) { resultState ->
            resultState.run {
                if (isSuccess) {
                    mDatabind.tvNickname.text = data?.nickName
                    // Only 1 and 2 get their labels; null or any other value shows the unknown
                    // label.
                    when(data?.gender){
                        1->mDatabind.tvSex.text="男"
                        2->mDatabind.tvSex.text="女"
                        else->mDatabind.tvSex.text="未知"
                    }
                    // Without a gender the placeholder is the default head, as for any unknown one.
                    // CenterCrop runs before RoundedCorners, so the 200 px radius rounds the
                    // cropped image.
                    Glide.with(requireActivity())
                        .load(data?.avatarUrl)
                        .placeholder(StyleUtils.defaultHead(data?.gender ?: 0))
                        .transform(CenterCrop(), RoundedCorners(200))
                        .into(mDatabind.ivCover)

                    // A null age or constellation appears in the template as the literal text
                    // null.
                    mDatabind.tvXinzuo.text="${data?.age}岁 ${data?.constellation}"

                    // Only role 2 shows the switch row; any other role, null included, hides it,
                    // so the row's visibility always follows the latest result.
                    if (data?.role==2){
                        mDatabind.tvRoleDes.text = "切换车端"
                        mDatabind.switchRoleRl.visibility = View.VISIBLE
                    }else{
                        mDatabind.switchRoleRl.visibility = View.GONE
                    }



                }
            }
        }
    }

    inner class ProxyClick {

        /**
         * 设置
         */
        fun settings() {
        }

        /**
         * 更新用户信息 用户名
         */
        fun updateNickName() {
        }

        /**
         * 更新用户信息 星座
         */
        fun updateXinzuo() {
        }


    }

    /**
     * Names fragment_user_me, the layout that matches the FragmentUserMeBinding type.
     */
    override fun layoutId(): Int = R.layout.fragment_user_me


}
