/*
 * Builds the account-management part of the account details screen with Jetpack Compose.
 * AccountManagement draws a header and one card per parts model, and AccountViewsCollapse draws
 * the expanded body of such a card: info text, optional extra panels and spinners, a password
 * field and a response line. User input leaves these composables only through postValue calls on
 * the shared DetailsAccountPipelines, each tagged with a FlowTriggered value so the receiver can
 * tell which flow produced it. SelectDateView wraps the platform DatePickerDialog behind three
 * tappable day, month and year cells, and AccountManagementNew is a single clickable row that
 * posts a trigger event.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import android.app.DatePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.Spinner
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.views.openSansFamily
import java.util.Calendar
import java.util.Date

/**
 * Draws the bold section title, then one AccountView per entry of data.accountModels in list
 * order; an empty list leaves only the title and spacing.
 */
@Composable
fun AccountManagement(
    data: AccountManagementModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (
        Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int>
    ) -> Unit
) {
    Spacer(Modifier.fillMaxWidth().size(16.dp))
    TextBold(R.string.account_management, 12)
    Spacer(Modifier.fillMaxWidth().size(4.dp))

    data.accountModels.forEach { parts ->
        AccountView(parts, pipelines, buttonsCallback)
    }

}

/**
 * Wraps one parts model in a white rounded box and hands the collapsed row, the expanded content
 * and the expand handler to RowItemIconAndTextWithCollapse, passing model.isExpand as the current
 * state.
 */
@Composable
private fun AccountView(
    model: AccountManagementPartsModel?,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (
        Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int>
    ) -> Unit
) {
    Spacer(Modifier.fillMaxWidth().size(8.dp))
    BoxWithBackgroundAndRoundItCorners(R.color.white, 8, {
        // The row is drawn only when both iconStart and valueText are non-null; otherwise the
        // rounded box is still emitted but stays empty.
        model?.iconStart?.let { icon ->
            model.valueText?.let { text ->
                RowItemIconAndTextWithCollapse(
                    icon,
                    text,
                    { AccountViewContent(model, pipelines, buttonsCallback)() },
                    AccountViewExpandCollapse(pipelines, model),
                    model.isExpand
                )
            }
        }

    })
}

/**
 * Body of an expanded account card, read top to bottom: description, optional extra-info panel,
 * optional duration spinner with date cells, the main spinner, the password field and an optional
 * result message. A null model still renders, with every title falling back to R.string.empty and
 * every flag treated as false.
 */
@Composable
internal fun AccountViewsCollapse(
    model: AccountManagementPartsModel?,
    pipelines: DetailsAccountPipelines
) {
    // Dates picked here are always posted under FlowTriggered.AccountClosure, whatever model.flow
    // holds.
    val selectedDateCallback: (String) -> Unit = {
        pipelines.datePickerEvent.postValue(Pair(DetailsAccountDataFactory.FlowTriggered.AccountClosure, it))
    }
    // Seeded from passWordValue only on first composition; remember has no key, so a later model
    // with a different passWordValue does not reset what is already in the field.
    val passwordTextCurrentPassword =remember { mutableStateOf(model?.passWordValue ?: "") }

    Spacer(Modifier.fillMaxWidth().size(8.dp))
    TextNormal(
        stringResource(model?.expandedText ?: R.string.empty),
        11,
        R.color.colorPrimaryGreyDark700opacity
    )
    // Runs only when the model is non-null and showExtraInfoForCy is true; link clicks inside the
    // text are routed through AccountViewsCollapseUrlClick with the same pipelines.
    model?.takeIf { it.showExtraInfoForCy }
        ?.run {
            Spacer(Modifier.fillMaxWidth().size(8.dp))
            BoxWithBackgroundAndRoundItCorners(
                R.color.grey_light_slight_trans,
                4,
                {
                    LinkifyTextWithIcon(
                        stringResource(R.string.account_info_extra_view_only_cy),
                        urlsCallBack = AccountViewsCollapseUrlClick(pipelines)
                    )
                }
            )
        }

    Spacer(Modifier.fillMaxWidth().size(16.dp))

    // Inside run the receiver is the model, so durationOptionsTitle, durationOptions and flow are
    // its properties; this spinner is tagged InnerFlowTriggered.AccountClosure, while the main
    // spinner below uses NoNeed, letting the receiver tell the two apart.
    model?.takeIf { it.hasExtraSpinner }
        ?.run {

            TitleAndSpinner(
                durationOptionsTitle,
                durationOptions,
                flow ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
                DetailsAccountDataFactory.InnerFlowTriggered.AccountClosure,
                pipelines
            )

            // The date cells appear only when both hasExtraSpinner and shouldShowDatesSelection
            // are true.
            if (shouldShowDatesSelection){
                SelectDateView(selectedDateCallback = selectedDateCallback)
                Spacer(Modifier.fillMaxWidth().size(16.dp))
            }

        }
    // Always drawn, even for a null model; a null expandedSpinnerList leaves the dropdown without
    // items.
    TitleAndSpinner(
        model?.spinnerTitle ?: R.string.empty,
        model?.expandedSpinnerList,
        model?.flow ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
        DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,
        pipelines
    )

    Spacer(Modifier.fillMaxWidth().size(16.dp))
    TextBold(model?.passwordTitle ?: R.string.empty, fontSize = 11)
    Spacer(Modifier.fillMaxWidth().size(4.dp))

    val passwordTextError = stringResource(model?.confirmPasswordErrorText ?: R.string.empty)
    val passwordErrorState = model?.confirmPasswordErrorState ?: false

    PasswordTextFieldView(
        Modifier,
        passwordErrorState,
        model?.validationResult ?: false,
        passwordTextError,
        valueCallback = { inputText ->
            passwordTextCurrentPassword.value = inputText
            pipelines.passwordValue.postValue(Pair(model?.flow
                ?: DetailsAccountDataFactory.FlowTriggered.Unknown,
                inputText))
        },
        colors = AccountTextFieldColors(textColor = R.color.grey_light_slight_trans),
        textValue = passwordTextCurrentPassword.value,
        keyboardAction = ImeAction.Done,
        focusLostHandler = {
            if (model?.flow != null) {
                pipelines.focusLostRunValidation.postValue(
                    Pair(model.flow, DetailsAccountDataFactory.InnerFlowTriggered.NoNeed)
                )
            }
        }
    )

    // errorText takes precedence over callResponseMessage: with errorText set and
    // callResponseMessage also present, only the errorText string is shown. The text is green only
    // when callResponseIsSuccessful is exactly true; false or null gives red.
    if (model?.callResponseMessage != null || model?.errorText != null) {
        val responseErrorText = model.errorText?.let { stringResource(it) }
        val responseMessage: String = responseErrorText ?: model.callResponseMessage ?: ""
        TextNormal(
            responseMessage,
            11,
            textColor = if (model?.callResponseIsSuccessful == true) R.color.green_bright else R.color.red,
            modifier = Modifier
        )
        Spacer(Modifier.fillMaxWidth().size(16.dp))
    }
}

/**
 * Shared layout for both spinners: a bold 11sp title, 4dp gap, the dropdown field and a 16dp gap
 * after it.
 */
@Composable
private fun TitleAndSpinner(
    spinnerTitle: Int,
    model: DetailsAccountDataFactory.SpinnerModel?,
    flow: DetailsAccountDataFactory.FlowTriggered,
    innerFlow: DetailsAccountDataFactory.InnerFlowTriggered,
    pipelines: DetailsAccountPipelines
) {
    TextBold(spinnerTitle, 11)

    Spacer(Modifier.fillMaxWidth().size(4.dp))
    SpinnerInputLimits(
        model,
        pipelines,
        flow,
        innerFlow
    )

    Spacer(Modifier.fillMaxWidth().size(16.dp))
}

/**
 * A 50dp dropdown field whose caption shows the current selection and whose menu lists
 * model.selectionLimit. The expanded flag and the selection are both remembered without keys, so
 * they survive recomposition; the selection is taken from model.selected only on first
 * composition.
 */
@Composable
private fun SpinnerInputLimits(

    model: DetailsAccountDataFactory.SpinnerModel?,
    pipelines: DetailsAccountPipelines,
    flow: DetailsAccountDataFactory.FlowTriggered,
    innerFlowTriggered: DetailsAccountDataFactory.InnerFlowTriggered
) {
    val expanded = remember { mutableStateOf(false) }
    val suggestions = model?.selectionLimit
    val selectedText = remember { mutableStateOf(model?.selected) }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_light_slight_trans)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the caption text is clickable to open the menu; the arrow image next to it has
            // no click handler.
            Text(
                text = selectedText.value?.caption ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 8.dp)
                    .clickable {
                        expanded.value = true
                    },
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_acc_drop_arrow),
                contentDescription = "Dropdown Arrow",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 10.dp),
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = R.color.grey_main_color)
                )
            )
        }

        // Tapping outside the menu closes it through onDismissRequest, which resets the shared
        // expanded flag.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .padding(horizontal = 30.dp)

        ) {
            // A null selectionLimit produces an empty menu. Each item's click handler is built by
            // SpinnerInputLimitsSelect from the shared selection and expanded states, the chosen
            // label, the pipelines and both flow tags.
            suggestions?.forEach { label ->
                DropdownMenuItem(
                    SpinnerInputLimitsSelect(selectedText, label, pipelines, flow, innerFlowTriggered, expanded),
                    content = { SpinnerInputLimitsItemText(label)(this) }
                )
            }
        }
    }
}

/**
 * Thin wrapper around the shared Spinner that renders each item as its text with an arrow icon
 * aligned to the end, the text taking two thirds of the row width.
 */
@Composable
private fun CalendarSpinner(
    modifier: Modifier,
    spinnerList: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    isExpand: Boolean
) {
    val expand = remember { mutableStateOf(false) }

    Spinner(
        modifier = modifier,
        readOnlyValue = true,
        items = spinnerList,
        selectedItem = selectedItem,
        onItemSelected = onItemSelected,
        content = { modifier, item ->
            Row(
                modifier = modifier
                    .padding(horizontal = 12.dp, vertical = 14.dp)
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(2f)
                ) {
                    Text(text = item)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.End

                ) {
                    // The arrow direction follows the isExpand argument: up when true, down
                    // otherwise.
                    Icon(
                        painter = painterResource(
                            id = if (isExpand) R.drawable.ic_arrow_up_black else {
                                R.drawable.ic_arrow_down_black
                            }
                        ), contentDescription = "drop down arrow"
                    )
                }
            }
        },
        onDropDownClicked = { _, _ -> },
        onExpand = { expand.value = it }
    )
}
/**
 * Reads today's year, month and day from Calendar on every composition, but the remembered mDay,
 * mMonth and mYear take them only on first composition, so a picked date survives recomposition.
 * mMonth is stored one-based: Calendar.MONTH gives 0 for the first month, shown as 1.
 */
@Composable
fun SelectDateView(
    selectedDateCallback: (String) -> Unit
) {
    val context = LocalContext.current
    val myCalendar = Calendar.getInstance()
    val year = myCalendar.get(Calendar.YEAR)
    val month = myCalendar.get(Calendar.MONTH)
    val day = myCalendar.get(Calendar.DAY_OF_MONTH)
    val mDay = remember { mutableStateOf(day) }
    val mMonth = remember { mutableStateOf(month + 1) }
    val mYear = remember { mutableStateOf(year) }
    myCalendar.time = Date()

    val selectedDate = remember { mutableStateOf("") }

    // Keyed on selectedDateCallback, so passing a new callback rebuilds the handler. Example:
    // dayOfMonth 5, monthOfYear 2 and yearVal Y show cells 5, 3 and Y and send "5/3/Y" to the
    // callback.
    val onDateSet = remember(selectedDateCallback) {
        { _: android.widget.DatePicker, yearVal: Int, monthOfYear: Int, dayOfMonth: Int ->
            mDay.value = dayOfMonth
            mMonth.value = monthOfYear + 1
            mYear.value = yearVal
            // DatePicker months are 0-based, so add 1 for display
            selectedDate.value = "$dayOfMonth/${monthOfYear + 1}/$yearVal"
            selectedDateCallback(selectedDate.value)
        }
    }

    // Created on every composition, always opening on today's date rather than on the last picked
    // one. The lambda's arguments are forwarded by position, so onDateSet receives them in the
    // platform order of year, zero-based month, day.
    val datePickerDialog
            = DatePickerDialog(
        context,
        { view, dayOfMonth, month, year -> onDateSet(view, dayOfMonth, month, year) },
        year,
        month,
        day
    )

    // Three equal-weight cells for day, month and year; tapping any of them opens the same dialog.
    Row(
        Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier
                .weight(1f)
                .padding(4.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { datePickerDialog.show() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(mDay.value.toString(), modifier = Modifier.padding(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_black),
                contentDescription = "drop down arrow"
            )
        }
        Row(
            Modifier
                .weight(1f)
                .padding(4.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { datePickerDialog.show() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(mMonth.value.toString(), modifier = Modifier.padding(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_black),
                contentDescription = "drop down arrow"
            )
        }
        Row(
            Modifier
                .weight(1f)
                .padding(4.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable { datePickerDialog.show() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(mYear.value.toString(), modifier = Modifier.padding(4.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_black),
                contentDescription = "drop down arrow"
            )
        }
    }
}

   /**
    * Compact entry row holding an optional icon and a bold title; any tap on the row posts Unit to
    * accountManagementTriggerBs.
    */
   @Composable
   fun AccountManagementNew(
       data: AccountManagementModelNew,
       pipelines: DetailsAccountPipelines

   ) {
       val interactionSource = remember { MutableInteractionSource() }
       Spacer(Modifier.fillMaxWidth().size(16.dp))
       // indication = null together with its own interaction source means the click shows no
       // ripple.
       Row(
           Modifier
               .wrapContentHeight()
               .clickable(interactionSource, indication = null,

                   ) {
                   pipelines.accountManagementTriggerBs.postValue(Unit)

               },
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically
       ) {
           // The icon is drawn only when data.icon is non-null; a null title falls back to
           // R.string.empty.
           data.icon?.let {
               Icon(
                   painterResource(id = it),
                   contentDescription = ""
               )
           }
           TextBold(
               data.title ?: R.string.empty,
               12,
               modifier = Modifier.padding(horizontal = 8.dp)
           )
       }
   }
