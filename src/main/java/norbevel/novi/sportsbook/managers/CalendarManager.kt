/*
 * Drives one reusable date picker dialog that edits a from/to date range. showPicker must be
 * called first: it records which end is being picked and the listener to notify, then shows the
 * dialog. onDateSet writes the picked day into that end's calendar and reports it to the listener,
 * or skips the report when the range would be inverted.
 */
package norbevel.novi.sportsbook.managers

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

import java.util.Calendar

class CalendarManager(private val context: Context, fromDate: Calendar? = null) :
    DatePickerDialog.OnDateSetListener {

    private var dialog: DatePickerDialog? = null

    private var listener: OnCalendarDateSetListener? = null

    /**
     * Defaults to the current moment when no start date is given; to always starts at now.
     */
    private var from = fromDate ?: Calendar.getInstance()

    private var to = Calendar.getInstance()
    private var intention: CalendarIntention = CalendarIntention.FROM

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        if (intention == CalendarIntention.FROM) {
            from.set(year, month, dayOfMonth)
        } else {
            // The end date is stored before validation, so a rejected pick still stays in this
            // calendar.
            to.set(year, month, dayOfMonth)
        }
        // check for time validity
        if (checkForTimeValidity()) {
            if (intention == CalendarIntention.FROM) {
                // if from date selected is after the current to date
                if (from.after(to)) {
                    // set the new to date to the from date
                    listener?.onCalendarDateSet(intention, view, year, month, dayOfMonth)
                    listener?.onCalendarDateSet(
                        CalendarIntention.TO,
                        view,
                        year,
                        month,
                        dayOfMonth
                    )
                } else {
                    listener?.onCalendarDateSet(intention, view, year, month, dayOfMonth)
                }
            } else {
                listener?.onCalendarDateSet(intention, view, year, month, dayOfMonth)
            }
        }
    }

    // returns true if the to date should be valid and can be called
    private fun checkForTimeValidity(): Boolean {
        return if (intention == CalendarIntention.TO) {
            // An end date earlier than the start date is not reported to the listener.
            if (to.before(from)) {
                return false
            }
            true
        } else {
            // from pick
            true
        }
    }

    fun showPicker(
        intention: CalendarIntention,
        listener: OnCalendarDateSetListener,
        value: Calendar
    ) {
        this.intention = intention
        this.listener = listener
        val now = Calendar.getInstance()
        if (dialog != null) {
            // Reuses the existing dialog and moves it to the given value's day of month.
            dialog?.updateDate(value[Calendar.YEAR], value[Calendar.MONTH], value[Calendar.DATE])
            dialog?.show()
        } else {
            // The first call builds the dialog. The latest selectable day is set to this moment.
            dialog = DatePickerDialog(
                context,
                this,
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DATE]
            ).also { it.datePicker?.maxDate = now.timeInMillis }
            // Calendar.set(year, month, day) with zero-based months gives 1 February 2010 as the
            // earliest selectable day.
            now[2010, 1] = 1
            dialog?.datePicker?.minDate = now.timeInMillis
            dialog?.updateDate(value[Calendar.YEAR], value[Calendar.MONTH], value[Calendar.DATE])
            dialog?.show()
        }
    }

}
