/*
 * Builds the gambling view factory and resolves its pipelines from the Koin scope by parameter
 * type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.GamblingViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GamblingViewFactoryDefinition : (Scope, DefinitionParameters) -> GamblingViewFactory {
  /**
   * This fails at resolution if no definition for the pipelines type is registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GamblingViewFactory = GamblingViewFactory(
      pipelines = scope.get()
  )
}
