/*
 * Supplies a fresh EventsLiveDataController on every invocation, so callers can hold a creation
 * function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController

private object EventsLiveControllerFactory: ()-> EventsLiveDataController{
    override fun invoke(): EventsLiveDataController {
        return EventsLiveDataController()
    }
}
