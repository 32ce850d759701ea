/*
 * A supplier that builds a new UpdateUserLimitsController each time it is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.UpdateUserLimitsController

private object UpdateUserLimitsControllerFactory : () -> UpdateUserLimitsController {
    override fun invoke() = UpdateUserLimitsController()
}
