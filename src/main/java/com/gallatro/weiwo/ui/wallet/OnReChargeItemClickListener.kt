/*
 * Callback through which ReChargeListAdapter reports the recharge item the user tapped.
 */
package com.gallatro.weiwo.ui.wallet

import com.gallatro.weiwo.ui.model.ReCharge

interface OnReChargeItemClickListener {
    fun onItemClick(recharge: ReCharge)
}
