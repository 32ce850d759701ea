/*
 * Stateless Koin definition producing a SpecialStatsDataFactory with no constructor arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.SpecialStatsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SpecialStatsDataFactoryDefinition : Function2<Scope, DefinitionParameters, SpecialStatsDataFactory> {
    /**
     * SpecialStatsViewModelDefinition requests this type from the scope when building its view
     * model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpecialStatsDataFactory {
        return SpecialStatsDataFactory()
    }
}
