/*
 * Creates a CasinoLoyaltyPipelines for Koin through its no-argument constructor, ignoring the
 * scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoLoyaltyPipelinesDefinition  : Function2<Scope, DefinitionParameters, CasinoLoyaltyPipelines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoLoyaltyPipelines {
        return CasinoLoyaltyPipelines()
    }
}
