/*
 * Groups competition, statistics, team and bet data in one immutable value that travels as a unit.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.response.specialCompetition.ExpandedStatistics
import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayer

/**
 * Every field has a default, so a no-argument call builds an empty instance and copy() can fill
 * fields one at a time; only competitionCaption and the flag are non-null.
 */
data class PlayerTempLocalData(
	val competitions: Map<Int, CompetitionMarketViewModel>? = null,
	val statistics: ExpandedStatistics? = null,
	val competitionHistoryBetContextIds: List<Int>? = null,
	val teamPlayers: List<TeamPlayer>? = null,
	val teamCaption: String? = null,
	val teamImageId: Int? = null,
	val competitionImageId: Int? = null,
	val competitionCaption: String = "",
	val hasAtLeastOneAppearance: Boolean = false,
	val betCode: String? = null
)
