/*
 * Builds the Yes, No and Time radio options for one day's limit, each as (sysname, label resource,
 * checked). A selection stored in the factory for that day decides the checked state unless
 * ignoreCashChanged is set; otherwise it comes from the day's limits.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.RadioButtonSysname
import novi.norbevel.library.account.models.limits.DayLimitsModel

class RadioButtonListFunction(
    private val ignoreCashChanged: Boolean,
    private val factory: GamblingDataFactory
) : (Pair<DayLimitsModel?, DaysSysname>) -> List<Triple<RadioButtonSysname, Int, Boolean>> {
    override operator fun invoke(pair: Pair<DayLimitsModel?, DaysSysname>): List<Triple<RadioButtonSysname, Int, Boolean>> {
        val (day, sysName) = pair
        val hours =
            if (!ignoreCashChanged) factory.availableHoursSelectedButton[sysName] else null
        // With no day model and no stored selection only Yes is checked; a stored selection checks
        // exactly its own button.
        return if (day == null) {
            listOf(
                Triple(
                    RadioButtonSysname.Yes,
                    R.string.yes,
                    hours == null || hours == RadioButtonSysname.Yes
                ),
                Triple(RadioButtonSysname.No, R.string.no, hours != null && hours == RadioButtonSysname.No),
                Triple(RadioButtonSysname.Time, R.string.time, hours != null && hours == RadioButtonSysname.Time)
            )
        } else {
            // With a day model, each button follows the stored selection when present; otherwise
            // Yes means not locked out and no time period, No means locked out all day, and Time
            // means not locked out with a time period. A null isLockedOutAllDay leaves all three
            // unchecked, and a lockout with a time period checks only No.
            listOf(
                Triple(
                    RadioButtonSysname.Yes,
                    R.string.yes,
                    hours?.run { this == RadioButtonSysname.Yes }
                        ?: (day.isLockedOutAllDay == false && day.limitTimePeriod == null)
                ),
                Triple(
                    RadioButtonSysname.No,
                    R.string.no,
                    hours?.run { this == RadioButtonSysname.No }
                        ?: (day.isLockedOutAllDay == true)
                ),
                Triple(
                    RadioButtonSysname.Time,
                    R.string.time,
                    hours?.run { this == RadioButtonSysname.Time }
                        ?: (day.isLockedOutAllDay == false && day.limitTimePeriod != null)
                )
            )
        }
    }
}
