/*
 * Serializable HomeAwayTeam subtype pairing its discriminator with two optional sysname strings.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either sysname key is absent.
 */
@Serializable
data class CompetitionTeamPlaceHolder(
    override val discriminator: String,
    val outcomeSysname: String? = null,
    val groupingSysname: String? = null

) : HomeAwayTeam()
