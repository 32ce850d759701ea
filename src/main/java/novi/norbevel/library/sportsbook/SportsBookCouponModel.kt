/*
 * Coupon model contract; each implementation exposes a Long time.
 */
package novi.norbevel.library.sportsbook

interface SportsBookCouponModel {
    val time: Long
}
