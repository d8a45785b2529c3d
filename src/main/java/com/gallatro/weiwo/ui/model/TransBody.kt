/*
 * Carries a mutable list of TransInfo entries, which starts empty.
 */
package com.gallatro.weiwo.ui.model

class TransBody {
    var transList: MutableList<TransInfo> = arrayListOf()
}
