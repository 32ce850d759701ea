/*
 * Stateless Koin definition that creates a PlayerStatisticsDataFactory with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayerStatisticsDataFactoryDefinition : Function2<Scope, DefinitionParameters, PlayerStatisticsDataFactory> {
    /**
     * The player statistics view model definition obtains this type through scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerStatisticsDataFactory {
        return PlayerStatisticsDataFactory()
    }
}
