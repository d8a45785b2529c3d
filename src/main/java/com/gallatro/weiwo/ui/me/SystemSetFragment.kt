/*
 * Builds the settings screen and handles its logout and account-deletion flows. initView sets up
 * the toolbar back action, the confirmation dialogs that call settingsViewModel, navigation to the
 * feedback and about screens, the system app-details page and the version label. The dialogs only
 * start a request. All follow-up happens in createObserver, which watches the view model's two
 * result states and runs only on success. On success it clears the cached login flag and user,
 * shows a toast and restarts LoginActivity.
 */
package com.gallatro.weiwo.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.jetpackbaselibrary.ext.navigateAction
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.app.model.state.UpdateUiState
import com.gallatro.weiwo.databinding.FragmentUserMeBinding
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ToastUtil
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil
import com.umeng.analytics.MobclickAgent

class SystemSetFragment:BaseFragment<BaseViewModel, FragmentUserMeBinding>() {

    /**
     * Created with viewModels(), so the view model belongs to this fragment and keeps its state
     * across configuration changes.
     */
    val settingsViewModel: SettingsViewModel by viewModels()
    inner class ProxyClick{
        fun updateXinzuo(){

        }
        fun updateNickName(){

        }
        fun settings(){

        }

    }
    override fun layoutId() = R.layout.fragment_system_settings

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is looked up a second time to pass it to init. The lambda given to init pops
        // the navigation stack one level.
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.apply {
            init(
                requireView().findViewById<RelativeLayout>(R.id.toolbar),
                "设置",
                {
                    nav().navigateUp()
                }
            )
        }

        //退出登录
        requireView().findViewById<TextView>(R.id.logOut).setOnClickListener {
            // Only the positive button calls logout. Cancelling, tapping outside or pressing the
            // negative button just dismisses the dialog, so nothing is sent.
            TUIKitDialog(context)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("确定要退出登录？")
                .setDialogWidth(0.75f)
                .setPositiveButton(
                    "确定"
                ) { settingsViewModel.logout() }
                .setNegativeButton("取消") { }
                .show()
        }

        //删除账号
        requireView().findViewById<RelativeLayout>(R.id.deleteAccountRl)!!.setOnClickListener {
            // Same confirm-first pattern as logout. The result arrives through deleteAccountState,
            // not here.
            TUIKitDialog(context)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("确定要删除账号？")
                .setDialogWidth(0.75f)
                .setPositiveButton(
                    "确定"
                ) { settingsViewModel.deleteAccount()}
                .setNegativeButton("取消") { }
                .show()
        }

        //消息反馈
        requireView().findViewById<RelativeLayout>(R.id.feedbackRL).setOnClickListener {
           nav().navigateAction(R.id.action_navigation_feedbackFragment)
        }


        //关于我们
        requireView().findViewById<RelativeLayout>(R.id.guanyuRl)!!.setOnClickListener {
            nav().navigateAction(R.id.action_navigation_introFragment)
        }

        //通知权限
        requireView().findViewById<RelativeLayout>(R.id.noticeRl).setOnClickListener {
            // Builds a package-scheme URI from this app's package name so the system opens this
            // app's details page. There the user can change notification permission.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }

        //相册和麦克风权限
        requireView().findViewById<RelativeLayout>(R.id.audioRl).setOnClickListener {
            // Opens the same app-details page as the notification row, because media and
            // microphone permissions are also toggled there.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }

        // Safe call: if the layout has no version TextView, the label is silently skipped.
        requireView().findViewById<TextView>(R.id.tv_versionCode)?.let {
            it.text = "当前版本V" + DeviceUtil.getAppVersionName(requireContext())
        }
    }

    /**
     * Only defers to the base class; this screen loads nothing lazily.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // touches a dead view.
        settingsViewModel.logoutState.observe(viewLifecycleOwner, Observer<UpdateUiState<Any>> {
            if (it.isSuccess) {
                MobclickAgent.onProfileSignOff() // 友盟统计退出登录
                CacheUtil.setIsLogin(false) // 更新持久化
                CacheUtil.setUser(null)
                ToastUtil.showToast(requireActivity(), "退出登录成功")
                val intent = Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
                // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back from
                // the login screen cannot return to logged-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        })

        // Mirrors the logout observer but skips the analytics sign-off call.
        settingsViewModel.deleteAccountState.observe(viewLifecycleOwner, Observer<UpdateUiState<Any>> {
            if (it.isSuccess) {
                CacheUtil.setIsLogin(false)
                CacheUtil.setUser(null)
                ToastUtil.showToast(requireActivity(), "注销成功")
                val intent = Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
                // Same task reset as logout, so the deleted account's screens cannot be reached
                // with Back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        })
    }
}
