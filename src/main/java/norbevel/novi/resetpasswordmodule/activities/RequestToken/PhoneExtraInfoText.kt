/*
 * Renders a model's optional extra-info line as one Text sized to its own content, in dark grey,
 * 14 sp semi-bold, using openSansFamily.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.shared_module.extensions.openSansFamily
import norbevel.novi.reset_password.R

@Composable
fun PhoneExtraInfoText(
    item: PhoneInputModel,
) {
        Text(
            modifier = Modifier.wrapContentSize(),
            text = item.extraInfo ?: "",
            color = colorResource(R.color.colorPrimaryGreyDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFamily
        )
}
