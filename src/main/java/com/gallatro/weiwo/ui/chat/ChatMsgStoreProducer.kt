/*
 * Gets the ViewModelStore lazily: each invoke calls the owner producer again and returns that
 * owner's store.
 */
package com.gallatro.weiwo.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel的初始化委托
 */
class ChatMsgStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
