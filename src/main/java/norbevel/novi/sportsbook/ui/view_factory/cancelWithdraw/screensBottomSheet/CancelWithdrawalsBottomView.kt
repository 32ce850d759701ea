/*
 * Builds the card shown in the cancel-withdrawal bottom sheet. It stacks an optional message
 * banner, a row with the total withdrawal amount, and two full-width buttons. The caller passes in
 * the display strings, the button data and the message; this code only lays them out. Button taps
 * are not handled here: each one posts Unit to its own field on the pipelines object, and whatever
 * observes that field reacts.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.ButtonsConformerModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.Message
import norbevel.novi.sportsbook.ui.view_factory.composables.GenericButton
import norbevel.novi.sportsbook.ui.view_factory.composables.TextWithStartImage
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Both amount strings are shown exactly as given, with no formatting here; for example, the
 * preview passes "30.00" for the total row and "30" as the rounded amount for the cancel button.
 */
@Composable
fun CancelWithdrawalsBottomView(
    totalAmount: String,
    totalRoundedAmount: String,
    buttons: ButtonsConformerModel,
    message: Message,
    pipelines: CancelWithdrawAccountBottomSheetPipelines
) {
    // The 8.dp padding comes after the background, so the white rounded fill covers the padding
    // and the content sits inset inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner and its spacer are both inside let, so when message.message is null no banner
        // and no 13.dp gap are drawn; the banner's tint comes from the resource id in
        // message.backgroundColor.
        message.message?.let { msg ->
            TextWithStartImage(
                modifier = Modifier
                    .background(
                        color = colorResource(id = message.backgroundColor),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(4.dp),
                image = message.icon,
                imageModifier = Modifier.size(15.dp),
                text = msg,
                textModifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 4.dp
                    )
            )
            Spacer(modifier = Modifier.height(13.dp))
        }
        Row(
            modifier = Modifier.padding(bottom = 21.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all width the amount leaves free, which pushes the
            // amount to the end of the row.
            Text(
                text = stringResource(id = R.string.total_amount_withdrawals),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark700opacity),
                    fontSize = 12.sp,
                    fontFamily = openSansFamily,
                )
            )
            Text(
                text = totalAmount,
                style = TextStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The cancel button's data is read from cancelWithdrawalButton.value, while the
            // deposit button's data is passed directly; totalRoundedAmount is handed over as the
            // button's dynamic text.
            GenericButton(
                modifier = Modifier
                    .fillMaxWidth(),
                data = buttons.cancelWithdrawalButton.value,
                dynamicText = totalRoundedAmount
            ) {
                // The click only posts Unit and does not close the sheet or change any state in
                // this composable.
                pipelines.cancelWithdrawalButtonClicked.postValue(Unit)
            }
            Spacer(modifier = Modifier.height(8.dp))
            GenericButton(
                modifier = Modifier
                    .fillMaxWidth(),
                data = buttons.depositButton
            ) {
                pipelines.depositButtonClicked.postValue(Unit)
            }
        }
    }
}

/**
 * Renders the card with sample amounts and default-constructed models, so the banner shows only if
 * Message() has a non-null message by default.
 */
@Preview(showBackground = false)
@Composable
fun CancelWithdrawalBottomViewPreview() {
    CancelWithdrawalsBottomView(
        "30.00",
        "30",
        ButtonsConformerModel(),
        Message(),
        pipelines = CancelWithdrawAccountBottomSheetPipelines()
    )
}
