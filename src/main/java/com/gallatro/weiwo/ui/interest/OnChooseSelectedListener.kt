/*
 * A single callback that receives one Boolean, isOwner, when a choice is made.
 */
package com.gallatro.weiwo.ui.interest

interface OnChooseSelectedListener {

    fun onChoose(isOwner: Boolean)
}
