/*
 * Shows the model's hint as a full-width Text whose height follows its content, in the opaque dark
 * grey colour at 14 sp, normal weight, using openSansFamily.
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

import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.shared_module.extensions.openSansFamily
import norbevel.novi.reset_password.R

@Composable
fun PhoneHintText(
    item: PhoneInputModel
) {
    // Unlike the extra-info text, hint is passed with no null fallback, and fillMaxWidth stretches
    // it to the parent's width instead of wrapping it.
    Text(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        text = item.hint,
        color = colorResource(R.color.colorPrimaryGreyDarkOpaque),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSansFamily)
}
