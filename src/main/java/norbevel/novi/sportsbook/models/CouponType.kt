/*
 * Lists the three selection states; the coupon models default to EMPTY.
 */
package norbevel.novi.sportsbook.models

enum class CouponType {
    EMPTY,
    HALF,
    FULL
}
