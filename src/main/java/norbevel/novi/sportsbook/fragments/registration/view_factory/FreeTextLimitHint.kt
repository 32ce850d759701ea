/*
 * Draws the hint text of a free-text limit option as full-width text in the dark opaque grey
 * colour, at 14sp in the openSansFamily font with normal weight.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
internal fun FreeTextLimitHint(item: OptionLimitFreeTextModel){
    // The height wraps the content, so a hint that wraps onto several lines makes the row taller.
    // The width fills the parent, so the text wraps at the parent's width.
    Text(
        text = item.hint,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = colorResource(id = R.color.colorPrimaryGreyDarkOpaque),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = openSansFamily
    )
}
