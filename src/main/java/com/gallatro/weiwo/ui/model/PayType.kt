package com.gallatro.weiwo.ui.model

// 支付方式
data class PayType(var payTypeName: String   = "",
                   var payType: Int          = 0,
                   var iconUrl: Int          = 0,
                   var isChecked: Boolean    = false)
