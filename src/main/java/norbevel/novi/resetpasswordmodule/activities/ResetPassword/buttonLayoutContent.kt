/*
 * Renders what sits inside the reset password button's row: a small white spinner while the model
 * reports loading, otherwise the model's title string in bold white Open Sans. The caller supplies
 * the row, since this function extends RowScope.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.shared_module.extensions.openSansFamily

/**
 * Purpose: Render internal content (text/loader) for reset password button row.
 */
@Composable
private fun RowScope.buttonLayoutContent(buttonModel: ResetButtonModel) {
    // Loading takes priority: while isLoading is true the title is not drawn at all, so the row
    // holds only the spinner.
    if (buttonModel.isLoading.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = colorResource(R.color.white),
            strokeWidth = 2.dp
        )
    } else {
        // titleRes is a string resource id resolved for the current locale.
        Text(
            text = stringResource(buttonModel.titleRes),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
    }
}
