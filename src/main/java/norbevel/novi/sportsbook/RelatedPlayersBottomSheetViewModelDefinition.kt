/*
 * Koin definition that builds a RelatedPlayersBottomSheetViewModel from the application passed in
 * at construction; no dependency is resolved from the scope and the definition parameters are
 * ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.special_competition.RelatedPlayersBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RelatedPlayersBottomSheetViewModelDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, RelatedPlayersBottomSheetViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RelatedPlayersBottomSheetViewModel {
        return RelatedPlayersBottomSheetViewModel(application)
    }
}
