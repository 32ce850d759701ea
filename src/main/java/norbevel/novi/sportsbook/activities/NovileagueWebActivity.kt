/*
 * Shows a web page in a WebView, using a URL from WebViewModel that depends on whether the user is
 * authenticated. initLayout sets up the view, the JavaScript bridge, download handling and a web
 * client chosen from intent extras, then loads the URL. Page actions go through executeAction to
 * open registration or login, and a successful login reloads the URL so the page reflects the new
 * state. Back presses move through WebView history only when the intent asked to keep it.
 */
package norbevel.novi.sportsbook.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Simple [BaseActivity] implementation which shows the webview with the url provided by [WebViewModel].
 * The page can ask for login or registration through the "callbackHandler" JavaScript interface,
 * and the activity finishes once the page navigates to a close link.
 */
class NovileagueWebActivity : BaseActivity<WebViewModel>() {

    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()
    private lateinit var webview: WebView
    private lateinit var progressBar: ProgressBar
    override var toolbarType: ToolbarType = SimpleToolbar()
    override val viewModel: WebViewModel by viewModel()
    /**
     * Substrings matched against each navigated URL; a URL containing either one finishes the
     * activity.
     */
    private val noviboardClose: String = "noviboardClose"
    private val giftwheelClose:String = "promoGameClose"

    override fun getLayoutRes(): Int = R.layout.activity_web_action

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initLayout() {
        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progressbar_loading)
        webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
        // The bridge receives executeAction, so page calls on "callbackHandler" are turned into
        // native screen navigation.
        webview.addJavascriptInterface(WebViewJavascriptInterfaceNovileague(executeAction), "callbackHandler")
        // Downloads are handed to any app that handles ACTION_VIEW for the URL; if none exists,
        // the exception is only reported and the page stays open.
        webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                ErrorTracker.send(LogTypes.ERROR, NovileagueWebActivity::class.java.simpleName, e.message)
            }
        }
        // The history flag is stored on the view model so onBackPressed can read it; web clients
        // are only installed when an intent is present.
        intent?.let {
            viewModel.preserveHistory = it.getBooleanExtra(ARG_HAS_HISTORY, false)
            when {
                // The extra defaults to true, so errors are reported unless a caller passes false,
                // which installs a client built with null in place of any callbacks.
                !it.getBooleanExtra(ARG_HANDLE_EXCEPTIONS, true) -> webview.webViewClient =
                    NoviWebClient(null)
                else -> webview.webViewClient = NoviWebClient({
                },{ error ->
                    ErrorTracker.send(LogTypes.ERROR, SplashActivity::class.java.simpleName, error.message)
                },
                    null,
                    { it ->
                        // Close the screen when the page navigates to one of the close links
                        if (it != null) {
                            if (it.contains(noviboardClose) || it.contains(giftwheelClose)) {
                                finish()
                            }
                        }

                        // The lambda returns true for every URL, whether or not it closed the
                        // screen.
                        true
                    })
            }
            webview.webChromeClient = NoviChromeWebClient()
        }
        progressBar.visibility = View.GONE
        // The load runs after the clients are installed, so the first navigation already passes
        // through them.
        loadUrl()
    }

    fun loadUrl() {
        // The URL is chosen from the authentication state at call time, so calling this again
        // after login can load a different URL.
        webview.loadUrl(viewModel.provideUrl(userViewModel.isAuthenticateUser()))
    }

    /**
     * Only register and login are handled; every other action is ignored.
     */
    private val executeAction: (NOVILEAGUE_WEB_ACTION)-> Unit
        get() = { action ->
            when (action) {
                NOVILEAGUE_WEB_ACTION.NOVILEAGUE_REGISTER -> ActivityRouter.gotToRegistrationScreen(this)
                NOVILEAGUE_WEB_ACTION.NOVILEAGUE_LOGIN -> ActivityRouter.gotoLoginScreen(this) { result ->
                    when (result) {
                        // Only a successful login reloads the page; any other result leaves it
                        // unchanged.
                        LoginActionCallBack.SUCCESS -> loadUrl()
                        else -> return@gotoLoginScreen
                    }
                }
                else -> Unit
            }
        }

    override fun render(viewState: ViewState) {}
    override fun onBackPressed() {
        // Both conditions must hold; if history is not preserved, back always leaves the screen
        // even when the WebView has pages to return to.
        if (webview.canGoBack() && viewModel.preserveHistory) {
            webview.goBack()
        } else super.onBackPressed()
    }


    override fun onDestroy() {
        webview.run {
            // The cache is cleared before destroy because the WebView cannot be used after it is
            // destroyed.
            clearCache(true)
            destroy()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // This clears form data and history before replacing the stored intent, so getIntent
        // returns the new one from then on.
        viewModel.stopObservation(this)
        webview.run {
            clearFormData()
            clearHistory()
        }
        setIntent(intent)
        super.onNewIntent(intent)
    }

    companion object {
        /**
         * Keys for the boolean extras that initLayout reads; missing extras default to handling
         * exceptions and not preserving history.
         */
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_REQUEST_ACTION = "WebViewActivity.ARG_REQUEST_ACTION"
    }
}
