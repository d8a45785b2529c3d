/*
 * Wraps an optional OrderStateResult, which stays null until assigned.
 */
package com.gallatro.weiwo.ui.model

class ReChargeOrderPayBody {
    var app_store_order: OrderStateResult? = null
}
