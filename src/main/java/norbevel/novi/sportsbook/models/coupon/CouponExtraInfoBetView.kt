/*
 * Carries nullable counter, team and enhanced-counter values for extra coupon information.
 */
package norbevel.novi.sportsbook.models.coupon

data class CouponExtraInfoBetView(
    @JvmField val counterCaption: String?,
    @JvmField val counterValue: String?,
    @JvmField val teamCaption: String?,
    @JvmField val isEnhancedCounter: Boolean?
)
