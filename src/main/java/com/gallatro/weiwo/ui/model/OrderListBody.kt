/*
 * Wraps a list of Order items that starts empty and is never null.
 */
package com.gallatro.weiwo.ui.model

class OrderListBody {
    var orderList: MutableList<Order>   = ArrayList()
}
