/*
 * Records the radio button the user picked for one day's available hours, then passes the section
 * key through so the caller knows which section changed. The state lives in the shared factory:
 * the selection for each day and the temporary hour and minute values entered so far.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import kotlin.Pair

internal class GamblingUpdateAvailableHoursFunction(
    private val daySysname: DaysSysname?,
    private val factory: GamblingDataFactory,
) : (
    Pair<DetailsAccountDataFactory.HashmapSysnames?, GamblingDataFactory.RadioButtonSysname?>,
) -> DetailsAccountDataFactory.HashmapSysnames {
    override fun invoke(
        it: Pair<DetailsAccountDataFactory.HashmapSysnames?,
            GamblingDataFactory.RadioButtonSysname?>,
    ): DetailsAccountDataFactory.HashmapSysnames {
        val hashMapKey = it.first
        val radioButtonSelected = it.second
        // Without a day, nothing is stored. A missing selection is saved as No.
        daySysname?.let {
            factory.availableHoursSelectedButton[daySysname] =
                radioButtonSelected ?: GamblingDataFactory.RadioButtonSysname.No
        }
        // Picking No discards the hours and minutes entered so far. A null selection does not
        // clear them, even though it is stored as No.
        if (radioButtonSelected == GamblingDataFactory.RadioButtonSysname.No) {
            factory.tempHoursValue.clear()
            factory.tempMinutesValue.clear()
        }
        // A null key falls back to the available period section.
        return hashMapKey ?: DetailsAccountDataFactory.HashmapSysnames.AvailablePeriod
    }
}
