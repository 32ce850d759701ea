/*
 * Holds one player's identity and per-player counts such as goals, shots, cards, tackles and
 * offsides, all nullable.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class TeamPlayerStat(
    val type: String?,
    val playerId: Int?,
    val playerCaption: String?,
    val playerPosition: Int?,
    val matchesPlayed:Int?,
    val goals: Int?,
    val shots: Int?,
    val shotsOnTarget: Int?,
    val yellowCards: Int?,
    val redCards: Int?,
    val tackles:Int?,
    val offsides:Int?
)
