/*
 * A click listener object that ignores every click it receives.
 */
package com.gallatro.weiwo.ui.chat

import android.view.View

/**
 * 初始化Chat按钮点击事件接口
 */
object ChatMsgInitChatClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
