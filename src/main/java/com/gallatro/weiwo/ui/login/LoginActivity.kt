/*
 * Login screen that only supplies its layout resource to the base activity; its view setup is
 * empty, so behaviour comes from the layout or base class.
 */
package com.gallatro.weiwo.ui.login

import android.os.Bundle
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.databinding.ActivityLoginBinding

class LoginActivity: BaseActivity<BaseViewModel, ActivityLoginBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
