/*
 * Declares one no-argument callback, onLoadMore, for asking that more items load.
 */
package com.gallatro.weiwo.ui.well

interface MultiLoadMoreListener {
    fun onLoadMore()
}
