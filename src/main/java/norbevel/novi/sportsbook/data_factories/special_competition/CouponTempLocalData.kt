/*
 * Groups coupon and competition market lists, statistics and an enriched-selection flag into one
 * value. Every field has a default, so a no-argument call gives an empty instance.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.response.CouponStatisticsResponse

/**
 * enrichedSubItemsCaptions is a MutableMap, so instances made with copy() share the same map, and
 * edits through one show in the other.
 */
data class CouponTempLocalData(
    val couponMarketViewModel: List<CouponMarketViewModel>? = null,
    val competitionMarketViewModel: List<CompetitionMarketViewModel>? = null,
    val enrichedEnhancedOddsViewModel: List<CompetitionMarketViewModel>? = null,
    val competitionTeamsMarketViewModel: List<CompetitionMarketViewModel>? = null,
    val isEnrichedSelected: Boolean = false,
    val statisticsViewModel: CouponStatisticsResponse? = null,

    val enrichedSubItemsCaptions: MutableMap<String, String> = mutableMapOf(),

    )
