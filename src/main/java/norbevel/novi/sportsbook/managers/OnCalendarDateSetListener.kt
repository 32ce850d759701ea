/*
 * Adds a date callback that carries an intention; onDateSet has an empty default, so implementers
 * need only provide onCalendarDateSet.
 */
package norbevel.novi.sportsbook.managers

import android.app.DatePickerDialog
import android.widget.DatePicker

interface OnCalendarDateSetListener : DatePickerDialog.OnDateSetListener {
    fun onCalendarDateSet(intention: CalendarIntention, view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Do nothing by default
    }
}
