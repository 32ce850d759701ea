/*
 * Initial-value factory for the visibility flag: each call creates a new MutableState holding
 * false.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleInitial : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
