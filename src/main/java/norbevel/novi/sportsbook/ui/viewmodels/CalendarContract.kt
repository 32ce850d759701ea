/*
 * Contract for calendar handlers: a month SimpleDateFormat plus a callback taking the calendar
 * intention and the chosen year, month and day.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.managers.CalendarIntention
import java.text.SimpleDateFormat

interface CalendarContract {
    val monthFormatter: SimpleDateFormat

    fun selectDate(calendarIntention: CalendarIntention, year: Int, month: Int, day: Int)
}
