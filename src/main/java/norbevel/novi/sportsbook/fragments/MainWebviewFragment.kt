/*
 * Shows the page whose address arrives as a navigation argument in a configured WebView inside a
 * fragment. initLayout sets up the WebView in a fixed order: browser settings, the JavaScript
 * bridge and clients, then cookies, and loads the page last. The cookie step clears the shared
 * CookieManager, then copies the stored cookies for that address onto its host together with a
 * channel cookie. render ignores every view state, so after the page loads it drives itself.
 */
package norbevel.novi.sportsbook.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.navigation.fragment.navArgs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import novi.norbevel.library.ConnectionStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainWebviewFragment : BaseFragment<WebViewModel>() {

    private val viewModelInstance: WebViewModel by viewModel()
    override val viewModel: WebViewModel
        get() = viewModelInstance

    private lateinit var webview: WebViewWithCustomHeader

    private val appsFlyerTracker  by inject<AnalyticsTracker>()
    private val noviAnalytics  by inject<NoviAnalytics>()
    private val ga4Tracker by inject<GA4Analytics>()

    private val argsDelegate by navArgs<MainWebviewFragmentArgs>()
    private fun getArgs(): MainWebviewFragmentArgs {
        return argsDelegate
    }

    /**
     * Falls back to an empty string when the argument holds no url; the URLUtil.isValidUrl check
     * then skips the cookie copy.
     */
    fun getUrl() = getArgs()?.url ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initLayout(view: View) {

        // Every later step uses this view, so it must be found before anything else touches
        // webview.
        webview = view.findViewById(R.id.webview)

        with(webview.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }

        webview.apply {
            // Pages loaded here can call this object's exposed methods through the global name
            // "callbackHandler".
            addJavascriptInterface(
                WebViewJavascriptInterface(
                    userViewModel,
                    webview,
                    appsFlyerTracker,
                    noviAnalytics,
                    null,
                    null,
                    ga4Tracker
                ), "callbackHandler"
            )
            // Hands download links to whatever external app handles ACTION_VIEW; if none exists,
            // the exception is logged instead of crashing the fragment.
            setDownloadListener { url, _, _, _, _ ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    ErrorTracker.send(LogTypes.ERROR, MainWebviewFragment::class.java.simpleName, e.message)
                }
            }
            webViewClient = NoviWebClient({}, {
                ErrorTracker.send(LogTypes.ERROR, "SplashActivity", it.message)
            })
            webChromeClient = (NoviChromeWebClient())
        }

        val manager = CookieManager.getInstance()

        // Clears all existing cookies before the stored ones are added.
        manager.removeAllCookies(null)

        manager.apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webview, true)
        }

        // Copy the stored session cookies into the WebView for the page's host
        val cookiesStr = ConnectionStorage.getCookiesFor(getUrl())
        // Cookies are copied only when stored ones exist and the address is valid, so
        // Uri.parse(getUrl()).host has a host to attach them to.
        if (!TextUtils.isEmpty(cookiesStr) && URLUtil.isValidUrl(getUrl())) {
            // A stored string "a=1; b=2" becomes two entries, "a=1" and " b=2", each set
            // separately on the same host.
            val cookies = cookiesStr?.split(";")?.toTypedArray()

            cookies?.forEach {
                manager.setCookie(Uri.parse(getUrl()).host, it)
            }

            // This channel cookie is added only inside this branch, so it is absent when no stored
            // cookies exist.
            manager.setCookie(
                Uri.parse(getUrl()).host,
                "Webview-Channel=AndroidMobile"
            )
        }

        // Loads last, so the first request can carry the cookies set above.
        webview.loadUrlWithParams(getUrl())
    }

    override fun getLayoutRes(): Int = R.layout.main_webview_fragment

    override fun render(viewState: ViewState) {}
}
