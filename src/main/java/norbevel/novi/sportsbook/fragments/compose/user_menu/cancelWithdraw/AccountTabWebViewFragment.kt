/*
 * Hosts an account page in a web view: the URL and the menu origin come from the fragment
 * arguments, stored cookies for that URL are placed in the cookie store, and the page is loaded
 * once `initLayout` has set up the web view. The page can call back into the app through the
 * `callbackHandler` bridge, and its redirects pass through `onShouldOverrideUrlLoading`. That hook
 * can send a matched payment URL out to a Chrome tab, reset the user agent and reload, or let the
 * web view load the URL itself. `WebViewModel.mercadoHandled` is shared state that alternates
 * across redirects. On each resume, pending withdrawals are checked for deposit screens, and a
 * bottom sheet opens when any exist.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.models.PendingWithdrawsResponse
import novi.norbevel.library.extensions.contains
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountTabWebViewFragment : BaseFragment<WebViewModel>() {
    private lateinit var webview: WebViewWithCustomHeader
    /**
     * Empty when the "URL" argument is missing; it is read again on every resume.
     */
    var url = ""
    var origin: MenuFragmentTypes? = null

    override val viewModel: WebViewModel by viewModel()

    private val analyticsTrackerAppsFlyer by inject<AnalyticsTracker>()
    private val analytics by inject<NoviAnalytics>()
    private val ga4Analytics by inject<GA4Analytics>()

    override fun getLayoutRes(): Int =
        R.layout.fragment_deposit_web_view

    override fun render(viewState: ViewState) {}
    
    @SuppressLint("SetJavaScriptEnabled")
    override fun initLayout(view: View) {
        url = arguments?.getString("URL") ?: ""
        // `valueOf` needs the exact enum constant name; a string that matches no constant throws
        // `IllegalArgumentException`.
        origin = arguments?.getString("ORIGIN")?.let { MenuFragmentTypes.valueOf(it) }
        webview = view.findViewById(R.id.webviewDeposit)

        webview.settings.javaScriptEnabled = true
        webview.settings.useWideViewPort = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webview.settings.loadWithOverviewMode = true
        // Page scripts reach this object as `callbackHandler`; the `updatePendingWithdraws` lambda
        // passed here lets the page refresh the withdrawal count and reload itself.
        webview.addJavascriptInterface(
            WebViewJavascriptInterface(
                userViewModel = userViewModel,
                webview = webview,
                analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                analyticsTracker = analytics,
                ga4Analytics = ga4Analytics,
                updatePendingWithdraws = updatePendingWithdraws()
            ),
            "callbackHandler"
        )

        // Downloads go to whichever external app handles ACTION_VIEW for the URL; when no app
        // does, the exception is logged instead of crashing.
        webview.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(url)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ErrorTracker.send(LogTypes.ERROR, AccountTabWebViewFragment::class.java.simpleName, e.message)
            }
        }
        webview.setBackgroundColor(Color.TRANSPARENT)
        webview.webViewClient = NoviWebClient(
            onSuccess = {},
            onError = {
                ErrorTracker.send(
                    LogTypes.ERROR,
                    "SplashActivity",
                    it.message
                )
            },
            onShouldOverrideUrlLoading = { redirectUrl: String? ->
                // true: the redirect is handled here; false: the web view loads it itself.
                if (isMercadoHandledAndShouldReturn(redirectUrl)) return@NoviWebClient true
                if (resetUserAgentPaymentMethods.contains { method ->
                        redirectUrl?.lowercase()?.contains(method) == true
                    }) {
                    CoroutineScope(Dispatchers.Main).async {
                        webview.resetUserAgent()
                        redirectUrl?.let { webview.loadUrl(it) }
                    }
                    return@NoviWebClient true
                }
                if (!webview.setCustomAgentIfNeeded()) return@NoviWebClient false
                CoroutineScope(Dispatchers.Main).async {
                    redirectUrl?.let { webview.loadUrl(it) }
                }
                true
            }
        )

        webview.webChromeClient = NoviChromeWebClient()

        // Config the cookies
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)

        val cookies = ConnectionStorage.getCookiesFor(url)
        if (!cookies.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            try {
                val cookieManager = CookieManager.getInstance()
                // The stored string is split on ";" and each piece is set on the URL's host; "a=1;
                // b=2" gives "a=1" and " b=2", with the leading space kept.
                cookies.split(";").forEach {
                    cookieManager.setCookie(Uri.parse(url).host, it)
                }
                cookieManager.setCookie(
                    Uri.parse(url).host,
                    "Webview-Channel=AndroidMobile"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Loading comes last so the clients, bridge and cookies are already in place for the first
        // request.
        webview.loadUrlWithParams(url)
    }

    override fun onResume() {
        super.onResume()
        url = arguments?.getString("URL") ?: ""
        handlePendingWithdraws()
    }

    /**
     * Checks if mercadopago url is handled by the system and returns true if handled
     */
    private fun isMercadoHandledAndShouldReturn(redirectUrl: String?): Boolean {
        // Only URLs containing "mercadopago" are handled. The first such redirect sets the flag
        // and opens a Chrome tab. The next one reloads the original "URL" argument and clears the
        // flag, so the two actions alternate.
        redirectUrl?.let {
            if (it.contains("mercadopago")) {
                if (!viewModel.mercadoHandled) {
                    viewModel.mercadoHandled = true
                    activity?.let { activity ->
                        ActivityRouter.gotoChromeTabs(activity, redirectUrl)
                    } ?: return false
                    return true
                }
                webview.loadUrl(arguments?.getString("URL") ?: "")
                viewModel.mercadoHandled = false
                return true
            }
        }
        return false
    }

    private fun handlePendingWithdraws() {
        if (userViewModel.isAuthenticateUser() &&
            origin == MenuFragmentTypes.Deposit
        ) {
            // The first resume inside `UserMenuActivity` only sets `showPendingWithdrawsBs` and
            // fetches nothing; later resumes, and any host activity of another type, fetch pending
            // withdrawals.
            if (activity is UserMenuActivity && !(activity as UserMenuActivity).showPendingWithdrawsBs) {
                (activity as UserMenuActivity).showPendingWithdrawsBs = true
            } else
                userViewModel.getPendingWithdrawals(deposit())
        }
    }

    /**
     * Does nothing when the response or its list is null or empty. Otherwise any open sheet is
     * popped before a new one is shown, so only one sheet is visible.
     */
    fun deposit(): (PendingWithdrawsResponse?) -> Unit = { it: PendingWithdrawsResponse? ->
        if (!it?.pendingWithdraws.isNullOrEmpty()) {
            activity?.supportFragmentManager?.popIfExists(CancelWithdrawAccountBottomSheetFragment.TAG)
            activity?.let {
                CancelWithdrawAccountBottomSheetFragment.show(it)
            }
        }
    }

    /**
     * The bridge calls this; it refreshes the count and reloads the page so the page shows the
     * updated withdrawals.
     */
    private fun updatePendingWithdraws(): (Unit) -> Unit = {
        viewModel.getPendingWithdrawalsCount()
        webview.reload()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so view-model work from the visible period ends when the fragment
        // leaves the foreground.
        viewModel.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the web view's native resources once its view hierarchy is gone.
        webview.destroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(): AccountTabWebViewFragment {
            return AccountTabWebViewFragment()
        }

        /**
         * Each entry is matched as a substring of the lowercased redirect URL.
         */
        val resetUserAgentPaymentMethods = setOf(
            "trustly.com",
        )
    }
}
