/*
 * Koin definition that assembles a CasinoLoyaltyViewModel from the application held by this class
 * plus pipelines and a data factory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.CasinoLoyaltyDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casinoLoyalty.CasinoLoyaltyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured once at construction and passed to every view model this definition
 * creates.
 */
internal class CasinoLoyaltyViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, CasinoLoyaltyViewModel> {

    /**
     * Both scope lookups must succeed, so CasinoLoyaltyPipelines and CasinoLoyaltyDataFactory need
     * registered definitions before this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoLoyaltyViewModel =
        CasinoLoyaltyViewModel(
            app = application,
            pipeLines = scope.get<CasinoLoyaltyPipelines>(),
            dataFactory = scope.get<CasinoLoyaltyDataFactory>()
        )
}
