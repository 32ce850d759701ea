/*
 * Holds an optional implementation through a weak reference, never keeping it alive.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import java.lang.ref.WeakReference

class UserCookieSingleton(impl: IUserCookieSingleton? = null) {
    private val implWeakRef = WeakReference<IUserCookieSingleton>(impl)
}
