/*
 * Returns the token unchanged after asking the Firebase manager to subscribe for notifications.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.VelbetecApplication

internal object FcmTokenSubscriber : ((String) -> String) {
    override fun invoke(token: String) = token.also {
        VelbetecApplication.firebaseManager.subscribeForNotifications()
    }
}
