/*
 * Shows a bottom sheet dialog of account management options drawn with Compose. The options arrive
 * as a Parcelable argument set by newInstance, and onCreate reads them and hands them to the view
 * model before the view is built. Once the dialog is shown, onCreateView forces the sheet
 * expanded, and the content draws the view model's state through the view factory. While the
 * fragment is resumed, it listens for button events: ContactUs opens the support screen and leaves
 * the sheet open, and any other action dismisses the sheet and passes the action to the caller's
 * callback.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.bottomSheets

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs.AccountManagementBsViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountManagementBsViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import novi.norbevel.library.account.models.AccountManagementOptions

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountManagementBottomSheet : BottomSheetDialogFragment() {

    /**
     * The caller sets this after creating the sheet. When it is null, actions other than ContactUs
     * still dismiss the sheet but reach no handler.
     */
    var accountManagementBsCallback: ((AccountManagementBsCTA) -> Unit)? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val viewModel: AccountManagementBsViewModel by viewModel()
    private val viewFactory by inject<AccountManagementBsViewFactory>()

    // Leaving the expanded state (collapsing or hiding) closes the sheet
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) safeDismiss()
            if (newState == BottomSheetBehavior.STATE_HIDDEN) safeDismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // A missing bundle, a missing key or a value of another type all give null, and that null
        // is still passed to the view model.
        val data = bundle?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ACCOUNT_MANAGEMENT_OPTIONS, AccountManagementOptions::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ACCOUNT_MANAGEMENT_OPTIONS) as? AccountManagementOptions
            }
        }
        viewModel.setAccountManagementOptions(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The behavior is looked up in the show listener, so it can be set only after the dialog
        // has shown.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View?>(R.id.design_bottom_sheet)
            bottomSheet?.let { bs ->
                bottomSheetBehavior = BottomSheetBehavior.from(bs)
                // The sheet is expanded first because the behavior callback dismisses it on any
                // collapse.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        val view = ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
        // This runs before the ComposeView is attached, and the content is composed only after
        // attachment.
        viewModel.configureInitialStepData()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap that reaches the root view, rather than a child that handles it, dismisses the
        // sheet.
        view.setSafeOnClickListener {
            safeDismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserversWithLifeCycle(this)
        viewModel.observeButtonCallbackEvent(this) { cta ->
            if (cta == AccountManagementBsCTA.ContactUs) ActivityRouter.gotoSupportScreen(activity ?: return@observeButtonCallbackEvent)
            else {
                // The sheet is dismissed before the callback runs, so the caller acts while the
                // sheet is already closing.
                safeDismiss()
                accountManagementBsCallback?.invoke(cta)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
    }

    override fun onDestroy() {
        // The behavior is null if the dialog never showed, and then nothing is removed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        super.onDestroy()
    }

    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders

    companion object {

        private const val ACCOUNT_MANAGEMENT_OPTIONS = "ACCOUNT_MANAGEMENT_OPTIONS.BOTTOM_SHEET"

        /**
         * A null model is stored as well, and onCreate then passes null to the view model.
         */
        fun newInstance(dataModel: AccountManagementOptions?): AccountManagementBottomSheet {
            val fragment = AccountManagementBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(ACCOUNT_MANAGEMENT_OPTIONS, dataModel)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "ACCOUNT_MANAGEMENT_BOTTOM_SHEET.TAG"
    }
}
