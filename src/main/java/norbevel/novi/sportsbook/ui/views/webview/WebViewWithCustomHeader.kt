/*
 * A WebView that remembers its platform user agent and can replace it with one built from
 * userAgent, taking its request headers from a WebViewHeadersProvider delegate. loadUrlWithParams
 * stores the agent flag, applies the custom agent and loads the URL with the new-API headers.
 * setCustomAgentIfNeeded reapplies the agent using that stored flag, and resetUserAgent restores
 * the original.
 */
package norbevel.novi.sportsbook.ui.views.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class WebViewWithCustomHeader(
    context: Context,
    attributeSet: AttributeSet? = null
) : WebView(context, attributeSet), DefaultWebViewHeaders {

    private var needAgentHeaders: Boolean? = null
    var userAgent: String = ""
    private val delegate = WebViewHeadersProvider()
    private val defaultUserAgent: String

    init {
        defaultUserAgent = settings.userAgentString
        userAgent = settings.userAgentString
    }

    open fun loadUrlWithParams(url: String?, needAgentHeaders: Boolean? = null) {
        this.needAgentHeaders = needAgentHeaders
        // A null flag also applies the custom agent; only an explicit false skips it.
        if (needAgentHeaders != false) {
            settings.userAgentString = provideDefaultUserAgent(userAgent)
        }
        url?.let { loadUrl(url, provideNewApiHeaders()) }
    }

    fun resetUserAgent() {
        settings.userAgentString = defaultUserAgent
    }

    fun setCustomAgentIfNeeded(): Boolean {
        // Returns true whenever the agent still equals the platform default, even when a false
        // flag left it unchanged.
        if (settings.userAgentString == defaultUserAgent) {
            if (needAgentHeaders != false) {
                settings.userAgentString = provideDefaultUserAgent(userAgent)
            }
            return true
        }
        return false
    }

    override fun provideDefaultUserAgent(userAgent: String): String {
        return delegate.provideDefaultUserAgent(userAgent)
    }

    override fun provideNewApiHeaders(): HashMap<String, String> {
        return delegate.provideNewApiHeaders()
    }

    override fun provideOldApiHeaders(optionCookie: String?): HashMap<String, String> {
        return delegate.provideOldApiHeaders(optionCookie)
    }
}
