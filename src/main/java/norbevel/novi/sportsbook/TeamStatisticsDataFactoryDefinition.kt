/*
 * Koin definition creating a TeamStatisticsDataFactory, which needs no application or other
 * dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.TeamStatisticsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamStatisticsDataFactoryDefinition : Function2<Scope, DefinitionParameters, TeamStatisticsDataFactory> {
    /**
     * TeamStatisticsViewModelDefinition obtains this type through scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamStatisticsDataFactory {
        return TeamStatisticsDataFactory()
    }
}
