/*
 * Renders a withdrawal status as a rounded pill whose icon, text and background colour all come
 * from resource IDs held in a WithdrawalStatusModel, plus a preview that supplies one sample
 * model.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalStatusModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextWithStartImage

/**
 * The pill background and inner padding are built first, and the caller's modifier is appended
 * with then, so it adds to the pill styling rather than replacing it.
 */
@Composable
fun StatusLabel(modifier: Modifier = Modifier, statusModel: WithdrawalStatusModel) = TextWithStartImage(
    modifier = Modifier
        .background(
            colorResource(id = statusModel.backgroundColor),
            RoundedCornerShape(16.dp),
        )
        .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
        .then(modifier),
    image = statusModel.icon,
    text = stringResource(id = statusModel.text),
)

/**
 * The sample model receives its drawable, string and colour resources by position.
 */
@Preview
@Composable
fun StatusLabelPreview() = StatusLabel(
    statusModel = WithdrawalStatusModel(
        R.drawable.ic_kyc_request,
        R.string.kyc_request,
        R.color.bright_yellow_opacity_15
    )
)
