/*
 * A single id, name and value triple, all starting as empty text.
 */
package com.gallatro.weiwo.ui.model

class OrderAttrArray {
    var id   = ""
    var name = ""
    var value = ""
}
