package com.gallatro.weiwo.ui.thirdpush

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.gallatro.jetpackbaselibrary.util.LogUtils
import com.gallatro.weiwo.app.util.BrandUtil
import com.huawei.hms.push.HmsMessageService

/**
 * Huawei push service: a new token goes to the IM SDK; updateBadge sets the unread count on the Huawei
 * launcher icon.
 */
class HUAWEIHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String?) {
        LogUtils.debugInfo("huawei onNewToken: $token")
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
    }

    companion object {
        @JvmStatic
        fun updateBadge(context: Context, number: Int) {
            if (!BrandUtil.isBrandHuawei()) return
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
            val extra = Bundle()
            extra.putString("package", context.packageName)
            extra.putString("class", launcher.className)
            extra.putInt("badgenumber", number)
            try {
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
            } catch (e: Exception) {
                // Launchers other than Huawei's have no badge provider.
                LogUtils.debugInfo("huawei updateBadge failed: $e")
            }
        }
    }
}
