/*
 * Holds one team's data within a competition, decoded from serialized form by
 * kotlinx.serialization.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.response.specialCompetition.FormMatch

/**
 * Every property defaults to null, so input that lacks any key still decodes instead of failing.
 */
@Serializable
data class CompetitionTeam(
    val teamId: Int? = null,
    val caption: String? = null,
    val imageId: Int? = null,
    val betCode: String? = null,
    val stats: List<TeamStats>? = null,
    val totalRanking: TotalRanking? = null,
    val formMatches: List<FormMatch>? = null
)
