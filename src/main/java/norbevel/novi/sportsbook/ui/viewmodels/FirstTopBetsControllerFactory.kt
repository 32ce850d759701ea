/*
 * Produces a fresh TopBetsController with its no-argument constructor each time it is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.TopBetsController

internal object FirstTopBetsControllerFactory : () -> TopBetsController {
    override fun invoke(): TopBetsController {
        return TopBetsController()
    }
}
