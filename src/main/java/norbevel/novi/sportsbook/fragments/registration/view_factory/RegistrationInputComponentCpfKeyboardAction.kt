/*
 * Keyboard action for the CPF field that moves focus to the next field below.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class RegistrationInputComponentCpfKeyboardAction(private val focusManager: FocusManager) :
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(actionScope: KeyboardActionScope) {
        // moveFocus returns false when no field lies below, and focus is then cleared.
        if (!focusManager.moveFocus(FocusDirection.Down)) {
            focusManager.clearFocus()
        }
    }
}
