/*
 * Turns each report choice from the dialog into a numeric code from 0 to 4. It stores that code in
 * the fragment's reportType, then sends it with userInfo's uid through orderViewModel.report.
 * Cancel sends nothing.
 */
package com.gallatro.weiwo.ui.chat

import com.gallatro.weiwo.dialog.OnChooseListener

/**
 * 举报事件
 * onSaoRao -> 0
 * onQiZha -> 1
 * onSeQin -> 2
 * onWeiFa -> 3
 * onQiTa -> 4
 */
class ChatMsgReportChooseListener(private val listener:ChatMsgChatUiListener) : OnChooseListener {
    override fun onClickCancel() {
    }

    override fun onSaoRao() {
        // reportType is set before the call because the code sent is read back from the fragment.
        listener.fragment.reportType=0
        // The nullable uid goes through toString, so a null userInfo or uid is sent as the text
        // "null" and does not throw.
        listener.fragment.orderViewModel.report(listener.fragment.userInfo?.uid.toString(),listener.fragment.reportType.toString())
    }

    override fun onQiTa() {
       listener.fragment.reportType=4
        listener.fragment.orderViewModel.report(listener.fragment.userInfo?.uid.toString(),listener.fragment.reportType.toString())
    }

    override fun onQiZha() {
        listener.fragment.reportType=1
        listener.fragment.orderViewModel.report(listener.fragment.userInfo?.uid.toString(),listener.fragment.reportType.toString())
    }

    override fun onSeQin() {
        listener.fragment.reportType=2
        listener.fragment.orderViewModel.report(listener.fragment.userInfo?.uid.toString(),listener.fragment.reportType.toString())
    }

    override fun onWeiFa() {
        listener.fragment.reportType=3
        listener.fragment.orderViewModel.report(listener.fragment.userInfo?.uid.toString(),listener.fragment.reportType.toString())
    }
}
