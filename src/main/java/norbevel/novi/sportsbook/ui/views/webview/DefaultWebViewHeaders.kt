/*
 * Declares the header maps for new and old APIs and the user-agent string a WebView supplies.
 */
package norbevel.novi.sportsbook.ui.views.webview

import java.util.HashMap

internal interface DefaultWebViewHeaders {
    fun provideNewApiHeaders(): HashMap<String, String>
    fun provideOldApiHeaders(optionCookie: String? = null): HashMap<String, String>
    fun provideDefaultUserAgent(userAgent: String): String
}
