/*
 * Serializable HomeAwayTeam subtype holding a discriminator, an outcome sysname and a teams
 * caption.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * Null defaults make both optional keys omissible when decoding.
 */
@Serializable
data class CompetitionTeamProbable(
    override val discriminator: String,
    val outcomeSysname: String? = null,
    val teamsCaption: String? = null,
) : HomeAwayTeam()
