/*
 * Bottom sheet callback that ignores both state changes and slides, so attaching it leaves the
 * sheet's behaviour unchanged.
 */
package com.gallatro.weiwo.ui.chat

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 下单底部弹框的状态回调
 */
class ChatMsgSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

}
