/*
 * Shows the cancel-withdraw screen as Compose content and links its view model to the
 * activity-scoped user and menu view models. Each resume starts the view model's observers and
 * fetches data again; each pause removes the observers and clears the view factory's model, so
 * every return to the screen starts fresh.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelWithdrawAccountFragment : Fragment() {
    private val viewModel : CancelWithdrawAccountViewModel by viewModel()
    private val viewFactory : CancelWithdrawAccountViewFactory by inject()
    /**
     * Shared with the host activity, so pending withdrawals come from the same user state that
     * other screens use.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    private val userMenuViewModel: UserMenuViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // Reads the current value of viewState and leaves drawing to the view factory.
                viewFactory.handleState(viewstate = viewModel.viewState.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sending command to UserMenuViewModel via Livedata
        viewModel.goToSettings.observe(viewLifecycleOwner){
            // Turns the event's name into a tab and posts it, so the shared menu switches to that
            // tab.
            userMenuViewModel.selectedTab(it.name).also { tab ->
                userMenuViewModel.postSelectedTab(tab)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserversWithLifeCycle(this)
        // Runs after the observers are started, so the fetched result has a listener.
        viewModel.fetchData(userViewModel.fetchPendingWithdrawals())
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
        viewModel.clearViewFactoryModel()
    }

}
