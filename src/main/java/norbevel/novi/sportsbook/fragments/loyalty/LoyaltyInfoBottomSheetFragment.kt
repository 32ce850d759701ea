/*
 * Shows a web page in a bottom-sheet dialog, taking its URL from the arguments that newInstance
 * sets. onCreateView inflates the binding and adds a show listener. When the dialog appears, that
 * listener expands the sheet and attaches a callback that closes the dialog once the sheet is
 * hidden or collapsed. onViewCreated configures the WebView and clears the cookie store. Each
 * onResume then copies the URL's cookies from ConnectionStorage into CookieManager and loads the
 * page, so the clearing always comes before the copying.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.LoyaltyInfoBottomSheetLayoutBinding
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.ConnectionStorage
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class LoyaltyInfoBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so every access goes through
     * a null check.
     */
    private var binding: LoyaltyInfoBottomSheetLayoutBinding? = null
    /**
     * Assigned only after the dialog is shown and design_bottom_sheet is found; onDestroy needs it
     * to remove the callback.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Resolved on first use in initLayout and shared with the activity scope; NONE skips
     * synchronization.
     */
    private val userViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UserViewModel>()
    }

    // Hiding or collapsing the sheet closes the dialog
    private var bottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View, newState: Int,
            ) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    safeDismiss()
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    safeDismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }


    /**
     * Called from onViewCreated, so the binding already exists here.
     */
    fun initLayout() {
        binding?.webView?.let {
            val webSettings = it.settings
            webSettings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                loadWithOverviewMode=true
            }
        }

        // The JavaScript interface is exposed to pages as "callbackHandler". If webView is null,
        // the return leaves initLayout before the clients and cookies are configured.
        binding?.webView?.addJavascriptInterface(
            WebViewJavascriptInterface(
                userViewModel,
                binding?.webView ?: return
            ), "callbackHandler"
        )

        // Success is ignored; any load error is sent to ErrorTracker with its message.
        binding?.webView?.webViewClient =
            NoviWebClient(onSuccess = { }, onError = {
                ErrorTracker.send(
                    LogTypes.ERROR,
                    "SplashActivity", it.message
                )
            })

        binding?.webView?.webChromeClient = WebChromeClient()

        // Clears all stored cookies before initWebView, which runs later in onResume, adds the
        // ones for the page URL.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are allowed only for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    @Suppress("UNUSED_EXPRESSION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Forcing STATE_EXPANDED on show matters because the callback dismisses on
        // STATE_COLLAPSED, so a sheet that opened collapsed would close at once.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog?
            val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        // Not attached to the container; the dialog adds the returned root itself.
        binding = LoyaltyInfoBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initLayout must run before onResume's initWebView so that settings and clients are in
        // place before the load.
        initLayout()
        initDismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so cookies are reapplied and the page is reloaded each time the
        // fragment returns to the foreground.
        initWebView()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }

    private fun initWebView() {
        // Null when newInstance was given a null URL, because arguments are then never set.
        val url: String? = arguments?.getString(URL)

        val cookieManager = CookieManager.getInstance()

        // Missing cookies become an empty string, so the loop below still runs once with an empty
        // entry.
        val cookies=ConnectionStorage.getCookiesFor(url?: "") ?: ""
        try {
            // For example, "a=1; b=2" yields "a=1" and " b=2", and each is set on the URL's host.
            val cookiesArray: List<String> = cookies.split(";")

            for (string in cookiesArray){
                cookieManager.setCookie(Uri.parse(url).host, string)
            }
            cookieManager.setCookie(
                Uri.parse(url).host,
                "Webview-Channel=AndroidMobile"
            )
        }catch (e:Exception){
            e.printStackTrace()
        }


        binding?.webView?.loadUrlWithParams(url)
    }

    private fun initDismiss() {
        // The dismiss button closes the dialog through the same safeDismiss as the sheet callback.
        binding?.dismiss?.setSafeOnClickListener {
            safeDismiss()
        }
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the URL and initWebView reads it.
         */
        const val URL = "URL_INFO"
        const val TAG = "LoyaltyInfoBottomSheetFragment"

        @JvmStatic
        fun newInstance(url: String?) =
            LoyaltyInfoBottomSheetFragment().apply {
                // With a null URL the fragment has no arguments at all.
                url?.let {
                    arguments = Bundle().apply {
                        putString(URL, it)
                    }
                }
            }

    }

    /**
     * Supplies a custom transparent bottom-sheet style for the dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomTransparentBottomSheetDialogThemeBinders
    }
}
