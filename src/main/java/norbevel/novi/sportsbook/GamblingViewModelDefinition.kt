/*
 * Builds the gambling view model from the stored application, pipelines and data factory; the
 * pipelines and data factory are resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.GamblingViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured when this definition is constructed.
 */
internal class GamblingViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> GamblingViewModel {
  /**
   * Named arguments mean each scope.get() is typed by its parameter, not by argument order.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GamblingViewModel =
      GamblingViewModel(
          app = application,
          pipelines = scope.get(),
          dataFactory = scope.get()
      )
}
