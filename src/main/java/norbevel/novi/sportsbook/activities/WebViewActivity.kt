/*
 * Hosts a web page whose URL and behaviour are chosen by intent extras, and links it to native app
 * features. initLayout reads the extras, sets up WebView settings, a JavaScript bridge, download
 * handling, clients and cookies, and then loads the URL. The view flipper shows a loading child
 * until the page may be shown. Lambda properties passed to the bridge and chrome client call back
 * into the activity to return an event result, load poker content, rebuild cookies or keep a
 * pending file-chooser callback, which onActivityResult later completes.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ViewFlipper
import androidx.drawerlayout.widget.DrawerLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityWebViewBinding
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.delegates.ExternalVerificationConformer
import norbevel.novi.sportsbook.utils.delegates.ExternalVerificationImpl
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.LazyThreadSafetyMode
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WebViewActivity : BaseActivity<WebViewModel>() {
    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    override val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebViewBinding.inflate(layoutInflater) }
    override val viewModel: WebViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<WebViewModel>() }

    private lateinit var drawerLayout: DrawerLayout
    lateinit var webview: WebViewWithCustomHeader
    /**
     * Child 0 of the flipper is the loading view and child 1 is the web page; stateLoading and
     * stateWebview hold these indexes.
     */
    private lateinit var webviewFlipper: ViewFlipper
    private var stateLoading = 0
    private val stateWebview = 1

    private val ga4Analytics: GA4Analytics by inject()
    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()
    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * Created lazily on first poker action, holding weak references to the view model and this
     * activity.
     */
    private val externalVerificationConformer: ExternalVerificationConformer by lazy {
        ExternalVerificationImpl(viewModel.weakSelf(), this.weakSelf())
    }

    override fun initLayout() {
        webview = findViewById(R.id.webview)
        drawerLayout = findViewById(R.id.drawer_layout)
        webviewFlipper = findViewById(R.id.webview_flipper)

        // Start on the loading child; the web client setup below decides when to switch to the
        // page.
        webviewFlipper.displayedChild = stateLoading

        webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }

        // Exposes the bridge to page JavaScript under the name callbackHandler. The lambdas it
        // receives are properties initialised when the activity is constructed, so they exist
        // before initLayout runs.
        webview.addJavascriptInterface(
            WebViewJavascriptInterface(
                userViewModel, webview, analyticsTrackerAppsFlyer, analytics,
                goToEvent, pokerAction, ga4Analytics, clearAndCreateCookies
            ),
            "callbackHandler"
        )

        // Downloads are handed to another app as an ACTION_VIEW intent. If no app can open the
        // URL, the failure is only logged to Crashlytics.
        webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s %s %s", "setDownloadListener", this::class.java.simpleName, e.printStackTrace())
                )
            }
        }

        val url = intent.getStringExtra(ARG_URL)

        // Exact string match against the configured deposit page decides whether deposit analytics
        // fire.
        if (url == NoviAccountStorage.shared.configuration?.accountPages?.deposit) {
            analytics.fireEvent(EVENTS.DEPOSIT_SCREEN_ENTERED)

            // The unique-user event fires once, because the flag is cleared right after it.
            if(LocalStorage.tracking.isFirstDepositAccessAfterRegistration) {
                analytics.fireEvent(EVENTS.DEPOSIT_SCREEN_UNIQUE_USER)
                LocalStorage.tracking.saveDepositAfterRegister(false)
            }
        }

        // gradient app bar background when requested by the caller
        if (intent.getBooleanExtra(CHANGE_BACKGROUND_TAG, false))
            binding.appBarLayout.setBackgroundResource(R.drawable.ic_gradient_background)

        intent?.let {
            // Defaults to true, so back presses walk the web history unless the caller opts out.
            viewModel.preserveHistory = it.getBooleanExtra(ARG_HAS_HISTORY, true)
            val useNoviErrorHandling = it.getBooleanExtra(ARG_HANDLE_EXCEPTIONS, false)
            // Zero means no background. Otherwise the drawer gets the resource and the WebView
            // turns transparent so it shows through.
            val background = it.getIntExtra(ARG_ADD_BACKGROUND, 0)
            if (background != 0) {
                drawerLayout.setBackgroundResource(background)
                webview.setBackgroundColor(Color.TRANSPARENT)
            }
            // Without error handling the page child is shown at once. With it, the loading child
            // stays until onSuccess fires, or an error arrives whose code falls in the accepted
            // range.
            if (!useNoviErrorHandling) {
                webview.webViewClient = NoviWebClient(null)
                webviewFlipper.displayedChild = stateWebview
            } else {
                webview.webViewClient = NoviWebClient(
                    onSuccess = {
                        webviewFlipper.displayedChild = stateWebview
                    },
                    onError = {
                        ErrorTracker.send(LogTypes.ERROR, SplashActivity::class.java.simpleName, it.message)
                        if (it.errorCode in 200 until 399) {
                            webviewFlipper.displayedChild = stateWebview
                        }
                    },
                    handleIntent = handleInternalIntent()
                )
            }

            // filePathSetter lets the chrome client store its file-chooser callback for
            // onActivityResult to answer.
            webview.webChromeClient = NoviChromeWebClient(this, filePathSetter)

            if (it.getBooleanExtra(ARG_BETSLIP, false)) {
                setupCoordinators(arrayOf(CoordinatorTypes.BETSLIP))
            }
            // Wipes all existing cookies before the stored ones are applied below.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        }

        val url2 = intent.getStringExtra(ARG_URL)
        // Defaults to true. The stored cookie string is split on semicolons and each piece is set
        // for the URL host. For example, "a=1; b=2" sets "a=1" and " b=2", then the channel cookie
        // is added. Any exception is printed and loading still proceeds.
        if (intent.getBooleanExtra(ARG_ENABLE_COOKIES, true)) {
            val cookieManager = CookieManager.getInstance()
            val cookies = (ConnectionStorage.getCookiesFor(url2 ?: "") ?: "")
            try {
                cookies.split(";").forEach { cookie ->
                    cookieManager.setCookie(Uri.parse(url2).host, cookie)
                }
                cookieManager.setCookie(Uri.parse(url2).host, "Webview-Channel=AndroidMobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        webview.loadUrlWithParams(url2)
    }

    /**
     * Sends the chosen event id back to the caller as RESULT_OK with PRE_LIVE extras, then closes
     * this screen.
     */
    private val goToEvent: (Int) -> Unit = {
        val bundle = Intent().apply {
            putExtra("PRE_LIVE", true)
            putExtra("PRE_LIVE_ID", it)
        }
        setResult(RESULT_OK, bundle)
        finish()
    }

    /**
     * Fetches a poker URL through the verification conformer and loads the result in this WebView.
     */
    private val pokerAction: (String) -> Unit = {
        if (userViewModel.user?.bannedFromPoker == true) finish()
        externalVerificationConformer.fetchPokerUrl(it) {
            webview.loadUrl(it)
        }
    }

    /**
     * Repeats the cookie reset from initLayout and then reloads the original URL. It does this
     * whatever ARG_ENABLE_COOKIES says, and the Unit argument is ignored.
     */
    private val clearAndCreateCookies: (Unit) -> Unit = {
        val url = intent.getStringExtra(ARG_URL)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)

        val cookieManager = CookieManager.getInstance()
        val cookies = (ConnectionStorage.getCookiesFor(url ?: "") ?: "")

        try {
            cookies.split(";").forEach { cookie ->
                cookieManager.setCookie(Uri.parse(url).host, cookie)
            }
            cookieManager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        webview.loadUrlWithParams(url)
    }

    /**
     * Always returns true, even when no activity handles the intent and the failure is only
     * logged.
     */
    private fun handleInternalIntent(): (Intent) -> Boolean = {
        try {
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            Log.d("exception", e.toString())
        }
        true
    }

    override fun onBackPressed() {
        // Web history is used only when the caller allowed it; otherwise the activity handles back
        // as usual.
        if (webview.canGoBack() && viewModel.preserveHistory)
            webview.goBack()
        else
            super.onBackPressed()
    }

    override fun onDestroy() {
        // Passing true also clears disk cache files, before the WebView is released.
        webview.clearCache(true)
        webview.destroy()
        val url = intent.getStringExtra(ARG_URL)
        // Leaving the deposit page triggers a refresh of the user's funds.
        if (url == NoviAccountStorage.shared.configuration?.accountPages?.deposit) {
            userViewModel.fetchUserFunds()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // The old page's form data and history are dropped, and the new intent replaces the old
        // one so later getIntent calls read its extras.
        viewModel.stopObservation(this)
        webview.clearFormData()
        webview.clearHistory()
        setIntent(intent)
        super.onNewIntent(intent)
    }

    fun clearAllVirtualSelections() {
        // A javascript: URL runs the page's own function inside the loaded document.
        webview.loadUrl("javascript:bb.pages.virtuals.clearAll()")
    }

    fun clearVirtualSelection(compositeId: String) {
        // escape the id so it stays inside the JavaScript string literal
        val escapedId = compositeId.replace("\\", "\\\\").replace("'", "\\'")
        webview.loadUrl("javascript:bb.pages.virtuals.removeItem('$escapedId')")
    }

    /**
     * Pending file-chooser callback, set through filePathSetter and answered once in
     * onActivityResult.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the complaints request code is answered here.
        if (requestCode == REQUEST_CODE_WEBVIEW_FROM_COMPLAINS) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen URIs are parsed from the result intent and delivered, then the
                // callback is cleared. If no callback is pending, the method returns.
                filePath?.run {
                    onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                    filePath = null
                } ?: return

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Null tells the WebView the chooser was cancelled; the stored callback is left in
                // place.
                filePath?.onReceiveValue(null)
            }
        }
    }

    private val filePathSetter: (ValueCallback<Array<Uri>>) -> Unit = {
        filePath = it
    }

    companion object {
        /**
         * Intent extra keys read by this screen and its callers.
         */
        const val ARG_URL = "WebViewActivity.ARG_URL"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
        const val ARG_BETSLIP = "WebViewActivity.ARG_BETSLIP"
        const val ARG_ADD_BACKGROUND = "WebViewActivity.ARG_ADD_BACKGROUND"
        const val SHOW_RG_NOTIFICATION_POPUP = "WebViewActivity.SHOW_RG_NOTIFICATION_POPUP"
        const val ARC_IS_FROM_WITHDRAW = "WebViewActivity.ARG_IS_FROM_WITHDRAW"
        const val ARG_IS_FROM_SELF_EXCLUSION = "WebViewActivity.ARG_IS_FROM_SELF_EXCLUSION"
        const val ARG_ENABLE_COOKIES = "WebViewActivity.ARG_ENABLE_COOKIES"
        const val CHANGE_BACKGROUND_TAG = "WebViewActivity.BackGroundChange"
        /**
         * Request codes for starting this screen; only the complaints code is checked in
         * onActivityResult.
         */
        const val REQUEST_CODE_WEBVIEW = 1000
        const val REQUEST_CODE_WEBVIEW_FROM_SELF_EXCLUSION = 1001
        const val REQUEST_CODE_WEBVIEW_FROM_WITHHDRAW = 1002
        const val REQUEST_CODE_WEBVIEW_FROM_COMPLAINS = 1003
    }

    /**
     * This screen does not react to view states.
     */
    override fun render(viewState: ViewState) {}

    override fun getLayoutRes() = R.layout.activity_web_view
}
