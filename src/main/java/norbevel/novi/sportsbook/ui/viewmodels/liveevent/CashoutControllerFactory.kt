/*
 * Supplies a fresh EventSubmitCashoutController on every invocation, so callers can hold a
 * creation function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventSubmitCashoutController

private object CashoutControllerFactory: ()-> EventSubmitCashoutController {
    override fun invoke(): EventSubmitCashoutController {
        return EventSubmitCashoutController()
    }
}
