/*
 * Product details for an order, with a numeric payVirtualCurrency and OrderAttrArray attributes.
 */
package com.gallatro.weiwo.ui.model

class ProductInfo {
    var sku                  = ""
    var type                 = 0
    var payVirtualCurrency   = 0.0

    var attrArray: MutableList<OrderAttrArray> = ArrayList()
    var productCombo         = ProductCombo()
}
