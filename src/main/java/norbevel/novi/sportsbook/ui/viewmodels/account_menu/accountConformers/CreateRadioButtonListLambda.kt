/*
 * Builds the three radio-button rows (Yes, No, Time) for one day, each as a triple of option,
 * string resource id and selected flag. The user's per-day choices are fixed at construction, and
 * the object is then invoked with a pair of the day's limits model and the day. A stored choice
 * takes priority over the model. Without a choice, the selection comes from the limits, or Yes is
 * preselected when there are none.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import novi.norbevel.library.account.models.limits.DayLimitsModel
import java.util.EnumMap

internal class CreateRadioButtonListLambda(
    private val ignoreCashChanged: Boolean,
    private val availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname,
            GamblingDataFactory.RadioButtonSysname>
): (
    Pair<DayLimitsModel?, GamblingDataFactory.DaysSysname>
) -> List<Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>>
{
    override fun invoke(
        pairDateValue: Pair<DayLimitsModel?, GamblingDataFactory.DaysSysname>
    ): List<Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>> {
        val detailsLimitValue = pairDateValue.first
        val dateSysname = pairDateValue.second
        // When ignoreCashChanged is set, any stored choice is ignored and the selection is rebuilt
        // from the limits alone. A day with no entry in the map also yields null.
        val sysname = if (ignoreCashChanged) null else availableHoursSelectedButton[dateSysname]
        // Without limits, Yes is selected unless a choice exists, and a choice of No or Time
        // selects only that row. With limits and no choice, No is selected when isLockedOutAllDay
        // is true, Time when it is false and limitTimePeriod is set, and Yes when it is false and
        // unset. For example, false with a period gives (Yes false, No false, Time true). The
        // explicit true/false comparisons mean a value that is neither selects no row.
        return if (detailsLimitValue == null)
            // Both branches return the rows in the same Yes, No, Time order.
            listOf(
                Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.Yes,
                    R.string.yes,
                    (sysname == null) || (sysname == GamblingDataFactory.RadioButtonSysname.Yes)
                ),
                Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.No,
                    R.string.no,
                    (sysname != null) && (sysname == GamblingDataFactory.RadioButtonSysname.No)
                ),
                Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.Time,
                    R.string.time,
                    (sysname != null) && (sysname == GamblingDataFactory.RadioButtonSysname.Time)
                )
            )
        else
            listOf(
                Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.Yes,
                    R.string.yes,
                    if (sysname == null) (detailsLimitValue.isLockedOutAllDay == false) && (detailsLimitValue.limitTimePeriod == null) else (
                            sysname == GamblingDataFactory.RadioButtonSysname.Yes)
                ),
                Triple<GamblingDataFactory.RadioButtonSysname , Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.No,
                    R.string.no,
                    if (sysname == null) (detailsLimitValue.isLockedOutAllDay == true) else (
                            sysname == GamblingDataFactory.RadioButtonSysname.No)
                ),
                Triple<GamblingDataFactory.RadioButtonSysname, Int, Boolean>(
                    GamblingDataFactory.RadioButtonSysname.Time,
                    R.string.time,
                    if (sysname == null) (detailsLimitValue.isLockedOutAllDay == false) &&
                            (detailsLimitValue.limitTimePeriod != null) else (
                            sysname == GamblingDataFactory.RadioButtonSysname.Time)
                )
            )
    }
}
