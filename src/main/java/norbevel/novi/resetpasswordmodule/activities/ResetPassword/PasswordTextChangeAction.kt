/*
 * Feeds typed text into a shared TextFieldValue state, so composables reading that state get the
 * new text.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Purpose: Stable change action for password field text.
 */
@Stable
private class PasswordTextChangeAction(
    private val passwordText: MutableState<TextFieldValue>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        val txt = passwordText.value
        // copy carries the old selection and composition over to the new text instead of resetting
        // them.
        passwordText.value = txt.copy(text = newText)
    }
}
