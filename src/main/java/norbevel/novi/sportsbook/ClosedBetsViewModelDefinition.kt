/*
 * Koin definition that builds a ClosedBetsViewModel from the application given at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import kotlinx.coroutines.Dispatchers
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ClosedBetsViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ClosedBetsViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosedBetsViewModel {
        // The SearchBetHistoryController comes from the scope and must be registered there;
        // Dispatchers.IO, the coroutine pool for blocking work, is handed over as a constructor
        // argument.
        return ClosedBetsViewModel(application, scope.get<SearchBetHistoryController>(), Dispatchers.IO)
    }
}
