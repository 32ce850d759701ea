package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.delay

/**
 * The focus flag changes only after a 200 ms pause, smoothing quick focus changes.
 */
suspend fun registrationInputFocusDelay(focusState: FocusState, hasFocus: MutableState<Boolean>) {
    // wait 200 ms before storing the new focus state.
    delay(200L)
    registrationInputComponentSetHasFocus(hasFocus, focusState.isFocused)
}
