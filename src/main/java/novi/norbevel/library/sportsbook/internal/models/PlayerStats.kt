/*
 * Pairs a player statistic's name with its integer value, both of which may be null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class PlayerStats(
    @JvmField val name: String?,
    @JvmField val value: Int?
)
