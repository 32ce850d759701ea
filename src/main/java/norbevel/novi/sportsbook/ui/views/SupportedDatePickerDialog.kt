/*
 * An AlertDialog that hosts a DatePicker inflated from a layout, with OK and Cancel buttons, and
 * reports the chosen date to an OnDateSetListener. Every public constructor funnels into the
 * private primary one. There, a non-null Calendar overrides the year, month and day arguments;
 * with a null Calendar the int arguments are used as given. The dialog is its own picker change
 * listener and its own button click listener. The picker's date is written to the instance-state
 * Bundle under three keys and read back on restore.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.DatePicker
import norbevel.novi.sportsbook.R
import java.util.Calendar

class SupportedDatePickerDialog private constructor(
    context: Context,
    themeResId: Int,
    private var dateSetListener: OnDateSetListener?,
    calendar: Calendar?,
    private var year: Int,
    private var monthOfYear: Int,
    private var dayOfMonth: Int
) :
    AlertDialog(context, resolveDialogTheme(context, themeResId)),
    DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

    interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in order and init uses the picker; the cast throws if the layout's root is not a
     * DatePicker.
     */
    val datePicker: DatePicker = LayoutInflater.from(this.context).inflate(
        R.layout.view_date_picker,
        null
    ) as DatePicker

    init {
        this.context.apply {
            // Calendar-based constructors pass -1 for all three ints, and these lines replace
            // them; for example, the context-only constructor ends up on today's date from
            // Calendar.getInstance().
            calendar?.let { cal ->
                this@SupportedDatePickerDialog.let {
                    it.year = cal.get(Calendar.YEAR)
                    it.monthOfYear = cal.get(Calendar.MONTH)
                    it.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

                }
            }
            // Passing this dialog as the change listener routes every user edit to onDateChanged.
            datePicker.init(
                this@SupportedDatePickerDialog.year,
                this@SupportedDatePickerDialog.monthOfYear,
                this@SupportedDatePickerDialog.dayOfMonth,
                this@SupportedDatePickerDialog
            )
            setView(datePicker)
            // Both buttons share this dialog as click listener, so onClick tells them apart by the
            // button constant.
            setButton(BUTTON_POSITIVE, getString(android.R.string.ok), this@SupportedDatePickerDialog)
            setButton(BUTTON_NEGATIVE, getString(android.R.string.cancel), this@SupportedDatePickerDialog)
        }
    }

    constructor(
        context: Context
    ) : this(context, 0)

    constructor(
        context: Context,
        themeResId: Int
    ) : this(context, themeResId, null, Calendar.getInstance(), -1, -1, -1)

    constructor(
        context: Context,
        listener: OnDateSetListener,
        calendar: Calendar
    ) : this(context, 0, listener, calendar)

    constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener,
        calendar: Calendar
    ) : this(context, themeResId, listener, calendar, -1, -1, -1)

    constructor(
        context: Context,
        listener: OnDateSetListener,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : this(context, 0, listener, year, monthOfYear, dayOfMonth)

    constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : this(context, themeResId, listener, null, year, monthOfYear, dayOfMonth)

    /**
     * Re-applies the new date through init, which keeps this dialog as the picker's change
     * listener.
     */
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        datePicker.init(year, month, dayOfMonth, this)
    }

    fun setOnDateSetListener(listener: OnDateSetListener) {
        dateSetListener = listener
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_NEGATIVE -> {
                cancel()
            }
            // With no listener set, OK reports nothing.
            BUTTON_POSITIVE -> if (dateSetListener != null) {
                with(datePicker) {
                    clearFocus()
                    // Inside with(datePicker), year, month and dayOfMonth resolve to the picker's
                    // getters, not the dialog's private fields. The month is zero-based, so March
                    // arrives as 2.
                    dateSetListener?.onDateSet(this@SupportedDatePickerDialog.datePicker, year, month, dayOfMonth)
                }
            }
        }
    }

    /**
     * Only moves the picker; the private year, monthOfYear and dayOfMonth fields keep their
     * constructor values.
     */
    fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        datePicker.updateDate(year, monthOfYear, dayOfMonth)
    }

    companion object {
        private const val DAY = "day"
        private const val MONTH = "month"
        private const val YEAR = "year"

        // A theme id of 0 falls back to the current theme's date picker dialog theme
        private fun resolveDialogTheme(context: Context, themeResId: Int): Int {
            // This runs as an argument to the superclass constructor, before any instance exists,
            // so it must live in the companion rather than be an instance method.
            return when (themeResId != 0) {
                true -> themeResId
                else -> {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
                    outValue.resourceId
                }
            }
        }
    }

    /**
     * Saves the picker's current date, not the constructor values, so a user's unsaved pick
     * survives recreation.
     */
    override fun onSaveInstanceState(): Bundle {
        return super.onSaveInstanceState().apply {
            this.putInt(YEAR, datePicker.year)
            this.putInt(MONTH, datePicker.month)
            this.putInt(DAY, datePicker.dayOfMonth)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key.
        val year = savedInstanceState.getInt(YEAR)
        val month = savedInstanceState.getInt(MONTH)
        val day = savedInstanceState.getInt(DAY)
        datePicker.init(year, month, day, this@SupportedDatePickerDialog)
    }
}
