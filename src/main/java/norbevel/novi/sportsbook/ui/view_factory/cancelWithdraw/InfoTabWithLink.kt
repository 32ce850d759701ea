/*
 * Draws a full-width info strip with a small icon next to a column holding a message line and a
 * tappable link line. Every string, color and drawable is passed in as a resource id, and a tap on
 * the link runs the caller's click lambda in a coroutine scope bound to this composable.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import kotlinx.coroutines.launch

@Composable
fun InfoTabWithLink(
    @StringRes textRes: Int = R.string.cancel_your_withdrawal,
    @StringRes linkRes: Int = R.string.cancel_your_withdrawal_s,
    @ColorRes backgroundColor: Int = R.color.backgroundColorItemList,
    @ColorRes textColor: Int = R.color.colorPrimaryGreyDark,
    @ColorRes linkColor: Int = R.color.blueLight,
    @DrawableRes iconRes: Int = R.drawable.ic_info_blue,
    click: () -> Unit
) {
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when
    // this composable leaves composition, so a launched click job does not outlive the strip.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(backgroundColor))
            .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
    ) {
        // The icon is fixed at 15dp with an 8dp gap before the text column, whatever drawable is
        // passed.
        Image(
            painterResource(iconRes), contentDescription = "",
            modifier = Modifier
                .padding(end = 8.dp)
                .size(15.dp)
        )
        Column() {
            Text(
                text = stringResource(textRes),
                color = colorResource(id = textColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                text = stringResource(linkRes),
                modifier = Modifier.clickable {
                    scope.launch {
                        click()
                    }
                },
                color = colorResource(id = linkColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Preview(showBackground = false)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun Preview() {
    // The trailing lambda supplies a no-op click, and every other parameter keeps its default
    // resource.
    InfoTabWithLink(){}
}
