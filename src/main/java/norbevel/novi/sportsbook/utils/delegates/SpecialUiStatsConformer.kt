/*
 * Declares the contract for turning special-competition responses into flat lists of UI items:
 * expanded statistics, player statistics with an optional footer, and team form results, each
 * returned as an untyped List<Any>.
 */
package norbevel.novi.sportsbook.utils.delegates

import novi.norbevel.library.sportsbook.response.specialCompetition.ExpandedStatistics
import novi.norbevel.library.sportsbook.response.specialCompetition.FormMatch
import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayerStatistics

abstract class SpecialUiStatsConformer {
    abstract fun getStats(
        data: ExpandedStatistics, atLeastOnAppearance: Boolean
    ): List<Any>

    abstract fun getPlayerStats(
        playerStatistics: TeamPlayerStatistics,
        showFooter: Boolean
    ): List<Any>

    abstract fun getTeamResult(formMatches: List<FormMatch>): List<Any>
}
