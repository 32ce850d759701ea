/*
 * Waits 200 ms, then copies the focus state's isFocused flag into hasFocusState, so the shared
 * state changes only after the delay.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.delay

internal suspend fun updateFocusDelayed(it: FocusState, hasFocusState: androidx.compose.runtime.MutableState<Boolean>) {
    delay(200)
    hasFocusState.value = it.isFocused
}
