/*
 * Builds a PlayerStatisticsViewModel for Koin from the captured application and a
 * PlayerStatisticsDataFactory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.PlayerStatisticsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PlayerStatisticsViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, PlayerStatisticsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerStatisticsViewModel {
        // The data factory lookup runs first; if the scope cannot supply one, resolution fails and
        // no view model is constructed.
        return PlayerStatisticsViewModel(application, scope.get<PlayerStatisticsDataFactory>())
    }
}
