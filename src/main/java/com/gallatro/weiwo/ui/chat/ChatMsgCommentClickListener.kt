/*
 * Makes one comment tag in the fragment's tv_commentsLL row the selected one, keeps its position
 * in the fragment and clears the background of every other child.
 */
package com.gallatro.weiwo.ui.chat

import android.view.View

import com.gallatro.weiwo.R

import kotlin.jvm.internal.Ref

/**
 * 底部弹窗上方评论标签点击选择事件
 */
class ChatMsgCommentClickListener(private val boundView: View,private val fragment:ChatMsgFragment,private val indexRef:Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If tv_commentsLL is null, the !! throws here before any view changes.
        for (i in 0 until fragment.tv_commentsLL?.childCount!!) {
            val child: View? = fragment.tv_commentsLL?.getChildAt(i)
            // A child's tag must be a boxed Int equal to its position for it to count as tapped.
            if (v!!.tag == i) {
                fragment.currentSelectedIndex = v.tag as Int
                boundView.setBackgroundResource(R.drawable.shape_bg_768087_rect)
            } else {
                child?.setBackgroundResource(0)
            }
        }
    }

}
