/*
 * Emits the password validation title and, when present, a caption straight into the caller's
 * layout, so their placement relative to each other is set by the caller's container. The title is
 * bold dark grey text from the model's string resource, and the caption is normal-weight gray
 * text; both are 12sp in the shared font family.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.shared_module.extensions.openSansFamily

internal class ValidationTitleContent(
    private val model: PasswordInputModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val titleResId = this.model.titleResID
        Text(
            stringResource(
                id = titleResId ?: R.string.empty
            ),
            modifier = Modifier.wrapContentWidth()
                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            color = colorResource(R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily
        )
        val additionalCaption = this.model.additionalCaption
        // With no caption only the title is emitted; the caption is plain text and not a resource
        // id.
        if (additionalCaption != null) {
            Text(
                additionalCaption,
                modifier = Modifier.wrapContentWidth(),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
        }
    }
}
