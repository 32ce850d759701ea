/*
 * Koin definition that turns the application captured at construction into a
 * CompetitionSingleViewModel, a new one per invoke.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application, so each view model it creates gets the same instance the module was built
 * with.
 */
internal class CompetitionSingleViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, CompetitionSingleViewModel> {
    /**
     * CompetitionSingleViewModel is built from the captured application alone; the scope and any
     * definition parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CompetitionSingleViewModel = CompetitionSingleViewModel(application)
}
