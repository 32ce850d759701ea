/*
 * Renders an eye icon button that flips a visibility flag owned by the caller; any composable
 * reading the same MutableState sees the change.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource

import norbevel.novi.reset_password.R

/**
 * Purpose: Render password visibility toggle button.
 */
@Composable
private fun passwordVisibilityButton(passwordVisible: MutableState<Boolean>) {
    val image = if (passwordVisible.value) {
        R.drawable.eye_icon
    } else {
        R.drawable.eye_icon
    }

    // Each click inverts the current value, so two taps restore the original state.
    IconButton(
        onClick = { passwordVisible.value = !passwordVisible.value }
    ) {
        Icon(
            painter = painterResource(image),
            contentDescription = ""
        )
    }
}
