package com.gallatro.jetpackbaselibrary.ext.util

import android.content.Context

/** Width of the display in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** Height of the display in pixels. */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
