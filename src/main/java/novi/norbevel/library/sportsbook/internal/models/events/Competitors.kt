/*
 * Pairs optional home and away team identifiers, both null by default.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class Competitors(
    @JvmField val homeTeam: SpecialTeamID? = null,
    @JvmField val awayTeam: SpecialTeamID? = null
)
