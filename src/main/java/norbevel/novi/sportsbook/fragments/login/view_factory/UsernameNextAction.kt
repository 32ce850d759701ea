/*
 * Keyboard-action handler that moves focus to the next field below, or clears focus when there is
 * no field to move to.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class UsernameNextAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(actionScope: KeyboardActionScope) {
        // moveFocus returns false when no focus target lies in that direction.
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
