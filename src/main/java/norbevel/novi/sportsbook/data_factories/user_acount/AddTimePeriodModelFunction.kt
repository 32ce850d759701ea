/*
 * Builds the picker model for one hour: the injected slot check turns the hour into (active,
 * minute 0 allowed, minute 30 allowed), minutes come from the constructor or are inferred from
 * those flags, and the hour is marked selected when it equals valuePriorityTime.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

class AddTimePeriodModelFunction(
    private val isTimeSlotValid: (Int) -> Triple<Boolean, Boolean, Boolean>,
    private val minutes: String?,
    private val valuePriorityTime: String
) : (String) -> TimePeriodPickerModel {

    override operator fun invoke(dateValue: String): TimePeriodPickerModel {
        val (active, to, from) = isTimeSlotValid(dateValue.toIntOrZero())
        // When only minute 0 is allowed this gives "00", when only minute 30 is allowed "30",
        // otherwise "00" if a priority time is set, else null.
        val minutesLocal =
            minutes ?: when {
                to && !from -> "00"
                !to && from -> "30"
                valuePriorityTime.isNotEmpty() -> "00"
                else -> null
            }
        // A priority time of "24" forces "00" whatever was inferred.
        return TimePeriodPickerModel(
            time = dateValue,
            minutes = if (valuePriorityTime == "24") "00" else minutesLocal,
            isTimeActive = active,
            isMinute0Active = to,
            isMinute30Active = from,
            isTimeSelected = dateValue == valuePriorityTime
        )
    }
}
