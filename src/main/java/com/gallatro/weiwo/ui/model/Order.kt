/*
 * Describes one order with service counts, user and teacher ids, status, times and product
 * details; every field starts at zero, empty text or a fresh object, so none is null.
 */
package com.gallatro.weiwo.ui.model

class Order {
    var remainingServiceCount          = 0
    var totalServiceCount              = 0
    var uid                            = 0L
    var status                         = 0
    var avatarUrl                      = ""
    var userName                       = ""
    var statusDes                      = ""
    var type                           = 0
    var nickName                       = ""
    var confirmTime                    = ""
    var orderId                        = ""
    var teacherUid                     = 0L
    var ordersStartTime                = ""
    var ordersEndTime                  = ""
    /**
     * Holds its own combo, separate from the productCombo field below.
     */
    var productInfo                    = ProductInfo()
    var productCombo                   = ProductCombo()
}
