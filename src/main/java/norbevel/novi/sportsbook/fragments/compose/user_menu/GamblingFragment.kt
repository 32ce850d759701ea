/*
 * Hosts a Compose screen that an injected view factory draws from the view model's current state.
 * Logout is handed to the view model as a callback that logs out through the activity-scoped user
 * view model and then finishes the activity. Observers are started in onResume and removed in
 * onPause.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.GamblingViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.GamblingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GamblingFragment: Fragment() {

    private val viewModel by viewModel<GamblingViewModel>()
    private val viewFactory: GamblingViewFactory by inject()
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Activity finishing waits for the logout callback and is skipped when the fragment has no
     * activity.
     */
    private val performLogOut: (Unit) -> Unit = {
        userViewModel.logout {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return  ComposeView(requireContext()).apply {
            setContent{
                viewFactory.handleState(viewModel.viewState.value)
                viewModel.setLogOut(performLogOut)
            }
            // Runs once per view creation, outside composition, handing the view model resolved
            // text instead of a context.
            viewModel.initNeededStrings(
                context.getString(
                    R.string.account_casino_unlimited
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
        viewModel.observeFirstDepositLimit(viewLifecycleOwner) {
            // The session is refetched with configs updated, and data is posted only once that
            // fetch calls back.
            userViewModel.fetchSession(updateConfigs = true) {
                viewModel.postData()
            }
        }
        viewModel.observeUrlClick(viewLifecycleOwner) {
            // A true flag marks a path relative to the site root
            val (hasVirtualKey, url) = it
            // A flagged value such as "help" becomes the site base followed by "/help"; an
            // unflagged value is used unchanged.
            val finalUser =
            if (hasVirtualKey) {
                "https://www.betting-site.example/$url"
            } else url
            activity?.let{ act ->
                ActivityRouter.gotoWebViewScreen(act, finalUser)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startObserversWithLifeCycle in onResume.
        viewModel.removeObserversWithLifeCycle(this)
    }
}
