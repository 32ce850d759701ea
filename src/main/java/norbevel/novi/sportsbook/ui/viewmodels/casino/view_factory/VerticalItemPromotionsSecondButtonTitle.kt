/*
 * Renders a promotion's second button title as white Compose text inside a row, kept to one line
 * and ending in an ellipsis when it overflows.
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
internal fun RowScope.VerticalItemPromotionsSecondButtonTitle(data: PromotionItem?) =
    Text(
        text = data?.secondButtonTitle ?: "",
        color = colorResource(id = R.color.white),
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = noviTypo.h1
    )
