/*
 * Applies an AgentWeb to the WebView: JavaScript and DOM storage are turned on, its
 * WebChromeClient is set if it has one, and a WebViewClient decides which links load.
 */
package top.lormeren.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** A WebView that shows pages with the settings of an AgentWeb. */
class ScaffoldWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun initAgentWeb(agentWeb: AgentWeb) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        agentWeb.webChromeClient?.let { webChromeClient = it }
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                // Returning true stops the load. So non-http(s) links such as mailto: are dropped
                // only when interceptUnknownUrl is set; otherwise the WebView loads every link
                // itself.
                return agentWeb.interceptUnknownUrl && scheme != "http" && scheme != "https"
            }
        }
    }
}
