/*
 * Describes an order by id, status, currency amount and attribute text.
 */
package com.gallatro.weiwo.ui.model

class UserDoingOrder {
    var orderId = ""
    var status = 0
    var payVirtualCurrency = 0.0
    var productAttrValue = ""
}
