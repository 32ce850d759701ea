/*
 * Hosts a WebView that loads the virtual sports page from SportBookStorage.virtualsUrl and passes
 * bet events between that page and native code. Every constructor inflates the binding and then
 * calls initWebView, which registers a JavaScript interface as "callbackHandler", sets up the
 * settings, clients, cookies and user agent, and finally loads the URL. Toggle and remove events
 * from the page reach the handlers set with actionToggle and actionRemove, and scroll changes
 * become SHRINK or EXPAND actions for the handler set with actionScrollVirtuals. evaluateJs and
 * clearVirtualSelection push removals back into the page. destroy only clears the bet handlers,
 * while dispose destroys the WebView, which cannot be used afterwards.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.ViewNoviVirtualSportsBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.models.betslip2.ToggleBetData
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterfaceVirtualSports
import com.velbetec.novilogger.managers.PrintLogger
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipSheetClear
import novi.norbevel.library.sportsbook.SportBookStorage

class NoviVirtualSportsView : ConstraintLayout {

    /**
     * These are null until actionToggle or actionRemove sets them, and null again after destroy.
     * Page events that arrive while a handler is null are dropped.
     */
    private var actionToggleBet: ((data: ToggleBetData) -> Unit)? = null
    private var actionRemoveBet: ((data: ToggleBetData) -> Unit)? = null
    private var actionScrollVirtuals: ((action: VirtualsFabAction) -> Unit)? = null

    /**
     * The URL is read once when the view is created. Both the page load and the cookie host use
     * this captured value, so a later change in SportBookStorage does not reach this instance.
     */
    private var url: String? = SportBookStorage.virtualsUrl

    private val binding: ViewNoviVirtualSportsBinding

    /**
     * Snapshot of the session's authentication state taken in initWebView. It is null when there
     * is no user session.
     */
    private var isPreviousUserLoggedIn: Boolean? = null

    private lateinit var webViewJavascriptInterface: WebViewJavascriptInterfaceVirtualSports


    constructor(ctx: Context) : super(ctx) {
        binding = ViewNoviVirtualSportsBinding.inflate(LayoutInflater.from(ctx), this, true)
        initWebView()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        binding = ViewNoviVirtualSportsBinding.inflate(LayoutInflater.from(ctx), this, true)
        initWebView()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        binding = ViewNoviVirtualSportsBinding.inflate(LayoutInflater.from(ctx), this, true)
        initWebView()
    }

    fun actionScrollVirtuals(
        function: (action: VirtualsFabAction) -> Unit
    ) {
        actionScrollVirtuals = function
    }

    fun initWebView() {
        // The callbacks are read when each event arrives, so handlers set later through
        // actionToggle or actionRemove reach this interface.
        webViewJavascriptInterface =
            WebViewJavascriptInterfaceVirtualSports(binding.webViewVirtualSports,
                actionToggleBet = { data: ToggleBetData -> actionToggleBet?.invoke(data) },
                actionRemoveBet = { data: ToggleBetData -> actionRemoveBet?.invoke(data) })

        isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated

        binding.webViewVirtualSports.addJavascriptInterface(
            webViewJavascriptInterface,
            "callbackHandler"
        )


        binding.webViewVirtualSports.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
        // The WebView becomes visible only from the onFinished callback. Load errors are sent to
        // ErrorTracker.
        binding.webViewVirtualSports.webViewClient = NoviWebClient(
            onFinished = { binding.webViewVirtualSports.visibility = View.VISIBLE },
            onError = { e ->
                ErrorTracker.send(LogTypes.ERROR, "EventLiveHeader", exception = e)
            }
        )
        initWebViewScrollListener()

        binding.webViewVirtualSports.webChromeClient = NoviChromeWebClient()

        // Existing cookies are cleared before the default ones are copied in, so cookies from
        // earlier sessions are not kept.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance()
            .removeAllCookies(null)

        // Each ";"-separated piece becomes its own cookie on the host of url. For example,
        // "a=1;b=2" sets two cookies. Nothing is set if the cookie string, url or its host is
        // null.
        ConnectionStorage.defaultBaseUrlCookies?.split(";")?.forEach {
            url?.let { u -> Uri.parse(u) }?.host?.let { host ->
                CookieManager.getInstance().setCookie(
                    host,
                    it
                )
            }
        }

        val userAgent =
            binding.webViewVirtualSports.settings.userAgentString
        // The prefix is added only when it is missing, so running initWebView again on the same
        // WebView does not stack "Sportsbook/…," prefixes.
        if (!userAgent.contains("Sportsbook")) {
            binding.webViewVirtualSports.settings.userAgentString =
                "Sportsbook/${ConnectionManagerStorage.shared.version}," +
                        binding.webViewVirtualSports.settings.userAgentString
        }
        binding.webViewVirtualSports.loadUrl(url ?: "")
    }

    /**
     * If the second element is CLEAR_ALL, this posts a clearAll message. Otherwise it posts
     * removeItem with the first element as compositeId, so ("42", another value) removes item
     * "42". The script result is only logged.
     */
    fun evaluateJs(clearAll: Pair<String, BetSlipSheetClear>) {
        val script = if (clearAll.second == BetSlipSheetClear.CLEAR_ALL) {
            "window.postMessage({\"actionName\": \"clearAll\",\"actionObj\":{}});"
        } else {
            "window.postMessage({\"actionName\": \"removeItem\",\"actionObj\":{\"compositeId\":\"${clearAll.first}\"}});"
        }
        binding.webViewVirtualSports.evaluateJavascript(script) {
            PrintLogger.simpleLog("postMessage", it)
        }
    }


    /**
     * Calls the page's removeItem function through a javascript: URL, with the id placed inside
     * single quotes.
     */
    fun clearVirtualSelection(compositeId: String) {
        binding.webViewVirtualSports.loadUrl("javascript:bb.pages.virtuals.removeItem('${compositeId}')")
    }

    /**
     * Destroys the WebView itself. Call it after destroy, and do not use the view afterwards.
     */
    fun dispose() {
        binding.webViewVirtualSports.destroy()
    }

    fun destroy() {
        actionToggleBet = null
        actionRemoveBet = null
    }

    fun actionToggle(function: (data: ToggleBetData) -> Unit) {
        actionToggleBet = function
    }

    fun actionRemove(function: (data: ToggleBetData) -> Unit) {
        actionRemoveBet = function
    }

    private fun initWebViewScrollListener() {
        // dy is positive when scrolling down. For example, scrollY 120 with oldScrollY 100 gives
        // 20 > 10, so SHRINK. A change of -15 gives EXPAND. Changes of exactly ±10 or less send
        // nothing.
        binding.webViewVirtualSports.setOnScrollChangedListener { _, _, scrollY, _, oldScrollY ->
            val dy = scrollY - oldScrollY
            val shrinkBubbles = dy > SCROLL_THRESHOLD
            val expandBubbles = dy < -SCROLL_THRESHOLD
            if (shrinkBubbles || expandBubbles) {
                val action =
                    if (shrinkBubbles) VirtualsFabAction.SHRINK else VirtualsFabAction.EXPAND
                actionScrollVirtuals?.invoke(action)
            }
        }
    }

    companion object {
        /**
         * The minimum scroll change, in pixels, needed between two scroll events before a FAB
         * action is sent.
         */
        const val SCROLL_THRESHOLD = 10
    }

}
