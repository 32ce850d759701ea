/*
 * Shows a road-map item's detail as Compose content drawn by an injected view factory, using a
 * view model shared with the host activity. While resumed, it opens each game sysname the view
 * model emits as a normal game through a lazily built delegate.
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
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CasinoTournamentDetailFragment(
) : Fragment() {
    /**
     * Activity-scoped, so fragments of the same activity get this same instance and its state.
     */
    private val viewModel by sharedViewModel<CasinoRoadMapViewModel>()
    private val viewFactory by inject<CasinoRoadMapViewFactory>()
    private val userViewModel by sharedViewModel<UserViewModel>()

    /**
     * Built on first use in onResume, after the fragment is attached and activity is set; the
     * activity is held only weakly.
     */
    private val casinoOpenGameDelegate = lazy {
        OpenCasinoActionsDelegateImp(
            activity = WeakReference(activity),
            userViewModel = userViewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
                viewFactory.DetailView(viewModel.localSelectedRoadMapItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each emitted sysname is passed to the delegate's normal-game opener.
        viewModel.observeGameSysname(viewLifecycleOwner) {
            casinoOpenGameDelegate.value.openNormalGame().invoke(it)
        }
        // Started here and removed in onPause, so this observer runs only while the screen is in
        // the foreground.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
    }
}
