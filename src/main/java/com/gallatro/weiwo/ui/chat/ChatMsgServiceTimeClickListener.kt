/*
 * Handles taps on a service duration option. It highlights the tapped text view, resets every
 * other child of tv_serviceTimeLL, then rebuilds takeOrderMaps from getSku for this option's sku.
 * The price and description label are then refreshed from that map.
 */
package com.gallatro.weiwo.ui.chat

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.gallatro.weiwo.R
import com.gallatro.weiwo.ui.model.AttrArray

import kotlin.jvm.internal.Ref

/**
 * 服务的时长选择事件
 */
class ChatMsgServiceTimeClickListener(private val textView: TextView,private val array:AttrArray,private val timeIndex:Ref.IntRef,val fragment:ChatMsgFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag is compared with each loop position, so every child's tag must be a boxed Int
        // equal to its index.
        val index = v!!.tag
        /** 刷新按钮的选中状态*/
        for (i in 0 until fragment.tv_serviceTimeLL?.childCount!!) {
            // Every child is cast to TextView, so any other view type throws ClassCastException.
            val cb = fragment.tv_serviceTimeLL?.getChildAt(i) as TextView
            if (index == i) {
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.setBackgroundResource(R.drawable.shape_btn)
            } else {
                cb.setTextColor(Color.parseColor("#768087"))
                cb.setBackgroundResource(R.drawable.shape_bg_768087_noborder)
            }
        }

        /** 根据选中的时长更新sku信息*/
        fragment.takeOrderMaps = fragment.getSku(array.sku)
        if (fragment.takeOrderMaps.containsKey("payVirtualCurrency")) { //更新矿币的消耗量
            fragment.tv_price?.text = fragment.takeOrderMaps["payVirtualCurrency"]
        } else {
            // A missing payVirtualCurrency key shows 0, so a price from an earlier choice never
            // stays on screen.
            fragment.tv_price?.text = "0"
        }

        /** 更新服务时长的描述*/
        if (fragment.takeOrderMaps.containsKey("des")) { //更新描述
            fragment.tv_serviceTimeLable?.text = fragment.takeOrderMaps["des"]
        } else {
            // A missing des key blanks the label rather than keeping an older description.
            fragment.tv_serviceTimeLable?.text = ""
        }

    }
}
