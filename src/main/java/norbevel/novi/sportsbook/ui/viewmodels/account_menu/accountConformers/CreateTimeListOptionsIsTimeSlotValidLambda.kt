/*
 * Computes three flags for an hour checked against the day's TO time. The TO time is taken from
 * the first source that has it: the in-progress temp values, then the first saved TO option for
 * the day, then the split end caption, and otherwise 24.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.isSmallerThan
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap

internal class CreateTimeListOptionsIsTimeSlotValidLambda(
    private val tempHours: HashMap<CalendarIntention, String>?,
    private val availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname,
            MutableList<GamblingDataFactory.SelectedTimeUserOption>>,
    private val dateSysname: GamblingDataFactory.DaysSysname,
    private val endTimeCaptionValuesBasedOnSplit: MutableList<String>?,
    private val tempMinutes: HashMap<CalendarIntention, String>?
): (Int) -> Triple<Boolean, Boolean, Boolean> {
    /**
     * tempHours is parsed with toInt, so a non-numeric entry throws NumberFormatException. A
     * non-null caption list must hold index 0, and also index 1 when minutes are read.
     */
    override fun invoke(hour: Int): Triple<Boolean, Boolean, Boolean> {
        // Without any known end hour the whole day up to 24 is allowed
        val allowedFromValue = tempHours?.get(CalendarIntention.TO)?.toInt() ?: availableHoursAndAccountDateSelected[dateSysname]
            ?.firstOrNull { it.fromOrTo == CalendarIntention.TO }?.time?.toInt()
            ?: endTimeCaptionValuesBasedOnSplit?.get(0)?.toIntOrZero() ?: 24
        // At the TO hour itself, only a half-hour TO keeps any flag. TO 17:30 gives (true, true,
        // false) for hour 17, while 17:00 gives all false.
        return if (hour == allowedFromValue) {
            val allowedMinuteValue = tempMinutes?.get(CalendarIntention.TO)?.toIntOrZero()
                ?: availableHoursAndAccountDateSelected[dateSysname]
                    ?.firstOrNull { it.fromOrTo == CalendarIntention.TO }?.minutes?.toIntOrZero()
                ?: endTimeCaptionValuesBasedOnSplit?.get(1)?.toIntOrZero() ?: 0
            Triple<Boolean, Boolean, Boolean>(
                allowedMinuteValue == 30,
                allowedMinuteValue == 30,
                false
            )
        } else
            hour.isSmallerThan(allowedFromValue).run {
                // Any other hour carries the result of hour.isSmallerThan(allowedFromValue) in all
                // three flags.
                Triple<Boolean, Boolean, Boolean>(
                    this, this, this
                )
            }
    }
}
