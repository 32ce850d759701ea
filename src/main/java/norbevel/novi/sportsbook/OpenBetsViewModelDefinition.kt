/*
 * Koin definition for OpenBetsViewModel, built from the application stored at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class OpenBetsViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, OpenBetsViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenBetsViewModel {
        // No scope lookups happen here; Dispatchers.IO is passed as the dispatcher argument, as in
        // the other bet view model definitions.
        return OpenBetsViewModel(application, Dispatchers.IO)
    }
}
