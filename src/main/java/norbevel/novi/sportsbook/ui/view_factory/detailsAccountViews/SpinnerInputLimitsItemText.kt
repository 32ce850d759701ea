/*
 * Draws a spinner limit's caption as a single Text: 14 sp, normal weight, Open Sans, in the
 * primary dark colour. A null caption is shown as empty text.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.views.openSansFamily

internal class SpinnerInputLimitsItemText(
    val item: DetailsAccountDataFactory.SpinnerLimit
):@Composable (RowScope) -> Unit{
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Implementing the composable function type with a RowScope parameter lets an instance be
        // passed wherever row content is expected.
        Text(
            text = item.caption ?: "",
            color = colorResource(id = R.color.colorPrimaryDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }
}
