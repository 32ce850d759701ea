/*
 * Handles the password field's IME action by moving focus to the next field below, or clearing
 * focus when none can take it.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Purpose: Stable IME action for password field.
 */
@Stable
private class PasswordImeMoveAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // moveFocus returns false when no focusable target lies below.
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
