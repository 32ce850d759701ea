/*
 * Splits the banners into two non-null lists, sportsbooklive and sportsbookprelive.
 */
package novi.norbevel.library.sportsbook.response.models

data class BannersResponseData(@JvmField val sportsbooklive: List<BannersData>, @JvmField val sportsbookprelive: List<BannersData>)
