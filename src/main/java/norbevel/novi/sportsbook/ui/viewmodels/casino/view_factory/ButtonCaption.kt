/*
 * Draws the terms-and-conditions caption in a button row as one centered white 13sp line, cut with
 * an ellipsis when too long.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem

@Composable
internal fun RowScope.ButtonCaption(
    item: CasinoShortTermPromViewItem?
) {
    // A null item or a null caption both fall back to an empty string, so the Text still renders,
    // just with no characters.
    val buttonTnCsCaption = item?.buttonTnCsCaption ?: ""
    Text(
        text = buttonTnCsCaption, color = colorResource(id = R.color.white),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = noviTypo.h1
    )
}
