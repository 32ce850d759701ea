/*
 * Renders a row of two equal-width date fields, "from" and "to", each showing its current date
 * from one shared DatePickerModel next to a calendar icon. Tapping a field calls
 * pipelinesClickForDate with CalendarIntention.FROM or CalendarIntention.TO. datePickerLayout also
 * observes the hosting lifecycle and passes the Android Context to pipelineCalendarContext on
 * every ON_START. Both callbacks are optional, and when one is null its taps or start events do
 * nothing.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.DatePickerModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DatePickerIntention
import kotlinx.coroutines.launch

@Composable
fun datePickerLayout(data: DatePickerModel, pipelinesClickForDate: ((CalendarIntention?) -> Unit)?, pipelineCalendarContext: ((Context) -> Unit)?){
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // A newly added observer is brought up to the lifecycle's current state, so a screen that has
    // already started gets ON_START at once, and again after each stop and restart.
    lifecycleOwner.lifecycle.observeStateLocal { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                pipelineCalendarContext?.invoke(context)
            }
            else -> {}
        }
    }

    // The two columns have equal weight, so they split the width left after the 4dp spacer in
    // half.
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1.0f)) {
            // remember keeps one lambda instance across recompositions until pipelinesClickForDate
            // changes, and a null callback turns the tap into a no-op.
            val onClickFrom: () -> Unit = remember(pipelinesClickForDate) { { pipelinesClickForDate?.invoke(CalendarIntention.FROM) } }
            norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePicker(onClickFrom, data = data, type = DatePickerIntention.FROM)

        }
        Spacer(modifier = Modifier.size(4.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1.0f)) {
            val onClickTo: () -> Unit = remember(pipelinesClickForDate) { { pipelinesClickForDate?.invoke(CalendarIntention.TO) } }
            norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePicker(onClickTo, data = data, type = DatePickerIntention.TO)
        }
    }
}

@Composable
fun datePicker(callbackForDate: () -> Unit, data: DatePickerModel, type: DatePickerIntention){
    val coroutine = rememberCoroutineScope()
    // Any type other than FROM gets the "to" label, and the same test picks dateTo for the text
    // below.
    Text(text = stringResource(id = if (type == DatePickerIntention.FROM) R.string.user_account_filter_from else  R.string.user_account_filter_to))
    // The click launches the callback in the composition-bound coroutine scope, so it runs on that
    // scope's dispatcher and is dropped if the scope has been cancelled because the field left
    // composition.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp).clickable { coroutine.launch { callbackForDate() } }, elevation = 0.dp, backgroundColor = colorResource(
        id = R.color.datePickerBackground)
    ) {
        // SpaceBetween pushes the date text to the start of the card and the calendar icon to the
        // end.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(16.dp)) {
            Text(
                text = if(type == DatePickerIntention.FROM) data.dateFrom.value else data.dateTo.value,
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_calendar_casino_history_new_design),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 30.dp)
                    .size(20.dp),
                tint = colorResource(R.color.colorPrimaryGreyDark)
            )
        }
    }
}

// Forwards lifecycle events to callBack while in composition; the observer is removed on dispose.
@Composable
fun Lifecycle.observeStateLocal(callBack: (Lifecycle.Event) -> Unit) {
    // Keying on the lifecycle removes the old observer and registers a new one whenever a
    // different lifecycle object is supplied.
    DisposableEffect(this) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            callBack(event)
        }

        this@observeStateLocal.addObserver(lifecycleObserver)

        onDispose {
            this@observeStateLocal.removeObserver(lifecycleObserver)
        }
    }
}

@Preview
@Composable
fun previewDatePicker() {
    // Both callbacks are null, so the preview only draws the layout, with no click or lifecycle
    // handling.
    datePickerLayout(data = DatePickerModel(mutableStateOf("adasd")), null, null)
}
