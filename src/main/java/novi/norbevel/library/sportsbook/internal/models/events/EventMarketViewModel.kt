/*
 * Models one event's market view. Raw JSON for captions and live data is kept privately and turned
 * into typed values by jsonTransformation. calcCompositeId runs that transformation first, then
 * walks categories, items, bet views and bet items to assign composite ids. The typed getters stay
 * null until the transformation has run. Equality and hashing use only the bet context and market
 * view ids.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.FullPathLocation
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.pages.EditCouponModel
import novi.norbevel.library.sportsbook.utils.CommonUtils

open class EventMarketViewModel : GenericMarketViewModel(), EditCouponModel {

    val betContextId = -1
    val marketViewId = -1
    val path = ""
    val pathLocations = emptyList<MarketViewLocationPathItem>()
    var fullLocationPath: FullPathLocation? = null
        private set
    val eventSysname = ""
    val startTimeUTC = ""
    val startTime = ""
    val liveStreamingCountries: String = ""
    val sportradarMatchId: Int? = -1
    var betBuilderSupported: Boolean = false
        private set

    val filters = emptyList<EventMarketViewBetTypeFilterModel>()
    val marketTags = emptyList<MarketTagItem>()

    /**
     * Raw JSON that only jsonTransformation reads.
     */
    private var additionalCaptions: JsonElement? = null

    private var liveData: JsonElement? = null

    /**
     * Set by jsonTransformation; stays null before it runs or when the live data handler yields
     * null.
     */
    private var internalLiveData: GenericEventLiveData? = null

    private var internalAdditionalCaptions: EventCaptionTypes? = null

    var metadata: MetaDataItem? = null
        private set

    val marketCategories = emptyList<EventMarketCategoryModel>()
    val regionImageId: Int = -1
    override val timeSpan: String = ""
    var isLive = false
    var betContextInfos: List<String>? = null
        private set
    var competitors: Competitors? = null
        private set
    var providers: Providers? = null
        private set
    var timestamp: Long = 0L
        private set
    var iFrameUrl: ServerWebViewsModel? = null
    var competitionHistoryBetContextId: Int? = null
        private set
    var hasEnrichedStats = false
        private set
    var hasNotificationList = false
        private set

    fun getAdditionalCaptions(): EventCaptionTypes? = internalAdditionalCaptions

    fun getLiveData(): GenericEventLiveData? = internalLiveData

    /**
     * Always returns a model, never null. The home name prefers the simple caption, then
     * competitor1. Both names are null before jsonTransformation runs.
     */
    fun getCancellationData(): EventCancellationDataModel? {
        return EventCancellationDataModel(
            homeCompetitorName = getAdditionalCaptions()?.simpleCaption?.caption ?: getAdditionalCaptions()?.twoCompetitors?.competitor1,
            awayCompetitorName = getAdditionalCaptions()?.twoCompetitors?.competitor2
        )
    }

    fun jsonTransformation() {
        internalAdditionalCaptions = EventCaptionTypes(additionalCaptions)
        internalLiveData = CommonUtils.handleLiveDataResponse(eventSysname, liveData)
        // Live status comes from whether live data could be built, overwriting any earlier value.
        isLive = internalLiveData != null
    }

    /**
     * Two views are equal when their hash codes match, so id pairs such as (0, 31) and (1, 0),
     * both hashing to 31, compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is EventMarketViewModel) && hashCode() == other.hashCode()
    }

    /**
     * With the defaults this gives -1 * 31 + -1 = -32.
     */
    override fun hashCode(): Int {
        return betContextId * 31 + marketViewId
    }

    /**
     * Refreshes the typed captions and live data, then tags every non-null bet item with the
     * prefix "e", the bet context id and its bet view key. Null item lists are skipped through
     * orEmpty.
     */
    override fun calcCompositeId() {
        jsonTransformation()
        for (marketCat in marketCategories) {
            for (marketCatItem in marketCat?.items.orEmpty()) {
                for (betView in marketCatItem?.betViews.orEmpty()) {
                    for (betItem in betView.getBetItems()) {
                        betItem?.handleCompositeId("e", betContextId, betView.betViewKey)
                    }
                }
            }
        }
    }
}
