/*
 * Supplies a fresh AccountLastPaymentController on each call, as a function object that takes no
 * arguments.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.AccountLastPaymentController

/**
 * Creates a new AccountLastPaymentController instance.
 */
internal object AccountLastPaymentControllerFactory : () -> AccountLastPaymentController {
    override fun invoke(): AccountLastPaymentController = AccountLastPaymentController()
}
