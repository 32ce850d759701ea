/*
 * Creates the cancel-withdraw bottom-sheet view factory for Koin and takes its pipelines from the
 * same scope it is resolved in.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelWithdrawAccountBottomSheetViewFactoryDefinition : (Scope, DefinitionParameters) -> CancelWithdrawAccountBottomSheetViewFactory {
  /**
   * scope.get() finds the dependency by the type of the pipelines parameter, so resolution fails
   * here unless a definition for that type is registered; DefinitionParameters are unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountBottomSheetViewFactory =
      CancelWithdrawAccountBottomSheetViewFactory(
          pipelines = scope.get()
      )
}
