/*
 * Starts Tencent IM and the video SDK licence, registers for offline push on whichever phone brand
 * is detected, and logs the cached user into IM with a locally generated signature. Brand push
 * setups hand their tokens to ThirdPushTokenMgr, and a successful login pushes the stored token to
 * TIM, so a token obtained before login still reaches the IM server. initIM is meant to run before
 * loginIM, because it performs TUIKit.init and registers the listeners. An activity-lifecycle
 * counter tells the IM offline push manager when the app enters the foreground or background, and
 * it drives the launcher badge while the app is in the background.
 */
package com.gallatro.weiwo.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.gallatro.jetpackbaselibrary.util.LogUtils
import com.gallatro.weiwo.R
import com.gallatro.weiwo.WelcomeActivity
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.signature.GenerateTestUserSig
import com.gallatro.weiwo.app.util.BrandUtil
import com.gallatro.weiwo.app.util.MessageNotification
import com.gallatro.weiwo.ui.thirdpush.HUAWEIHmsMessageService
import com.gallatro.weiwo.ui.thirdpush.OPPOPushImpl
import com.gallatro.weiwo.ui.thirdpush.ThirdPushTokenMgr
import com.google.android.gms.common.api.ApiException
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.meizu.cloud.pushsdk.PushManager
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.rtmp.TXLiveBase
import com.umeng.commonsdk.UMConfigure
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object ImLoginUtil {
    const val CHANNEL = "Tencent"

    private const val SDK_APP_ID = 0
    private const val XIAOMI_PUSH_APP_ID = "YOUR_XIAOMI_APP_ID"
    private const val XIAOMI_PUSH_APP_KEY = "YOUR_XIAOMI_APP_KEY"
    private const val OPPO_PUSH_APP_KEY = "YOUR_OPPO_APP_KEY"
    private const val OPPO_PUSH_APP_SECRET = "YOUR_OPPO_APP_SECRET"

    /**
     * Does nothing unless CacheUtil reports a login and the cached user has a nested user record;
     * the ucode is both the IM identity and the input to the signature.
     */
    fun loginIM() {
        if (CacheUtil.isLogin()) {
            val user = CacheUtil.getUser()
            if (user == null || user.user == null) return
            val sig = GenerateTestUserSig.genTestUserSig(user.user?.ucode)

            TUIKit.login(user.user?.ucode, sig, user.user?.avatarUrl, user.user?.nickName, object : IUIKitCallBack {
                override fun onSuccess(data: Any) {
                    LogUtils.debugInfo("imLogin onSuccess")
                    // Offline push is enabled only after a successful login; the third-party token
                    // stored earlier by initIM's brand branch is then sent to TIM.
                    val settings = TIMOfflinePushSettings()
                    settings.setEnabled(true)
                    TIMManager.getInstance().setOfflinePushSettings(settings)
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                    TUIKit.setUserInfo(user.user?.avatarUrl, user.user?.nickName, user.user?.gender!!)
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    LogUtils.debugInfo("imLogin errorCode = $errCode, errorInfo = $errMsg")
                    // A failed login re-runs TUIKit.init with the same configuration and does not
                    // retry the login.
                    TUIKit.init(App.app, SDK_APP_ID, ConfigHelper().getConfigs())
                }


            })
            // This runs as soon as login is requested, without waiting for the callback, so the
            // profile is set both here and again in onSuccess.
            TUIKit.setUserInfo(user.user?.avatarUrl, user.user?.nickName, user.user?.gender!!)
        }
    }


    fun setUserInfo(userAvatar: String, nickName: String, gender: Int) {
        TUIKit.setUserInfo(userAvatar, nickName, gender)
    }

    /**
     * Takes a timestamp in seconds, not milliseconds, and formats it in GMT+8; for example, 1
     * becomes 1000 ms, which is 1 January 08:00:01 there, giving "01月01日 08:00".
     */
    fun getDate(timeStamp: Long): String {
        val date: String
        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp * 1000
        date = sdf.format(calendar.time)
        calendar.clear()
        return date
    }


    /**
     * Only the first matching brand branch runs, checked in the order Xiaomi, Huawei, Meizu, vivo,
     * then OPPO by Heytap push support. The IM event listener and lifecycle callback are
     * registered after whichever branch ran.
     */
    fun initIM(app: Application) {
        TXLiveBase.getInstance().setLicence(app, "", "");
        TUIKit.init(app, SDK_APP_ID, ConfigHelper().getConfigs())
        HeytapPushManager.init(app, true)
        if (BrandUtil.isBrandXiaoMi()) { // 小米离线推送
            MiPushClient.registerPush(app, XIAOMI_PUSH_APP_ID, XIAOMI_PUSH_APP_KEY)
            LogUtils.debugInfo("xiaomi turnOnPush Complete")
        } else if (BrandUtil.isBrandHuawei()) { // 华为离线推送
            HmsMessaging.getInstance(app).turnOnPush().addOnCompleteListener(object : OnCompleteListener<Void?> {
                override fun onComplete(task: Task<Void?>) {
                    if (task.isSuccessful) {
                        LogUtils.debugInfo("huawei turnOnPush Complete")
                    } else {
                        LogUtils.debugInfo("huawei turnOnPush failed: ret=" + task.exception.message)
                    }
                }
            })
            // The Huawei token is fetched on a separate thread; only ApiException is caught there.
            object : Thread() {

                override fun run() {
                    try {
                        // The HMS app id is read from the AGConnect configuration key
                        // "client/app_id" and passed to getToken.
                        var appId = AGConnectServicesConfig.fromContext(app).getString("client/app_id")
                        val token = HmsInstanceId.getInstance(app).getToken(appId, "HCM")
                        LogUtils.debugInfo("huawei get token:$token")
                        // An empty token is neither stored nor sent, so TIM keeps whatever token
                        // it already had.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                        }
                    } catch (e: ApiException) {
                        LogUtils.debugInfo("huawei get token failed, $e")
                    }
                }
            }.start()
        } else if (MzSystemUtils.isBrandMeizu(app)) {
            PushManager.register(app, "", "")
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(app).initialize()
            LogUtils.debugInfo("vivo support push: ${PushClient.getInstance(app).isSupport}")
            PushClient.getInstance(app).turnOnPush { state ->
                if (state == 0) {
                    val regId = PushClient.getInstance(app).regId
                    LogUtils.debugInfo("vivopush open vivo push success regId = $regId")
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId)
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                } else {
                    LogUtils.debugInfo("vivopush open vivo push fail state = $state")
                }
            }
        } else if (HeytapPushManager.isSupportPush()) { // OPPO离线推送
            // 注册接口
            HeytapPushManager.init(app, false)
            // For OPPO, notification permission is requested and a notification channel is created
            // before registering with OPPOPushImpl as the callback.
            HeytapPushManager.requestNotificationPermission()

            // 注册回调监听
            val oppoPushImpl = OPPOPushImpl()
            oppoPushImpl.createNotificationChannel(app)
            HeytapPushManager.register(app, OPPO_PUSH_APP_KEY, OPPO_PUSH_APP_SECRET, oppoPushImpl)
        } else {
            BrandUtil.isGoogleServiceSupport()
        }


        // This registers the object-level listener that plays a sound, not the same-named listener
        // inside StatisticActivityLifecycleCallback.
        TUIKit.addIMEventListener(mIMEventListener)
        app.registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
    }

    /**
     * Turns on UMeng logging before init, so SDK logs appear from initialisation onward.
     */
    fun initUMConfigure(app: Application) {
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(app, 1, "")
    }


    /*
     * demo 层收到新消息回调监听
     */
    private val mIMEventListener: IMEventListener = object : IMEventListener() {
        // Creates a new MediaPlayer for every incoming message and releases each one when its
        // playback completes.
        override fun onNewMessage(msg: V2TIMMessage) {
            val player = MediaPlayer.create(TUIKit.getAppContext(), R.raw.msg)
            player.seekTo(0)
            player.setOnCompletionListener { it.release() }
            player.start()
        }
    }

    /**
     * Counts started minus stopped activities to find foreground and background transitions. For
     * example, A starts (1, foreground), A opens B: B starts (2), A stops (1), so neither
     * transition fires.
     */
    class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        private var foregroundActivities = 0
        private var isChangingConfiguration = false
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtils.debugInfo("onActivityCreated bundle: $savedInstanceState")

            // 从保存的状态恢复时，重新从欢迎页启动
            if (savedInstanceState != null) {
                val intent = Intent(activity, WelcomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.app.startActivity(intent)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            foregroundActivities++
            LogUtils.debugInfo("application onActivityStarted$foregroundActivities")
            // The configuration-change flag suppresses foreground handling for the restart that
            // follows a rotation-style stop.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // 应用程序从后台进入前台
                LogUtils.debugInfo("application enter foreground")
                V2TIMManager.getOfflinePushManager()
                    .doForeground(object : V2TIMCallback {
                        override fun onSuccess() {
                            LogUtils.debugInfo("getOfflinePushManager doForeground success")
                        }

                        override fun onError(code: Int, desc: String) {
                            LogUtils.debugInfo("getOfflinePushManager doForeground err = $code, desc = $desc")
                        }
                    })

                // While in the foreground the unread watcher is removed, so badge updates happen
                // only while the app is in the background, and any pending notification timeout is
                // cancelled.
                ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher)
                MessageNotification.getInstance().cancelTimeout()
            }
            // The flag covers only the single start that follows a configuration-change stop.
            isChangingConfiguration = false
        }

        override fun onActivityResumed(activity: Activity) {
            // Every resumed activity keeps the screen on.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            foregroundActivities--
            LogUtils.debugInfo("application onActivityStopped$foregroundActivities")
            if (foregroundActivities == 0) {
                // 应用程序进入后台
                LogUtils.debugInfo("application enter background")
                // The unread total is converted with toInt and passed to doBackground as the count
                // for offline push.
                val unreadTotal = ConversationManagerKit.getInstance().unreadTotal
                V2TIMManager.getOfflinePushManager()
                    .doBackground(
                        unreadTotal.toInt(),
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                LogUtils.debugInfo("getOfflinePushManager doBackground success")
                            }

                            override fun onError(code: Int, desc: String) {
                                LogUtils.debugInfo("getOfflinePushManager doBackground err = $code, desc = $desc")
                            }
                        })

                ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher)
            }
            // Records whether this stop came from a configuration change, so the next start is not
            // treated as a return from the background.
            isChangingConfiguration = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        /*
         * demo 层未读消息监听回调
         */
        private val mUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher =
            object : ConversationManagerKit.MessageUnreadWatcher {


                // Forwards each unread count to the Huawei badge helper.
                override fun updateUnread(count: Int) {
                    HUAWEIHmsMessageService.updateBadge(App.app, count)
                }
            }

        /*
         * demo 层收到新消息回调监听
         */
        private val mIMEventListener: IMEventListener = object : IMEventListener() {

            // Builds a system notification for each new message through the shared
            // MessageNotification instance.
            override fun onNewMessage(msg: V2TIMMessage) {
                val notification = MessageNotification.getInstance()
                notification.notify(msg)
                LogUtils.debugInfo("onNewMessage notification")
            }
        }
    }

    /**
     * Logs into TUIKit as the given ucode with a fixed nickname and an empty avatar; the result is
     * ignored on both success and error.
     */
    fun registerAi(ucode: String) {
        TUIKit.login(ucode, GenerateTestUserSig.genTestUserSig(ucode), "", "v兔(AI小助手)", object : IUIKitCallBack {
            override fun onSuccess(data: Any) {

            }

            override fun onError(module: String, errCode: Int, errMsg: String) {

            }
        })
    }
}
