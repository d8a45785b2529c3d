/*
 * Shows the about screen: a toolbar whose back action navigates up, the app version, and two text
 * rows that each open a web page in JCWebViewActivity. Each row passes the page address in the
 * "h5Url" extra and the page heading in the "title" extra.
 */
package com.gallatro.weiwo.ui.me

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.jetpackbaselibrary.ext.nav
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseFragment
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.databinding.FragmentIntroBinding
import com.jc.repositories.webview.library.view.JCWebViewActivity
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil

class IntroFragment : BaseFragment<BaseViewModel, FragmentIntroBinding>() {
    override fun layoutId(): Int = R.layout.fragment_intro
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RelativeLayout>(R.id.toolbar)?.init(
            requireView().findViewById<RelativeLayout>(R.id.toolbar),
            "关于"
        ) {
            nav().navigateUp()
        }
        // Prefixes the version name with "V", so a version name of 1.2.0 shows as V1.2.0.
        mDatabind.tvVersionCode.text = "V"+DeviceUtil.getAppVersionName(requireContext())

        mDatabind.tvPrivy.setOnClickListener {
            // The two click handlers differ only in the page address and title they pass.
            val intent = Intent(requireActivity(), JCWebViewActivity::class.java)
            intent.putExtra("h5Url", "http://api.appvendor.example/user/053023142211.html")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
        mDatabind.tvUserPriv.setOnClickListener {
            val intent = Intent(requireActivity(), JCWebViewActivity::class.java)
            intent.putExtra("h5Url", "http://api.appvendor.example/user/053023160227.html")
            intent.putExtra("title", "用户服务协议")
            startActivity(intent)
        }
    }

    /**
     * Nothing is loaded lazily here; the override only defers to the base class.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
    }
}
