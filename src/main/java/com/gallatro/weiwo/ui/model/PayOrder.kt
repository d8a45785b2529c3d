/*
 * Groups the payment request values as strings that all start empty, with the timestamp also kept
 * as text.
 */
package com.gallatro.weiwo.ui.model

class PayOrder {
    var nonce_str         = ""
    var package_value     = ""
    var prepay_id         = ""
    var app_id            = ""
    var order_id          = ""
    var pay_sign          = ""
    var timestamp         = ""
    var partner_id        = ""
}
