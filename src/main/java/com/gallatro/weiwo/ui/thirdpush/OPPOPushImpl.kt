package com.gallatro.weiwo.ui.thirdpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.gallatro.jetpackbaselibrary.util.LogUtils
import com.heytap.msp.push.callback.ICallBackResultService

/**
 * OPPO push registration: the register id it returns is the device's push token.
 */
class OPPOPushImpl : ICallBackResultService {
    override fun onRegister(responseCode: Int, registerID: String?) {
        LogUtils.debugInfo("oppo onRegister responseCode: $responseCode registerID: $registerID")
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID)
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
        }
    }

    /** OPPO shows pushes of Android 8+ only in a channel the app has made. */
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel("tuikit", "消息推送", NotificationManager.IMPORTANCE_HIGH))
        }
    }
}
