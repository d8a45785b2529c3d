/*
 * Receives the report dialog's choices; each callback runs just before the dialog dismisses.
 */
package com.gallatro.weiwo.dialog

interface OnChooseListener {
    fun onClickCancel()

    fun onSaoRao()

    fun onQiZha()

    fun onSeQin()

    fun onWeiFa()

    fun onQiTa()
}
