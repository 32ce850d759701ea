/*
 * Shows the loyalty screen as a frameless full-screen dialog whose Compose content the injected
 * view factory draws from the view model's current state. On every resume it reads the sysname
 * argument and registers view-model observers for the info button, the back action and the login
 * prompt. It then hands over the sysname and fetches promotions. The static helper builds the
 * arguments and style and shows the dialog in one transaction.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.loyalty.LoyaltyViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.loyalty.LoyaltyViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.popIfExists

import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyFragment : DialogFragment() {
    private val viewFactory: LoyaltyViewFactory by inject()

    internal val viewModel: LoyaltyViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The factory draws whatever view state the view model holds when the content
                // composes.
                viewFactory.handleState(viewstate = viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing arguments bundle or key yields null, which is still passed to setSysname
        // below.
        val sysname: String? = arguments?.getString(SYSNAME, null)
        // All observers are tied to the view lifecycle owner and are registered again on each
        // resume.
        viewModel.startObserverWithLifeCycle(this.viewLifecycleOwner)
        viewModel.observeInfoButton(this.viewLifecycleOwner) {
            // The sheet URL is the configured webview relative link followed by the emitted item's
            // actionLink, e.g. prefix "/web/" and link "info" give "/web/info".
            LoyaltyInfoBottomSheetFragment.newInstance(
                "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${it.actionLink}"
            ).show(childFragmentManager, "LoyaltyInfoBottomSheetFragment")
        }
        viewModel.observeBackAction(this.viewLifecycleOwner) {
            this.dismiss()
        }
        viewModel.observePromptLoginOptIn(this.viewLifecycleOwner) {
            // Login is only opened while the fragment is attached to an activity.
            activity?.let { activity ->
                ActivityRouter.gotoLoginScreen(activity) { result ->
                    // Reload promotions once the user has logged in
                    if (result == LoginActionCallBack.SUCCESS) {
                        viewModel.fetchDataPromotions()
                    }
                }
            }
        }
        viewModel.setSysname(sysname)
        viewModel.fetchDataPromotions()
    }

    companion object {
        /**
         * The same tag is used to look up an existing dialog and to show the new one.
         */
        const val LoyaltyFragmentTag = "LoyaltyFragmentTag"

        /**
         * Argument key for the sysname that onResume reads back.
         */
        const val SYSNAME = "SYSNAME"

        @JvmStatic
        fun showLoyaltyFragment(
            activity: FragmentActivity,
            sysname: String?
        ): LoyaltyFragment {
            val fragmentManager = activity.supportFragmentManager
            // The transaction comes from popIfExists for this tag, and the new dialog is shown in
            // that same transaction.
            val fragmentTransaction = fragmentManager.popIfExists(LoyaltyFragmentTag)
            // Adding the transaction to the back stack lets back navigation reverse it.
            fragmentTransaction.addToBackStack(null)
            val dialog: LoyaltyFragment = LoyaltyFragment()
            val bundle = Bundle()
            bundle.putString(SYSNAME, sysname)
            dialog.arguments = bundle
            // DialogFragment styles must be set before the dialog is created, so this comes before
            // show.
            dialog.setStyle(STYLE_NO_FRAME, R.style.LoginDialogStyleFullScreen)
            dialog.show(fragmentTransaction, LoyaltyFragmentTag)
            return dialog
        }
    }
}
