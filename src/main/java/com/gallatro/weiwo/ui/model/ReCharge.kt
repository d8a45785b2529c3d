package com.gallatro.weiwo.ui.model

/**
 * A recharge product: price in yuan, gold in coins; isSelected is the list's own selection mark.
 */
class ReCharge {
    var id                 = 0
    var productName        = ""
    var price              = 0.0
    var gold               = 0.0
    var payType            = 0
    var isSelected         = false
}
