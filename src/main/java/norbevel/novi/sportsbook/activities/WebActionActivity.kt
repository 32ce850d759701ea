/*
 * Shows a WebView that loads a URL, which WebViewModel works out from the intent's action and
 * route extras. Before loading, it copies stored cookies into the CookieManager for that URL's
 * host. initLayout sets up the WebView, its JavaScript bridge, the download handler, the clients
 * and the cookie policy from intent extras, then calls handleAction. If no URL can be resolved, a
 * bottom sheet offers cancel or retry, and retry runs handleAction again. Back steps through
 * WebView history only when preserveHistory is set.
 */
package norbevel.novi.sportsbook.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import novi.norbevel.library.ConnectionStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebActionActivity : BaseActivity<WebViewModel>() {

    lateinit var progressBar: ProgressBar
    lateinit var webview: WebView

    override var toolbarType: ToolbarType = SimpleToolbar()
    override val viewModel: WebViewModel by viewModel()
    override fun getLayoutRes(): Int = R.layout.activity_web_action
    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()
    private val ga4Analytics: GA4Analytics by inject()
    /**
     * If a URL being loaded contains either of these substrings, the activity finishes, but only
     * under the exception-handling client.
     */
    private val noviboardClose: String = "noviboardClose"
    private val giftwheelClose: String = "promoGameClose"
    private val giftWheelDeepLinkParam: String by lazy { "deeplink" }
    /**
     * Actions for the error bottom sheet: cancel and collapse close the activity, and retry asks
     * the view model to resolve the URL again.
     */
    private val bottomSheetActionCancel = { _: BottomMessageFragment -> finish() }
    private val bottomSheetCollapseAction = { _: Unit -> finish() }
    private val bottomSheetActionRetry = { _: BottomMessageFragment -> handleAction() }
    private val deepLinkManagerConformer by lazy { DeepLinkManagerConformerImpl() }

    override fun initLayout() {

        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progressbar_loading)

        with(webview.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
        val userViewModel = userViewModel

        // Page scripts reach this bridge through the global name "callbackHandler".
        webview.addJavascriptInterface(
            WebViewJavascriptInterface(
                userViewModel = userViewModel,
                webview = webview,
                analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                analyticsTracker = analytics,
                ga4Analytics = ga4Analytics
            ),
            "callbackHandler"
        )

        // Downloads go to an external app through ACTION_VIEW. If no app can handle the URL, the
        // error is logged and nothing else happens.
        webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                ErrorTracker.send(LogTypes.ERROR, WebActionActivity::class.java.simpleName, e.message)
            }
        }

        // preserveHistory defaults to true when the extra is absent.
        intent?.also { activityIntent ->

            viewModel.preserveHistory = activityIntent.getBooleanExtra(
                ARG_HAS_HISTORY,
                true
            )

            // ARG_HANDLE_EXCEPTIONS defaults to false, which gives a client with no callbacks.
            // Only the true branch watches URLs for the close markers and gift wheel deep links.
            webview.webViewClient = if (!activityIntent.getBooleanExtra(
                    ARG_HANDLE_EXCEPTIONS,
                    false
                )
            ) {
                NoviWebClient(null)
            } else {
                NoviWebClient(
                    {},
                    {
                        ErrorTracker.send(LogTypes.ERROR, "SplashActivity", it.message)
                    },
                    onShouldOverrideUrlLoading = {
                        if (it?.contains(noviboardClose) == true || it?.contains(giftwheelClose) == true)
                            finish()

                        if (it != null)
                            handleGiftWheelCallbackActions()(it)

                        true
                    },
                )
            }
            webview.webChromeClient = NoviChromeWebClient()

            // Third-party cookies are accepted, and earlier cookies are cleared before
            // handleAction sets fresh ones for the loaded host.
            with(CookieManager.getInstance()) {
                setAcceptThirdPartyCookies(webview, true)
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().setAcceptCookie(true)
            }
        }

        handleAction()
    }

    override fun onBackPressed() {
        // Both checks are needed: with preserveHistory false, back leaves the activity even when
        // the page has history.
        if (webview.canGoBack() && viewModel.preserveHistory) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The cache is cleared and the WebView destroyed before super.onDestroy, so the view is not
     * used after teardown.
     */
    override fun onDestroy() {
        webview.apply {
            clearCache(true)
            destroy()
        }
        super.onDestroy()
    }

    /**
     * Observation stops, form data and history are cleared, and the intent is replaced, so later
     * handleAction calls such as retry read the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        viewModel.stopObservation(this)
        webview.apply {
            clearFormData()
            clearHistory()
        }
        this.intent = intent
        super.onNewIntent(intent)
    }

    override fun render(viewState: ViewState) {}

    /**
     * On success, cookies come from the URL's stored cookies, else the default base URL cookies,
     * else an empty string. They are split on ";" and each piece is set on the URL's host. For
     * example, "a=1; b=2" becomes "a=1" and " b=2", with the leading space kept.
     */
    private fun handleAction() {
        val cookieManager = CookieManager.getInstance()

        viewModel.handleAction(
            action = intent?.getStringExtra(ARG_REQUEST_ACTION),
            route = intent?.getStringExtra(ARG_ROUTE),
            callBack = { url ->
                val cookies = (ConnectionStorage.getCookiesFor(url ?: "")
                    ?: ConnectionStorage.defaultBaseUrlCookies ?: "")
                cookies.split(";").forEach { cookie ->
                    cookieManager.setCookie(Uri.parse(url).host, cookie)
                }

                /**
                 * Used to let the javascript know that it is called from Android,
                 * NOT from browser
                 */
                cookieManager.setCookie(
                    Uri.parse(url).host,
                    "Webview-Channel=AndroidMobile"
                )
                progressBar.visibility = View.GONE

                webview.loadUrl(url ?: "")
            },
            failureCallBack = { showThunderBiteErrorAlert() }
        )
    }

    /**
     * Any dismiss closes the activity unless the third element of the dismiss value is true.
     */
    private fun showThunderBiteErrorAlert() {
        BottomMessageFragment(
            BottomMessageModel(
                title = getString(R.string.game_unavailable),
                firstBtnPair = Pair(getString(R.string.general_cancel), bottomSheetActionCancel),
                secondBtnPair = Pair(getString(R.string.general_retry), bottomSheetActionRetry),
                collapsedAction = bottomSheetCollapseAction
            )
        ).apply {
            onDismissCallback {
                if (it.third != true) {
                    finish()
                }
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Returns a function rather than acting directly. A URL whose query holds deeplink=true is
     * routed through the deep link manager with a weak reference to this activity, while
     * deeplink=1 or a missing parameter does nothing.
     */
    private fun handleGiftWheelCallbackActions(): (String) -> Unit =
        { urlString ->
            val param = Uri.parse(urlString).getQueryParameter(giftWheelDeepLinkParam)
            if (param == "true") {
                deepLinkManagerConformer.universalLinksRouteManager(
                    activity = this.weakSelf(),
                    null
                ).invoke(
                    urlString
                )
            }
        }

    /**
     * Intent extra keys read by initLayout and handleAction.
     */
    companion object {
        const val ARG_REQUEST_ACTION = "WebViewActivity.ARG_REQUEST_ACTION"
        const val ARG_ROUTE = "WebViewActivity.ARG_ROUTE"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
    }
}
