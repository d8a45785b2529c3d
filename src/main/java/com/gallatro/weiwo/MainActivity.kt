/*
 * Hosts the navigation graph in nav_host_fragment and handles app-wide events. initView registers
 * with EventBus and installs a back handler: it navigates up, or at navigation_main it needs two
 * presses within two seconds to finish. initView also creates the "chat" notification channel on
 * Android O and later. onLoginLoseEvent clears the cached user and opens LoginActivity when a
 * login-lost code arrives. flag limits that to one redirect until onResume resets it.
 */
package com.gallatro.weiwo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gallatro.jetpackbaselibrary.ext.LOGIN_LOSE_CODE
import com.gallatro.jetpackbaselibrary.state.LoginLoseEvent
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.base.BaseActivity
import com.gallatro.weiwo.app.mAppViewModel
import com.gallatro.weiwo.databinding.ActivityMainBinding
import com.gallatro.weiwo.ui.login.LoginActivity
import com.gallatro.weiwo.utils.CacheUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    private var exitTime: Long = 0
    var flag = false //是否已经调转至登录页

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        flag = false
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {

                val navController: NavController = Navigation.findNavController(
                    this@MainActivity,
                    R.id.nav_host_fragment
                )
                if (navController.getCurrentDestination() == null || navController.getCurrentDestination()!!
                        .getId() == R.id.navigation_main
                ) {
                    // The first back press finds exitTime at 0 or stale and shows a toast. A
                    // second press 1500 ms later gives 1500 ≤ 2000 and finishes, while one 2500 ms
                    // later only shows the toast again and restarts the window.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ToastUtils.showShort("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    navController.navigateUp()
                }
            }
        })

        // Pan mode is applied only when appColor holds a value.
        if (mAppViewModel.appColor.value != null) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        //android O以上要设置通知渠道，否则不显示通知消息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_DEFAULT)
            val manager = getSystemService<NotificationManager>(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun onResume() {
        super.onResume()
        flag = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus drops its reference to this
        // destroyed activity and stops delivering events to it.
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginLoseEvent(loseEvent: LoginLoseEvent) {
        LogUtils.d("onLoginLoseEvent -> ${loseEvent.errCode},  ${loseEvent.errorMsg}")
        // flag stops repeated login-lost events from each starting LoginActivity.
        if (loseEvent.errCode == LOGIN_LOSE_CODE && !flag) {
            CacheUtil.user = null
            flag = true
            var intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK is needed because the start goes through the application context, not this
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.app.startActivity(intent)
        }
    }
}
