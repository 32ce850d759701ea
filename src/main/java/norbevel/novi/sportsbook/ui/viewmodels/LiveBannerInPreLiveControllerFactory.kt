/*
 * Creates a new LiveEventInPlayController on each invoke, using its no-argument constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController

internal object LiveBannerInPreLiveControllerFactory : () -> LiveEventInPlayController {
    override fun invoke() = LiveEventInPlayController()
}
