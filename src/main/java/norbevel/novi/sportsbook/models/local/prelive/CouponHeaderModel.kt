/*
 * Holds a coupon header's title as a nullable Int.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class CouponHeaderModel(
    val title: Int?
)
