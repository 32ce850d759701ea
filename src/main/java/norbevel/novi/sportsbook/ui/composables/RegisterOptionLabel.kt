/*
 * Composable row label that shows a registration option's caption in 14sp Open Sans text in the
 * primary dark color.
 */
package norbevel.novi.sportsbook.ui.composables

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

@Composable
internal fun RowScope.RegisterOptionLabel(
    item: RegisterOptionModel
) {
    // When captionRes is set, it is resolved through stringResource and takes precedence over
    // caption. Otherwise the plain caption is used.
    val caption = if (item.captionRes != null)
        stringResource(item.captionRes ?: R.string.empty) else item.caption
    Text(
        text = caption ?: "",
        color = colorResource(R.color.colorPrimaryDark),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSansFamily,
    )
}
