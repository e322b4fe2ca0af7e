package com.zalsabex.bidding.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.zalsabex.bidding.R
import com.rmy.baselib.base.BaseActivity

/**
 * Shows the page of the extra "url" under a title bar with the extra "title"; back closes it.
 */
class WebViewActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.normal_title).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
