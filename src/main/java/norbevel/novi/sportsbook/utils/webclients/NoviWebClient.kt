package norbevel.novi.sportsbook.utils.webclients

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

/**
 * The app's web client: reports the end of loading and main-frame errors, lets a caller take over
 * link clicks, and hands links that no web page can open (intent:, tel:, mailto:, market:...) to
 * [handleIntent].
 */
open class NoviWebClient(
    private val onSuccess: (() -> Unit)? = null,
    private val onError: ((WebException) -> Unit)? = null,
    private val handleIntent: ((Intent) -> Boolean)? = null,
    private val onShouldOverrideUrlLoading: ((String?) -> Boolean)? = null,
    private val urlClickCallback: ((String?) -> Boolean)? = null,
    private val onFinished: (() -> Unit)? = null
) : WebViewClient() {

    // Set by a main-frame error and cleared when that load finishes, so the failed page is not
    // reported as a success and the next load that finishes is.
    private var mainFrameFailed = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!mainFrameFailed) onSuccess?.invoke()
        mainFrameFailed = false
        onFinished?.invoke()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors of images, scripts and frames inside the page do not fail the page.
        if (request?.isForMainFrame == false) return
        mainFrameFailed = true
        onError?.invoke(WebException(error?.errorCode, error?.description?.toString().orEmpty()))
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame == false) return
        mainFrameFailed = true
        onError?.invoke(WebException(errorResponse?.statusCode, errorResponse?.reasonPhrase.orEmpty()))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverride(request?.url?.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = shouldOverride(url)

    private fun shouldOverride(url: String?): Boolean {
        onShouldOverrideUrlLoading?.let { return it(url) }
        urlClickCallback?.let { return it(url) }
        val handler = handleIntent ?: return false
        val uri = url?.let { Uri.parse(it) } ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        val intent = try {
            // A page's intent: link opens only what a browser may open: no named screen of this or
            // another app, only activities that take browsable links.
            if (uri.scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                setComponent(null)
                setSelector(null)
            }
            else Intent(Intent.ACTION_VIEW, uri)
        } catch (e: URISyntaxException) {
            return false
        }
        return handler(intent)
    }
}
