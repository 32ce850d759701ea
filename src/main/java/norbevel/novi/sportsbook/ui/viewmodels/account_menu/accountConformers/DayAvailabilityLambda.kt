/*
 * Writes the availability model for one day into a per-day map, pairing its radio-button rows with
 * its time-list options. The day, its limits and the user's in-progress selections are all fixed
 * at construction. Invoking the object replaces any entry the map held for that day and returns
 * the same map instance, so several day objects can be applied in turn to one map.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import novi.norbevel.library.account.models.limits.DayLimitsModel
import java.util.EnumMap

internal class DayAvailabilityLambda(
    private val dateSysname: GamblingDataFactory.DaysSysname,
    private val dateValue: Int,
    private val detailsLimitValue: DayLimitsModel?,
    private val factory: BaseDetailsAccountsDataFactory,
    private val availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname,
            GamblingDataFactory.RadioButtonSysname>,
    private val tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname,
            HashMap<CalendarIntention, String>>,
    private val tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname,
            HashMap<CalendarIntention, String>>,
    private val availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname,
            MutableList<GamblingDataFactory.SelectedTimeUserOption>>
) :
    (
    EnumMap<GamblingDataFactory.DaysSysname,
            AvailabilityPeriodDateModel>
) -> EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel> {
    override fun invoke(
        daysAvailabilityList: EnumMap<GamblingDataFactory.DaysSysname,
                AvailabilityPeriodDateModel>
    ): EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel> {
        // The radio rows come from the factory's createRadioButtonList, invoked with the limits
        // and the day. The time options use only the first entry of limitTimePeriod, so a null
        // model or an empty period list passes null as limitsTimeSlot.
        daysAvailabilityList[dateSysname] = AvailabilityPeriodDateModel(
            dateValue = dateValue,
            dateSysname = dateSysname,
            radioButtonList = factory.createRadioButtonList(
                availableHoursSelectedButton
            ).invoke(
                Pair<DayLimitsModel?, GamblingDataFactory.DaysSysname>(detailsLimitValue, dateSysname)
            ),
            timeListOptions = factory.createTimeListOptions(
                limitsTimeSlot = detailsLimitValue?.limitTimePeriod?.firstOrNull(),
                day = dateSysname,
                tempHoursValue,
                tempMinutesValue,
                availableHoursAndAccountDateSelected
            )
        )
        // The argument map is mutated in place, so callers holding it see the new entry even if
        // they ignore the return value.
        return daysAvailabilityList
    }
}
