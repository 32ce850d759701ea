/*
 * Stateless singleton factory function that builds a new UpdateUserBetsController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController

internal object UpdateUserBetsControllerFactory : () -> UpdateUserBetsController{
    override fun invoke(): UpdateUserBetsController {
        return UpdateUserBetsController()
    }
}
