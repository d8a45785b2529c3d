/*
 * Maps integer codes to tip texts; codes not in the map, such as 4 or 5, give null on lookup.
 */
package com.gallatro.weiwo.utils

object DataUtil {
    var audioTips = mapOf(
        0 to "您还没有提交订单，享受此服务请立即下单",
        1 to "您还没有付款享受此服务请立即付款",
        2 to "为您服务的咨询师还没接单",
        3 to "为您服务的咨询还没开始服务",
        6 to "等待用户确认",
        7 to "您还没有提交订单，享受此服务请立即下单",
        8 to "您还没有提交订单，享受此服务请立即下单",
        9 to "您还没有提交订单，享受此服务请立即下单"
    )
}
