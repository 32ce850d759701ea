/*
 * Koin definition that constructs an ExactScoreManager with no arguments; the event data factory
 * definitions resolve it from scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.managers.ExactScoreManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExactScoreManagerDefinition: Function2<Scope, DefinitionParameters, ExactScoreManager>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExactScoreManager = ExactScoreManager()
}
