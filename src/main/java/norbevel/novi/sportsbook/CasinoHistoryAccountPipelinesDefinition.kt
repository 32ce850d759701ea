/*
 * Koin definition that builds a CasinoHistoryAccountPipelines with no dependencies, so its scope
 * and parameters go unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CasinoHistoryAccountPipelinesDefinition: Function2<Scope, DefinitionParameters, CasinoHistoryAccountPipelines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryAccountPipelines {
        // Each call makes a new object; whether Koin reuses it depends on how this function is
        // registered.
        return CasinoHistoryAccountPipelines()
    }
}
