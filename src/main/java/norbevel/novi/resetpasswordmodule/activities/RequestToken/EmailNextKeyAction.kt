/*
 * Keyboard action that moves focus to the next field below, and clears focus instead when
 * moveFocus returns false because it found no target.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class EmailNextKeyAction(private val focusManager: FocusManager): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
