/*
 * Composable that shows the email input model's hint as normal-weight 14 sp text in a dark grey
 * colour, using the shared openSansFamily font, spanning the full width and sizing its height to
 * the text.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.shared_module.extensions.openSansFamily

internal class EmailHint(private val item: EmailInputModel) {
    @Composable
    operator fun invoke() {
        // The hint is passed in as a plain string rather than as a resource id, so it is not
        // looked up through stringResource the way the button title is.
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
}
