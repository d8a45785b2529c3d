package com.ixnovik.http.model

import com.gallatro.weiwo.ui.model.ProductArray

/**
 * uid String 用户id
 * balance Double 余额
 * changeBalance String 变动金额
 * transType Int 交易类型
 * orderId String 订单Id
 * changeVirtualCurrency Double 积分（虚拟币）变动金额
 * virtualCurrency Double 积分（虚拟币）余额
 * incomeTime String 交易时间
 */
class InCome {
    var uid: String = ""
    var balance: Double = 0.0
    var virtualCurrency: Double = 0.0
    var incomeTime: String = ""
    /**
     * Kept as text, unlike the Double balance; the default "0" still parses as a number.
     */
    var changeBalance: String = "0"
    var transType: Int = 0
    var changeVirtualCurrency: Double = 0.0
    var orderId: String = ""
    var productInfo: ProductArray? = null
}
