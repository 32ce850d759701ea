/*
 * Hosts a Compose screen whose content comes from CasinoCalendarViewFactory, which renders the
 * current viewState of CasinoCalendarViewModel. Observation is tied to the resume/pause cycle:
 * onResume starts the view model's observer, wires its actions into the shared CasinoAppViewModel,
 * and requests data using the calendarRequestParam navigation argument. onPause removes that
 * observer again.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoCalendarViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoCalendarViewFactory
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoCalendarFragment : Fragment() {
    private val viewModel: CasinoCalendarViewModel by viewModel()
    private val viewFactory: CasinoCalendarViewFactory by inject()

    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by viewModel()

    /**
     * Lazy, so the delegate is built only on first use, by which point the fragment is attached
     * and activity is available. The activity is held through a WeakReference rather than a strong
     * reference.
     */
    private val casinoOpenGameDelegate by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }

    private val args: CasinoCalendarFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reads viewState.value inside setContent and passes it to the factory, which
                // builds the UI for that state.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // viewLifecycleOwner is available here because the view was created in onCreateView.
        // onPause undoes this registration.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeAction(viewLifecycleOwner) {
            // Each action is handed to the handler returned by onActionCalendar, built with the
            // lazily created delegate.
            casinoAppViewModel.onActionCalendar(casinoOpenGameDelegate).invoke(it)
        }
        // This runs on every resume, so returning to the fragment requests the calendar data again
        // with the same parameter.
        args?.calendarRequestParam?.let {
            viewModel.fetchData(it)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
    }
}
