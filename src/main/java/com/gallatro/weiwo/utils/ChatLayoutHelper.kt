package com.gallatro.weiwo.utils

import android.content.Context
import android.graphics.Color
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout

/**
 * The app's look for a chat screen, applied after the fragment has set it up.
 */
class ChatLayoutHelper(private val context: Context?) {
    fun customizeChatLayout(layout: ChatLayout) {
        if (context == null) return
        layout.setBackgroundColor(Color.WHITE)
        layout.messageLayout.setBackgroundColor(Color.parseColor("#F7F8FA"))
    }
}
