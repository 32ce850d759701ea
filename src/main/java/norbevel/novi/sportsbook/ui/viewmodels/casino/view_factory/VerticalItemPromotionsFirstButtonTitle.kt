/*
 * Renders a promotion's first button title as Compose text inside a row, in a dark grey at 80%
 * opacity, wrapping to at most two lines before it ends in an ellipsis.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.PromotionItem

@Composable
internal fun RowScope.VerticalItemPromotionsFirstButtonTitle(data: PromotionItem?) =
    Text(
        text = data?.firstButtonTitle ?: "",
        color = colorResource(id = R.color.colorPrimaryGreyDark).copy(alpha = 0.8f),
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = noviTypo.h1
    )
