/*
 * Shows the signed-in user's profile screen. When the lazy load fires, or when a USER_UPDATE
 * broadcast arrives, it asks MeViewModel for user details by role. The userDetail observer then
 * fills in the name and avatar, writes the fetched user back into CacheUtil, and shows the
 * role-switch row. A receiver is registered in initView and unregistered in onDestroyView, and it
 * holds a back-reference to the fragment. ProxyClick is bound to the layout and turns taps into
 * navigation actions or a MainActivity restart.
 */
package com.gallatro.weiwo.ui.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.MainActivity
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.databinding.FragmentMeBinding
import com.gallatro.weiwo.ui.model.User
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.StyleUtils

class MeFragment : BaseFragment<MeViewModelBinding, FragmentMeBinding>() {

    /**
     * Set only by a successful result with non-null data; while it is null, toMeHome does nothing.
     */
    private var user: User? = null
    val meViewModel: MeViewModel by viewModels()
    private var updateReceiver: MeUpdateBroadcastReceiver? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // The back-reference is assigned before registration so that onReceive can reach
        // reloadUserInfo.
        val meUpdateBroadcastReceiver = MeUpdateBroadcastReceiver()
        meUpdateBroadcastReceiver.meFragment = this
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.USER_UPDATE_BROADCAST_RECEIVER")
        requireContext().registerReceiver(meUpdateBroadcastReceiver, intentFilter)
        // Kept so that onDestroyView unregisters exactly the instance registered here.
        updateReceiver = meUpdateBroadcastReceiver

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in initView, which runs again for each new view.
        updateReceiver?.let { requireContext().unregisterReceiver(it) }
        updateReceiver = null
    }

    class MeUpdateBroadcastReceiver : BroadcastReceiver() {

        /**
         * Stays null until initView assigns it; while null, onReceive is a no-op.
         */
        var meFragment: MeFragment? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            meFragment?.reloadUserInfo()
        }
    }

    fun reloadUserInfo() {
        // Deferred to the view's queue, and skipped while the fragment has no view.
        view?.post {
            // The role comes from the app-wide view model, and no request is sent while it is
            // null.
            if (mAppViewModel.user?.value?.user?.role != null) {
                meViewModel.getUserInfo(mAppViewModel.user?.value?.user?.role!!)
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Same role check as reloadUserInfo, but run directly when the lazy load fires.
        if (mAppViewModel.user?.value?.user?.role != null) {
            meViewModel.getUserInfo(mAppViewModel.user?.value?.user?.role!!)
        }
    }

    override fun createObserver() {
        meViewModel.userDetail.observe(viewLifecycleOwner, Observer { resultState ->
            if (resultState.isSuccess) {
                if (resultState.data != null) {
                    user = resultState.data
                    mDatabind.tvUsername.text = resultState.data?.nickName
                    // Only the user part of the cached body is replaced, so its other fields are
                    // kept; if nothing is cached, userBody is null and that null is passed to
                    // setUser.
                    val userBody = CacheUtil.getUser()
                    userBody?.user = resultState.data
                    CacheUtil.setUser(userBody)
                    // The placeholder is picked from gender, which must be non-null here or the !!
                    // throws.
                    Glide.with(requireActivity()).load(resultState.data?.avatarUrl)
                        .placeholder(StyleUtils.defaultHead(resultState.data?.gender!!))
                        .transform(CenterCrop(), RoundedCorners(200))
                        .into(mDatabind.tvUserlogo)

                    // Role 2 shows the switch row, and any other role, including null, hides it.
                    if (resultState.data?.role == 2) {
                        mDatabind.switchRoleRl.visibility = View.VISIBLE
                    } else {
                        mDatabind.switchRoleRl.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_me
    }

    inner class ProxyClick {
        fun orderList() {
            nav().navigateAction(R.id.action_navigation_order_list)
        }

        fun toMeHome() {
            if (user != null) {
                // The detail screen receives the uid under the "uid" key.
                nav().navigateAction(
                    R.id.action_navigation_user_detail,
                    bundleOf("uid" to user?.uid!!)
                )

            }
        }

        fun wallet() {
            nav().navigateAction(R.id.action_navigation_teacherInComeFragment)
        }

        fun sayHello() {
            nav().navigateAction(R.id.action_navigation_sayHiSetting)
        }

        /**
         * Goes to the same destination as orderList.
         */
        fun fiveMsSettings() {
            nav().navigateAction(R.id.action_navigation_order_list)
        }

        fun settings() {
            nav().navigateAction(R.id.action_navigation_systemSetFragment)
        }

        fun introMe() {
            nav().navigateAction(R.id.action_navigation_verify_login)
        }

        /**
         * 切换客户端
         */
        fun switchClient() {
            // The client type is saved first, and then the new task flags clear the existing back
            // stack before MainActivity starts.
            CacheUtil.setClientType(0)
            startActivity(Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }

    }
}
