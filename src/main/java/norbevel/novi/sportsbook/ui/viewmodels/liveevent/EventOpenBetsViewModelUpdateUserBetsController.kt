/*
 * A factory that creates a new EventUpdateForChangesUserBetsController on each call, so separate
 * calls never share a controller.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventUpdateForChangesUserBetsController

internal object EventOpenBetsViewModelUpdateUserBetsController :
    () -> EventUpdateForChangesUserBetsController {
    override fun invoke(): EventUpdateForChangesUserBetsController =
        EventUpdateForChangesUserBetsController()
}
