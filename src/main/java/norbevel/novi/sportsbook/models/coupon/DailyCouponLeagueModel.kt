/*
 * Holds one league entry of a daily coupon: its market view id and the coupon items shown under
 * it.
 */
package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.models.LocalDailyCouponItem

data class DailyCouponLeagueModel(
        val marketViewId:Int,
        val events: List<LocalDailyCouponItem>
)
