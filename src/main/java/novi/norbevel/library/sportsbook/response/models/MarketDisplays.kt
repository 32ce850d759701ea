/*
 * Groups DisplayFormats under one sportSysName; the list is a non-null, mutable ArrayList.
 */
package novi.norbevel.library.sportsbook.response.models

data class MarketDisplays(
        @JvmField val sportSysName: String?,
        @JvmField val displayFormats: ArrayList<DisplayFormats>
)
