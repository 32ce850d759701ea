/*
 * Shows the casino history account screen in a Compose view, drawn by a view factory from the view
 * model's current state. The view model's observers are attached on each resume and removed on
 * each pause, so they run only while the fragment is in the foreground. Each resume calls
 * casinoHistory and then fetchData, after the observers are attached.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CasinoHistoryAccountFragment : Fragment() {

    /**
     * Created on first use, in setContent or onResume, when the fragment is already attached.
     */
    private val viewModel: CasinoHistoryAccountViewModel by lazy {

        getViewModel()
    }

    private val viewFactory: CasinoHistoryAccountViewFactory by lazy {

        getKoin().get(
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

        //start viewModel observers bound to this lifecycle
        viewModel.startObserversWithLifeCycle(this)

        // Both requests run after the observers are attached, so the observers are in place before
        // the requests start.
        viewModel.casinoHistory(Unit)

        viewModel.fetchData()
    }

    override fun onPause() {

        super.onPause()


        viewModel.removeObserversWithLifeCycle(this)
    }

}
