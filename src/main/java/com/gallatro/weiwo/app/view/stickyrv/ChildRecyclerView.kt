package com.gallatro.weiwo.app.view.stickyrv

import android.content.Context
import android.util.AttributeSet
import me.jingbin.library.ByRecyclerView

/** Inner list of a sticky page (one per tab); it scrolls once its ParentRecyclerView is stuck. */
class ChildRecyclerView : ByRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
