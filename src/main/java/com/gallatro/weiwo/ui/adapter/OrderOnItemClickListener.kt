/*
 * Callbacks for an order row's action button and cancel button.
 */
package com.gallatro.weiwo.ui.adapter

interface OrderOnItemClickListener {
    fun onOkClick(orderId: String,orderState: Int)
    fun onCancelClick(orderId: String)
}
