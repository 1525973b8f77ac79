package top.lormeren.web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Web page settings for a ScaffoldWebView, built with
 * AgentWeb.with(activity).setAgentWebParent(...)....createAgentWeb().get().
 */
class AgentWeb private constructor(
    val webChromeClient: WebChromeClient?,
    val interceptUnknownUrl: Boolean
) {
    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder internal constructor(activity: Activity) {
        private var webChromeClient: WebChromeClient? = null
        private var interceptUnknownUrl = false
        private var agentWeb: AgentWeb? = null

        /** The view the page is shown in (a ScaffoldWebView keeps its own layout parameters). */
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): Builder {
            return this
        }

        /** The default (no extra) progress indication. */
        fun useDefaultIndicator(): Builder = this

        /** A layout shown when the main frame fails to load; -1 keeps the WebView's own error page. */
        fun setMainFrameErrorView(layoutRes: Int, clickId: Int): Builder = this

        /** Links with schemes other than http(s) are not followed. */
        fun interceptUnknownUrl(): Builder {
            interceptUnknownUrl = true
            return this
        }

        fun setWebChromeClient(client: WebChromeClient): Builder {
            webChromeClient = client
            return this
        }

        fun createAgentWeb(): Builder {
            agentWeb = AgentWeb(webChromeClient, interceptUnknownUrl)
            return this
        }

        fun get(): AgentWeb = agentWeb ?: createAgentWeb().agentWeb!!
    }
}
