/*
 * Contract pairing a statistics header with per-team statistics results and a toggle action.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

import novi.norbevel.library.sportsbook.response.CompetitionTeam

interface LeagueStatisticsConformer {

	val statisticsHeader: StatisticsSettingsModel

	fun getStatisticsResults(team: CompetitionTeam): StatisticsResultsWrapper

	fun toggleStatistics()

}
