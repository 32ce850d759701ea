/*
 * Computes three flags for an hour checked against the day's FROM time. The FROM time is taken
 * from the temp values, then the first saved FROM option for the day, then the split start
 * caption, and otherwise 0. Hour 24 is tested first and always yields (true, true, false), even
 * when the FROM hour is 24.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap

internal class CreateTimeListOptionsToTimeSlotValidationLambda(
    private val tempHours: HashMap<CalendarIntention, String>?,
    private val availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname,
            MutableList<GamblingDataFactory.SelectedTimeUserOption>>,
    private val dateSysname: GamblingDataFactory.DaysSysname,
    private val startTimeCaptionValuesBasedOnSplit: MutableList<String>?,
    private val tempMinutes: HashMap<CalendarIntention, String>?
): (Int) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(hour: Int): Triple<Boolean, Boolean, Boolean> {
        // tempHours is parsed with toInt, so a non-numeric entry throws NumberFormatException. A
        // non-null caption list must hold index 0, and also index 1 when minutes are read.
        val allowedToValue = tempHours?.get(CalendarIntention.FROM)?.toInt() ?: availableHoursAndAccountDateSelected[dateSysname]
            ?.firstOrNull { it.fromOrTo == CalendarIntention.FROM }?.time?.toInt()
            ?: startTimeCaptionValuesBasedOnSplit?.get(0)?.toIntOrZero() ?: 0
        return when (hour) {
            24 -> {
                Triple<Boolean, Boolean, Boolean>(
                    true, true, false
                )
            }
            // At the FROM hour, only a start on the full hour keeps flags. FROM 09:00 gives (true,
            // false, true) for hour 9, while 09:30 gives all false.
            allowedToValue -> {
                val allowedMinuteValue = tempMinutes?.get(CalendarIntention.FROM)?.toIntOrZero()
                    ?: availableHoursAndAccountDateSelected[dateSysname]
                        ?.firstOrNull { it.fromOrTo == CalendarIntention.FROM }?.minutes?.toIntOrZero()
                    ?: startTimeCaptionValuesBasedOnSplit?.get(1)?.toIntOrZero() ?: 0
                Triple<Boolean, Boolean, Boolean>(
                    allowedMinuteValue == 0,
                    false,
                    allowedMinuteValue == 0
                )
            }
            else -> {
                // Other hours repeat the isGreaterThan result in all three flags. With the default
                // FROM of 0, hour 0 itself is handled by the previous branch.
                hour.isGreaterThan(allowedToValue).run {
                    Triple(this, this, this)
                }
            }
        }
    }
}
