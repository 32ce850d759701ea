/*
 * Composable invoked with a RowScope that renders one dropdown option's caption as 14sp
 * normal-weight Open Sans text in the colorPrimaryDark color, built per option item.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationDropDownOptionContent(private val item: RegisterOptionModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The string resource caption wins over the plain caption, and the text is empty if both
        // are null; e.g. captionRes null with caption "Male" shows "Male".
        val caption = item.captionRes?.let { stringResource(id = it) } ?: item.caption ?: ""
        Text(
            text = caption,
            color = colorResource(R.color.colorPrimaryDark),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Normal
        )
    }
}
