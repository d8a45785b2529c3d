package com.gallatro.weiwo

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the pages that the H5 screen opens inside its own WebView.
 */
class MyWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = false
}
