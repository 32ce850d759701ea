/*
 * Decides which choices an hour offers in a picker bounded below by a start time, mirroring the
 * end-time check and returning (active, minute 0 allowed, minute 30 allowed).
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

class ToTimeSlotValidationFunction(
    private val tempHours: HashMap<CalendarIntention, String>?,
    private val factory: GamblingDataFactory,
    private val dateSysname: DaysSysname,
    private val startTimeCaptionValuesBasedOnSplit: List<String>?,
    private val tempMinutes: HashMap<CalendarIntention, String>?
) : (Int) -> Triple<Boolean, Boolean, Boolean> {
    override operator fun invoke(hour: Int): Triple<Boolean, Boolean, Boolean> {
        // The start hour falls back from the temporary hours, to the factory's stored FROM entry
        // for this day, to the first split caption value, then to 0.
        val startHour = tempHours?.get(CalendarIntention.FROM)?.toInt()
            ?: factory.availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == CalendarIntention.FROM }?.time?.toInt()
            ?: startTimeCaptionValuesBasedOnSplit?.get(0)?.toIntOrZero() ?: 0
        return when {
            // Checked first, so hour 24 offers only minute 0 even when it equals the start hour.
            hour == 24 -> Triple(true, true, false)
            else -> if (hour == startHour) {
                // At the start hour itself, the hour and minute 30 are allowed only when the start
                // minute is 0, and minute 0 never is; for example, a start of 9:00 at hour 9 gives
                // (true, false, true). The minute uses the same source order, ending at 0.
                val minute = (tempMinutes?.get(CalendarIntention.FROM)?.toIntOrZero()
                    ?: factory.availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == CalendarIntention.FROM }?.minutes?.toIntOrZero()
                    ?: startTimeCaptionValuesBasedOnSplit?.get(1)?.toIntOrZero()
                    ?: 0) == 0
                Triple(minute, false, minute)
            } else {
                // Every other hour gets one flag for all three positions, from isGreaterThan
                // against the start hour.
                val flag = (hour).isGreaterThan(startHour)
                Triple(flag, flag, flag)
            }
        }
    }
}
