/*
 * A do-nothing () -> Unit callback, shared as one object.
 */
package com.gallatro.weiwo.ui.chat

/**
 * 初始化Chat时的空回调
 */
object ChatMsgInitChatAction : () -> Unit {
    override fun invoke() {

    }
}
