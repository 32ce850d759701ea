/*
 * Pairs an optional market view id with an optional caption.
 */
package norbevel.novi.sportsbook.models.coupon

data class MarketView(
        val marketViewId:Int?,
        val caption:String?
)
