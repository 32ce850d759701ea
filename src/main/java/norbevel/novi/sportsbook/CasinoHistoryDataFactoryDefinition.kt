/*
 * Koin definition that builds a new CasinoHistoryDataFactory on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CasinoHistoryDataFactoryDefinition : Function2<Scope, DefinitionParameters, CasinoHistoryDataFactory> {
    /**
     * Neither the scope nor the parameters are read, so no lookup here can fail.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CasinoHistoryDataFactory = CasinoHistoryDataFactory()
}
