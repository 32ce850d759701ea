/*
 * Maps the cancel-withdraw bottom sheet's ViewState to what is drawn. Loading shows the shared
 * loading composable, and Loaded shows CancelWithdrawBottomSheetLayout with the loaded model.
 * Error shows an empty full-screen red surface. The class keeps no state; it hands its pipelines
 * to the layout, which raises the sheet's user events through them.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet.CancelWithdrawBottomSheetLayout

class CancelWithdrawAccountBottomSheetViewFactory(pipelines: CancelWithdrawAccountBottomSheetPipelines) :
    BaseViewFactory<CancelWithdrawAccountBottomSheetPipelines, CancelWithdrawAccountBottomSheetViewFactoryModel>(pipelines) {
    @Composable
    override fun handleState(viewstate: ViewState<out CancelWithdrawAccountBottomSheetViewFactoryModel>) {
        // On error, no text is shown and the error itself is not read.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> CancelWithdrawBottomSheetLayout(
                viewstate.result as CancelWithdrawAccountBottomSheetViewFactoryModel, pipelines
            )
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
        }
    }
}
