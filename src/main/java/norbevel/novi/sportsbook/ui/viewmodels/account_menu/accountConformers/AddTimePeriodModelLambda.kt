/*
 * Turns one hour string from the picker list into a TimePeriodPickerModel, using the three flags
 * isTimeSlotValid returns for that hour to set the minute text and enablement.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

internal class AddTimePeriodModelLambda(
    private val isTimeSlotValid: (priorityValue: Int) -> Triple<Boolean, Boolean, Boolean>,
    private val minutes: String?,
    private val valuePriorityTime: String
) :
    (String) -> TimePeriodPickerModel {
    override fun invoke(dateValue: String): TimePeriodPickerModel {
        val priorityTimeSlot = dateValue.toIntOrZero()
        val timeSlot = isTimeSlotValid(priorityTimeSlot)
        val numberEnable1 = timeSlot.first
        val numberEnable2 = timeSlot.second
        val numberEnable3 = timeSlot.third
        // Minutes given at construction win. Otherwise the value is "00" when only the second flag
        // is set and "30" when only the third is set. If neither case holds, it is "00" when a
        // priority hour exists and null when none does.
        val double = if (numberEnable2 && !numberEnable3) "00"
        else if (!numberEnable2 && numberEnable3) "30" else if (valuePriorityTime.isNotEmpty()) "00" else null
        val min = (minutes ?: double)
        // A priority hour of "24" forces the minutes to "00", whatever minutes holds.
        val selectedItem = valuePriorityTime == "24"
        // Marks the entry whose text equals the priority hour exactly, so "08" matches "08" but
        // not "8".
        val secondRating = dateValue == valuePriorityTime
        return TimePeriodPickerModel(
            dateValue, if (selectedItem) "00" else min, numberEnable1,
            numberEnable2, numberEnable3, secondRating
        )
    }

}
