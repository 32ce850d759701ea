/*
 * Draws a 16 dp square check box with an animated border and a centred half-size fill square. It
 * keeps no state of its own: a tap only reports the negated isChecked, and the caller must pass
 * the new value back in.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

@Composable
fun FilledCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = true,
    checkedColor: Int = R.color.colorPetrolDark,
    onCheckedChange: (Boolean) -> Unit
) {
    val checkSize = 16.dp
    // When unchecked, the border animates to a light translucent grey rather than vanishing, so
    // the empty box stays visible.
    val borderColor: State<Color> =
        animateColorAsState(
            colorResource(
                if (isChecked) checkedColor else R.color.grey_light_slight_trans_20_opacity
            ), label = ""
        )
    // The fill fades to transparent when unchecked, which leaves only the border.
    val fillColor: State<Color> =
        animateColorAsState(
            colorResource(
                if (isChecked) checkedColor else R.color.transparent
            ), label = ""
        )

    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(checkSize)
                .background(colorResource(R.color.transparent))
                .border(
                    width = 2.dp,
                    color = borderColor.value,
                )
                .clickable { onCheckedChange(!isChecked) }
        ) {
            // Half of checkSize gives an 8 dp square with a 4 dp margin on each side, and the 2 dp
            // border takes half of that margin.
            Box(
                modifier = Modifier
                    .size(checkSize / 2)
                    .align(Alignment.Center)
                    .background(color = fillColor.value)
            )
        }
    }

}
