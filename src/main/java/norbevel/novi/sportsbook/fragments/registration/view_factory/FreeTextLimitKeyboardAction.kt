/*
 * Handles the keyboard action of a free-text limit field by moving focus down to the next
 * focusable element.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class FreeTextLimitKeyboardAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // moveFocus returns false when nothing below can take focus, so focus is cleared instead.
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
