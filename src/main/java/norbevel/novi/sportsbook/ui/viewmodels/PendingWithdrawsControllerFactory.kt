/*
 * Stateless singleton of type () -> PendingWithdrawsController, so it can be passed as a plain
 * constructor function.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.PendingWithdrawsController

/**
 * Factory that builds a new PendingWithdrawsController on every call.
 */
internal object PendingWithdrawsControllerFactory : () -> PendingWithdrawsController {

    override fun invoke() = PendingWithdrawsController()
}
