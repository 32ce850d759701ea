/*
 * Groups the optional display infos with five lists of market name strings. Every property is
 * nullable and has no default, so each must be passed explicitly and readers must handle null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketTunerSettings(
    val marketDisplayInfos: MarketDisplayInfos?,
    val showLineMarkets: List<String>?,
    val showHandicapMarkets: List<String>?,
    val showMarketTitle: List<String>?,
    val threeWayMarkets: List<String>?,
    val hideCaptionMarkets: List<String>?
)
