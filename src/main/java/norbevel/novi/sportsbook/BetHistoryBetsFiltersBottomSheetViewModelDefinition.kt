/*
 * Koin definition that builds a BetHistoryBetsFiltersBottomSheetViewModel from the application
 * held at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsFiltersBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BetHistoryBetsFiltersBottomSheetViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, BetHistoryBetsFiltersBottomSheetViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BetHistoryBetsFiltersBottomSheetViewModel {
        // Only the application reaches the view model; the scope and any definition parameters
        // supplied by the caller are ignored.
        return BetHistoryBetsFiltersBottomSheetViewModel(application)
    }
}
