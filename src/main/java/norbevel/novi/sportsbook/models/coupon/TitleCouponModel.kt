/*
 * Holds an optional integer title for a coupon.
 */
package norbevel.novi.sportsbook.models.coupon

data class TitleCouponModel(
        val title:Int?
)
