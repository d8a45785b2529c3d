/*
 * Orders AttrArray options by sku compared as text, so "10" sorts before "9".
 */
package com.gallatro.weiwo.ui.chat

import com.gallatro.weiwo.ui.model.AttrArray

import kotlin.comparisons.compareValues

/**
 * 将data按照sku进行升序排列
 */
class ChatMsgSkuComparator : Comparator<AttrArray> {
    override fun compare(o1: AttrArray, o2: AttrArray): Int = compareValues(o1.sku, o2.sku)
}
