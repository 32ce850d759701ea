/*
 * Reads a BetRadioServiceInfo schedule to give per-day data for a day picker. It provides day
 * names in schedule order, the index of today's entry and the items of a chosen day index.
 * Positions from getDayNames and getCurrentDatePosition line up with schedule indices, which is
 * what getSelectedDaySchedule expects.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.internal.models.betRadio.DayScheduleItem

class BetRadioDataFactory {

    /**
     * day must be a valid schedule index, such as one returned by getCurrentDatePosition.
     */
    fun getSelectedDaySchedule(model: BetRadioServiceInfo, day: Int): List<DayScheduleItem> {
        return model.schedule[day].daySchedule
    }

    fun getDayNames(model: BetRadioServiceInfo?): ArrayList<String> {
        val days = ArrayList<String>()
        if (model != null) {
            model.schedule?.let {
                model.schedule.forEach {
                    scheduleItem ->
                        days.add(scheduleItem.sysname ?: "")
                }
            }
        }
        return days
    }

    fun getCurrentDatePosition(model: BetRadioServiceInfo?): Int {
        model?.let {
            model.schedule?.let {
                // The first entry with isToday true wins; a null model, a null schedule or no
                // match falls back to 0.
                model.schedule.forEachIndexed { index, scheduleItem ->
                    if (scheduleItem.isToday == true){
                        return index
                    }
                }
            }
        }

        return 0
    }


}
