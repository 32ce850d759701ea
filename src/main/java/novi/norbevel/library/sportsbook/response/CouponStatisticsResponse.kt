/*
 * Coupon statistics decoded by kotlinx.serialization; each field defaults to null, so missing keys
 * decode as null.
 */
package novi.norbevel.library.sportsbook.response

import kotlinx.serialization.Serializable

@Serializable
data class CouponStatisticsResponse(
    val competitionHistoryBetContextId: Int? = null,
    val popularMarketSysnames: List<String>? = null,
    val topPlayers: List<TopPerformer>? = null,
    val stages: List<Stage>? = null
)
