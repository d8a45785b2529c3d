/*
 * Shows a web page whose address and toolbar title arrive as the "h5Url" and "title" intent
 * extras. onCreate sets up the layout and toolbar first and leaves if the address is null or
 * empty. Otherwise it configures the WebView, attaches MyWebViewClient and loads the address.
 */
package com.gallatro.weiwo

import android.app.Activity
import android.os.Bundle
import android.webkit.WebSettings
import com.blankj.utilcode.util.LogUtils
import com.ixnovik.http.utils.StatusBarUtil
import com.gallatro.weiwo.app.expand.init
import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : Activity() {

    var title: String? = ""
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5)
        StatusBarUtil.setLightMode(this)
        url = intent.getStringExtra("h5Url")
        title = intent.getStringExtra("title")
        // Without a "title" extra the bar shows no title.
        init(toolbar, toolbar, title ?: "") { onBackPressed() }
        // The early return after onBackPressed skips all WebView setup, so no page is loaded
        // without an address.
        if (url.isNullOrEmpty()) {
            onBackPressed()
            return
        }
        LogUtils.d("H5Activity ==> url = $url")
        val settings: WebSettings = h5WebView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true //允许弹窗
        // Every load goes to the network instead of the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true //是否使用DomStorage
        settings.databaseEnabled = true//是否使用数据库
        // File access is turned off for the page and for scripts running from file URLs.
        settings.allowFileAccess = false//是否可访问数据
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        settings.savePassword = true
        // support zoom
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // enable automatic resizing
        settings.useWideViewPort = true
        h5WebView?.webViewClient = MyWebViewClient()
        // url is non-null here because the check above returned on null.
        h5WebView?.loadUrl(url!!)

    }
}
