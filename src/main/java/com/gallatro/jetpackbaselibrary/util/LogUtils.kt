/*
 * Writes debug messages to Logcat under the fixed tag "jetpack".
 */
package com.gallatro.jetpackbaselibrary.util

import android.util.Log

object LogUtils {
    fun debugInfo(msg: String) {
        Log.d("jetpack", msg)
    }
}
