/*
 * Maps the cancel-withdraw screen's ViewState to what is drawn. Loading shows the shared loading
 * composable, Loaded shows CancelWithdrawAccountTabLayout with the loaded model and this factory's
 * pipelines, and Error shows an empty full-screen red surface. The class keeps no state; the tab
 * layout raises user events through the pipelines it receives.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout.CancelWithdrawAccountTabLayout

class CancelWithdrawAccountViewFactory(pipelines: CancelWithdrawAccountPipelines) :
    BaseViewFactory<CancelWithdrawAccountPipelines, CancelWithdrawAccountViewFactoryModel>(pipelines) {
    @Composable
    override fun handleState(viewstate: ViewState<out CancelWithdrawAccountViewFactoryModel>) {
        // The same three-way mapping as the bottom-sheet factory, applied to the full-screen tab
        // layout.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> CancelWithdrawAccountTabLayout(
                viewstate.result as CancelWithdrawAccountViewFactoryModel, pipelines
            )
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
        }
    }
}
