/*
 * Hosts the casino road-map screen as a Compose view whose content comes from an injected view
 * factory, fed with the shared view model's current state. Observers and data loading are tied to
 * the resumed period. onResume registers observers on the view lifecycle owner and then requests
 * road-map data. onPause stops the running job and removes those observers, so each resume starts
 * a fresh pair. A game sysname event opens the game through the casino delegate, and an
 * info-detail event stores the tournament item in the view model and then navigates to the detail
 * screen.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoRoadMapViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoRoadMapViewFactory
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import novi.norbevel.library.casino.response.CasinoTournamentResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CasinoRoadMapFragment : Fragment() {
    /**
     * Both view models come from getSharedViewModel, so they are shared with other screens in the
     * same scope; lazy with NONE skips locking because they are read from lifecycle callbacks on
     * the main thread.
     */
    private val viewModel: CasinoRoadMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    private val viewFactory: CasinoRoadMapViewFactory by inject()
    private val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * The activity is held weakly so the delegate does not keep it alive; it is captured when the
     * first game sysname event creates the delegate.
     */
    private val casinoOpenGameDelegate: OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(
            WeakReference(activity), userViewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeGameSysname(viewLifecycleOwner) {
            casinoOpenGameDelegate.openNormalGame().invoke(it)
        }
        viewModel.observeInfoDetail(viewLifecycleOwner) {
            // The item is stored before navigating, so it is already in the shared view model when
            // the detail screen opens; a null title becomes an empty string because the action
            // takes a non-null one.
            viewModel.setLocalCasinoTournamentItem(it)
            activity?.navigateToAction(
                CasinoRoadMapFragmentDirections.actionRoadMapDetail(
                    it.title ?: ""
                )
            )
        }
        // This runs after the observers are registered, so results from this fetch reach them.
        viewModel.fetchData(CasinoTournamentResponse.ROADMAP)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopJob()
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun CasinoRoadMapFragmentPreview() {
   CasinoRoadMapViewFactory(pipelines = CasinoRoadMapPipeLines())
}
