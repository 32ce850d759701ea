/*
 * Koin definition that assembles a BetHistoryBetsViewModel from the stored application, two
 * objects resolved from the scope and the IO dispatcher.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.BetHistoryBetsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsViewModel
import kotlinx.coroutines.Dispatchers
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BetHistoryBetsViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, BetHistoryBetsViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetHistoryBetsViewModel {
        // The data factory and search controller must both be registered in the same Koin graph,
        // for instance through BetHistoryBetsDataFactoryDefinition and
        // SearchBetHistoryControllerDefinition, or resolution fails before the view model exists.
        return BetHistoryBetsViewModel(
            application,
            scope.get<BetHistoryBetsDataFactory>(),
            scope.get<SearchBetHistoryController>(),
            Dispatchers.IO
        )
    }
}
