/*
 * Shows a full-screen notice that cancelling a withdrawal is not allowed during a cool-off period.
 * An icon, a short heading and a longer explanation are stacked in one column and centered both
 * ways over a slightly transparent grey background. All text and colours come from app resources,
 * so wording and tint change there rather than here.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R

@Composable
fun CoolOffPeriod(click:(() -> Unit)? = null) {
    // The background is applied before the padding, so the grey tint covers the 30dp inset as well
    // as the content area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_light_slight_trans))
            .padding(30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_cool_off_period),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp),
        )

        // The padding arguments are start, top, end and bottom, which gives 6dp above and 4dp
        // below to separate the heading from the icon and the body.
        Text(
            text = stringResource(R.string.Withdrawal_Cancellation_Cool_Off_Not_Allowed),
            modifier = Modifier.padding(0.dp,6.dp, 0.dp,4.dp),
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // Center alignment keeps each wrapped line of the longer explanation centered, not only
        // the text block as a whole.
        Text(
            text = stringResource(R.string.Withdrawal_Cancellation_cool_off_text),
            color = colorResource(id = R.color.colorBlackOpaqueHeadlines),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the screen in the IDE preview with a no-op lambda as its argument.
 */
@Preview
@Composable
fun CoolOffPeriodPreview() {
    CoolOffPeriod(click = {})
}
