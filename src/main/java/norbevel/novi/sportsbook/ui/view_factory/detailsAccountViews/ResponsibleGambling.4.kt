package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

// A checkbox row with bold text beside it, and a preview that shows it with fixed values.
@Composable
private fun CheckBoxWithText(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkChange: (Boolean) -> Unit,
    @ColorRes checkColor: Int,
    @StringRes textValue: Int,
    textSize: Int = 11
) {

    // The parameter only seeds this state on first composition. Because remember has no key, a
    // later isChecked from the caller does not reset the box, and the row keeps its own value
    // across recompositions.
    var checked by remember { mutableStateOf(isChecked) }
    // The row fills the width and starts at the left, so the text sits right after the checkbox
    // rather than at the far edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Local state is updated before the caller is told, so the box redraws with the new
            // value even if checkChange ignores it. Every toggle reaches checkChange, including
            // one back to the starting value.
            FilledCheckBox(isChecked = checked, onCheckChange = {
                checked = it
                checkChange(it)
            })
        }
        // The spacer gives a fixed 8 dp gap between the checkbox and the text.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .size(8.dp)
        )
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            TextBold(
                textValue = textValue, textSize = textSize,
            )
        }
    }
}

@Preview()
@Composable
fun CheckBoxWithTextPrev() {
    CheckBoxWithText(
        modifier = Modifier,
        isChecked = false,
        checkChange = { },
        checkColor = R.color.colorPetrolDark,
        textValue = 12

    )
}
