/*
 * Shows the transaction history screen in Compose. The fragment's view is a ComposeView that
 * passes the view model's current view state to an injected view factory, which draws the screen.
 * Each resume starts observers and fetches data, and each pause stops observation. The preview
 * draws the factory with a loaded default model.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionHistoryAccountFragment : Fragment() {

    private val viewModel: TransactionHistoryAccountViewModel by viewModel()

    private val viewFactory:
            TransactionHistoryAccountViewFactory by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The state is read inside setContent, so it is taken when the screen is composed;
                // it redraws on later changes only if viewState is a Compose snapshot state.
                viewFactory.handleState(
                    viewModel.viewState.value
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers start before fetchData, so they are in place when the fetch produces results.
        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Undoes the observer start made in onResume.
        viewModel.stopObservation(this)
    }

    @Preview
    @Composable
    fun DefaultPreview() {
        // Builds the pipeline and factory directly, not through Koin injection.
        val pipeline = TransactionHistoryAccountPipelines()

        TransactionHistoryAccountViewFactory(
            pipeline
        ).handleState(
            ViewState.Loaded(
                TransactionHistoryAccountViewFactoryModel()
            )
        )
    }

}
