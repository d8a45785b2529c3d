/*
 * Product entry with a nullable sku and a nullable text payVirtualCurrency, unlike ProductInfo's
 * Double.
 */
package com.gallatro.weiwo.ui.model

class ProductArray {
    var sku: String?       = ""
    var name               = ""
    var type               = 0
    var payVirtualCurrency: String? = ""

    var attrArray: MutableList<AttrArray> = ArrayList()
    var productCombo       = ProductCombo()
}
