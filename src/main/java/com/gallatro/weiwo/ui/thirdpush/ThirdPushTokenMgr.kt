package com.gallatro.weiwo.ui.thirdpush

import com.gallatro.jetpackbaselibrary.util.LogUtils
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.app.util.BrandUtil
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig

/**
 * Keeps the vendor push token of this device and hands it to the IM SDK, under the certificate id the
 * IM console gives each vendor, so offline messages arrive as vendor pushes.
 */
class ThirdPushTokenMgr private constructor() {
    private var thirdPushToken: String? = null

    fun setThirdPushToken(token: String?) {
        thirdPushToken = token
    }

    /** Hands the token to the IM SDK; without a token or a vendor push on this device there is nothing to send. */
    fun setPushTokenToTIM() {
        val token = thirdPushToken
        if (token.isNullOrEmpty()) {
            LogUtils.debugInfo("setPushTokenToTIM: no token yet")
            return
        }
        val businessId = when {
            BrandUtil.isBrandXiaoMi() -> XIAOMI_PUSH_BUZID
            BrandUtil.isBrandHuawei() -> HW_PUSH_BUZID
            MzSystemUtils.isBrandMeizu(App.app) -> MZ_PUSH_BUZID
            BrandUtil.isBrandVivo() -> VIVO_PUSH_BUZID
            HeytapPushManager.isSupportPush() -> OPPO_PUSH_BUZID
            else -> return
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(businessId, token), object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.debugInfo("setOfflinePushConfig success")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.debugInfo("setOfflinePushConfig err = $code, desc = $desc")
            }
        })
    }

    companion object {
        // Certificate ids from the IM console: placeholders, as the app's other push keys.
        private const val XIAOMI_PUSH_BUZID = 0L
        private const val HW_PUSH_BUZID = 0L
        private const val MZ_PUSH_BUZID = 0L
        private const val VIVO_PUSH_BUZID = 0L
        private const val OPPO_PUSH_BUZID = 0L
        private val instance = ThirdPushTokenMgr()

        @JvmStatic
        fun getInstance(): ThirdPushTokenMgr = instance
    }
}
