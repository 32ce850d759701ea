/*
 * Groups a list of player statistic rows under a competition caption, image id and bet context id.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class TeamPlayerStatistics(
    val type: String?,
    val sysname: String?,
    val competitionHistoryCaption: String?,
    val competitionHistoryImageId: Int?,
    val competitionHistoryBetContextId: Int?,
    val playerStats: List<TeamPlayerStat>?
)
