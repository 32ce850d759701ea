/*
 * Builds the request-header maps and the user-agent prefix for the WebView. Names and values come
 * from the companion constants, and the version is read from ConnectionManagerStorage.
 */
package norbevel.novi.sportsbook.ui.views.webview

import java.util.HashMap

import novi.norbevel.library.ConnectionManagerStorage

internal class WebViewHeadersProvider : DefaultWebViewHeaders {
    /**
     * mutableMapOf returns a LinkedHashMap, a subclass of HashMap, so the cast succeeds. The
     * Internal-Channel header uses its own name as its value.
     */
    override fun provideNewApiHeaders(): HashMap<String, String> = mutableMapOf(
            INTERNAL_CHANNEL to INTERNAL_CHANNEL,
            CHANNEL to CHANNEL_VALUE
    ) as HashMap<String, String>

    override fun provideOldApiHeaders(optionCookie: String?): HashMap<String, String> = mutableMapOf(
            INTERNAL_CHANNEL to INTERNAL_CHANNEL,
            COOKIE to (optionCookie ?: ""),
    ) as HashMap<String, String>

    override fun provideDefaultUserAgent(userAgent: String): String {
        // For a given version and an agent of "Mozilla/5.0", the result is "Sportsbook/" followed
        // by that version, then ", Mozilla/5.0".
        return "Sportsbook/" + ConnectionManagerStorage.shared.version + ", $userAgent"
    }

    companion object {
        const val INTERNAL_CHANNEL = "Internal-Channel"
        const val COOKIE = "Cookie"
        const val CHANNEL = "Channel"
        const val CHANNEL_VALUE = "AndroidMobile"
    }
}
