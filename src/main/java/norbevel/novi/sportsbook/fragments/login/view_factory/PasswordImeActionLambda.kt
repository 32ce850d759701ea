/*
 * Keyboard action handler for the password field that moves focus to the next focusable element
 * below, using the FocusManager captured at construction.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Compose keyboard lambda (moveFocus Down).
 */
internal class PasswordImeActionLambda(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(actionScope: KeyboardActionScope) { focusManager.moveFocus(FocusDirection.Down) }
}
