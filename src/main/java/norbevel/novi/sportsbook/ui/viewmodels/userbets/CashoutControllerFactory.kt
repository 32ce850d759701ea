/*
 * Supplies a new SubmitCashoutController each time it is called, as a stateless no-argument
 * function object.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController

internal object CashoutControllerFactory :
    () -> SubmitCashoutController {
    override fun invoke(): SubmitCashoutController {
        return SubmitCashoutController()
    }
}
