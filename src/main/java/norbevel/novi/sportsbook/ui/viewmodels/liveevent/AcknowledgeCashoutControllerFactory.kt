/*
 * Supplies a new EventAcknowledgeCashoutBetController on each invocation, so callers can hold a
 * function instead of calling the constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventAcknowledgeCashoutBetController

private object AcknowledgeCashoutControllerFactory: ()-> EventAcknowledgeCashoutBetController{
    override fun invoke(): EventAcknowledgeCashoutBetController {
        return EventAcknowledgeCashoutBetController()
    }
}
