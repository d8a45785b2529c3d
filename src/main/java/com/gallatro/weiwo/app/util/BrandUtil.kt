package com.gallatro.weiwo.app.util

import android.content.pm.PackageManager
import android.os.Build
import com.gallatro.weiwo.app.App

/**
 * Which vendor push the device can use, from the device's brand and maker.
 */
object BrandUtil {
    private fun isBrand(vararg names: String): Boolean =
        names.any { it.equals(Build.BRAND, true) || it.equals(Build.MANUFACTURER, true) }

    @JvmStatic
    fun isBrandXiaoMi(): Boolean = isBrand("xiaomi", "redmi")

    @JvmStatic
    fun isBrandHuawei(): Boolean = isBrand("huawei", "honor")

    @JvmStatic
    fun isBrandVivo(): Boolean = isBrand("vivo")

    /** Whether Google Play services is installed. */
    @JvmStatic
    fun isGoogleServiceSupport(): Boolean = try {
        App.app.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
