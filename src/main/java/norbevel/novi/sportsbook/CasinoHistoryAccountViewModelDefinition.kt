/*
 * Builds the casino history view model, passing the stored application as app and pipelines
 * resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured once, when the definition is created, and is reused by each invoke.
 */
internal class CasinoHistoryAccountViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> CasinoHistoryAccountViewModel {
  /**
   * Named arguments bind each value to its constructor parameter, so the type that scope.get()
   * resolves comes from the pipelines parameter.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryAccountViewModel =
      CasinoHistoryAccountViewModel(
          app = application,
          pipelines = scope.get()
      )
}
