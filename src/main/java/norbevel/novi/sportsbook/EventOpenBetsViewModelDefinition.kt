/*
 * Koin definition for EventOpenBetsViewModel, built from the application held at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.liveevent.EventOpenBetsViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class EventOpenBetsViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, EventOpenBetsViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventOpenBetsViewModel {
        // Nothing is resolved from the scope; Dispatchers.IO, the coroutine dispatcher for
        // blocking work, is the only other argument.
        return EventOpenBetsViewModel(application, Dispatchers.IO)
    }
}
