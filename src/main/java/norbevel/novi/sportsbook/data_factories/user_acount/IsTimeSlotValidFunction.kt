/*
 * Decides which choices an hour offers in a picker bounded above by an end time, returning
 * (active, minute 0 allowed, minute 30 allowed) in the order AddTimePeriodModelFunction
 * destructures them.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.isSmallerThan
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

class IsTimeSlotValidFunction(
    private val tempHours: HashMap<CalendarIntention, String>?,
    private val factory: GamblingDataFactory,
    private val dateSysname: DaysSysname,
    private val endTimeCaptionValuesBasedOnSplit: List<String>?,
    private val tempMinutes: HashMap<CalendarIntention, String>?
) : (Int) -> Triple<Boolean, Boolean, Boolean> {
    override operator fun invoke(hourLocal: Int): Triple<Boolean, Boolean, Boolean> {
        // The end hour falls back from the temporary hours, to the factory's stored TO entry for
        // this day, to the first split caption value, then to 24.
        val endHour = tempHours?.get(CalendarIntention.TO)?.toInt()
            ?: factory.availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == CalendarIntention.TO }?.time?.toInt()
            ?: endTimeCaptionValuesBasedOnSplit?.get(0)?.toIntOrZero() ?: 24
        // At the end hour itself, the hour and minute 0 are allowed only when the end minute is
        // 30, and minute 30 never is; for example, an end of 18:30 at hour 18 gives (true, true,
        // false).
        return if (hourLocal == endHour) {
            // The end minute uses the same order of sources, with 0 as the last fallback.
            val minute = (tempMinutes?.get(CalendarIntention.TO)?.toIntOrZero()
                ?: factory.availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == CalendarIntention.TO }?.minutes?.toIntOrZero()
                ?: endTimeCaptionValuesBasedOnSplit?.get(1)?.toIntOrZero()
                ?: 0) == 30
            Triple(minute, minute, false)
        } else {
            // Every other hour gets one flag for all three positions, from isSmallerThan against
            // the end hour.
            val flag = (hourLocal).isSmallerThan(endHour)
            Triple(flag, flag, flag)
        }
    }
}
