/*
 * Builds the web view in code instead of inflating a layout, loads the account deposit page into
 * it and hands the page three callbacks through the JavaScript bridge. The lambdas and
 * onDestroyView share the webview field: onCreateView sets it, the load and the resize use it, and
 * it is nulled when the view is destroyed.
 */
package norbevel.novi.sportsbook.fragments.bottomSheets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.QuickDepositWebViewInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A deposit with the last used payment method, in a bottom sheet: the deposit page in a web view
 * whose messages (close, deposit status, height) come through [QuickDepositWebViewInterface]. A
 * deposit that does not go through here continues on the full deposit page.
 */
class QuickDepositBottomSheetFragment : BottomSheetDialogFragment() {
    private val userViewModel: UserViewModel by sharedViewModel()
    private var webview: WebViewWithCustomHeader? = null

    /**
     * Reads the activity before dismissing, so the route to the full deposit page still has it if
     * dismissal detaches the fragment. A true outcome refreshes the shared user funds instead of
     * routing anywhere.
     */
    private val navigation: (Boolean) -> Unit = { success ->
        val activity = activity
        safeDismiss()
        if (success) userViewModel.fetchUserFunds()
        else activity?.let { ActivityRouter.gotoDeposit(it, showPendingWithdrawalsBs = false) }
    }

    private val closeCallBack: () -> Unit = { safeDismiss() }

    private val triggerReSize: (Int) -> Unit = { height ->
        webview?.post {
            // Heights above zero are dp from the page, so 300 becomes dpToPx(300f) pixels; zero or
            // less returns to WRAP_CONTENT. Posting runs this on the web view's UI thread, and
            // reassigning layoutParams is what requests a new layout.
            webview?.layoutParams = webview?.layoutParams?.apply {
                this.height = if (height > 0) requireContext().dpToPx(height.toFloat()) else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog exists, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebViewWithCustomHeader(requireContext()).also { view ->
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            // Exposed to the page's JavaScript under the name callbackHandler, which only works
            // with javaScriptEnabled set above.
            view.addJavascriptInterface(
                QuickDepositWebViewInterface(userViewModel, navigation, closeCallBack, triggerReSize),
                "callbackHandler"
            )
            view.webViewClient = NoviWebClient()
            view.webChromeClient = NoviChromeWebClient()
            webview = view
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webview?.loadUrlWithParams(NoviAccountStorage.shared.configuration?.accountPages?.deposit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying frees the web view; nulling the field turns a later resize into a no-op.
        webview?.destroy()
        webview = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = QuickDepositBottomSheetFragment()
    }
}
