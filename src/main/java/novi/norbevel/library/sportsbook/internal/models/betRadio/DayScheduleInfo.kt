/*
 * Groups one day's schedule entries under a name and today flag.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

data class DayScheduleInfo (
    val sysname: String? = null,
    val isToday: Boolean? = null,
    val daySchedule: ArrayList<DayScheduleItem> = ArrayList()
)
