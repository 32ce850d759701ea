/*
 * Wraps the OpenBetsCompetitionHeaderController constructor as a singleton function object, so
 * code that takes a supplier can be handed this object instead of a lambda.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsCompetitionHeaderController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object OpenBetsCompetitionHeaderControllerFactory :
    () -> OpenBetsCompetitionHeaderController {
    /**
     * Builds a new OpenBetsCompetitionHeaderController on every call, so callers never share one
     * instance.
     */
    override fun invoke(): OpenBetsCompetitionHeaderController {
        return OpenBetsCompetitionHeaderController()
    }
}
