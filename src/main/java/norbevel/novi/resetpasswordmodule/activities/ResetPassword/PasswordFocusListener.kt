/*
 * Watches a field's focus changes and starts the factory's onPasswordFocusLost in the given
 * coroutine scope.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PasswordFocusListener(
    private val coroutineScope: CoroutineScope,
    private val hasFocus: MutableState<Boolean>,
    private val factory: ResetPasswordViewFactory
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // React only on the transition from focused to unfocused
        if (hasFocus.value && !focusState.isFocused) {
            this.coroutineScope.launch {
                this@PasswordFocusListener.factory.onPasswordFocusLost()
            }
        }
        // Stored only after the check so the next callback compares against this one; storing it
        // first would make the focused-to-unfocused transition never match.
        hasFocus.value = focusState.isFocused
    }
}
