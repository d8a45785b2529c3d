package com.gallatro.weiwo

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gallatro.jetpackbaselibrary.base.viewmodel.BaseViewModel
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.databinding.ActivityWelcomeBinding
import com.gallatro.weiwo.dialog.DialogUtils
import com.gallatro.weiwo.dialog.OnPrivacyListener
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.utils.CacheUtil
import kotlin.system.exitProcess

//启动页
class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    override fun layoutId() = R.layout.activity_welcome

    override fun initView(savedInstanceState: Bundle?) {
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        Glide.with(this).load(R.drawable.wele_logo).transform(CenterCrop(), RoundedCorners(200)).into(mDatabind.weleLogoIv)
        val welcomeLogoIv = findViewById<ImageView>(R.id.wele_logo_iv)
        welcomeLogoIv.postDelayed({
            if (CacheUtil.isFirstStart) {
                clickOK()
            } else {
                showPrivacyDialog()
            }
        }, 300)
    }

    private fun showPrivacyDialog() {
        DialogUtils.showPrivacyDialog(this, object : OnPrivacyListener {
            override fun onOk() {
                CacheUtil.isFirstStart = true
                clickOK()
            }

            override fun onCancel() {
                exitProcess(0)
            }

        })
    }

    private fun clickOK() {
        if (CacheUtil.isLogin) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
