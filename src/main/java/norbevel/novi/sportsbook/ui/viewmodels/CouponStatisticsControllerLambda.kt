/*
 * Supplies a newly built CouponStatisticsController each time it is invoked, so separate calls get
 * separate controller instances.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.coupon.CouponStatisticsController

internal object CouponStatisticsControllerLambda :
    ()->
    CouponStatisticsController {
    override fun invoke(): CouponStatisticsController {
        return CouponStatisticsController()
    }
}
