/*
 * Builds date-picker constraints spanning twenty years back to the current moment, with a
 * RangeValidator enforcing the same inclusive bounds on each day.
 */
@file:JvmName("DateRangeValidatorKt")

package norbevel.novi.sportsbook.ui.views.openBet

import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar

fun limitRange() = CalendarConstraints.Builder().apply {
    val dateToCheck = Calendar.getInstance()
    val dateToCheckYearBefore = Calendar.getInstance()
    dateToCheckYearBefore.add(Calendar.YEAR, -20)
    val minDate = dateToCheckYearBefore.timeInMillis
    val maxDate = dateToCheck.timeInMillis
    setStart(minDate)
    setEnd(maxDate)
    setValidator(RangeValidator(minDate, maxDate))
}
