/*
 * Supplies unsubscribe controllers as a plain function value; the object itself holds no state, so
 * invoking it from anywhere gives the same behaviour.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.controllers.betslipNotification.NotificationUnSubscribeController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object NotificationUnSubscribeControllerFactory :
    () -> NotificationUnSubscribeController {
    /**
     * Builds a new NotificationUnSubscribeController on every call, so callers never share one
     * instance.
     */
    override fun invoke(): NotificationUnSubscribeController {
        return NotificationUnSubscribeController()
    }
}
