package com.ixnovik.http.utils

import android.content.Context

object DensityUtil {
    /** dp to pixels with the context's display density (1 without a context). */
    fun dip2px(context: Context?, dp: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * scale + 0.5f).toInt()
    }
}
