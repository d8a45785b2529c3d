package com.gallatro.weiwo.ui.chat

import com.gallatro.weiwo.ui.model.AttrArray

import kotlin.comparisons.compareValues

/**
 * 将data按照sku进行升序排列
 */
class ChatMsgSortByComparator<T> : Comparator<T> {
    /**
     * Every element must be an AttrArray, or the cast throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as AttrArray).sku, (o2 as AttrArray).sku)
}
