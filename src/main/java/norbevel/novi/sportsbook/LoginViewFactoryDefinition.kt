/*
 * Builds the login view factory with pipelines resolved from the Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.login.view_factory.LoginViewFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewFactoryDefinition : (Scope, DefinitionParameters) -> LoginViewFactory {
  /**
   * The pipelines type is inferred from the parameter, so resolution fails if it is not
   * registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewFactory = LoginViewFactory(
    pipelines = scope.get()
  )
}
