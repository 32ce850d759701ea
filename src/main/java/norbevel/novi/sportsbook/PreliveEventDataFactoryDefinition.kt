/*
 * Koin definition that builds a PreliveEventDataFactory using an ExactScoreManager from scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.managers.ExactScoreManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreliveEventDataFactoryDefinition : Function2<Scope, DefinitionParameters, PreliveEventDataFactory> {
    /**
     * Unlike the live variant, this factory takes no application. Resolution fails if no
     * ExactScoreManager definition is visible.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreliveEventDataFactory =
        PreliveEventDataFactory(
            exactScoreManager = scope.get<ExactScoreManager>()
        )
}
