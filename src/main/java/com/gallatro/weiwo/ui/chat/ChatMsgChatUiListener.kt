/*
 * Opens the report choice dialog when the right icon is tapped, passing this listener so each
 * choice can reach the fragment.
 */
package com.gallatro.weiwo.ui.chat

import com.gallatro.weiwo.dialog.DialogUtils
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatUIListener

/**
 * 聊天详情举报事件
 */
class ChatMsgChatUiListener(val fragment:ChatMsgFragment) : IChatUIListener {
    override fun onRightIconClick() {
         DialogUtils.showChooseDialog(fragment.requireContext(),ChatMsgReportChooseListener(this))
    }
}
