/*
 * Shows a password input model's hint as a full-width text block in the colorPrimaryGreyDarkOpaque
 * color, at 14 sp in normal-weight Open Sans.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.shared_module.extensions.openSansFamily

/**
 * Purpose: Render password hint text line.
 */
@Composable
private fun passwordHintText(item: PasswordInputModel) {
    // The hint is plain text taken as is from the model; wrapContentHeight lets the text grow to
    // fit, and fillMaxWidth makes it span the parent's width.
    Text(
        text = item.hint,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = colorResource(R.color.colorPrimaryGreyDarkOpaque),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSansFamily
    )
}
