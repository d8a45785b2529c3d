package com.gallatro.weiwo.app

import androidx.multidex.MultiDex
import com.gallatro.jetpackbaselibrary.base.BaseApp
import com.gallatro.jetpackbaselibrary.base.Ktx
import com.gallatro.weiwo.app.view.EmptyCallback
import com.gallatro.weiwo.app.view.ErrorCallback
import com.gallatro.weiwo.app.view.LoadingCallback
import com.gallatro.weiwo.app.viewmodel.AppViewModel
import com.gallatro.weiwo.app.viewmodel.EventViewModel
import com.gallatro.weiwo.utils.CacheUtil
import com.gallatro.weiwo.utils.ImLoginUtil
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        //MULTIDEX
        MultiDex.install(this)
        //MMKV
        MMKV.initialize(filesDir.absolutePath + "/mmkv")
        Ktx.setApp(this)
        app = this
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        // 初始化LoadSir
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        mAppViewModel.user.value = CacheUtil.getUser()
        //腾讯云IM和U-M
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ImLoginUtil.CHANNEL)
        if (CacheUtil.isLogin) {
            ImLoginUtil.initIM(this)
            ImLoginUtil.loginIM()
            ImLoginUtil.initUMConfigure(this)
        }
    }

    companion object {
        lateinit var app: App
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
    }

    private val licenceUrl: String = "" // 获取到的licenceUrl
    private val licenseKey: String = "" // 获取到的licenseKey
}
