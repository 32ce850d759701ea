/*
 * Renders the collapsible single wager limit card and its expanded form. Every user action is
 * posted into DetailsAccountPipelines, tagged with FlowTriggered.SingleWager, instead of being
 * handled here. SingleWager draws the header row and hands the body to ExpandedViewOfSingleWager.
 * The expanded form keeps one piece of local state, the switch position. It derives error and
 * success flags for the default bet and password fields from the model's error text resources and
 * values, and it reports bottom button clicks through buttonsCallback.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered.NoNeed
import norbevel.novi.sportsbook.models.account_menu.SingleWagerModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.CustomTextFieldWithRoundCornersAndErrorText
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

/**
 * Wraps the section in a rounded translucent box whose header shows the single wager icon and
 * title, with an empty value text.
 */
@Composable
fun SingleWager(
    data: SingleWagerModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<FlowTriggered, ButtonClicked, Int?>) -> Unit
) {
    // Toggling the header only posts the requested state to expandCollapseEvent. The open or
    // closed state shown comes from data.isLimitExpanded, with null treated as collapsed, so the
    // card changes only when an updated model is supplied.
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.grey_light_slight_trans,
        roundCorners = 8,
        viewInside = {
            RowItemIconAndTextsWithCollapse(
                icon = R.drawable.ic_single_wager,
                textValueNearIcon = R.string.signle_wager,
                textValue = "",
                expandedView = {
                    ExpandedViewOfSingleWager(
                        data,
                        pipelines,
                        buttonsCallback = buttonsCallback
                    )
                },
                expandCollapseCallBack = {
                    pipelines.expandCollapseEvent.postValue(
                        Pair(
                            FlowTriggered.SingleWager,
                            it
                        )
                    )
                },
                changeExpandState = data.isLimitExpanded ?: false,
                R.color.colorPrimaryGreyDark,
                R.color.colorPrimaryGreyDark700opacity,
                textSize = 12
            )
        }
    )
}

/**
 * Lays out, top to bottom: the optional extra info box, the enable switch, the default bet field,
 * the optional limit change notice, the password field, the optional response message and the
 * bottom buttons.
 */
@Composable
fun ExpandedViewOfSingleWager(
    data: SingleWagerModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<FlowTriggered, ButtonClicked, Int?>) -> Unit
) {
    // Seeded from data.isLimitActive, with null meaning off. Because remember has no key, a later
    // change to isLimitActive in the model does not reset the switch while this composable stays
    // in composition. The value also decides whether the default bet field is enabled.
    var isChecked by remember { mutableStateOf(data.isLimitActive ?: false) }
    // Shown only when cyExtraInfoView is exactly true, so both null and false hide it. Links
    // tapped inside the text are forwarded to onUrlClick.
    if (data.cyExtraInfoView == true) {
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.grey_light_slight_trans,
            roundCorners = 4,
            modifier = Modifier.padding(horizontal = 8.dp),
            viewInside = {
                LinkifyTextWithIcon(
                    text = stringResource(id = R.string.account_info_extra_view_only_cy),
                    urlsCallBack = { pipelines.onUrlClick.postValue(it) }
                )
            }
        )
    }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
    )

    // Holds the whole form in a single column aligned to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label column wraps its width, and the switch column fills the remaining width with
        // End alignment, which pushes the switch to the right edge of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //dynamic texts
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TextBold(textValue = R.string.signle_wager_enabled, fontSize = 11)
            }
            //switch
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Local state is updated first, so the thumb moves and the default bet field
                // enables or disables immediately. The new value is then posted to switchClicked
                // for the flow to act on.
                Switch(
                    checked = isChecked,
                    onCheckedChange = {
                        isChecked = it
                        pipelines.switchClicked.postValue(
                            Pair(
                                FlowTriggered.SingleWager,
                                it
                            )
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(id = R.color.casinoHistoryBonusCyan),
                    )
                )
            }
        }

        //spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
        )

        TextBold(textValue = R.string.signle_wager_default_bet, fontSize = 11)

        // An error exists whenever an error text resource is set. Success needs no error and a
        // non-empty value: "50" with no error gives isError false and hasValue true, while "" with
        // no error gives both false.
        val isError = (data.defaultBetValueErrorText != null)
        val hasValue =
            (data.defaultBetValueErrorText == null && !data.defaultBetValue.isNullOrEmpty())


        // The shown value comes from data.defaultBetValue, with null shown as empty, and every
        // input is posted to userInputLimitsHandler with NoNeed as the inner flow. Validation is
        // requested through focusLostRunValidation when focus leaves the field. With no error
        // resource, the error text falls back to R.string.empty while hasError is false.
        CustomTextFieldWithRoundCornersAndErrorText(
            textValue = data.defaultBetValue ?: "",
            enabled = isChecked,
            hint = data.extraTextFieldHint,
            valueCallback = {
                pipelines.userInputLimitsHandler.postValue(
                    Triple(
                        FlowTriggered.SingleWager,
                        NoNeed,
                        it
                    )
                )
            },
            errorText = stringResource(id = data.defaultBetValueErrorText
                ?: R.string.empty),//add translation,
            hasError = isError,
            passErrorState = hasValue,
            focusLostHandler = {
                pipelines.focusLostRunValidation.postValue(
                    Pair(
                        FlowTriggered.SingleWager,
                        NoNeed
                    )
                )
            },
            keyboardType = KeyboardType.Number
        )

        // Appears only when the model carries a limit change notice. The cancel and approve
        // callbacks forward the id and flow pair only when both are non-null; otherwise the tap is
        // dropped.
        data.limitsNotificationChangeViewModel?.let {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
            )

            LimitInfoView(
                model = it,
                cancelFilterCallBack = { (id, flow) -> if (id != null && flow != null) pipelines.cancelLimits.postValue(id to flow) },
                approveFilterCallBack = { (id, flow) -> if (id != null && flow != null) pipelines.approveLimits.postValue(id to flow) }
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
            )
        }


        //spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        // Label for the password field that follows.
        TextBold(textValue = R.string.deposit_limit_fail_password, fontSize = 11)

        //password
        val isPasswordWrong = (data.passwordValueErrorText != null)
        // Uses isNullOrBlank, so a password of only spaces does not count as filled, unlike the
        // default bet check above, which uses isNullOrEmpty. When no error resource is set, the
        // error text falls back to account_details_fill_field.
        val passwordFilled =
            (data.passwordValueErrorText == null && !data.passwordValue.isNullOrBlank())
        PasswordTextFieldView(
            validationHasError = isPasswordWrong,
            validationPassed = passwordFilled,
            errorText = stringResource(id = data.passwordValueErrorText
                ?: R.string.account_details_fill_field),
            valueCallback = {
                pipelines.passwordValue.postValue(
                    Pair(
                        FlowTriggered.SingleWager,
                        it
                    )
                )
            },
            textValue = data.passwordValue ?: "",
            keyboardAction = ImeAction.Done,
            focusLostHandler = {
                pipelines.focusLostRunValidation.postValue(
                    Pair(
                        FlowTriggered.SingleWager,
                        NoNeed
                    )
                )
            }
        )

        //spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        // Shown whenever callResponseSuccess is non-null, whether true or false. The message
        // prefers the password error string when one is set and otherwise uses
        // callMessageResponseFixedToOneVal, drawn in the colour the model supplies.
        data.callResponseSuccess?.let {
            val text =
                (data.passwordValueErrorText?.let { stringResource(id = it) })
                    ?: data.callMessageResponseFixedToOneVal
            TextNormal(
                textValue = text,
                fontSize = 11,
                textColor = data.callResponseMessageTextColor
            )
            //spacer
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp)
            )
        }

        // A null buttonState is shown as disabled. The clicked button is reported with the
        // SingleWager tag and messageForBottomSheet as the third, nullable value.
        BottomButtons(
            state = data.buttonState ?: ButtonState.STATE_DISABLED,
            callback = {
                buttonsCallback.invoke(
                    Triple(
                        FlowTriggered.SingleWager,
                        it,
                        data.messageForBottomSheet
                    )
                )
            }
        )

        //spacer
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(16.dp)
        )
    }
}
