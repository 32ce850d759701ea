/*
 * On any error, unlocks the session in connection storage without inspecting the throwable.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.ConnectionStorage

internal object FetchSessionUnlockOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ConnectionStorage.unlockSession()
    }
}
