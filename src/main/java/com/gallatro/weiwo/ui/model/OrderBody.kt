/*
 * Wraps one Order under orderInfo, which starts as an empty Order.
 */
package com.gallatro.weiwo.ui.model

class OrderBody {
    var orderInfo = Order()
}
