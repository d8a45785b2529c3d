package com.gallatro.weiwo.ui.model

/**
 * One wallet transaction: transType 1 recharge, 2 spending, 3 refund; credit is the amount in coins.
 */
class TransInfo {
    var transType                = 0
    var transTime: String?       = ""
    var credit                   = 0L
}
