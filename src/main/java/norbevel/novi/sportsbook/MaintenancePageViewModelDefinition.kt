/*
 * Builds a MaintenancePageViewModel for Koin from only the application given to this class;
 * nothing is resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.MaintenancePageViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MaintenancePageViewModelDefinition(private val application: VelbetecApplication)  : Function2<Scope, DefinitionParameters, MaintenancePageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaintenancePageViewModel {
        return MaintenancePageViewModel(application)
    }
}
