/*
 * Compose UI for picking a "from" and a "to" time, each as an hour from a grid plus 00 or 30
 * minutes. TimePickerLayout puts two timePicker columns side by side. Each column shows the
 * current choice through DatePickerView and hands TooltipContent a TimeOptions grid (InnerRow hour
 * cells, then ButtonRow with MinuteItem entries and an OK button). Every user action leaves
 * through one callback as a Triple of value, TimePicker kind and CalendarIntention. Apart from
 * popup visibility, the composables hold no selection state: they read the selected hour and
 * minutes back from the map on recomposition, so the caller must update the map for a choice to
 * appear.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.composables.TooltipContent
import java.util.HashMap

/**
 * Splits the row into two equal-weight columns, with FROM on the left and TO on the right, both
 * sharing one map and one callback. A null map leaves both pickers showing placeholder text and no
 * hour cells.
 */
@Composable
fun TimePickerLayout(
    map: HashMap<CalendarIntention, List<TimePeriodPickerModel>>?,
    callbackForTime: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            timePicker(callbackForTime, map, CalendarIntention.FROM)
        }
        // Puts a fixed 4dp gap between the two weighted columns, so each column gets half of the
        // remaining width.
        Spacer(Modifier.size(4.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            timePicker(callbackForTime, map, CalendarIntention.TO)
        }
    }
}

/**
 * One labelled picker for a single intention. Its popup visibility is remembered per call, so the
 * FROM and TO pickers open and close independently of each other.
 */
@Composable
fun timePicker(
    callbackForDate: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit,
    map: HashMap<CalendarIntention, List<TimePeriodPickerModel>>?,
    type: CalendarIntention
) {
    // Starts false, so the popup is closed at first composition. The last lambda given to
    // TooltipContent writes visibility changes back into this state.
    val isTimePickerVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FROM gets its own label resource, and any other intention falls through to the "to"
        // label.
        Text(
            text = stringResource(
                if (type == CalendarIntention.FROM) R.string.user_bets_filter_from
                else R.string.user_account_filter_to
            ), fontSize = 11.sp
        )
        // Arguments are passed by position: the DatePickerView builder, the TimeOptions content, a
        // lambda that sends Clear, the current visibility, and a setter for it.
        TooltipContent(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            { modifier -> DatePickerView(modifier, map, type) },
            {
                // Every selection is forwarded before the visibility check. Hours and Minutes
                // picks leave the popup open, so the user can choose both before OK closes it.
                TimeOptions(
                    { selection ->
                        callbackForDate(selection)
                        // the picker closes once the choice is confirmed
                        if (selection.second == DetailsAccountDataFactory.TimePicker.OkButton) {
                            isTimePickerVisible.value = false
                        }
                    },
                    map,
                    type
                )
            }, {
                // Sends Clear with an empty string as its value, tagged with this picker's
                // intention.
                callbackForDate(
                    Triple(
                        "",
                        DetailsAccountDataFactory.TimePicker.Clear,
                        type
                    )
                )
            }, isTimePickerVisible.value,
            { isVisible -> isTimePickerVisible.value = isVisible }
        )
    }
}

/**
 * Shows "hour: minutes" for the first model flagged isTimeSelected. For example, time "14" with
 * minutes "30" gives "14: 30". Time "14" with minutes "" gives "14: 00". With no selected model,
 * both halves come from placeholder resources.
 */
@Composable
fun DatePickerView(
    modifier: Modifier = Modifier,
    map: HashMap<CalendarIntention, List<TimePeriodPickerModel>>?,
    type: CalendarIntention
) {
    // The `== true` comparison treats a null flag the same as false. A null map or a missing entry
    // for this intention also yields null here.
    val selectedModel = map?.get(type)?.firstOrNull { element -> element.isTimeSelected == true }
    // When selectedModel is null, `minutes?.length == 0` compares null with 0 and is false. The
    // minutes part then falls through to the placeholder resource rather than "00".
    val value =
        StringBuilder().append(
            selectedModel?.time ?: stringResource(R.string.timeInitials)
        ).append(": ").append(
            if (selectedModel?.minutes?.length == 0) "00"
            else selectedModel?.minutes ?: stringResource(R.string.timeInitials_minutes)
        ).toString()
    Card(
        modifier.fillMaxWidth(),
        backgroundColor = colorResource(id = R.color.datePickerBackground), elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(12.dp),
                fontSize = 12.sp
            )
            // Decorative arrow with an empty contentDescription.
            Icon(
                painter = painterResource(id = R.drawable.arrow_down_register),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 30.dp)
                    .size(20.dp)
            )
        }
    }
}

/**
 * Lays out the hour models for this intention in five rows: four rows of exactly five items
 * (indices 0–19), then a fifth row holding everything from index 20 to the end. For example, 24
 * entries give rows of 5, 5, 5, 5 and 4. The list needs at least 20 entries, because subList
 * throws for shorter lists.
 */
@Composable
fun TimeOptions(
    callbackForTime: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit,
    map: HashMap<CalendarIntention, List<TimePeriodPickerModel>>?,
    type: CalendarIntention
) {

    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White, shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each hour becomes one InnerRow cell. A null map or missing key skips the row's
            // content.
            map?.get(type)?.subList(0, 5)?.forEach { model -> InnerRow(model, callbackForTime, type) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            map?.get(type)?.subList(5, 10)?.forEach { model -> InnerRow(model, callbackForTime, type) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            map?.get(type)?.subList(10, 15)
                ?.forEach { model -> InnerRow(model, callbackForTime, type) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            map?.get(type)?.subList(15, 20)
                ?.forEach { model -> InnerRow(model, callbackForTime, type) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Uses run so the end index is the list's own size, which lets the last row take any
            // number of remaining entries.
            map?.get(type)?.run {
                subList(20, size)
            }?.forEach { model -> InnerRow(model, callbackForTime, type) }
        }
        // A divider separates the hour grid from the minutes and OK row beneath it.
        Divider()
        //last row for minutes and OK button
        val selectedModel = map?.get(type)?.firstOrNull { element -> element.isTimeSelected == true }
        // selectedModel is null when no hour is flagged. ButtonRow then shows both minutes
        // unselected, with their enabled flags false.
        ButtonRow(selectedModel, callbackForTime, type)
    }
}

/**
 * One 60dp hour cell, highlighted when isTimeSelected is true. Its text is dark when isTimeActive
 * is true and grey otherwise.
 */
@Composable
fun InnerRow(
    model: TimePeriodPickerModel,
    callbackForTime: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit,
    type: CalendarIntention
) {
    TextBold(
        textValue = model.time.toString(), fontSize = 13,
        modifier = Modifier
            .width(60.dp)
            .padding(vertical = 9.dp)
            .background(
                if (model.isTimeSelected == true)
                    colorResource(R.color.cashout_layout) else colorResource(R.color.transparent)
            )
            .clickable {
                // Inactive hours still receive taps but send nothing. Active ones send their hour
                // text with the Hours kind.
                if (model.isTimeActive == true) callbackForTime(
                    Triple(
                        model.time.toString(),
                        DetailsAccountDataFactory.TimePicker.Hours,
                        type
                    )
                )
            },
        colorText = if (model.isTimeActive == true)
            colorResource(R.color.colorPrimaryGreyDark100)
        else
            colorResource(id = R.color.colorGreyDisabled),
        textAlign = TextAlign.Center
    )
}

/**
 * Shows the 00 and 30 minute choices on the left and the OK button on the right.
 */
@Composable
fun ButtonRow(
    model: TimePeriodPickerModel?,
    callbackForTime: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit,
    type: CalendarIntention
) {
    // An empty minutes string counts as "00", matching how DatePickerView displays it. For
    // example, minutes "" selects 00, and "30" selects 30. A null model selects neither.
    val isSelected00 = model?.minutes == "00" || model?.minutes?.length == 0
    val isSelected30 = model?.minutes == "30"
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 3 here against weight 1 (with fill false) on the OK column caps OK at a quarter
        // of the row width.
        Row(
            modifier = Modifier.weight(3.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MinuteItem(
                R.string.time_Initials_00,
                isSelected00,
                callbackForTime,
                type,
                "00",
                model?.isMinute0Active ?: false
            )
            MinuteItem(
                R.string.time_Initials_30,
                isSelected30,
                callbackForTime,
                type,
                "30",
                model?.isMinute30Active ?: false
            )

        }
        Column(
            modifier = Modifier.padding(1.dp).weight(1f, false)
                .background(colorResource(R.color.petrol_super_light), RoundedCornerShape(4.dp))
                .clickable {
                    // OK carries an empty value. timePicker closes the popup when it sees this
                    // kind.
                    callbackForTime(Triple("", DetailsAccountDataFactory.TimePicker.OkButton, type))
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            TextBold(
                textValue = stringResource(id = R.string.general_ok),
                fontSize = 13,
                modifier = Modifier
                    .width(60.dp)
                    .padding(horizontal = 8.dp, vertical = 9.dp),
                colorText = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A minute choice made of a placeholder prefix and the minute label. The click always sends
 * valueForCallBack with the Minutes kind. isEnabled changes only weight, colour and font, not
 * whether the callback fires.
 */
@Composable
fun MinuteItem(
    textValue: Int,
    isSelected: Boolean,
    callbackForTime: (Triple<String, DetailsAccountDataFactory.TimePicker,
            CalendarIntention>) -> Unit,
    type: CalendarIntention,
    valueForCallBack: String,
    isEnabled: Boolean
) {
    // The selected highlight uses the same colour resource as selected hour cells in InnerRow, and
    // unselected items get a white background.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                if (isSelected) colorResource(id = R.color.cashout_layout)
                else colorResource(
                    id = R.color.white
                ), shape = RoundedCornerShape(4.dp)
            )
            .clickable {
                callbackForTime(
                    Triple(
                        valueForCallBack,
                        DetailsAccountDataFactory.TimePicker.Minutes,
                        type
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The prefix reuses the timeInitials resource, which DatePickerView also shows as its hour
        // placeholder.
        TextNormal(
            textValue = stringResource(R.string.timeInitials),
            fontSize = 13,
            textColor = R.color.colorGreyDisabled, modifier = Modifier
                .padding(start = 4.dp, top = 9.dp, bottom = 9.dp)
        )
        // Enabled labels use bold weight, the bold font file and the dark colour. Disabled labels
        // use normal weight, the regular font and grey.
        Text(
            text = stringResource(id = textValue),
            modifier = Modifier
                .padding(top = 9.dp, end = 4.dp, bottom = 9.dp),
            fontWeight = if (isEnabled) FontWeight.Bold else FontWeight.Normal,
            style = TextStyle(
                color = if (isEnabled)
                    colorResource(
                        id = R.color.colorPrimaryGreyDark100
                    )
                else
                    colorResource(id = R.color.colorGreyDisabled),
                fontSize = 13.sp,
                fontFamily = if (isEnabled)
                    FontFamily(Font(R.font.open_sans_bold))
                else
                    FontFamily(Font(R.font.open_sans_regular))
            )
        )
    }
}
