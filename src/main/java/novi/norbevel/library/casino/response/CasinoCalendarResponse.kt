/*
 * Pairs an optional title with an optional list of calendar week days.
 */
package novi.norbevel.library.casino.response

data class CasinoCalendarResponse (
        @JvmField val title: String?,
        @JvmField val week: List<CalendarWeekDays>?)
