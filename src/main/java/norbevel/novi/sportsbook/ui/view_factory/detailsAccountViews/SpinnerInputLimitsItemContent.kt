/*
 * Renders the caption of one spinner limit option, for use where a composable RowScope lambda is
 * expected. The RowScope argument is never used, and only the item's caption is drawn.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.views.openSansFamily

private class SpinnerInputLimitsItemContent(
    private val item: DetailsAccountDataFactory.SpinnerLimit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The caption falls back in order: first the literal caption, then the captionRes string,
        // then R.string.empty when both are null. It is drawn at 14sp, normal weight, in
        // colorPrimaryDark with openSansFamily.
        Text(
            text = item.caption ?: stringResource(
                item.captionRes
                    ?: R.string.empty
            ),
            color = colorResource(R.color.colorPrimaryDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }
}
