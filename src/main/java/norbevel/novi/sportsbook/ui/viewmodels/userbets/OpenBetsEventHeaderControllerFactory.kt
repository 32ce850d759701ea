/*
 * The single object is the supplier; it keeps no reference to the controllers it creates, so each
 * one's lifetime belongs to its caller.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsEventHeaderController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object OpenBetsEventHeaderControllerFactory :
    () -> OpenBetsEventHeaderController {
    /**
     * Builds a new OpenBetsEventHeaderController on every call, never a shared instance.
     */
    override fun invoke(): OpenBetsEventHeaderController {
        return OpenBetsEventHeaderController()
    }
}
