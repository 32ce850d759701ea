/*
 * A supplier that creates a new UpdateFundsController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.UpdateFundsController

private object UpdateFundsControllerFactory : () -> UpdateFundsController {
    override fun invoke() = UpdateFundsController()
}
