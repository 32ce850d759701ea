/*
 * Holds three optional metadata values, all null by default; @JvmField exposes them to Java as
 * public fields instead of getters.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MetaDataItem(
    @JvmField val courtSurface: Int? = null,
    @JvmField val courtSurfaceText: String? = null,
    @JvmField val tournamentRound: String? = null
)
