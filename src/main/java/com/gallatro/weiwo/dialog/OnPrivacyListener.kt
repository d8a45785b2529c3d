/*
 * Receives the privacy dialog's disagree and agree taps; the dialog does not close itself.
 */
package com.gallatro.weiwo.dialog

interface OnPrivacyListener {
    fun onCancel()
    fun onOk()
}
