/*
 * Copies a field's focus into hasFocusState after a pause, so the stored focus lags the real one.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.delay

class RegistrationInputAutoValidateFocus(
    private val focusState: FocusState,
    private val hasFocusState: MutableState<Boolean>,
) {
    /**
     * Waits 200 ms and then stores the isFocused value of the FocusState captured at construction,
     * not a fresh one.
     */
    suspend fun run() = delay(200)
        .run { hasFocusState.setAutoValidateHasFocus(focusState.isFocused) }
}
