/*
 * Holds a team's wins, draws, losses, matches played and points, each nullable.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class TeamMainStatistics(
    val type: String?,
    val wins: Int?,
    val draws: Int?,
    val loses: Int?,
    val matchesPlayed: Int?,
    val points: Int?
)
