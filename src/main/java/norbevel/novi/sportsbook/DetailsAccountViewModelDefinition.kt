/*
 * Builds the details account view model from the stored application plus three dependencies
 * resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DetailsAccountViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> DetailsAccountViewModel {
  /**
   * The last argument is positional after named ones, which Kotlin accepts only because it sits in
   * the fourth parameter's slot; its scope.get() takes that parameter's type.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailsAccountViewModel =
      DetailsAccountViewModel(
          app = application,
          pipelines = scope.get(),
          dataFactory = scope.get(),
          scope.get()
      )
}
