/*
 * Makes the service type row in tv_serviceTypeLL behave as a single choice. The tapped option gets
 * white text and the button shape, and every other child gets grey text on the borderless
 * background.
 */
package com.gallatro.weiwo.ui.chat

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.gallatro.weiwo.R

import kotlin.jvm.internal.Ref

/**
 * 底部弹窗中间服务类型的选中标记
 */
class ChatMsgServiceTypeClickListener(private val textView: TextView,private val typeIndex:Ref.IntRef,private val fragment:ChatMsgFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val index = v!!.tag // view的tag对应其在列表中的位置
        for (i in 0 until fragment.tv_serviceTypeLL?.childCount!!) {
            // Each child is cast to TextView, so a child of another view type throws
            // ClassCastException.
            val radioButton = fragment.tv_serviceTypeLL?.getChildAt(i) as TextView
            if (index == i) {
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setBackgroundResource(R.drawable.shape_btn)
            } else {
                // 其他的全部设置为未选择状态
                radioButton.setTextColor(Color.parseColor("#768087"))
                radioButton.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
            }
        }
    }
}
