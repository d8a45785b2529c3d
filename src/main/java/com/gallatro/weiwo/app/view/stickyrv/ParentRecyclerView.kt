package com.gallatro.weiwo.app.view.stickyrv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import me.jingbin.library.ByRecyclerView

/**
 * Outer list of a sticky page: headers scroll away, then its last item (the tabs and their child
 * lists) sticks at [stickyHeight] from the top and the child list takes the drag.
 */
class ParentRecyclerView : ByRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var stickyListener: ((isSticky: Boolean) -> Unit)? = null
    private var stickyHeight = 0
    private var isSticky = false
    private var downY = 0f

    fun setStickyListener(listener: (isSticky: Boolean) -> Unit) {
        stickyListener = listener
    }

    fun setStickyHeight(height: Int) {
        stickyHeight = height
        checkSticky()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        checkSticky()
    }

    private fun checkSticky() {
        val last = if (childCount > 0) getChildAt(childCount - 1) else null
        val sticky = last != null && getChildAdapterPosition(last) == (adapter?.itemCount ?: 0) - 1 &&
                last.top <= stickyHeight && !canScrollVertically(1)
        if (sticky != isSticky) {
            isSticky = sticky
            stickyListener?.invoke(sticky)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) downY = e.y
        if (isSticky && e.actionMasked == MotionEvent.ACTION_MOVE) {
            // Stuck: the child list scrolls, unless it is at its top and the finger pulls down.
            val child = findChildList(this)
            if (!(e.y > downY && child?.canScrollVertically(-1) != true)) return false
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun findChildList(group: ViewGroup): ChildRecyclerView? {
        for (i in 0 until group.childCount) {
            val v: View = group.getChildAt(i)
            if (v is ChildRecyclerView && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())) return v
            if (v is ViewGroup) findChildList(v)?.let { return it }
        }
        return null
    }
}
