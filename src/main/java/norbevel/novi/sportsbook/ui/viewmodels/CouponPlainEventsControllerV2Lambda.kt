/*
 * Supplies a newly built CouponGamesControllerV2 each time it is invoked, so separate calls get
 * separate controller instances.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesControllerV2

internal object CouponPlainEventsControllerV2Lambda :
    ()->
    CouponGamesControllerV2 {
    override fun invoke(): CouponGamesControllerV2 {
        return CouponGamesControllerV2()
    }
}
