/*
 * Wraps a list of ReCharge entries that starts empty.
 */
package com.gallatro.weiwo.ui.model

class ReChargeBody {
    var recharge: MutableList<ReCharge> = ArrayList()
}
