/*
 * One schedule entry with time, title and description, all optional.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

data class DayScheduleItem (
    val time: String? = null,
    val title: String? = null,
    val description: String? = null
)
