/*
 * Koin definition that returns a new LoginPipeLines; it needs no dependencies and ignores both
 * arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginPipeLinesSingleDefinition : (Scope, DefinitionParameters) -> LoginPipeLines {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginPipeLines = LoginPipeLines()
}
