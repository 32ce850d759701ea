/*
 * Holds display data for one horse race (schedule, prizes, conditions, runners, streaming and
 * market categories) on top of the generic market view model; calcCompositeId walks the categories
 * down to each bet item and stamps it with an id from betContextId and its bet view's marketId.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingEventViewModel(
    val betContextId: Int,
    val marketViewId: String,
    val path: String?,
    val pathLocations: List<MarketViewLocationPathItem>?,
    val meetingRaces: List<HorseRacingEventMeetingRacesModel>?,
    val startDate: String?,
    val startDateTime: String?,
    val startTime: String?,
    val title: String?,
    val remainingStartTime: String?,
    val runners: Int?,
    val distance: String?,
    val eligibility: String?,
    val prize: String?,
    val prizeAmount: Double?,
    val prizeCurrency: String?,
    val prizeCurrencySymbol: String?,
    val prizes: List<HorseRacingEventPrizeModel>?,
    var streamUrl: String,
    var liveStreamingCountries: String,
    val raceType: String?,
    val weather: String?,
    val goingType: String?,
    val horses: List<HorseRacingEventHorseModel>?,
    val marketCategories: List<HorseEventMarketCategoryModel>?,
    val verdict: Verdict?,
    val raceClass: String?,
    val description: String?,
    val streamingProvider: StreamingProviderItem?
) : GenericMarketViewModel() {
    /**
     * Declared in the body, not the constructor, so the data class's equals, hashCode, copy and
     * toString ignore it; it starts null until set.
     */
    var iFrameUrl: ServerWebViewsModel? = null

    // Gives every bet item a composite id built from the bet context and its market id.
    override fun calcCompositeId() {
        // Safe calls skip a null category list, event, betViews list or item instead of failing,
        // so nothing is stamped while marketCategories is null.
        marketCategories?.forEach { category ->
            category.items.forEach { event ->
                event?.betViews?.forEach { betView ->
                    betView.getBetItems().forEach { item ->
                        item?.handleCompositeId("e", betContextId, betView.marketId.toString())
                    }
                }
            }
        }
    }
}
