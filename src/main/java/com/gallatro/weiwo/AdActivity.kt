/*
 * Screen with a light status bar and a toolbar showing a fixed title, built on BaseActivity with
 * the plain BaseViewModel. All of its content comes from the activity_ad layout.
 */
package com.gallatro.weiwo

import android.os.Bundle
import com.ixnovik.http.utils.StatusBarUtil
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.app.expand.init
import com.gallatro.weiwo.databinding.ActivityAdBinding
import kotlinx.android.synthetic.main.activity_ad.*

class AdActivity : BaseActivity<BaseViewModel, ActivityAdBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        init(toolbar, toolbar, "兔洞") {
            onBackPressed()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_ad
    }
}
