/*
 * A factory that builds a new EventUserOpenBetsController each time it is invoked. It never reuses
 * an instance.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventUserOpenBetsController

internal object EventOpenBetsViewModelOpenBetsController : () -> EventUserOpenBetsController {
    override fun invoke(): EventUserOpenBetsController = EventUserOpenBetsController()
}
