package com.gallatro.weiwo.app.view.stickyrv.config

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** A vertical staggered grid of [spanCount] columns for the child lists. */
class PersistentStaggeredGridLayoutManager(spanCount: Int) :
    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
    companion object {
        const val VERTICAL = StaggeredGridLayoutManager.VERTICAL
    }
}
