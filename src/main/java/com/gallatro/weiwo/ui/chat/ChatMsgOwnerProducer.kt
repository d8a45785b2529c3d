/*
 * Returns the same fragment on every call, so it can serve as a ViewModel owner producer.
 */
package com.gallatro.weiwo.ui.chat

import androidx.fragment.app.Fragment

/**
 * 为Fragment的viewModels委托提供owner
 */
class ChatMsgOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
