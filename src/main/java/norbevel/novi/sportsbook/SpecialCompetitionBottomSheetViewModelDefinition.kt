/*
 * Supplies Koin with a SpecialCompetitionBottomSheetViewModel constructed from the application
 * instance held by this definition.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SpecialCompetitionBottomSheetViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, SpecialCompetitionBottomSheetViewModel> {
    /**
     * Unlike the special statistics view models, this one takes no data factory, so nothing is
     * resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpecialCompetitionBottomSheetViewModel {
        return SpecialCompetitionBottomSheetViewModel(application)
    }
}
