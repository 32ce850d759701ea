/*
 * Koin definition that creates a SearchBetHistoryController with no arguments;
 * BetHistoryBetsViewModelDefinition and ClosedBetsViewModelDefinition both ask the scope for this
 * type.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchBetHistoryControllerDefinition :
    Function2<Scope, DefinitionParameters, SearchBetHistoryController> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchBetHistoryController {
        return SearchBetHistoryController()
    }
}
