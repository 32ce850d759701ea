/*
 * Opens a web page for one event, or for all events, in a full-height bottom sheet. The view model
 * turns the event id argument into a url. The user's stored cookies for that url, plus a channel
 * cookie, are copied into the WebView cookie store for the url's host, and then the page loads. A
 * loading view covers the page until the web client reports that it finished or failed; failures
 * go to the error tracker. The binding lives only between onCreateView and onDestroyView, and
 * loading is stopped before teardown.
 */
package norbevel.novi.sportsbook.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.net.Uri
import norbevel.novi.sportsbook.databinding.FlashBetsBottomSheetBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.ui.viewmodels.FlashBetsBottomSheetViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.ConnectionStorage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The flash bets page (a web page of the site, for one event or for all) in a bottom sheet; the
 * user's session cookies go with it, so the bets placed there are the user's.
 */
class FlashBetsBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: FlashBetsBottomSheetViewModel by viewModel()

    private var binding: FlashBetsBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FlashBetsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument and a null event id both reach the view model as null.
        val url = viewModel.getUrl(arguments?.getString(EVENT_ID))

        binding?.dismiss?.setOnClickListener { safeDismiss() }
        binding?.loadingView?.root?.visibility = View.VISIBLE

        // Without a binding there is no web view to load into.
        val webView = binding?.webView ?: return
        with(webView.settings) {
            // The page runs scripts and uses DOM storage, and it is laid out at its own viewport
            // width, zoomed out to fit.
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
        // The first lambda runs when the page has loaded and the second runs on a load error; both
        // hide the loading view.
        webView.webViewClient = NoviWebClient({
            binding?.loadingView?.root?.visibility = View.GONE
        }, {
            binding?.loadingView?.root?.visibility = View.GONE
            ErrorTracker.send(LogTypes.ERROR, "FlashBetsBottomSheetFragment", it.message)
        })
        webView.webChromeClient = NoviChromeWebClient()

        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        // Lets requests that the page makes to other hosts carry those hosts' cookies.
        manager.setAcceptThirdPartyCookies(webView, true)
        val cookiesStr = ConnectionStorage.getCookiesFor(url)
        // Cookies are copied only when some are stored and the url is valid; otherwise the page
        // loads without them and without the channel cookie.
        if (!TextUtils.isEmpty(cookiesStr) && URLUtil.isValidUrl(url)) {
            // The string is split on ';' and each part is set on the url's host. For example,
            // "a=1; b=2" gives "a=1" and " b=2".
            cookiesStr?.split(";")?.forEach {
                manager.setCookie(Uri.parse(url).host, it)
            }
            manager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
        }
        webView.loadUrlWithParams(url)
    }

    override fun onDestroyView() {
        // Stops the page before the views go away, so no load keeps running for a sheet that is
        // closing.
        binding?.webView?.stopLoading()
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val EVENT_ID = "EVENT_ID"

        /**
         * [eventId] null opens the flash bets of every event.
         */
        fun newInstance(eventId: String?): FlashBetsBottomSheetFragment {
            return FlashBetsBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(EVENT_ID, eventId) }
            }
        }
    }
}
