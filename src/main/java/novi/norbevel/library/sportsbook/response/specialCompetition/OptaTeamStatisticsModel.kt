/*
 * Groups one team's statistics response: identity and jersey fields plus nested form, header,
 * market, standings and player blocks. Every property is nullable without a default, so a caller
 * must pass null explicitly.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class OptaTeamStatisticsModel(
	val type: String?,
	val teamId: Int?,
	val jerseyFrontImageId: Int?,
	val jerseyColorCode: String?,
	val teamCaption: String?,
	val competitionHistoryBetContextId: Int?,
	val betCode: String?,
	val competingTeams: List<CompetingTeam>?,
	val formMatches: List<FormMatch>?,
	val headerStatistics: HeaderStatistics?,
	val markets: StatisticsMarkets?,
	val expandedStatistics: ExpandedStatistics?,
	val playerStatistics: TeamPlayerStatistics?,
	val standings: CompetitionStandings?,
	val teamImageId: Int?
)
