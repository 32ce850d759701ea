/*
 * Keyboard action for the phone field that moves focus downward, and clears focus when moveFocus
 * returns false because no field lies below.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class PhoneNextKeyAction(private val focusManager: FocusManager): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
