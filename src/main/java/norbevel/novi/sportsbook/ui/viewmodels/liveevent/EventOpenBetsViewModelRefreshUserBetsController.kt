/*
 * A factory that returns a new EventRefreshUserBetsController each time it is invoked. No instance
 * is cached.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventRefreshUserBetsController

internal object EventOpenBetsViewModelRefreshUserBetsController :
    () -> EventRefreshUserBetsController {
    override fun invoke(): EventRefreshUserBetsController = EventRefreshUserBetsController()
}
