/*
 * Renders the password confirmation step of an account management sheet as a vertical lazy list.
 * The list holds a title, an optional warning box, an optional description, a password field, an
 * optional result message and the bottom buttons. The typed password is kept in local Compose
 * state and posted to pipelines.passwordValue on every change. The field's validation state and
 * the result message are read from data, not from the local text, so they change only when a new
 * data object arrives. With null data, the title fallback, the field and the buttons still render.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.models.account_menu.ConfirmationStepData
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.LinkifyTextWithIcon
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.painterResource

@Composable
fun AccountManagementConfirmationStep(
    data: ConfirmationStepData?,
    confirmButton: ConfirmButtonViewData?,
    pipelines: AccountManagementBsPipelines
) {
    // remember has no keys, so the field is seeded from data.passwordValue only on first
    // composition; a later data object with a different password does not reset what the user
    // typed.
    var textValue by remember { mutableStateOf(data?.passwordValue.orEmpty()) }
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .background(colorResource(id = R.color.colorWhite))
    ) {
        // When data is null, the title falls back to the R.string.empty resource id.
        item {
            TextBold(
                data?.title ?: R.string.empty,
                fontSize = 20,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        item { Spacer(modifier = Modifier.height(12.dp)) }
        // The warning box and its spacer are added together only when warningInfo is set; inside
        // this block data is known to be non-null.
        if (data?.warningInfo != null) {
            item {
                BoxWithBackgroundAndRoundItCorners(
                    backgroundColor = R.color.grey_light_slight_trans,
                    4,
                    {
                        // The empty trailing lambda means tapping the linkified text does nothing
                        // here.
                        LinkifyTextWithIcon(
                            stringResource(data.warningInfo),
                            icon = R.drawable.ic_lost,
                            textColor = R.color.colorPrimaryDark
                        ) {}
                    },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            item { Spacer(modifier = Modifier.height(12.dp)) }
        }
        if (data?.description != null) {
            item {
                // description is a format string, and durationCaption fills its argument; a null
                // caption is passed as an empty string.
                TextNormal(
                    stringResource(
                        data.description,
                        data.durationCaption ?: ""
                    ),
                    fontSize = 12,
                    textColor = R.color.colorPrimaryGreyDark,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            item { Spacer(modifier = Modifier.height(12.dp)) }
        }
        // With the spacer above, this and the next add 24dp before the password field, or 36dp
        // after a description.
        item { Spacer(modifier = Modifier.height(12.dp)) }
        item { Spacer(modifier = Modifier.height(12.dp)) }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Validation reads data, not textValue: a passwordValue of "" gives an error with
                // no pass, "abc" gives a pass, and a null data or password leaves both false.
                PasswordTextFieldView(
                    validationHasError = data?.passwordValue?.isBlank() == true,
                    validationPassed = data?.passwordValue?.isNotBlank() == true,
                    errorText = stringResource(id = R.string.account_details_fill_field),
                    valueCallback = {
                        textValue = it
                        pipelines.passwordValue.postValue(it)
                    },
                    colors = AccountTextFieldColors(
                        backgroundColor = R.color.grey_light_slight_trans
                    ),
                    textValue = textValue,
                    keyboardAction = ImeAction.Done,

                    )
            }
        }
        // confirmationSuccessFull is a nullable flag: null hides the message, true shows it in
        // green and false in red; a null message is shown as empty text.
        if (data?.confirmationSuccessFull != null) {
            item { Spacer(modifier = Modifier.height(14.dp)) }
            item {
                TextNormal(
                    textValue = data.confirmationResponseMessage.orEmpty(),
                    fontSize = 11,
                    textColor = if (data.confirmationSuccessFull) R.color.green_bright else R.color.red,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
        item { Spacer(modifier = Modifier.height(14.dp)) }
        item {
            // The buttons share the same pipelines, and confirmButton is passed on even when it is
            // null.
            AccountManageBottomButtons(
                pipelines,
                confirmButton,
                modifier = Modifier.padding(start = 16.dp, end = 18.dp)
            )
        }
    }
}
