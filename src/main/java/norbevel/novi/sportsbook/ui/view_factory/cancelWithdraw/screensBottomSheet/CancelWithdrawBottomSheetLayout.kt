/*
 * Lays out the pending-withdrawals bottom sheet. A full-width card holds a drag handle, a title,
 * an optional info banner, the list of withdrawals, and a bottom area with totals, buttons and the
 * result message. Every displayed value comes from the view-factory model, whose state values are
 * read during composition. The pipelines object is passed unchanged to the list and bottom views.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
fun CancelWithdrawBottomSheetLayout(
    data: CancelWithdrawAccountBottomSheetViewFactoryModel,
    pipelines: CancelWithdrawAccountBottomSheetPipelines
) {
    // rememberNestedScrollInteropConnection forwards nested scroll events from this Compose
    // content to a View-based scrolling parent. This lets inner scrolling and the parent cooperate
    // when the card sits inside one.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        backgroundColor = colorResource(id = R.color.white)
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.grey_light_slight_trans))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 48 by 4 dp rounded bar, centered at the top, that serves as the sheet's visual
            // drag handle.
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(4.dp)
                    .background(
                        colorResource(id = R.color.grey_light_ten_percent_trans),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .align(alignment = Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = R.string.pending_withdrawals),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            )
            // The info banner appears only when the list is non-null and has at least one item.
            // The list view below still receives the value, whether it is null, empty or filled.
            if (!data.listOfWithdrawals.value.isNullOrEmpty()) CancelWithdrawalsTopInfoView()
            // weight(1f, false) lets the list take up to the height left in the column without
            // being forced to fill it. A long list is capped so the bottom view stays visible
            // under it, while a short list keeps its natural height.
            AccountPendingWithdrawsBottomSheetListView(
                modifier = Modifier.weight(1f, false),
                withdrawalItems = data.listOfWithdrawals.value,
                pipelines = pipelines
            )
            // The total, rounded total and result message are read as state values here, so a
            // change to any of them recomposes this layout. buttonsConformer is passed through as
            // is.
            CancelWithdrawalsBottomView(
                data.totalAmount.value,
                data.totalRoundedAmount.value,
                data.buttonsConformer,
                data.resultMessage.value,
                pipelines = pipelines
            )
        }
    }
}

@Preview
@Composable
fun PreviewLayout() {
    // Uses a default-constructed model and pipelines, so the preview shows whatever those defaults
    // hold.
    CancelWithdrawBottomSheetLayout(
        data = CancelWithdrawAccountBottomSheetViewFactoryModel(),
        CancelWithdrawAccountBottomSheetPipelines()
    )
}
