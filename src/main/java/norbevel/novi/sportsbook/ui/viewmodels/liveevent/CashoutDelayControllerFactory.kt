/*
 * Supplies a fresh EventQueryCahsoutDelayController on every invocation, letting callers hold a
 * creation function instead of the constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventQueryCahsoutDelayController

private object CashoutDelayControllerFactory: ()-> EventQueryCahsoutDelayController {
    override fun invoke(): EventQueryCahsoutDelayController {
       return EventQueryCahsoutDelayController()
    }
}
