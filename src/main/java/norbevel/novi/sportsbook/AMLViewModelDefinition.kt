/*
 * Supplies Koin with a definition for AMLViewModel, built from the application given to this class
 * plus the AMLPipelines and AMLDataFactory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AMLDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AMLViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AMLViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, AMLViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLViewModel {
        // Constructor arguments go in the order application, pipelines, data factory.
        return AMLViewModel(
            application,
            scope.get(AMLPipelines::class),
            scope.get(AMLDataFactory::class)
        )
    }
}
