/*
 * Gives implementing views a default way to show a server-described web view that starts at a
 * fixed height and later grows to its content. handleIframe passes the model, web view and chrome
 * client to iframeHandler together with two callbacks. One pins the view to a starting height and
 * then runs beforeLoad. The other, unless alreadyObservingLoad is set, waits through
 * insideLoadingFinish and then switches the height to WRAP_CONTENT on the main thread before
 * running loadedFinishCallBack.
 */
package norbevel.novi.sportsbook.ui.views.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.insideLoadingFinish
import norbevel.novi.sportsbook.utils.extensions.setupWebViewTransitionForInsideLoadingFinish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

interface WebViewScaleAnimationConformer {

    var alreadyObservingLoad: Boolean
    val iframeHandler: WebViewHandler

    fun handleIframe(
        model: ServerWebViewsModel,
        webView: WebViewWithCustomHeader?,
        webChromeClient: WebChromeClient? = null,
        loadedFinishCallBack: (() -> Unit)? = null,
        beforeLoad: (() -> Unit)? = null,
        beforeLoadHeightDp: Int? = null,
    ) {
        iframeHandler.handleIFrame(
            model,
            webView,
            webChromeClient,
            {
                if (!alreadyObservingLoad) {
                    webView?.insideLoadingFinish({
                        // The flag below is cleared right after launch returns, before this block
                        // has run, because launch does not wait for its body.
                        CoroutineScope(Dispatchers.Main).launch {
                            it.setupWebViewTransitionForInsideLoadingFinish()
                            with(it.layoutParams) {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                // Assigning layoutParams back, rather than only changing height,
                                // makes the view request a new layout so the new height is
                                // applied.
                                it.layoutParams = this
                            }
                            loadedFinishCallBack?.invoke()
                        }
                        alreadyObservingLoad = false
                    }, 10)
                }
            },
            {
                webView?.apply {
                    // A height given by the caller is assigned unchanged; otherwise the
                    // starting-height dimension is read in pixels.
                    val start =
                        beforeLoadHeightDp ?: resources.getDimensionPixelSize(R.dimen.webview_starting_height)
                    (layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        start,
                    )).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = start
                        // When the view had no layout params yet, the newly built MATCH_PARENT
                        // params are the ones attached here.
                        layoutParams = this
                    }
                }
                beforeLoad?.invoke()
            }
        )
    }
}
