package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.openSansFamily

/**
 * View factory for the reset-password token request screen; the only composable shown is private,
 * so anything that renders it has to be added inside this class.
 */
class ResetRequestTokenViewFactory : BaseViewFactory() {

    // Draws the reset password title.
    @Composable
    private fun TitleComposable() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title text is 24sp bold Open Sans in the dark grey primary colour, pinned to the
            // top-start of its column.
            Text(
                text = stringResource(id = R.string.reset_password_title_reset_pass),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        }
    }


}
