/*
 * Shows a short toast; a null message gives an empty toast.
 */
package com.gallatro.weiwo.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun showToast(context: Context, msg: String?) {
        Toast.makeText(context, msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
