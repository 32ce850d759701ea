/*
 * Holds no fields, so invoking it has no side effects beyond what the UserOpenBetsController
 * constructor does.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object UserOpenBetsControllerFactory : () -> UserOpenBetsController {
    /**
     * Builds a new UserOpenBetsController on every call, never a shared instance.
     */
    override fun invoke(): UserOpenBetsController {
        return UserOpenBetsController()
    }
}
