/*
 * Holds two separate order id fields, each starting as empty text.
 */
package com.gallatro.weiwo.ui.model

class OrderStateResult {
    var orderId = ""
    var order_id = ""
}
