/*
 * Holds detailed team statistics for a competition: main figures plus grouped StatGroup entries.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

/**
 * Its first five properties match those of CompetitionStandings in name and type.
 */
data class ExpandedStatistics(
    val type: String?,
    val sysname: String?,
    val competitionHistoryCaption: String?,
    val competitionHistoryImageId: Int?,
    val competitionHistoryBetContextId: Int?,
    val mainStats: TeamMainStatistics?,
    val statGroups: List<StatGroup>?
)
