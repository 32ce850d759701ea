package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty.CasinoLoyaltyViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition building the casino loyalty view factory. The pipelines come from the same
 * scope, so they must be registered there before this runs.
 */
internal object CasinoLoyaltyViewFactoryDefinition : Lambda<CasinoLoyaltyViewFactory>(2),
    Function2<Scope, DefinitionParameters, CasinoLoyaltyViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoLoyaltyViewFactory {
        return CasinoLoyaltyViewFactory(
            viewPipelines = scope.get<CasinoLoyaltyPipelines>(),
        )
    }

}
