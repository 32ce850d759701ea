/*
 * Builds the cancel-withdraw bottom-sheet view model from the application stored in this
 * definition plus two dependencies resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because it must keep the application instance supplied
 * when the module is set up.
 */
internal class CancelWithdrawAccountBottomSheetViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> CancelWithdrawAccountBottomSheetViewModel {
  /**
   * Each scope.get() is typed by the view model's second and third constructor parameters in turn,
   * so these arguments must follow that constructor's order.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountBottomSheetViewModel =
      CancelWithdrawAccountBottomSheetViewModel(
          application,
          scope.get(),
          scope.get()
      )
}
