/*
 * Loads a server-described page into a custom WebView with session cookies, retries once after
 * load errors, and clears the view whenever the lifecycle owner pauses. handleIFrame first
 * compares the remembered login state with the current session. If the state changed, it refreshes
 * the cookies and reloads the page already shown. Otherwise it configures the view, installs a
 * WebViewClient and loads the model's URL. The client's callbacks share the finishedLoading,
 * finishedWithErrors and reloadedAfterError flags. beforeLoadCallback runs right before every load
 * or reload the handler starts.
 */
package norbevel.novi.sportsbook.ui.views.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

class WebViewHandler(
    var isPreviousUserLoggedIn: Boolean? = null,
    private val needAgentHeaders: Boolean? = null,
    private val owner: LifecycleOwner?
) : DefaultLifecycleObserver {


    /**
     * Held weakly so the handler does not keep the view alive; only clearWebView reads it back.
     */
    private var webViewWeakRef: WeakReference<WebViewWithCustomHeader>? = null
    private var webViewsModel: ServerWebViewsModel? = null
    /**
     * Set true by onPageFinished even when errors suppress the callback, and reset at each fresh
     * load.
     */
    var finishedLoading: Boolean = false
    // Set on a cleartext error or a repeated load error; suppresses the finished-loading callback
    private var finishedWithErrors: Boolean = false
    // Set once an error has reloaded the page, so the next error does not reload it again
    private var reloadedAfterError: Boolean = false
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun handleIFrame(
            webViewsModel: ServerWebViewsModel?, webView: WebViewWithCustomHeader?,
            webChromeClient: WebChromeClient? = null, loadedFinishCallBack: ((isLoaded: Boolean) -> Unit)? = null,
            beforeLoadCallback: () -> Unit

    ) {

        if (webView == null) return
        webViewWeakRef = WeakReference(webView)
        // Registers on every call that has a view, before any early return, so onPause can clear
        // the view.
        owner?.lifecycle?.addObserver(this)
        val isUserLoggedIn = isPreviousUserLoggedIn
        // Runs only after a previous call has recorded a state. For example, a stored true with a
        // current false (logged out) takes this branch; a stored null skips it.
        if (isUserLoggedIn != null && isUserLoggedIn != NoviAccountStorage.shared.userSession?.isAuthenticated) {
            // The page is refreshed only when the model has a non-empty cookie and a valid URL;
            // the cookie applied still comes from getCookie.
            if(!TextUtils.isEmpty(webViewsModel?.cookie) && URLUtil.isValidUrl(webViewsModel?.url)) {
                setCookies(webView, webViewsModel?.url, getCookie(webViewsModel ?: return))
                beforeLoadCallback()
                webView.reload()
            }
            // The new state is recorded and the call returns even when no reload happened, so
            // nothing below runs on a login change.
            isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
            return
        }
        isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
        // When the view already shows the model URL, the settings, client and callbacks from this
        // call are not installed.
        if (webViewsModel == null || webView?.url == webViewsModel?.url) {
            return
        }

        isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
        }
        // Resets all three flags so each new URL load gets its own single retry.
        finishedLoading = false
        finishedWithErrors = false
        reloadedAfterError = false
        if (webChromeClient != null) {
            webView.webChromeClient = webChromeClient
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                finishedLoading = true
                // After a blocking error the page still finishes, but loadedFinishCallBack is
                // skipped.
                if (finishedWithErrors) return
                loadedFinishCallBack?.invoke(finishedLoading)
            }

            override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Cleartext pages are blocked by the platform, so a reload would fail again; this
                // stops the retry. An error after the page was already reloaded stops it too.
                if(description?.contains("CLEARTEXT_NOT_PERMITTED") == true || reloadedAfterError){
                    finishedWithErrors = true
                    return
                }
                // Any other load error reloads once.
                reloadedAfterError = true
                beforeLoadCallback()
                view?.reload()
            }

            override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only 403 triggers a reload, unless an error already reloaded the page; other
                // HTTP errors are left to the page.
                if (errorResponse?.statusCode == 403 && !reloadedAfterError) {
                    reloadedAfterError = true
                    beforeLoadCallback()
                    view?.reload()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base handler cancels the request, and the reload that follows goes through
                // the same check, so the page is reloaded only once.
                super.onReceivedSslError(view, handler, error)
                if (reloadedAfterError) return
                reloadedAfterError = true
                beforeLoadCallback()
                view?.reload()
            }
        }
        val cookie = getCookie(webViewsModel)
        val loadUrl = webViewsModel.url
        setCookies(webView, webViewsModel.url, cookie)
        beforeLoadCallback()
        // If the model URL is null, the cookies have been cleared and beforeLoadCallback has run,
        // but nothing loads.
        webView.loadUrlWithParams(loadUrl ?: return, needAgentHeaders)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Clears on every pause, so the next handleIFrame call no longer finds the view on the
        // model URL and loads it again.
        clearWebView()
    }
    /**
     * Tries the cookies stored for the model URL, then the default base-URL cookies, then an empty
     * string, so the result is never null.
     */
    fun getCookie(webViewsModel: ServerWebViewsModel) = ConnectionStorage.getCookiesFor(webViewsModel.url.orEmpty()) ?: ConnectionStorage.defaultBaseUrlCookies ?: ""
    fun setCookies(webView: WebView?, url: String?, cookie: String?) {
        // A null cookie leaves the CookieManager untouched. Any non-null value, even an empty one,
        // first wipes all stored cookies.
        if (cookie == null) return
        CookieManager.getInstance().setAcceptCookie(true)
        webView?.let { CookieManager.getInstance().setAcceptThirdPartyCookies(it, true) }
        CookieManager.getInstance().removeAllCookies(null)
        if(!TextUtils.isEmpty(cookie) && URLUtil.isValidUrl(url)) {
            // Each part of the string is set on the URL host as is. For example, "a=1; b=2" gives
            // setCookie(host, "a=1") and setCookie(host, " b=2").
            cookie.split(";").forEach { cookiePart ->
                if (url != null) Uri.parse(url).host?.let { CookieManager.getInstance().setCookie(it, cookiePart) }
            }
            // The channel marker cookie is added after the session parts, on the same host.
            CookieManager.getInstance().setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
        }
    }

    private fun clearWebView() {
        webViewsModel?.clearUrl()
        webViewWeakRef?.get()?.loadUrl("")
    }
}
