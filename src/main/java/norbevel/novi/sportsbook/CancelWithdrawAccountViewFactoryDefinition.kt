/*
 * Resolves the pipelines from the Koin scope and passes them to a new
 * CancelWithdrawAccountViewFactory.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelWithdrawAccountViewFactoryDefinition : (Scope, DefinitionParameters) -> CancelWithdrawAccountViewFactory {
  /**
   * The pipelines type is inferred from the constructor parameter, so resolution fails if no
   * definition for it exists in the scope.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountViewFactory =
      CancelWithdrawAccountViewFactory(
          pipelines = scope.get()
      )
}
