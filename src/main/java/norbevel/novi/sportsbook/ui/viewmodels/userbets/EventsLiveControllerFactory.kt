/*
 * Supplies a new EventsLiveDataController each time it is called, as a stateless no-argument
 * function object.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController

internal object EventsLiveControllerFactory :
    () -> EventsLiveDataController {
    override fun invoke(): EventsLiveDataController {
        return EventsLiveDataController()
    }
}
