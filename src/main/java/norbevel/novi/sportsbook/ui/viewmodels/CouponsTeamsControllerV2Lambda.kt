/*
 * Returns a fresh CouponGamesControllerV2 whenever invoked; nothing is cached, so each call yields
 * a distinct controller.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesControllerV2

internal object CouponsTeamsControllerV2Lambda :
    ()->
    CouponGamesControllerV2 {
    override fun invoke(): CouponGamesControllerV2 {
        return CouponGamesControllerV2()
    }
}
