/*
 * Shows a full-screen, slightly transparent grey panel saying there are no pending withdrawals to
 * cancel, followed by a tappable link whose action the caller supplies. One composable builds the
 * centred column, and a preview renders it with an empty action.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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

/**
 * Nothing here holds or changes state; each tap on the link text runs click, so the caller decides
 * what happens.
 */
@Composable
fun NoPendingWithdraws(
        click: () -> Unit
) {

    // Padding comes after background in the modifier chain, so the grey fills the whole area,
    // including the 30dp inset.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_light_slight_trans))
            .padding(30.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {

        // The icon is drawn at a fixed 20dp, whatever the drawable's own size.
        Image(
            painter = painterResource(R.drawable.ic_focus),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )

        Text(
            text= stringResource(id = R.string.withdraw_cancellation_no_pending_withdraws),
            modifier = Modifier.padding(top = 6.dp, bottom = 4.dp),
            color = colorResource(id = R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // Only this text and the link set center alignment, so their wrapped lines stay centred
        // under the icon.
        Text(
            text= stringResource(id = R.string.withdraw_cancellation_cannot_be_cancelled) ,
            color = colorResource(id = R.color.colorBlackOpaqueHeadlines),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // The click area covers only this text's own bounds, not the whole panel.
        Text(
            text= stringResource(id = R.string.withdraw_cancellation_click_here) ,
            modifier = Modifier.clickable { click() },
            color = colorResource(id = R.color.blueLight),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }

}


@Preview
@Composable
fun PreviewLay() {

    // The trailing lambda is empty, so tapping the link in the preview does nothing.
    NoPendingWithdraws {

    }
}
