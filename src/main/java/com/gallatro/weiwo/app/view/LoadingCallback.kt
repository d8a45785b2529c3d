/*
 * LoadSir state whose view is inflated from the layout_loading layout.
 */
package com.gallatro.weiwo.app.view

import com.gallatro.weiwo.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.layout_loading
}
