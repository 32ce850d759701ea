/*
 * Sealed root for team variants; SpecialCompetitionHomeAwayTeamSerializer handles its
 * serialization, and every subclass must supply a discriminator string.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable
import novi.norbevel.library.sportsbook.utils.SpecialCompetitionHomeAwayTeamSerializer

@Serializable(with = SpecialCompetitionHomeAwayTeamSerializer::class)
sealed class HomeAwayTeam {

    abstract val discriminator: String
}
