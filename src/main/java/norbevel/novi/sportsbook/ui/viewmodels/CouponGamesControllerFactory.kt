/*
 * Creates a new CouponGamesController on each invoke through its no-argument constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesController

internal object CouponGamesControllerFactory : () -> CouponGamesController {
    override fun invoke() = CouponGamesController()
}
