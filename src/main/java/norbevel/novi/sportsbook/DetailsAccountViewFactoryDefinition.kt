/*
 * Creates the details account view factory with pipelines resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailsAccountViewFactoryDefinition : (Scope, DefinitionParameters) -> DetailsAccountViewFactory {
  /**
   * Resolution goes by the type of the pipelines parameter, and a missing definition makes this
   * call fail.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailsAccountViewFactory =
      DetailsAccountViewFactory(
          pipelines = scope.get()
      )
}
