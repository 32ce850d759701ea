/*
 * Koin definition that makes a BetHistoryBetsDataFactory with no arguments and ignores both the
 * scope and the definition parameters; BetHistoryBetsViewModelDefinition asks the scope for this
 * type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.BetHistoryBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BetHistoryBetsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, BetHistoryBetsDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetHistoryBetsDataFactory {
        return BetHistoryBetsDataFactory()
    }
}
