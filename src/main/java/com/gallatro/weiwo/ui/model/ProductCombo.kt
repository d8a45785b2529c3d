package com.gallatro.weiwo.ui.model

/**
 * A package product: its title, its per-use attribute (e.g. "4次/30分钟") and its description.
 */
class ProductCombo {
    var title        = ""
    var comboAttr    = ""
    var content      = ""
}
