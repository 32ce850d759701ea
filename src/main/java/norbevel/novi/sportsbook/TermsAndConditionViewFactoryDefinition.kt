/*
 * Creates the terms and conditions view factory with pipelines taken from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsAndConditionViewFactoryDefinition : (Scope, DefinitionParameters) -> TermsAndConditionViewFactory {
  /**
   * scope.get() resolves by the pipelines parameter's type and throws if no matching definition is
   * registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionViewFactory =
      TermsAndConditionViewFactory(
          pipelines = scope.get()
      )
}
