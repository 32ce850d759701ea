/*
 * A bet type filter entry whose mutable fields have private setters and null or false defaults.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class EventMarketViewBetTypeFilterModel {
    val caption: String = ""
    var alias: String? = null
        private set
    var isCurrent = false
        private set
    var hasBetBuilderSupportedMarkets: Boolean? = null
        private set
}
