/*
 * Holds one Daily Coupon event, filled directly or by copying an UpcomingEventsBetViewItemModel.
 * Identity rests only on eventBetContextId, which both equals and hashCode use, so refreshed
 * copies of one event match in sets and maps.
 */
package norbevel.novi.sportsbook.models

import java.util.Date

import novi.norbevel.library.sportsbook.SportsBookCouponModel
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel

/**
 *  Model representing a single event in the Daily Coupon
 */
data class LocalDailyCouponItem(
    var eventBetContextId: Int = -1,
    var additionalCaptions: EventCaptionTypes? = null,
    var startTime: String = "",
    var hasBetContextInfo: Boolean = false,
    var regionCaption: String = "",
    var competitionCaption: String = "",
    var competitionHistoryCaption: String = "",
    var startDateTime: Date? = null,
    var competitionOrdering: Int? = -1,
    var competitionMarketViewId: Int = -1,
    var startDateTimeUnix: Long? = Long.MAX_VALUE,
    var liveStreamingCountries: String = "",
    var sportradarMatchId: Int? = -1,
    var markets: List<EventsMarketOddsModel> = listOf(),
    var regionImageId: Int = -1,
    var metadata: MetaDataItem? = null,
    var marketTags: List<String>? = null
) : SportsBookCouponModel {

    /**
     * Delegates to the primary constructor with only the id, so every other field briefly holds
     * its default before being overwritten below.
     */
    constructor(data: UpcomingEventsBetViewItemModel) : this(data.eventBetContextId) {
        eventBetContextId = data.eventBetContextId
        additionalCaptions = data.getAdditionalCaptionTypes()
        startTime = data.startTime
        hasBetContextInfo = data.hasBetContextInfo
        regionCaption = data.regionCaption
        competitionCaption = data.competitionCaption
        competitionHistoryCaption = data.competitionHistoryCaption
        startDateTime = data.startDateTime
        competitionOrdering = data.competitionOrdering
        competitionMarketViewId = data.competitionMarketViewId
        startDateTimeUnix = data.startDateTimeUnix
        // A null country list is stored as an empty string, because this field cannot be null.
        liveStreamingCountries = data.liveStreamingCountries ?: ""
        sportradarMatchId = data.sportradarMatchId
        markets = data.markets
        regionImageId = data.regionImageId
        metadata = data.metadata
        // Keeps only each tag's text; a null tag list stays null rather than becoming empty.
        marketTags = data.marketTags?.map { it.tag }
    }

    /**
     * Epoch milliseconds of startDateTime, or 0 when no start date is set.
     */
    override val time: Long get() = startDateTime?.time ?: 0

    /**
     * Two items with id 5 but different markets or captions are equal, which replaces the data
     * class's field-by-field comparison.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocalDailyCouponItem && eventBetContextId == other.eventBetContextId
    }

    override fun hashCode(): Int {
        return eventBetContextId
    }
}
