/*
 * Draws the caption text of a calendar day's action button in white at 12sp in the h1 style, for
 * use inside a row such as a Button's content.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoCalendarDay
import norbevel.novi.compose_arch_module.noviTypo

internal class CalendarDayButtonCaption(private val day: CasinoCalendarDay) {
    @Composable
    operator fun RowScope.invoke() {
        // Empty when the day has no action button or its caption is null.
        val caption = day.actionButton?.caption.orEmpty()
        Text(
            text = caption,
            color = colorResource(id = R.color.colorWhite),
            fontSize = 12.sp,
            style = noviTypo.h1,
        )
    }
}
