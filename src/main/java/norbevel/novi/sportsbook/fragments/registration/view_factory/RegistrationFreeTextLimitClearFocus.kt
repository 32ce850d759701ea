/*
 * Keyboard action handler that clears focus from the current text field through the given focus
 * manager and ignores the action scope.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class RegistrationFreeTextLimitClearFocus(focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    private val focusManager = focusManager
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
