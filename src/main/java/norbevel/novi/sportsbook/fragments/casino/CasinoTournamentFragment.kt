/*
 * Shows the tournament screen as Compose content, backed by a view model shared at activity scope
 * and drawn by the factory from the current view state. On every resume it subscribes to two
 * events and then asks for tournament data. A game sysname opens that game through the casino
 * delegate, and a chosen tournament item leads to its detail screen.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoRoadMapViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoRoadMapViewFactory
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import java.lang.ref.WeakReference
import novi.norbevel.library.casino.response.CasinoTournamentResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CasinoTournamentFragment : Fragment() {
    private val viewModel: CasinoRoadMapViewModel by sharedViewModel()
    private val viewFactory: CasinoRoadMapViewFactory by inject()
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Built on first use, it holds the activity present at that moment only weakly, so the
     * delegate does not keep the activity alive.
     */
    private val casinoOpenGameDelegate: OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.viewState.value
                viewFactory.handleState(state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeGameSysname(viewLifecycleOwner) { sysName ->
            casinoOpenGameDelegate.openNormalGame().invoke(sysName)
        }
        viewModel.observeInfoDetail(viewLifecycleOwner) { item ->
            viewModel.setLocalCasinoTournamentItem(item)
            activity?.navigateToAction(CasinoTournamentFragmentDirections.actionTournamentToDetail(item.title.orEmpty()))
        }
        viewModel.fetchData(CasinoTournamentResponse.TOURNAMENTS)
    }
}
