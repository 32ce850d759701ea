/*
 * Shows one road map item's detail screen as Compose content. While the fragment is resumed, it
 * also opens a game whenever the shared road map view model emits a game sysname. Observers are
 * attached in onResume and detached in onPause, both tied to the view lifecycle owner.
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
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CasinoRoadMapDetailFragment : Fragment() {

    /**
     * Koin shares this view model with the host activity, so state set by other screens in that
     * scope is visible here. NONE skips locking, so it should be touched only from the main
     * thread.
     */
    private val viewModel: CasinoRoadMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    private val viewFactory: CasinoRoadMapViewFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CasinoRoadMapViewFactory>()
    }

    private val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Created on first use, inside the sysname callback after the fragment is attached. The weak
     * reference keeps the delegate from holding the activity alive.
     */
    private val casinoOpenGameDelegate : OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity),userViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Takes the selected item from the shared view model when the content is composed.
                viewFactory.DetailView(roadMapItem = viewModel.localSelectedRoadMapItem)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            observeGameSysname(this@CasinoRoadMapDetailFragment.viewLifecycleOwner){
                // openNormalGame returns a handler, and that handler is invoked with the emitted
                // sysname.
                casinoOpenGameDelegate.openNormalGame().invoke(it)
            }
            startObserverWithLifeCycle(this@CasinoRoadMapDetailFragment.viewLifecycleOwner)
        }
    }

    override fun onPause() {
        super.onPause()
        // Matches the start call in onResume, so the lifecycle observer does not stay registered
        // past the resumed state.
        viewModel.removeObserverWithLifeCycle(this@CasinoRoadMapDetailFragment.viewLifecycleOwner)
    }
}
