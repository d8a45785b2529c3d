/*
 * Wraps an optional PayOrder under wx_order, which stays null until assigned.
 */
package com.gallatro.weiwo.ui.model

class PayOrderBody {
    var wx_order: PayOrder? = null
}
