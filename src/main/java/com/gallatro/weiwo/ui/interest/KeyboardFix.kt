package com.gallatro.weiwo.ui.interest

import android.graphics.Rect
import android.view.View

/**
 * Keeps the content above the soft keyboard: when the visible part of the window shrinks (the
 * keyboard opens), the root is given that much bottom padding, and it is taken away again when the
 * keyboard closes.
 */
class KeyboardFix(private val root: View) {
    private val basePadding = root.paddingBottom

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val covered = root.rootView.height - visible.bottom
            val pad = if (covered > root.rootView.height / 4) covered else 0
            if (root.paddingBottom != basePadding + pad) {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, basePadding + pad)
            }
        }
    }
}
