/*
 * Renders the pending withdrawals of a bottom sheet as a scrollable Compose list.
 * AccountPendingWithdrawsBottomSheetListView builds a lazy column over the given items and draws
 * each row with WithdrawalItem. Checkbox taps go into the pipelines' checkBoxClick as the tapped
 * row's index. WithdrawalItem places a dot, a checkbox, the method name, the payment details, the
 * amount and a status label with ConstraintLayout, and CircularDot draws the dot. The checkbox
 * only shows data.isChecked and never changes it, so a row appears checked only when the passed
 * items say so.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalItemData
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalStatusModel
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import norbevel.novi.sportsbook.ui.views.openSansFamily
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

@Composable
fun AccountPendingWithdrawsBottomSheetListView(
    modifier: Modifier,
    withdrawalItems: List<WithdrawalItemData>?,
    pipelines: CancelWithdrawAccountBottomSheetPipelines
) {

    // A null list draws nothing at all, while an empty list draws an empty column.
    withdrawalItems?.let { items ->
        LazyColumn(
            modifier = modifier.fillMaxWidth()
        )
        {
            items(items.size) {
                // Inside onChecked, it still means the row index from items, because onChecked
                // takes no parameter, so tapping the third row posts 2.
                WithdrawalItem(data = items[it], onChecked = {
                    pipelines.checkBoxClick.postValue(it)
                })
                // The two dp gap follows every row, the last one included.
                Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }
}

@Composable
fun WithdrawalItem(data: WithdrawalItemData, onChecked: () -> Unit) {
    ConstraintLayout(Modifier.fillMaxWidth().background(
        color = colorResource(id = R.color.white),
        shape = RoundedCornerShape(8.dp)
    ).padding(8.dp)) {
        // All six references are created up front because the method and date texts link to
        // amountText and statusLabel before those composables are placed.
        val (dot, checkbox, methodText, dateText, amountText, statusLabel) = createRefs()
        // The dot is pinned to the start edge and centred vertically by linking both its top and
        // bottom to the parent.
        CircularDot(
            Modifier
                .constrainAs(dot) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            5,
            colorResource(id = R.color.penalty_loss_)
        )
        // The tap callback only forwards to onChecked, and the 12 dp padding on both sides
        // separates the checkbox from the dot and the text.
        FilledCheckBox(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .constrainAs(checkbox) {
                    start.linkTo(dot.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            isChecked = data.isChecked
        ) {
            onChecked()
        }
        // The method is shown either as plain text or as a string resource id
        val name = if (data.method.first != null) {
            // The text in first wins whenever it is non-null, and the elvis only satisfies the
            // nullable type.
            data.method.first ?: ""
        } else {
            // When both parts of the pair are null, the name is empty and the row shows no method.
            data.method.second?.let { stringResource(it) } ?: ""
        }
        Text(text = name,
            modifier = Modifier.constrainAs(methodText) {
                top.linkTo(parent.top)
                start.linkTo(checkbox.end)
                end.linkTo(amountText.start)
                // fillToConstraints sizes the name to the space between the checkbox and the
                // amount, so a long name stays clear of the amount.
                width = Dimension.fillToConstraints
            },
            style = TextStyle(
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            ))
        // With the preview data this shows "#123456, 09/11/2020, 13:20:49".
        Text(
            text = "#${data.paymentId}, ${data.date}, ${data.hour}",
            modifier = Modifier
                .padding(top = 11.dp,
                    end = 2.dp)
                .constrainAs(dateText) {
                    top.linkTo(methodText.bottom)
                    start.linkTo(methodText.start)
                    // The details end at the status label's start, so the details and the label
                    // share the lower line without overlapping.
                    end.linkTo(statusLabel.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            style = TextStyle(
                color = colorResource(id = R.color.colorPrimaryGreyDark700opacity),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
        )
        // The amount is formatted by currencyFormatted and pinned to the top end corner.
        Text(
            text = data.amount.currencyFormatted(),
            modifier = Modifier
                .padding(end = 2.dp,
                    bottom = 2.dp)
                .constrainAs(amountText) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            style = TextStyle(
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
        // The label sits under the amount at the end edge, and its bottom link keeps it inside the
        // card.
        StatusLabel(modifier = Modifier.constrainAs(statusLabel) {
            top.linkTo(amountText.bottom)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }, statusModel = data.status)
    }
}


@Composable
fun CircularDot(
    modifier: Modifier = Modifier,
    size: Int = 5,
    color: Color = Color(0xFFFF0606)

) {
    // Size and clip come before the caller's modifier, so a size of 5 always gives a 5 dp circle
    // and the caller's constraints are appended after it.
    Box(
        Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(color)
            .then(modifier)
    )
}


@Preview(showBackground = true)
@Composable
fun WithdrawalItemPreview() {
    // The preview gives the method as plain text and passes an empty onChecked lambda, so taps do
    // nothing here.
    WithdrawalItem(
        WithdrawalItemData(
            method = Pair("Paypal", null),
            paymentId = 123456,
            date = "09/11/2020",
            hour = "13:20:49",
            amount = 45.0,
            status = WithdrawalStatusModel(
                R.drawable.ic_kyc_request,
                R.string.kyc_request,
                R.color.bright_yellow_opacity_15
            )
        )
    ) {}
}
