/*
 * Shows the pending-withdrawal sheet as a Compose view drawn by an injected view factory from a
 * fragment-scoped view model, while the pending withdrawals themselves come from the
 * activity-shared UserViewModel. Observers start on each resume and are removed on each pause, and
 * every resume fetches the list again. The view model's goToDeposit event closes the sheet and may
 * route to the deposit.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown before a deposit while withdrawals are pending: the pending withdrawals, which the user can
 * tick and cancel, or go on to the deposit.
 */
class CancelWithdrawAccountBottomSheetFragment : BottomSheetDialogFragment() {
    private val viewModel: CancelWithdrawAccountBottomSheetViewModel by viewModel()
    private val viewFactory: CancelWithdrawAccountBottomSheetViewFactory by inject()
    private val userViewModel: UserViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deposit button goes on to the deposit; no pending withdrawal left closes the sheet.
        viewModel.goToDeposit.observe(viewLifecycleOwner) { goToDeposit ->
            val activity = activity
            safeDismiss()
            // Inside UserMenuActivity the sheet only closes; elsewhere true opens the deposit with
            // showPendingWithdrawalsBs = false. The activity was read before dismissing, so it is
            // still at hand here.
            if (goToDeposit && activity != null && activity !is UserMenuActivity) {
                ActivityRouter.gotoDeposit(activity, showPendingWithdrawalsBs = false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers start before fetchData so they are attached when the fetch is handed over;
        // onPause removes them again, keeping one set per resume.
        viewModel.startObserversWithLifeCycle(viewLifecycleOwner)
        viewModel.fetchData(userViewModel.fetchPendingWithdrawals())
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(viewLifecycleOwner)
    }

    companion object {
        /**
         * Fragment-manager tag the sheet is shown under.
         */
        const val TAG = "CancelWithdrawAccountBottomSheetFragment.Tag"

        @JvmStatic
        fun show(activity: FragmentActivity) {
            // Builds a fresh sheet with no arguments on each call.
            CancelWithdrawAccountBottomSheetFragment().show(activity.supportFragmentManager, TAG)
        }
    }
}
