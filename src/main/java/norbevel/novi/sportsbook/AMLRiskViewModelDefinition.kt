/*
 * Supplies Koin with a definition for AMLRiskViewModel that joins the application handed to this
 * class with the AMLPipelines and AMLDataFactory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AMLDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLRiskViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application is captured at construction and reused for every view model this definition
 * creates.
 */
class AMLRiskViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, AMLRiskViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLRiskViewModel {
        return AMLRiskViewModel(
            application,
            scope.get(AMLPipelines::class),
            scope.get(AMLDataFactory::class)
        )
    }
}
