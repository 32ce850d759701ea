/*
 * Builds the Compose UI for the account "available hours" section. It shows a heading and a
 * rounded, collapsible box; when expanded, the box lists a row per day with radio choices and
 * optional time pickers, an optional pending-limit view, a password field, a result message and
 * bottom buttons. No composable here changes state locally: every user action is either sent with
 * postValue to a field of DetailsAccountPipelines or passed to buttonsCallback tagged with
 * FlowTriggered.AvailableHours. What is drawn, including whether the box is expanded, comes only
 * from the next AvailabilityPeriodModel handed back in.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.R.color.cashout_layout
import norbevel.novi.sportsbook.R.color.colorPetrolDark
import norbevel.novi.sportsbook.R.color.colorPrimaryGreyDark
import norbevel.novi.sportsbook.R.color.colorPrimaryGreyDark700opacity
import norbevel.novi.sportsbook.R.color.grey_light_slight_trans
import norbevel.novi.sportsbook.R.color.transparent
import norbevel.novi.sportsbook.R.color.whiteWith45Alpha
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState.STATE_DISABLED
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.TimePicker
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SelectedTimeUserOptionUIToFactoryModel
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

/**
 * Public entry point that puts a bold title between a 16 dp and a 4 dp gap above the collapsible
 * view. It passes the model, pipelines and button callback through unchanged.
 */
@Composable
fun AvailableHours(data: AvailabilityPeriodModel, pipelines: DetailsAccountPipelines, buttonsCallback: (Triple<FlowTriggered, ButtonClicked, Int>) -> Unit) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextBold(R.string.account_available_hours, fontSize = 12)

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(4.dp))
    AvailableHoursView(data, pipelines, buttonsCallback = buttonsCallback)
}

/**
 * Wraps the section in a rounded grey box holding a collapsible row. The summary text maps each
 * string resource id in infoMessage to its text and joins them with the default ", " separator, so
 * two ids give "A, B" and a null list gives an empty string. Toggling does not flip isExpand here;
 * it posts (AvailableHours, expand) on expandCollapseEvent, and the new state shows only once a
 * model with an updated isExpand arrives.
 */
@Composable
private fun AvailableHoursView(model: AvailabilityPeriodModel, pipelines: DetailsAccountPipelines, buttonsCallback: (Triple<FlowTriggered, ButtonClicked, Int>) -> Unit) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    BoxWithBackgroundAndRoundItCorners(backgroundColor = grey_light_slight_trans, roundCorners = 8, viewInside = {

        RowItemIconAndTextsWithCollapse(icon = R.drawable.ic_available_hours, textValueNearIcon = R.string.account_available_hours,
            textValue = model.infoMessage?.map { stringResource(id = it) }?.joinToString() ?: "",
            expandedView = {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
                AvailableHoursRow(model, pipelines, buttonsCallback)
            }, expandCollapseCallBack = { expand ->
                pipelines.expandCollapseEvent.postValue(Pair(FlowTriggered.AvailableHours, expand))
            },
            changeExpandState = model.isExpand, textColor = colorPrimaryGreyDark, textColorForSecondText = colorPrimaryGreyDark700opacity, textSize = 12)
    })
}

/**
 * Expanded body of the section, stacked top to bottom in one column. Each child reads straight
 * from the model and reports user input through the pipelines, except the bottom buttons, which go
 * through buttonsCallback.
 */
@Composable
private fun AvailableHoursRow(data: AvailabilityPeriodModel, pipelines: DetailsAccountPipelines, buttonsCallback: (Triple<FlowTriggered, ButtonClicked, Int>) -> Unit) {

    // Both callbacks just post an (id, flow) pair, one on cancelLimits and the other on
    // approveLimits. They are kept apart so the limit view below can call them after its null
    // checks.
    val cancelFilterCallBack: (Pair<Int, FlowTriggered>) -> Unit = { pipelines.cancelLimits.postValue(it) }
    val approveFilterCallBack: (Pair<Int, FlowTriggered>) -> Unit = {  pipelines.approveLimits.postValue(it) }

    BoxWithBackgroundAndRoundItCorners(backgroundColor = transparent, roundCorners = 4, viewInside = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            TextNormal(stringResource(id = R.string.account_available_hours_explanation),11, textColor = colorPrimaryGreyDark700opacity)
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(8.dp))
            BoxWithBackgroundAndRoundItCorners(backgroundColor = grey_light_slight_trans, roundCorners = 4, modifier= Modifier.padding(horizontal = 8.dp, vertical = 0.dp), viewInside = {
                LinkifyTextWithIcon(stringResource(id = R.string.account_info_extra_view_only_cy)) {
                    pipelines.onUrlClick.postValue(it)
                }
            })

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(12.dp))

            TextBold(R.string.available_hours_date_timer_title, fontSize = 11)

            // Rows are drawn in the order of listOfDateSysNames, with each name looked up in
            // daysList. A name with no entry is skipped, with no row and no spacer.
            data.listOfDateSysNames.forEach {
                data.daysList[it]?.also { dayData ->
                    AvailableHoursRowItem(dayData, pipelines)
                    Spacer(modifier = Modifier.fillMaxWidth().size(4.dp))
                }
            }

            data.limitsNotificationChangeViewModel?.also { notificationLimitView ->
                Spacer(modifier = Modifier.fillMaxWidth().size(4.dp))
                // The limit view hands back a pair of nullable id and flow. A cancel or approve is
                // forwarded only when both parts are non-null; otherwise the tap is dropped.
                LimitInfoView(
                    notificationLimitView,
                    { (id, flow) -> if (id != null && flow != null) cancelFilterCallBack(id to flow) },
                    { (id, flow) -> if (id != null && flow != null) approveFilterCallBack(id to flow) }
                )
                Spacer(modifier = Modifier.fillMaxWidth().size(4.dp))
            }

            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            TextBold(textValue = R.string.deposit_limit_fail_password, fontSize = 11)

            // The single passwordHasError flag drives both validationHasError and validationPassed
            // as opposites. With no error id, the error text falls back to R.string.empty, and
            // each edit is posted with its flow tag on passwordValue.
            PasswordTextFieldView(validationHasError = data.passwordHasError, validationPassed = !data.passwordHasError,
                errorText = stringResource(data.passwordValueError ?: R.string.empty),
                keyboardAction = ImeAction.Done, textValue = data.passwordValue ?: "",
                valueCallback = {
                    pipelines.passwordValue.postValue(Pair(FlowTriggered.AvailableHours, it))
                })

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(16.dp))


            // The result message appears whenever callResponseSuccess is non-null, whether true or
            // false. A password error string takes precedence over
            // callMessageResponseFixedToOneVal, and the colour comes from
            // callResponseMessageTextColor.
            data.callResponseSuccess?.also {
                TextNormal(textValue = data.passwordValueError?.let { stringResource(id = it) } ?: data.callMessageResponseFixedToOneVal, fontSize = 11,
                    textColor = data.callResponseMessageTextColor)
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp))
            }
            // A null buttonState is drawn as STATE_DISABLED. A click sends the flow, the clicked
            // button and messageForBottomSheet together in one Triple.
            BottomButtons(data.buttonState ?: STATE_DISABLED) { buttonState ->
                buttonsCallback(Triple(FlowTriggered.AvailableHours, buttonState, data.messageForBottomSheet))
            }
            Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))


        }
    })
}

/**
 * One day card: a date label beside the radio group, plus a time picker area shown only when the
 * model asks for it. The card has a rounded grey background with 12 dp inner padding.
 */
@Composable
private fun AvailableHoursRowItem(data: AvailabilityPeriodDateModel, pipelines: DetailsAccountPipelines) {
    // Turns the picker's (value, TimePicker, CalendarIntention) triple into a
    // SelectedTimeUserOptionUIToFactoryModel for this day and posts it on timePickerEvent. If
    // dateSysname is null, the event is tagged DaysSysname.Monday.
    val datePickerTimeCallBack = { it: Triple<String, TimePicker, CalendarIntention> ->
        val model =
            SelectedTimeUserOptionUIToFactoryModel(it.first, it.second, it.third, dateSysname = data.dateSysname ?: DaysSysname.Monday)
        pipelines.timePickerEvent.postValue(model)

    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
            color = colorResource(id = grey_light_slight_trans),
            shape = RoundedCornerShape(4.dp)
        )
        .padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


        ConstraintLayout(modifier =Modifier.fillMaxWidth().wrapContentHeight()){
            // The date text is pinned to the start and centred vertically. The radio group runs
            // from the text's end to the parent's end, and fillToConstraints makes it take up
            // exactly the remaining width.
            val (dateText, radio) = createRefs()
            TextBold(data.dateValue ?: R.string.empty, fontSize = 11, modifier = Modifier.constrainAs(dateText) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            })

            RadioButtonGroup(modifier = Modifier.constrainAs(radio){
                top.linkTo(parent.top)
                start.linkTo(dateText.end)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }, data = data, pipelines = pipelines)
        }

        // The picker is removed from the layout entirely rather than hidden, so a collapsed day
        // takes no picker space.
        if (data.isTimeDurationVisible) {
            TimePickerLayout(data.timeListOptions, datePickerTimeCallBack)
        }

    }
}


/**
 * Draws the day's choices right-aligned. Each radioButtonList entry is read as (key, label
 * resource id, selected), and a null list draws an empty row. Selected entries get the
 * cashout_layout pill and petrol text; the rest get a translucent white pill and grey text.
 */
@Composable
fun RadioButtonGroup(modifier: Modifier,data: AvailabilityPeriodDateModel, pipelines: DetailsAccountPipelines) {
    Row(modifier.padding(horizontal = 4.dp, vertical = 0.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        data.radioButtonList?.forEach { listItem ->
            Row(
                modifier = Modifier
                    .then(
                        Modifier
                            .selectable(
                                selected = listItem.third,
                                onClick = {
                                    data.dateSysname?.let { day -> pipelines.availableHoursRadioButtons.postValue(Pair(day, listItem.first)) }
                                },
                            )
                    )
                    .padding(horizontal = 4.dp, vertical = 0.dp)
                    .then(
                        Modifier.background(
                            if (listItem.third) colorResource(id = cashout_layout) else colorResource(
                                id = whiteWith45Alpha
                            ),
                            shape = RoundedCornerShape(32.dp)
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The tick icon and the bold label both follow the same selected flag, so the icon
                // and the text colour always change together.
                CustomRadioButton(selected = listItem.third)
                Text(
                    text = stringResource(id = listItem.second ?: R.string.empty),
                    fontWeight = FontWeight.Bold,
                    modifier = modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                    style = TextStyle(
                        color = colorResource(id = if (listItem.third) colorPetrolDark else colorPrimaryGreyDark),
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(R.font.open_sans_bold)),
                    ),
                )
            }
        }
    }
}

/**
 * Shows a tick drawable when selected and an empty-button drawable otherwise. Color.Unspecified
 * keeps each drawable's own colours instead of tinting them.
 */
@Composable
private fun CustomRadioButton(selected: Boolean) {
    Icon(
        painter = painterResource(id = if (selected) R.drawable.item_tick else R.drawable.ic_empty_button),
        contentDescription = "Visibility Icon",
        tint = Color.Unspecified
    )
}
