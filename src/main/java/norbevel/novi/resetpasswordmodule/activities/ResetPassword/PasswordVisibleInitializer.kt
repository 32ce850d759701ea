/*
 * Each call returns a new MutableState starting at false, for use as a password-visibility
 * initializer.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordVisibleInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
