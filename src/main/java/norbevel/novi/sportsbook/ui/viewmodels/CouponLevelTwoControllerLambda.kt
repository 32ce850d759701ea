/*
 * Factory function returning a new CouponLevelTwoController on each invocation, with no caching or
 * shared state.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.CouponLevelTwoController

internal object CouponLevelTwoControllerLambda :
    ()->
    CouponLevelTwoController {
    override fun invoke(): CouponLevelTwoController {
        return CouponLevelTwoController()
    }
}
