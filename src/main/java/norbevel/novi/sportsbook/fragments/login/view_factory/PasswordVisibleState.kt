/*
 * Supplies a new Compose mutable state set to false on each call, so every caller gets its own
 * visibility flag.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
