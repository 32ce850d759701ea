/*
 * Pairs an optional market view id with a caption; both default to null.
 */
package novi.norbevel.library.sportsbook.internal.models.events

internal data class CouponMarketViewModelSub(
    val marketViewId: Int? = null,
    val caption: String? = null,
)
