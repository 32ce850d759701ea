/*
 * Names the end of a date range being picked: start or end.
 */
package norbevel.novi.sportsbook.managers

enum class CalendarIntention {
    FROM,
    TO
}
