/*
 * Factory function that creates a new CouponGamesControllerV2 on every call, keeping no reference
 * to earlier instances.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesControllerV2

internal object CouponTopEventsControllerV2Lambda :
    ()->
    CouponGamesControllerV2 {
    override fun invoke(): CouponGamesControllerV2 {
        return CouponGamesControllerV2()
    }
}
