/*
 * Writes the availability entry for one weekday into the caller's EnumMap keyed by day, replacing
 * any earlier entry for that day. It returns the same map, so several day functions can be applied
 * in turn. The shared factory builds both the radio buttons and the time options.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import java.util.EnumMap
import novi.norbevel.library.account.models.limits.DayLimitsModel

internal class GamblingDayAvailabilityFunction(
    private val dateSysname: DaysSysname,
    private val dateValue: Int,
    private val detailsLimitValue: DayLimitsModel?,
    private val factory: GamblingDataFactory,
) : (
    EnumMap<DaysSysname, AvailabilityPeriodDateModel>,
) -> EnumMap<DaysSysname, AvailabilityPeriodDateModel> {
    override fun invoke(
        it: EnumMap<DaysSysname, AvailabilityPeriodDateModel>,
    ): EnumMap<DaysSysname, AvailabilityPeriodDateModel> {
        // Only the first period of the stored limits feeds the time options. Null limits or an
        // empty period list pass null.
        it[dateSysname] = AvailabilityPeriodDateModel(
            dateValue = dateValue,
            dateSysname = dateSysname,
            radioButtonList =
            factory.createRadioButtonList()((Pair(detailsLimitValue, dateSysname))),
            timeListOptions = factory.createTimeListOptions(
                detailsLimitValue?.limitTimePeriod?.firstOrNull(),
                dateSysname,
            ),
        )
        return it
    }
}
