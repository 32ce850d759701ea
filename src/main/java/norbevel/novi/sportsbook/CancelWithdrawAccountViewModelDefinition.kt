/*
 * Builds the cancel-withdraw view model from the application held by this definition and one
 * dependency taken from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured once and reused on every invoke.
 */
internal class CancelWithdrawAccountViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> CancelWithdrawAccountViewModel {
  /**
   * The single scope.get() is typed by the view model's second constructor parameter;
   * DefinitionParameters are not read.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountViewModel =
      CancelWithdrawAccountViewModel(
          application,
          scope.get()
      )
}
