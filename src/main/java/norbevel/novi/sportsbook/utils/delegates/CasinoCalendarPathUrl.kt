/*
 * Maps casino calendar kinds to their URL path segment strings.
 */
package norbevel.novi.sportsbook.utils.delegates

enum class CasinoCalendarPathUrl(val value: String) {
    calendar("calendar"),
    liveCalendar("live-calendar"),
}
