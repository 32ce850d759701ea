/*
 * Builds a SpecialStatsViewModel for Koin from the captured application and a
 * SpecialStatsDataFactory resolved from the same scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.SpecialStatsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialStatsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SpecialStatsViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, SpecialStatsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpecialStatsViewModel {
        // A missing SpecialStatsDataFactory definition makes scope.get fail before the view model
        // constructor is reached.
        return SpecialStatsViewModel(application, scope.get<SpecialStatsDataFactory>())
    }
}
