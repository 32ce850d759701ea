/*
 * Holds one player's statistics: identity, team, jersey details, related teams and players, and
 * nested statistics and market data.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

/**
 * Every property is nullable and defaults to null, so callers must null-check each field.
 */
data class PlayerStatisticsModel(
    val playerId: Int? = null,
    val playerCaption: String? = null,
    val teamId: Int? = null,
    val teamCaption: String? = null,
    val teamImageId: Int? = null,
    val betCode: String? = null,
    val position: Int? = null,
    val age: Int? = null,
    val jerseyNumber: Int? = null,
    val jerseyBackImageId: Int? = null,
    val jerseyColorCode: String? = null,
    val participatingTeams: List<ParticipatingTeam>? = null,
    val teamPlayers: List<TeamPlayer>? = null,
    val headerCompactStatistics: HeaderStatistics? = null,
    val markets: StatisticsMarkets? = null,
    val expandedStatistics: ExpandedStatistics? = null
)
