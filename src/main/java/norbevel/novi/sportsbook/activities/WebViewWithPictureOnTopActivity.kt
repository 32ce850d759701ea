/*
 * Shows a web page beneath a header picture, with everything configured from the launching
 * Intent's extras. initLayout reads those extras to set the picture, backgrounds, back-navigation
 * behaviour and error handling, then installs the web and chrome clients, seeds cookies for the
 * URL's host and loads the page. The page calls back through a JavaScript bridge, which either
 * returns an event id to the caller and finishes, or loads a poker URL fetched by the
 * external-verification delegate. File chooser results come back through onActivityResult to the
 * callback that the chrome client stored through filePathSetter.
 */
package norbevel.novi.sportsbook.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.ViewFlipper
import androidx.drawerlayout.widget.DrawerLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityWebViewWithPictureOnTopBinding
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.delegates.ExternalVerificationConformer
import norbevel.novi.sportsbook.utils.delegates.ExternalVerificationImpl
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebException
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportsUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewWithPictureOnTopActivity : BaseActivity<WebViewModel>() {

    /**
     * Inflated on first access without locking, so it must be first read on a single thread.
     */
    override val binding: ActivityWebViewWithPictureOnTopBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewWithPictureOnTopBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in initLayout; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var webview: WebViewWithCustomHeader
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var webviewFlipper: ViewFlipper

    // Views States
    private var STATE_LOADING = 0
    /**
     * Child indexes in webviewFlipper: 0 is the loading child and 1 the web content, so the
     * layout's child order must match.
     */
    private val STATE_WEBVIEW = 1

    /**
     * CHANGE_BACKGROUND_TAG and ARG_HANDLE_EXCEPTIONS are read as booleans, and ARG_ADD_BACKGROUND
     * as a drawable resource id where 0 means none.
     */
    companion object {
        const val ARG_URL = "WebViewActivity.ARG_URL"
        const val ARG_PICTURE = "WebViewActivity.ARG_PICTURE"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
        const val ARG_ADD_BACKGROUND = "WebViewActivity.ARG_ADD_BACKGROUND"
        const val REQUEST_CODE_WEBVIEW = 1000
        const val CHANGE_BACKGROUND_TAG = "WebViewActivity.BackGroundChange"
    }

    override val viewModel: WebViewModel by viewModel()
    private val GA4Analytics: GA4Analytics by inject()
    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()
    /**
     * Lazy, so the delegate is built on the first poker action and holds only weak references to
     * the view model and this activity.
     */
    private val externalVerificationConformer: ExternalVerificationConformer by lazy {
        ExternalVerificationImpl(
            viewModel.weakSelf(),
            this@WebViewWithPictureOnTopActivity.weakSelf()
        )
    }
    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun getLayoutRes(): Int {
        return R.layout.activity_web_view_with_picture_on_top
    }

    /**
     * Nothing is driven by view states; visibility changes come from the web client callbacks set
     * up in initLayout.
     */
    override fun render(viewState: ViewState) {
        // Empty
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initLayout() {
        webview = findViewById(R.id.webview)
        drawerLayout = findViewById(R.id.drawer_layout)
        webviewFlipper = findViewById(R.id.webview_flipper)
        // The loading child stays visible until a web client callback or the no-exception branch
        // below switches to STATE_WEBVIEW.
        webviewFlipper.displayedChild = STATE_LOADING
        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        // The bridge is exposed to page scripts as callbackHandler, and goToEvent and pokerAction
        // are its routes back into this activity. Both are property initializers, so they are set
        // before initLayout runs.
        val callbackHandler = WebViewJavascriptInterface(
            userViewModel, webview, analyticsTrackerAppsFlyer, analytics, goToEvent, pokerAction, GA4Analytics,
        )
        webview.addJavascriptInterface(callbackHandler, "callbackHandler")
        // Downloads are handed to another app as an ACTION_VIEW of the URL; if no app can handle
        // it, the failure is only logged.
        webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s %s %s", "setDownloadListener", "WebViewActivity", Unit
                    )
                )
            }
        }

        // A missing extra becomes an empty string rather than null before it is passed to
        // getImageUrl.
        val picture = intent.getStringExtra(ARG_PICTURE) ?: ""
        binding.calendarImage.load(
            SportsUtils.getImageUrl(picture)
        )

        //see if has background extra added
        if (intent.getBooleanExtra(CHANGE_BACKGROUND_TAG, false))
            binding.appBarLayout.setBackgroundResource(R.drawable.ic_gradient_background)

        intent?.let {
            // Defaults to true, so back presses walk page history unless the caller opts out.
            viewModel.preserveHistory = it.getBooleanExtra(ARG_HAS_HISTORY, true)
            val shouldHandleExceptions = it.getBooleanExtra(ARG_HANDLE_EXCEPTIONS, false)
            // When a drawable is given, the web view is made fully transparent (colour 0) so the
            // drawer's background shows through.
            val background = it.getIntExtra(ARG_ADD_BACKGROUND, 0)
            if (background != 0) {
                drawerLayout.setBackgroundResource(background)
                webview.setBackgroundColor(0)
            }

            if (shouldHandleExceptions) {
                val onLoaded = {
                    webviewFlipper.displayedChild = STATE_WEBVIEW
                    binding.calendarImage.visibility = View.VISIBLE
                }

                // Errors are logged. Codes 200 to 398 still reveal the page, so a 302 shows the
                // web view while a 404 leaves the loading child up.
                val onError = {
                    it: WebException ->
                    ErrorTracker.send(LogTypes.ERROR, "SplashActivity", it.message)
                    if ((it.errorCode in 200 until 399))
                        webviewFlipper.displayedChild = STATE_WEBVIEW
                }
                // handleInternalIntent lets the client launch intents that the page raises.
                webview.webViewClient =
                    NoviWebClient(onLoaded, onError, handleInternalIntent())

            } else {
                // Without callbacks nothing would ever leave the loading child, so the web view is
                // shown at once.
                webview.webViewClient = NoviWebClient()
                webviewFlipper.displayedChild = STATE_WEBVIEW
            }

            // filePathSetter lets the chrome client park its file chooser callback here for
            // onActivityResult.
            webview.webChromeClient = NoviChromeWebClient(this@WebViewWithPictureOnTopActivity, filePathSetter)
            // All existing cookies are cleared, and then cookies, including third-party ones for
            // this web view, are accepted.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        }

        val url = intent.getStringExtra(ARG_URL)
        CookieManager.getInstance().apply {
            // The stored cookie string is split on ";" and each piece is set on the URL's host.
            // For example, "a=1; b=2" sets "a=1" and " b=2", then the channel cookie is added. Any
            // exception is printed and the page still loads.
            val cookies = ConnectionStorage.getCookiesFor(url ?: "") ?: ""
            try {
                cookies.split(";").forEach {
                    this.setCookie(Uri.parse(url).host, it)
                }
                this.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        webview.loadUrlWithParams(url)
    }

    /**
     * The pending chooser callback. It holds a value only between the chrome client storing it and
     * onActivityResult delivering the result.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null

    val filePathSetter: (ValueCallback<Array<Uri>>?) -> Unit = {
        filePath = it
    }

    /**
     * Only the file chooser request code is handled. parseResult yields null on cancel, and the
     * callback is cleared so it fires at most once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != NoviChromeWebClient.FILE_CHOOSER_REQUEST_CODE) return
        filePath?.let {
            it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePath = null
        }
    }

    /**
     * Returns the event id to the calling activity, with the PRE_LIVE flag set, and closes this
     * screen.
     */
    private val goToEvent: (Int) -> Unit = { eventId ->
        val intent = Intent().apply {
            putExtra("PRE_LIVE", true)
            putExtra("PRE_LIVE_ID", eventId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The page supplies a lobby name; the delegate fetches its URL and the callback loads it into
     * this web view.
     */
    private val pokerAction: (String) -> Unit = { lobby ->
        externalVerificationConformer.fetchPokerUrl(lobby) {
            webview.loadUrl(it)
        }
    }

    /**
     * Returns true whether or not an activity was found for the intent.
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
        // Page history is followed only when preserveHistory is set; otherwise back leaves the
        // activity.
        if (webview.canGoBack() && viewModel.preserveHistory) webview.goBack()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        webview.clearCache(true)
        webview.destroy()
        // When this screen showed the configured deposit page, the user's funds are fetched again
        // on close.
        if (intent.getStringExtra(ARG_URL) == NoviAccountStorage.shared.configuration?.accountPages?.deposit) {
            userViewModel.fetchUserFunds()
        }
        super.onDestroy()
    }

    /**
     * Observation stops, and form data and history are cleared so back cannot return to the old
     * page. The new intent is only stored, for later getIntent reads such as the one in onDestroy;
     * nothing here reloads the web view.
     */
    override fun onNewIntent(intent: Intent) {
        viewModel.stopObservation(this)

        webview.run {
            clearFormData()
            clearHistory()
        }
        setIntent(intent)
        super.onNewIntent(intent)
    }
}
