/*
 * A stateless supplier object whose only job is constructing refresh controllers on demand for
 * code that takes a function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object RefreshUserBetsControllerFactory : () -> RefreshUserBetsController {
    /**
     * Builds a new RefreshUserBetsController on every call, never a shared instance.
     */
    override fun invoke(): RefreshUserBetsController {
        return RefreshUserBetsController()
    }
}
