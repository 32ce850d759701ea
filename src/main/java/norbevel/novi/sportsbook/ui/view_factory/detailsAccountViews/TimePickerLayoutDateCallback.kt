/*
 * Wraps a time picker's date callback. Each event is passed on unchanged, and an event from the OK
 * button also hides the tooltip.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.MutableState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention

private class TimePickerLayoutDateCallback(
    private val callbackForDate: ((Triple<String, DetailsAccountDataFactory.TimePicker, CalendarIntention>) -> Unit),
    private val isShowTooltip: MutableState<Boolean>
) : (Triple<String, DetailsAccountDataFactory.TimePicker, CalendarIntention>) -> Unit {

    override fun invoke(it: Triple<String, DetailsAccountDataFactory.TimePicker, CalendarIntention>) {
        callbackForDate.invoke(it)
        // Only OkButton clears isShowTooltip, and other TimePicker values leave it as it is. The
        // check runs after the wrapped callback has already handled the event.
        if (it.second == DetailsAccountDataFactory.TimePicker.OkButton) {
            isShowTooltip.value = false
        }
    }

}
