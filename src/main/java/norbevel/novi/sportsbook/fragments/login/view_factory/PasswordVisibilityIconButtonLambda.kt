/*
 * Renders the password field's trailing eye button; each click inverts the shared MutableState
 * flag that the caller passes in.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import norbevel.novi.sportsbook.R

/**
 * Composable lambda rendering the eye icon for toggling password visibility.
 */
internal class PasswordVisibilityIconButtonLambda(private val passwordVisible: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both visibility states use the same icon
        val image =
            if (passwordVisible.value) R.drawable.eye_icon else R.drawable.eye_icon

        // remember keyed on the state object reuses the same click lambda across recompositions
        // until a different MutableState is passed.
        IconButton(onClick = remember(passwordVisible) {
            {
                // Reads then writes the state, so true becomes false and false becomes true, and
                // composables reading it recompose.
                val flipped = passwordVisible.value.not()
                passwordVisible.value = flipped
            }
        }) {
            Icon(painter = painterResource(id = image), contentDescription = "")
        }
    }
}
