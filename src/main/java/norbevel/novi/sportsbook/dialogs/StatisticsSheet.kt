/*
 * Shows a web page, given by URL, in a full-screen frameless dialog whose content is a
 * bottom-sheet card. showDialog stores the URL in the arguments bundle, and onCreateView records
 * an analytics event and inflates the layout. onViewCreated binds the views, loads the URL with
 * JavaScript and DOM storage on, and expands the sheet after a 300 ms delay. The sheet callback
 * turns any drag back into the expanded state, so the dialog is closed by tapping the outer
 * container. The lateinit views are set in onViewCreated and used again when the view is
 * destroyed.
 */
package norbevel.novi.sportsbook.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject

class StatisticsSheet : DialogFragment() {
    private lateinit var bottomSheet: CardView
    private lateinit var webView: WebView
    private lateinit var mainCnt: ConstraintLayout

    /**
     * Resolved from Koin on first access, which happens in onCreateView.
     */
    private val analytics: NoviAnalytics by inject()

    private lateinit var sheetBehavior: BottomSheetBehavior<CardView>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fires each time the view is created, so it fires again after a recreation.
        analytics.fireEvent(EVENTS.PRELIVE_STATISTICS)
        return inflater.inflate(R.layout.dialog_statistics, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        // A plain WebViewClient keeps pages the user navigates to inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = arguments?.getString(ARG_URL) ?: ""

        bottomSheet = view.findViewById(R.id.statistics_bottom_sheet)
        webView = view.findViewById(R.id.statistics_web_view)
        mainCnt = view.findViewById(R.id.statistics_main)
        setupWebView(url)

        // mainCnt is the outer container, and a tap on it closes the dialog.
        mainCnt.setOnClickListener {
            safeDismiss()
        }

        sheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Handler() binds to the looper of the calling thread, which is the main thread here; the
        // expansion waits 300 ms after the view is created.
        Handler().postDelayed({
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }, 300)

        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Snapping back to expanded on every drag keeps the sheet from being pulled down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen in both directions. The dialog has been
        // created by onStart, so its window is available here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        // Passing true deletes cached files on disk as well as in memory. This runs before super,
        // while webView is still set.
        webView.clearCache(true)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "StatisticsSheet"
        const val ARG_URL = "arg.url"

        fun showDialog(fm: FragmentManager, url: String) {
            val args = Bundle()
            args.putString(ARG_URL, url)
            val dialog = StatisticsSheet()
            dialog.arguments = args
            // Shows the dialog with no frame; theme 0 keeps the default theme for that style.
            dialog.setStyle(STYLE_NO_FRAME, 0)
            dialog.show(fm, TAG)
        }
    }
}
