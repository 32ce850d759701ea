/*
 * A stateless singleton that fits wherever a () -> NotificationSubscribeController supplier is
 * taken, so controller creation can be passed around as a value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.controllers.betslipNotification.NotificationSubscribeController

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object NotificationSubscribeControllerFactory :
    () -> NotificationSubscribeController {
    /**
     * Builds a new NotificationSubscribeController on every call, so callers never share one
     * instance.
     */
    override fun invoke(): NotificationSubscribeController {
        return NotificationSubscribeController()
    }
}
