/*
 * Wraps a Compose FocusManager so that calling the instance clears the current focus.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.focus.FocusManager

class ButtonLayoutClearFocus(private val focusManager: FocusManager) {
    operator fun invoke() {
        focusManager.clearFocus()
    }
}
