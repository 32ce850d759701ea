/*
 * Draws an inline error strip for the withdrawal-cancel bottom sheet. When the visibility flag is
 * true it shows a row with an error icon and a formatted message. When it is false, nothing is
 * composed.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R

@Composable
fun BottomErrorMessage(message: String?, visibility: Boolean) {
    // The flag decides whether the row is composed at all, so when it is false the strip takes no
    // space in the parent layout.
    if (visibility)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.non_combined_color))
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp)
            )
            // The message is passed as the format argument of the withdrawal_no_results string. A
            // null message becomes an empty string, so the template still renders with a blank
            // slot.
            Text(
                text = stringResource(R.string.withdrawal_no_results, message ?: ""),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
}

@Preview
@Composable
fun PreviewError() {
    // With visibility set to false this preview composes nothing; set it to true to see the row.
    BottomErrorMessage(message = "test test test test", visibility = false)
}
