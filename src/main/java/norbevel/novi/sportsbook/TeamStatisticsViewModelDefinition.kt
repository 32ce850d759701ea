/*
 * Creates a TeamStatisticsViewModel for Koin, combining the captured application with a
 * TeamStatisticsDataFactory taken from the resolving scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.TeamStatisticsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamStatisticsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TeamStatisticsViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, TeamStatisticsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamStatisticsViewModel {
        // The factory must be resolvable from this scope; otherwise scope.get fails and resolution
        // stops.
        return TeamStatisticsViewModel(application, scope.get<TeamStatisticsDataFactory>())
    }
}
