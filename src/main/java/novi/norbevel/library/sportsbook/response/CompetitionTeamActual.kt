package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * A known team of a special competition match ("MatchTeam.Actual").
 */
@Serializable
data class CompetitionTeamActual(
    override val discriminator: String,
    val teamId: Int? = null,
    val caption: String? = null,
    val imageId: Int? = null,
    val betCode: String? = null,
    val stats: List<TeamStats>? = null
) : HomeAwayTeam()
