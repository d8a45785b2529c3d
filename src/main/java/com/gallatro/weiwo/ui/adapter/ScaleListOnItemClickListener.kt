/*
 * Callback that reports only whether a tapped item is free.
 */
package com.gallatro.weiwo.ui.adapter

interface ScaleListOnItemClickListener {
    fun onItemClick(isFree: Boolean)
}
