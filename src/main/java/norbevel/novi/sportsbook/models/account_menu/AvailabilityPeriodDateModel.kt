/*
 * Bundles optional state for an availability-period date entry: day, radio buttons, time options
 * and per-intention pickers.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import novi.norbevel.library.account.models.Option

data class AvailabilityPeriodDateModel(
        val dateValue: Int? = null,
        val dateSysname: GamblingDataFactory.DaysSysname? = null,
        val radioButtonList: List<Triple<GamblingDataFactory.RadioButtonSysname, Int?, Boolean>>? = null,
        val timeList: List<Option>? = null,
        val timeListOptions: HashMap<CalendarIntention, List<TimePeriodPickerModel>>? = null
) {
    /**
     * True only when a Time radio button exists and its third flag is set; a null list or no Time
     * entry gives false.
     */
    val isTimeDurationVisible: Boolean = radioButtonList?.find {
        it.first == GamblingDataFactory.RadioButtonSysname.Time
    }?.third ?: false
}
