package com.gallatro.weiwo.app.view.stickyrv.config

/** A tab of the sticky list was chosen; the position is the tab's index. */
interface OnTabChangedListener {
    fun onTabChanged(position: Int)
}
