/*
 * Creates a new DailyCouponLocationSubItemsController on each invoke, passing no constructor
 * arguments.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.DailyCouponLocationSubItemsController

internal object DailyCouponLocationSubItemsControllerFactory : () -> DailyCouponLocationSubItemsController {
    override fun invoke() = DailyCouponLocationSubItemsController()
}
