package norbevel.novi.sportsbook.utils.extensions

import java.util.Calendar
import java.util.Date

// A pair of two dates, that represent a date range
typealias DateRange = Pair<Date, Date>

/**
 * Nothing checks that the start comes before the end, so callers must build the pair as (start,
 * end).
 */
val DateRange.startDate: Date get() = this.first
val DateRange.endDate: Date get() = this.second
@JvmName("startDateOf")
fun getStartDate(range: DateRange): Date = range.startDate
@JvmName("endDateOf")
fun getEndDate(range: DateRange): Date = range.endDate

// A pair of two calendars, that represents a range of two dates
typealias CalendarRange = Pair<Calendar, Calendar>

/**
 * Each getter returns the calendar held in the pair, so mutating it changes the range it came
 * from.
 */
@get:JvmName("CalendarRangeGetStartDate")
val CalendarRange.startDate: Calendar get() = this.first
@get:JvmName("CalendarRangeGetEndDate")
val CalendarRange.endDate: Calendar get() = this.second

// UserBetsSpinnerData is a pair of the date range and the spinner index
typealias UserBetsSpinnerData = Pair<DateRange, Int>
// Explicit JVM names avoid a signature clash with the DateRange getters
@get:JvmName("UserBetsSpinnerDataGetStartDate")
val UserBetsSpinnerData.startDate: Date get() = this.first.first
@get:JvmName("UserBetsSpinnerDataGetEndDate")
val UserBetsSpinnerData.endDate: Date get() = this.first.second
/**
 * Nothing ties the index to the range, so a mismatched pair is accepted without error.
 */
val UserBetsSpinnerData.spinnerIndex: Int get() = this.second
val UserBetsSpinnerData.dateRange: DateRange get() = this.first
