package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.databinding.LayoutWebviewBinding
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * Reaches the web view and window through weak references, so this holder does not keep the window
 * alive. Every access goes through get() and silently does nothing once they are collected.
 */
class LiveEventWebViewHolder(
    parentView: View?,
    private val webView: InsideScrollWebView?,
    owner: LifecycleOwner,
    window: Window?,
    private val eventId: Int? = null,
    private val clickOnFullScreenCallback: (() -> Unit)? = null
) : WebViewScaleAnimationConformer {
    private var webViewWeakRef: WeakReference<InsideScrollWebView?>
    private var windowWeakRef: WeakReference<Window>
    // The binding is made here and held by nothing else, so it is kept; a weak reference alone
    // would be cleared at the next garbage collection and the button changes below would stop.
    private val binding = parentView?.let { LayoutWebviewBinding.bind(it) }
    private val bindingWeakRef = binding?.weakSelf()
    override var alreadyObservingLoad: Boolean = false

    override val iframeHandler: WebViewHandler = WebViewHandler(needAgentHeaders = true, owner = owner)

    private var loadedFinish: Boolean = false

    var webViewModel: ServerWebViewsModel? = null

    init {
        webViewWeakRef = WeakReference(webView)
        windowWeakRef = WeakReference(window)
    }

    /**
     * Binds only once: a second call is ignored while webViewModel is set, so new data must go
     * through setCookie instead.
     */
    fun bind(data: ServerWebViewsModel, fullScreenHide: () -> Unit) {
        if (webViewModel != null)
            return
        webViewModel = data
        loadedFinish = false
        handleIFrame(data, fullScreenHide)
    }

    /**
     * After the web view moves into picture-in-picture, shows a 200 dp placeholder here and drops
     * the reference, so later loads get a null web view.
     */
    fun bindStartedFromPip() {
        bindingWeakRef?.get()?.run {
            liveEventStartPip.visibility = View.GONE
            liveEventWebViewDismissPipTextView?.visibility = View.VISIBLE
            liveEventWebViewDismissPipTextView?.setHeight(dpToPx(200f))
        }
        webViewWeakRef.get()?.removeFromParent()
        webViewWeakRef = WeakReference(null)
    }

    fun onStartPip() {
        bindingWeakRef?.get()?.run {
            // The placeholder takes the web view's current height to keep the list from jumping,
            // or wraps content when the web view is gone.
            liveEventWebViewDismissPipTextView.layoutParams?.height =
                webViewWeakRef.get()?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // Posted so the height change is laid out before the placeholder becomes visible.
            liveEventWebViewDismissPipTextView.post { liveEventWebViewDismissPipTextView.visibility = View.VISIBLE }
            liveEventStartPip.visibility = View.GONE
        }
    }

    fun onStopPip() {
        bindingWeakRef?.get()?.run {
            liveEventWebViewDismissPipTextView.visibility = View.GONE
            liveEventStartPip.visibility = View.VISIBLE
        }
    }

    fun setWebView(webView: InsideScrollWebView?) {
        webViewWeakRef = WeakReference(webView)
    }

    /**
     * Reloads the already bound model with the new cookie; before bind this passes a null model.
     */
    fun setCookie(cookie: String?, fullScreenHide: (() -> Unit)? = null) {
        webViewModel?.cookie = cookie
        loadedFinish = false
        handleIFrame(webViewModel, fullScreenHide)
    }

    private fun handleIFrame(
        data: ServerWebViewsModel?,
        fullScreenHide: (() -> Unit)? = null
    ) {
        // Each reload builds a new FullScreenChrome sharing the weak window reference. The
        // start-pip button is hidden while the page loads and shown once it has loaded.
        handleIframe(
            model = data ?: return,
            webView = webViewWeakRef.get(),
            webChromeClient = FullScreenChrome(windowWeakRef, eventId,
                clickOnFullScreenCallback).apply {
                this.fullScreenHide = fullScreenHide
            },
            beforeLoad = {
                bindingWeakRef?.get()?.liveEventStartPip?.visibility = View.GONE
            },
            loadedFinishCallBack = {
                bindingWeakRef?.get()?.liveEventStartPip?.visibility = View.VISIBLE
            })
    }
}
