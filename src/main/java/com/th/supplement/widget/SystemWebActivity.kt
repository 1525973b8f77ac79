package com.th.supplement.widget

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the "URL" extra in a WebView; links open in the same view.
 */
class SystemWebActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("URL")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
