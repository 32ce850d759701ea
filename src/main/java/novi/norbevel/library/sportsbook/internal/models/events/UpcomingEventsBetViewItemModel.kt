/*
 * Holds one upcoming-event row of a bet view: competition, region, start-time and market fields,
 * with defaults of -1, empty strings, empty lists or null. Equality and hashing use only the
 * inherited eventBetContextId, so a row also equals a LiveEventsScheduledEventModel whose
 * betContextId matches.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.util.Date

import novi.norbevel.library.sportsbook.SportsBookCouponModel
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem

data class UpcomingEventsBetViewItemModel(
    val competitionMarketViewId: Int = -1,
    val competitionLocationId: Int = -1,
    val competitionRootLocationId: Int = -1,
    val supportsActions: Boolean = false,
    val liveStreamingCountries: String? = "",
    val sportradarMatchId: Int? = -1,
    val competitionCaption: String = "",
    val competitionHistoryCaption: String = "",
    val competitionOrdering: Int? = -1,
    val regionCaption: String = "",
    val startDateTime: Date? = null,
    val startDateTimeUnix: Long? = Long.MAX_VALUE,
    val marketTags: List<MarketTagItem>? = emptyList(),
    val markets: List<EventsMarketOddsModel> = emptyList(),
    val regionImageId: Int = -1,
    val metadata: MetaDataItem? = null
) : GenericEventsBetViewItemModel(), SportsBookCouponModel {

    /**
     * Start time in epoch milliseconds, or 0 when startDateTime is null; it does not read
     * startDateTimeUnix.
     */
    override val time: Long
        get() = startDateTime?.time ?: 0L

    /**
     * Declared outside the constructor, so copy() does not carry it over and a copied item starts
     * with an empty caption.
     */
    var caption: String = ""

    /**
     * Every constructor field is ignored here. Two rows with different markets but the same bet
     * context id are equal, and any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {

        return when (other) {
            is LiveEventsScheduledEventModel -> {

                if (this.eventBetContextId == other.betContextId) {
                    return true
                }
                return false
            }

            is UpcomingEventsBetViewItemModel -> {
                if (this.eventBetContextId == other.eventBetContextId) {
                    return true
                }
                return false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Built from the event bet context id alone, the one field equality compares, so equal items
     * share a hash.
     */
    override fun hashCode(): Int {
        return eventBetContextId.hashCode()
    }
}
