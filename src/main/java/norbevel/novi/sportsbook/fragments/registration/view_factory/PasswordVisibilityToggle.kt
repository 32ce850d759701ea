/*
 * A callable holding a Boolean state that it flips between true and false on each call.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
