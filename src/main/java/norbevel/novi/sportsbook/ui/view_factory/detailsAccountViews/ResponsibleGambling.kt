/*
 * Draws the responsible gambling part of the account details screen in Jetpack Compose: a heading,
 * then one rounded card per limit group, whose expanded content lists each limit's checkbox,
 * spinner and amount field, any pending change notice, a password field, the result of the last
 * call and the bottom buttons. The composables do not change their models. Checkbox toggles,
 * spinner picks, typed amounts, password input, focus loss, cancel and approve are each posted to
 * a pipeline on DetailsAccountPipelines, keyed by the flow values the model carries. Button taps
 * go to buttonsCallback instead. What is shown is read back from the models on the next
 * composition; the only local state is the checkbox tick in CheckBoxWithText and the open menu
 * flag in SpinnerInputLimits.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import androidx.compose.foundation.layout.padding
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.ui.view_factory.composables.FilledCheckBox
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.ui.view_factory.composables.CustomTextFieldWithRoundCornersAndErrorText
import androidx.compose.ui.text.input.ImeAction
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import androidx.compose.foundation.clickable
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.ui.views.openSansFamily
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import android.widget.TextView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.utils.extensions.handleUrlClicks

/**
 * Entry point. It draws a 16dp gap and the restriction heading, then calls Limits once for each
 * entry of data.limitsAccountModel, in list order. An empty list leaves only the heading.
 * pipelines and buttonsCallback are passed down unchanged.
 */
@Composable
fun ResponsibleGambling(
    data: ResponsibleGabling,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit,
) {
    Spacer(Modifier.fillMaxWidth().size(16.dp))
    TextBold(
        textValue = R.string.account_menu_restriction,
        fontSize = 12
    )
    Spacer(Modifier.fillMaxWidth().size(4.dp))
    data.limitsAccountModel.forEach {
        Limits(it, pipelines, buttonsCallback)
    }
}

/**
 * Wraps one limit group in a white card with radius 8 and hands the row to
 * RowItemIconAndTextsWithCollapse. The row's expand state comes from model.isExpand, and toggles
 * are reported through LimitsExpandCollapseCallback built from the same pipelines and model. A
 * null titleBackgroundColor falls back to a transparent row.
 */
@Composable
private fun Limits(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit,
) {
    Spacer(Modifier.fillMaxWidth().size(8.dp))
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.white,
        roundCorners = 8, viewInside = {
        // A row without an icon or a title is not drawn.
        RowItemIconAndTextsWithCollapse(
            icon = model.iconStart ?: return@BoxWithBackgroundAndRoundItCorners,
            textValueNearIcon = model.valueText ?: return@BoxWithBackgroundAndRoundItCorners,
            textValue = model.infoMessage?.map {
                // Each id in model.infoMessage is resolved to its string, and the results are
                // joined with joinToString's default ", " separator. For example, two ids that
                // resolve to "Daily" and "Weekly" give "Daily, Weekly". A null list gives "".
                stringResource(it)
            }?.joinToString() ?: "",
            expandedView = { LimitsCollapseExpandContent(model, pipelines, buttonsCallback)() },
            expandCollapseCallBack = LimitsExpandCollapseCallback(pipelines, model),
            changeExpandState = model.isExpand,
            textColor = model.valueTextColor,
            textColorForSecondText = model.valueTextColorExpandView,
            textSize = 12,
            rowColor = model.titleBackgroundColor ?: R.color.transparent,
            roundCorners = 8
        )
    })
}

// Lays out the limit checkbox with the enforced-limit caption, then the limit spinner with its text field.
@Composable
private fun Limit(
  model: AccountLimitModel,
  pipelines: DetailsAccountPipelines
) {
  // This value has three states. When it is null, the checkbox, the enforced caption and
  // everything after the header row are left out (see the early return below). When it is true or
  // false, the checkbox starts with that tick, and the same value decides whether the spinner
  // accepts taps.
  val isCheckBoxesEnabled = model.isCheckBoxesEnabled
  // Fallback resource used when the checkbox title or the hint resource is missing.
  val emptyRes: Int = R.string.empty


  Spacer(Modifier.fillMaxWidth().size(16.dp))

  Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically) {

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f, false),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start) {

      // A toggle posts (outFlow, innerFlow or NoNeed, new checked value) to checkBoxClicked. If
      // outFlow is null, the tick still changes locally, but nothing is posted.
      if (isCheckBoxesEnabled != null)
        CheckBoxWithText(
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          isChecked = isCheckBoxesEnabled,
          checkChange = {
            model.outFlow?.let { outFlow ->
              pipelines.checkBoxClicked.postValue(Triple(outFlow,
                model.innerFlow ?: DetailsAccountDataFactory.InnerFlowTriggered.NoNeed, it))
            } },
          checkColor = model.checkBoxColor,
          textValue = model.checkBoxTitle ?: emptyRes)
    }

    // Both columns use weight(1f, false), so each may take up to half the row without being
    // stretched to fill it.
    if (isCheckBoxesEnabled != null)
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f, false),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.End) {

      // The caption is shown only when enforcedLimitValueCaption is non-empty. It is passed as the
      // format argument of enforcedText, so a caption of "100" fills the template's placeholder
      // with "100".
      if (!model.enforcedLimitValueCaption.isNullOrEmpty())
      EnforcedLimitView(
        infoMessage = stringResource(model.enforcedText,  model.enforcedLimitValueCaption ?: ""),
        infoMessageTextSize = 11,
        infoMessageTextColor = model.textColor,
        modifier = Modifier.wrapContentWidth())

    }
  }

  // From here on, a model without a checkbox state shows only the header row.
  if (isCheckBoxesEnabled == null) return

  Spacer(Modifier.fillMaxWidth().size(4.dp))


  // The return inside the argument list leaves Limit before anything is drawn, so the spinner row
  // is skipped whenever expandedSpinnerList or outFlow is null. Typed values go to
  // userInputLimitsHandler only when both outFlow and innerFlow are set, while the spinner itself
  // gets NoNeed in place of a null innerFlow.
  SpinnerWithTextField(
    model.expandedSpinnerList ?: return,
    pipelines,
    model.innerFlow ?: DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,
    model.outFlow ?: return,
    model.extraTextFieldValue ?: "",
    { model.outFlow?.let { outFlow ->
        model.innerFlow?.let { innerFlow ->
          pipelines.userInputLimitsHandler.postValue(Triple(outFlow, innerFlow, it))
        }
      } },
      (model.extraTextFieldValueError?.let { errId ->
        model.limitMinMaxTextErrorParam?.let { errParam ->
          val errMessageParam = stringResource(errParam)
          // When both an error id and limitMinMaxTextErrorParam are present, the template gets
          // five arguments in this order: the resolved param string, userInputMin, the hint,
          // userInputMan, the hint. With min 10, userInputMan 500 and hint "EUR", that is (param,
          // 10, "EUR", 500, "EUR"). Without the param it gets only userInputMin and userInputMan,
          // each 0 when null. Without an error id the text is "".
          stringResource(errId, errMessageParam,
                          model.userInputMin ?: 0,
                          model.extraTextFieldHint ?: "",
                          model.userInputMan?:0,
                          model.extraTextFieldHint ?: "")
        } ?: stringResource(errId, model.userInputMin ?: 0,
                                     model.userInputMan?:0)
      } ?: ""),
    model.showError,
    model.isExtraTextFieldEnabled,
    (model.extraTextFieldHint) ?: stringResource(id = (model.extraTextFieldHintRes ?: emptyRes)),
    { model.outFlow?.let {  outFlow ->
                                                                  model.innerFlow?.let { innerFlow ->
                                                                          pipelines.focusLostRunValidation.postValue(
                                                                            Pair(first = outFlow, second = innerFlow))
                                                                      }} },
                    if (model.isCheckBoxesEnabled == true) {
                                  // By this point isCheckBoxesEnabled is non-null, so an unticked
                                  // state (false) greys out the spinner and blocks its menu.
                                  true
                                } else false
  )
}

/**
 * Lays out an expanded limit group from top to bottom: the expanded text, an optional info box,
 * the extra info box, each limit followed by its pending change notice, the password field, the
 * call result, and the bottom buttons.
 */
@Composable
//this is the reusable collapse for limits
fun LimitsCollapseExpandView(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (triple: Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit
) {
    // cancelLimits and approveLimits drop the event when either the id or the flow is null. This
    // lets LimitInfoView pass its nullable values straight through.
    val cancelLimits: (data: Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit =
        { (id, flow) -> if (id != null && flow != null) pipelines.cancelLimits.postValue(id to flow) }

    val approveLimits: (data: Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit =
        { (id, flow) -> if (id != null && flow != null) pipelines.approveLimits.postValue(id to flow) }

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextNormal(
        textValue = stringResource(id = model.expandedText ?: R.string.empty),
        fontSize = 11,
        textColor = model.textColor
    )
    // The box is shown only when isVisible is true. A null infoMessageView or a null isVisible
    // hides it.
    if (model.infoMessageView?.isVisible == true) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.grey_light_slight_trans,
            4,
            viewInside = { InfoMessageView(model = model.infoMessageView) }
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))

    }
    // Extra limits info, shown only for CY
    if(model.showExtraLimitsInfoForCy == true){
        // Link taps in this HTML text are sent to
        // LimitsCollapseExpandViewUrlClickCallback(pipelines).
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.grey_light_slight_trans,
            4,
            viewInside = {
                LinkifyTextWithIcon(stringResource(id = R.string.account_info_extra_view_only_cy),
                    urlsCallBack = LimitsCollapseExpandViewUrlClickCallback(pipelines)
                )
            },
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
    // Each limit is drawn through Limit. The notice, with its 4dp gaps, is added only when that
    // limit has a limitsNotificationChangeViewModel.
    model.limitsModels.forEach {
        Limit(model = it, pipelines)
        if (it.limitsNotificationChangeViewModel != null) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(4.dp))
            LimitInfoView(it.limitsNotificationChangeViewModel, cancelLimits, approveLimits)
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(4.dp))
        }

    }
    ConfirmPassWordView(model, pipelines)
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    // callResponseSuccess has three states. null shows nothing. true shows SuccessMessageView.
    // false shows plain text in callResponseMessageTextColor. In both shown cases, an errorText
    // resource takes precedence over callMessageResponseFixedToOneVal.
    if (model.callResponseSuccess != null) {
        if (model.callResponseSuccess == true) {
            SuccessMessageView(
                message = model.errorText?.let { stringResource(id = it) }
                    ?: model.callMessageResponseFixedToOneVal
            )
        } else {
            TextNormal(
                textValue = model.errorText?.let { stringResource(id = it) }
                    ?: model.callMessageResponseFixedToOneVal,
                textColor = model.callResponseMessageTextColor,
                fontSize = 11
            )
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
    }
    // A null buttonState is drawn as STATE_DISABLED. A tap is forwarded as (flow, button clicked,
    // messageForBottomSheet) only when model.flow is non-null.
    BottomButtons(state = model.buttonState
        ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED, callback = {
        model.flow?.let { flow -> buttonsCallback.invoke(Triple(flow, it, model.messageForBottomSheet)) }
    })
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
}

// A checkbox row with bold text beside it, and a preview that shows it with fixed values.
@Composable
private fun CheckBoxWithText(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkChange: (Boolean) -> Unit,
    @ColorRes checkColor: Int,
    @StringRes textValue: Int,
    textSize: Int = 11
) {

    // remember has no key, so checked takes isChecked only on the first composition. A later
    // change to isChecked from the model does not reset the tick while this row stays in
    // composition.
    var checked by remember { mutableStateOf(isChecked) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Local state is updated before the callback, so the tick changes on screen whether or
            // not the callback posts anything.
            FilledCheckBox(isChecked = checked, onCheckedChange = {
                checked = it
                checkChange(it)
            })
        }
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .size(8.dp)
        )
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            TextBold(
                textValue = textValue, fontSize = textSize,
            )
        }
    }
}

@Preview()
@Composable
fun CheckBoxWithTextPrev() {
    // Renders the row unchecked, with a callback that does nothing, for the design preview.
    CheckBoxWithText(
        modifier = Modifier,
        isChecked = false,
        checkChange = { },
        checkColor = R.color.colorPetrolDark,
        textValue = 12

    )
}

// Lays out a spinner limit selector beside a numeric text field, with an optional error message underneath.
@Composable
private fun SpinnerWithTextField(
    limits: DetailsAccountDataFactory.SpinnerModelLimits,
    pipelines: DetailsAccountPipelines,
    internalFlow: DetailsAccountDataFactory.InnerFlowTriggered,
    externalFlow: DetailsAccountDataFactory.FlowTriggered,
    textFieldValue: String,
    textFiledCallBack: (String) -> Unit,
    errorText: String,
    errorState: Boolean,
    textFieldEnabled: Boolean,
    textAfterValue: String,
    focusLostHandler: (Unit) -> Unit,
    isSpinnerActive: Boolean
) {
    // Puts the spinner and the amount field side by side in two equal-weight columns, with 4dp of
    // padding on each side of the gap. height(IntrinsicSize.Max) makes the row as tall as its
    // taller child.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(end = 4.dp)
            ) {
                SpinnerInputLimits(
                    limits,
                    pipelines = pipelines,
                    externalFlow = externalFlow,
                    internalFlow = internalFlow,
                    isSpinnerActive = isSpinnerActive
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 4.dp)
            ) {
                // The field gets an empty hint and an empty error text; the error message is drawn
                // below the row instead. The pass state shows only when there is no error and the
                // text is non-empty. For example, "50" with no error shows it, while "" shows
                // neither state. The keyboard is numeric.
                CustomTextFieldWithRoundCornersAndErrorText(
                    textValue = textFieldValue,
                    valueCallback = { textFiledCallBack(it) },
                    hint = "",
                    errorText = "",
                    hasError = errorState,
                    passErrorState = !errorState && textFieldValue.isNotEmpty(),
                    enabled = textFieldEnabled,
                    textAfterValue = textAfterValue,
                    focusLostHandler = focusLostHandler,
                    keyboardType = KeyboardType.Number
                )
            }
        }

        // errorText is shown only while errorState is true, even when the text itself is
        // non-empty.
        if (errorState) {
            TextNormal(textValue = errorText, fontSize = 11, textColor = R.color.red)
        }
    }

}

// Password field with its title; posts value changes and focus-lost validation to the pipelines.
@Composable
private fun ConfirmPassWordView(model: LimitsAccountModel, pipelines: DetailsAccountPipelines) {

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp)
    )

    // The title falls back to R.string.empty when passwordTitle is null.
    TextBold(model.passwordTitle ?: R.string.empty, 11)

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(4.dp)
    )

    // emptyPasswordValidationPassed has three states. null shows neither the error nor the pass
    // state. false shows the error with the "fill field" text. true shows the pass state.
    PasswordTextFieldView(
        validationHasError = model.emptyPasswordValidationPassed == false,
        validationPassed = model.emptyPasswordValidationPassed == true,
        errorText = stringResource(R.string.account_details_fill_field),
        valueCallback = { value ->

            model.flow?.let {
                // Each edit is posted with the group's flow. Nothing is posted when model.flow is
                // null.
                pipelines.passwordValue.postValue(Pair(it, value))
            }


        },
        colors = AccountTextFieldColors(
            backgroundColor = R.color.grey_light_slight_trans,
            ),
        textValue = model.passWordValue ?: "",
        keyboardAction = ImeAction.Done,
        focusLostHandler = {
            model.flow?.let {
                // Losing focus asks for validation through the same pipeline the amount fields
                // use, but with inner flow NoNeed in place of a limit's own inner flow.
                pipelines.focusLostRunValidation.postValue(Pair(it, DetailsAccountDataFactory.InnerFlowTriggered.NoNeed))
            }
        })

}

// Lays out the limit information text and its cancel and activate actions
// for a responsible gambling limit.
@Composable
fun LimitInfoView(
    model: LimitsNotificationChangeViewModel?,
    cancelFilterCallBack: (Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit,
    approveFilterCallBack: (Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit
) {


    // Every field on the model is read null-safely, so a null model still renders empty texts and
    // a Cancel label. In that case its callback receives (null, null), which cancelLimits ignores.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp), verticalArrangement = Arrangement.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextNormal(
                textValue = stringResource(id = model?.infoText ?: R.string.empty),
                fontSize = 11,
                R.color.topTextColor
            )
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(4.dp))
            // The text is limitFormatted.first followed directly by the resolved second resource,
            // with no separator. For example, "100" and a resource resolving to "€" give "100€". A
            // null limitFormatted or a null first gives "".
            TextNormal(textValue = model?.limitFormatted?.first?.let {
                it + stringResource(id = model.limitFormatted?.second ?: R.string.empty)
            } ?: "", fontSize = 11, R.color.topTextColor)
        }

        // dateText is a template formatted with dateValue; both fall back (to R.string.empty and
        // "") when null.
        TextNormal(
            textValue = stringResource(model?.dateText ?: R.string.empty, model?.dateValue ?: ""),
            fontSize = 11,
            R.color.topTextColor
        )
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(8.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // Cancel is always shown, and a tap passes (id, flow) to cancelFilterCallBack.
                // Activate is added only when takeAction is true.
                TextBold(textValue = R.string.picker_cancel, fontSize = 11, modifier = Modifier.clickable {
                    cancelFilterCallBack(Pair((model?.id), model?.flow))
                })
            }
            if(model?.takeAction == true) {
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .size(4.dp)
                )
                Row(verticalAlignment = Alignment.Top) {
                    TextBold(
                        textValue = R.string.limit_activate,
                        fontSize = 11,
                        modifier = Modifier.clickable {
                            approveFilterCallBack(Pair(model?.id,model?.flow))
                        })
                }
            }
        }
    }
}

// Lays out an icon, a message and a tappable button label in a row; tapping the label
// hands idAndFlow back through cancelFilterCallBack.
@Composable
fun LimitChangeInfoView(
    @StringRes message: Int,
    @DrawableRes icon: Int = R.drawable.ic_kyc_success_icon,
    @StringRes buttonText: Int,
    idAndFlow: Pair<Int, DetailsAccountDataFactory.FlowTriggered>,
    cancelFilterCallBack: (Pair<Int, DetailsAccountDataFactory.FlowTriggered>) -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(
                    id = R.color.grey_light_slight_trans
                ),
                RoundedCornerShape(4.dp)
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
        )

        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TextNormal(
                textValue = stringResource(message),
                fontSize = 11,
                textColor = R.color.colorPrimaryGreyDark
            )

            // Keyed on both inputs, so the click lambda is rebuilt only when idAndFlow or the
            // callback changes.
            val onClickCallback = remember(idAndFlow, cancelFilterCallBack) {
                {
                    cancelFilterCallBack.invoke(idAndFlow)
                }
            }
            Text(
                text = stringResource(buttonText),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .clickable(onClick = onClickCallback),
                color = colorResource(id = R.color.login_registration_label_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )

        }
    }
}

/**
 * Shows an info icon, a 4dp gap and the message text in a row. Color.Unspecified leaves the icon
 * in the drawable's own colours.
 */
@Composable
private fun EnforcedLimitView(infoMessage: String, infoMessageTextSize: Int, infoMessageTextColor: Int, modifier: Modifier){
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Icon(painter = painterResource(R.drawable.ic_info_blue),
            contentDescription = "info icon",
            tint = Color.Unspecified)

        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(4.dp)
        )

        TextNormal(textValue = infoMessage, fontSize = infoMessageTextSize, textColor = infoMessageTextColor)
    }
}

/**
 * Draws an untinted info icon beside a column holding an optional bold title and the message text,
 * with sizes and colour taken from the model.
 */
@Composable
fun InfoMessageView(model: InfoMessageViewModel){
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(painter = painterResource(R.drawable.ic_info_blue),
                contentDescription = "info icon",
                tint = Color.Unspecified)
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            ,verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ){
            // The title is a pair: first is a format resource and second is its argument, with ""
            // when null. With no title, the bold line and its 4dp gap are both left out.
            model.title?.let{stringTuple ->
                TextBold(textValue = stringResource(stringTuple.first, stringTuple.second ?: ""), fontSize = model.titleTextSize )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                )
            }

            // A null infoMessage renders R.string.empty.
            TextNormal(textValue = stringResource(model.infoMessage ?: R.string.empty), fontSize = model.infoMessageTextSize, textColor = model.infoMessageTextColor)
        }
    }
}

// Spinner for input limits: a clickable caption row with an arrow that opens a menu of limits.
@Composable
private fun SpinnerInputLimits(
    item: DetailsAccountDataFactory.SpinnerModelLimits?,
    pipelines: DetailsAccountPipelines,
    externalFlow: DetailsAccountDataFactory.FlowTriggered?,
    internalFlow: DetailsAccountDataFactory.InnerFlowTriggered?,
    isSpinnerActive: Boolean
) {
    // Create a state which will track if the items are expanded or not,
    // with default value as false, which means initially spinner will be collapsed.
    // to make the component re-compose or change its state,
    // we need to use remember so that any change is observed
    var expanded by remember { mutableStateOf(false) }
    // A null item or selectionLimit leaves the menu with no entries, though it can still be
    // opened.
    val items = item?.selectionLimit

    Box(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    4.dp
                )
            )
            .fillMaxWidth()
            .height(50.dp)
            .background(
                color = colorResource(id = if (isSpinnerActive) R.color.grey_light_slight_trans else R.color.grey_light_two_percent_trans)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start
        ) {
            // A literal caption takes precedence over captionRes, and with neither, R.string.empty
            // is shown. This reads item.selected rather than local state, so a pick shows here
            // only after the model is updated.
            val text = item?.selected?.caption ?: stringResource(
                item?.selected?.captionRes
                    ?: R.string.empty
            )
            // click on this causes the dropdown to show items
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .padding(start = 8.dp)
                    .clickable {
                        // The text and the arrow both open the menu, but only while the spinner is
                        // active. When it is inactive, the background and the arrow tint also
                        // switch to the faint grey.
                        if (isSpinnerActive) expanded = true
                    },
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Image(
                painter = painterResource(R.drawable.ic_acc_drop_arrow),
                contentDescription = "Dropdown Arrow",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 10.dp)
                    .clickable {
                        if (isSpinnerActive) expanded = true
                    },
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = if (isSpinnerActive) R.color.grey_main_color else R.color.grey_light_two_percent_trans
                    )
                )
            )
        }
        // add the drop down
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp)
        ) {
            // Picking an entry closes the menu and posts (externalFlow, internalFlow, limit) to
            // spinnerSelection. If either flow is null, the menu still closes, but nothing is
            // posted.
            items?.forEach { limit ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        externalFlow?.let { certain ->
                            internalFlow?.let { certain_again ->
                                pipelines.spinnerSelection.postValue(Triple(certain, certain_again, limit))
                            }
                        }
                    },
                    content = {
                        Text(
                            text = limit.caption ?: stringResource(limit.captionRes ?: R.string.empty),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            color = colorResource(id = R.color.colorPrimaryDark),
                            fontWeight = FontWeight.Normal
                        )
                    }
                )
            }
        }
    }
}

// Shows an info icon next to an HTML text whose link clicks are passed to urlsCallBack.
@Composable
fun LinkifyTextWithIcon(
    text: String,
    @DrawableRes icon: Int? = null,
    @ColorRes textColor: Int? = null,
    urlsCallBack: (Pair<Boolean, String>) -> Unit
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Icon(
            painter = painterResource(id = icon ?: R.drawable.ic_info_blue),
            tint = Color.Unspecified,
            contentDescription = "info icon",
        )

        // The factory runs when the view is created, and there is no update block. A later change
        // to text or textColor is therefore not applied to a TextView that already exists.
        AndroidView(
            modifier = Modifier.padding(start = 8.dp),
            factory = {
            TextView(it).apply {
                // getColor takes a colour resource id; when textColor is null, black_60_opacity is
                // used.
                setTextColor(it.getColor(textColor ?: R.color.black_60_opacity))
                textSize = 11f
                // The string is parsed as HTML in legacy mode, so its tags become spans and its
                // links become targets for handleUrlClicks.
                this.text =
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                // The callback gets each clicked URL as a Pair whose Boolean is false.
                this.handleUrlClicks(LinkifyTextWithIconUrlCallback(urlsCallBack))
            }
        })
    }
}
