package com.gallatro.weiwo.ui.model

/**
 * One option of a product attribute, e.g. name "时长", value "30分钟", with the sku it belongs to.
 */
class AttrArray {
    var id = ""
    var name = ""
    var value = ""
    var sku = ""
}
