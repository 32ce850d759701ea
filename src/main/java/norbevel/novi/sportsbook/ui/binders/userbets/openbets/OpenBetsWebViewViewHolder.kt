/*
 * Shows a web page inside a list row. bind sets the row background from the model, then hands the
 * model's URL and the stored session cookie to handleIframe from WebViewScaleAnimationConformer.
 * It also passes a full-screen chrome client and hooks that run before loading and after loading
 * finishes. The handler and the load flag are holder fields required by that interface, so they
 * live as long as the holder, across rebinds.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.Window

import androidx.lifecycle.LifecycleOwner

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenWebviewBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome

import java.lang.ref.WeakReference

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

class OpenBetsWebViewViewHolder(
    private val binding: HolderUserBetsOpenWebviewBinding,
    private val windowWeakRef: WeakReference<Window>,
    owner: LifecycleOwner
) : BaseItemViewHolder<OpenBetsWebViewBinderModel>(binding.root),
    WebViewScaleAnimationConformer {

    /**
     * Created once per holder, so every bind of this holder reuses the same handler tied to the
     * given lifecycle owner.
     */
    override val iframeHandler = WebViewHandler(null, true, owner)

    /**
     * Starts false for each new holder; it is declared here to satisfy the conformer interface.
     */
    override var alreadyObservingLoad = false

    override fun bind(data: OpenBetsWebViewBinderModel) {
        bindWebView(data)
    }

    private fun bindWebView(data: OpenBetsWebViewBinderModel) {
        // data.background is used as a drawable resource id.
        binding.root.setBackgroundResource(data.background)

        // loadedFinishCallBack hides the loading view once the page has loaded. beforeLoad
        // attaches the JavaScript interface, which uses the two-finger scroll overlay.
        handleIframe(
            model = ServerWebViewsModel(data.iFrameUrl, NoviAccountStorage.shared.userSessionCookie),
            webView = binding.webOpenBetsDef,
            webChromeClient = FullScreenChrome(windowWeakRef),
            loadedFinishCallBack = { binding.loadingView.visibility = View.GONE },
            beforeLoad = { binding.webOpenBetsDef.setWebViewTabActionJavascriptInterfaceForLiveEvent(binding.twoFingerScrollOverlay) },
            beforeLoadHeightDp = context.resources.getDimensionPixelSize(R.dimen.webview_progressbar_height),
        )
    }
}
