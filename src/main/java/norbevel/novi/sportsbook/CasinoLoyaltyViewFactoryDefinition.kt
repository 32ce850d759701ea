/*
 * Koin definition that builds a CasinoLoyaltyViewFactory from CasinoLoyaltyPipelines resolved in
 * the caller's scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty.CasinoLoyaltyViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CasinoLoyaltyViewFactoryDefinition : Function2<Scope, DefinitionParameters, CasinoLoyaltyViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoLoyaltyViewFactory {
        // Resolution fails at the time of the call if CasinoLoyaltyPipelines has no definition
        // visible from this scope.
        return CasinoLoyaltyViewFactory(
            pipelines = scope.get<CasinoLoyaltyPipelines>(),
        )
    }

}
