/*
 * Wraps a date-filter panel: it inflates one layout into itself, keeps references to its views,
 * starts hidden and is shown or hidden by toggleFilter. Clicks on the from/to containers and on
 * the two quick-range labels all go to one listener set by setOnClickEvents, which tells them
 * apart by the view it receives. Callers write the date text through setDates or resetDates.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.calculateHeight
import norbevel.novi.sportsbook.utils.extensions.collapseUp
import norbevel.novi.sportsbook.utils.extensions.expandDown

class VelbetecHistoryFiltersView : ConstraintLayout {
    private lateinit var containerFromDate: ViewGroup
    private lateinit var txtFilterFromDate: TextView
    private lateinit var containerToDate: ViewGroup
    private lateinit var txtFilterToDate: TextView
    private lateinit var txtFilterToday: TextView
    private lateinit var txtFilterYesterday: TextView
    /**
     * Null until setOnClickEvents runs; clicks before then still change which quick-range label is
     * selected but notify no one.
     */
    private var listener: OnClickListener? = null
    /**
     * Starts false, matching the GONE visibility set in the constructors, and only toggleFilter
     * flips it.
     */
    private var isOpen: Boolean = false
    /**
     * Measured once at construction and reused as the expand target each time, so later layout
     * changes do not alter it.
     */
    private var filterCntHeight = 0

    /**
     * All three constructors run the same setup. inflate with attachToRoot true returns the root,
     * so view is this layout itself and setting it GONE hides the whole widget.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_history_filters, this, true)
        filterCntHeight = view.calculateHeight()
        containerFromDate = view.findViewById(R.id.user_bet_filter_from_cnt)
        txtFilterFromDate = view.findViewById(R.id.user_bet_filter_from_text)
        containerFromDate.setOnClickListener { listener?.onClick(it) }
        containerToDate = view.findViewById(R.id.user_bet_filter_to_cnt)
        txtFilterToDate = view.findViewById(R.id.user_bet_filter_to_text)
        containerToDate.setOnClickListener { listener?.onClick(it) }
        txtFilterToday = view.findViewById(R.id.user_bet_filter_24_cnt)
        txtFilterYesterday = view.findViewById(R.id.user_bet_filter_48_cnt)
        // The two quick-range labels act as a pair: a tap selects the tapped one and deselects the
        // other before the listener is told, leaving only the tapped one selected.
        txtFilterToday.setOnClickListener { it.isSelected = true;txtFilterYesterday.isSelected = false;listener?.onClick(it) }
        txtFilterYesterday.setOnClickListener { it.isSelected = true;txtFilterToday.isSelected = false;listener?.onClick(it) }
        view.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_history_filters, this, true)
        filterCntHeight = view.calculateHeight()
        containerFromDate = view.findViewById(R.id.user_bet_filter_from_cnt)
        txtFilterFromDate = view.findViewById(R.id.user_bet_filter_from_text)
        containerFromDate.setOnClickListener { listener?.onClick(it) }
        containerToDate = view.findViewById(R.id.user_bet_filter_to_cnt)
        txtFilterToDate = view.findViewById(R.id.user_bet_filter_to_text)
        containerToDate.setOnClickListener { listener?.onClick(it) }
        txtFilterToday = view.findViewById(R.id.user_bet_filter_24_cnt)
        txtFilterYesterday = view.findViewById(R.id.user_bet_filter_48_cnt)
        txtFilterToday.setOnClickListener { it.isSelected = true;txtFilterYesterday.isSelected = false;listener?.onClick(it) }
        txtFilterYesterday.setOnClickListener { it.isSelected = true;txtFilterToday.isSelected = false;listener?.onClick(it) }
        view.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_history_filters, this, true)
        filterCntHeight = view.calculateHeight()
        containerFromDate = view.findViewById(R.id.user_bet_filter_from_cnt)
        txtFilterFromDate = view.findViewById(R.id.user_bet_filter_from_text)
        containerFromDate.setOnClickListener { listener?.onClick(it) }
        containerToDate = view.findViewById(R.id.user_bet_filter_to_cnt)
        txtFilterToDate = view.findViewById(R.id.user_bet_filter_to_text)
        containerToDate.setOnClickListener { listener?.onClick(it) }
        txtFilterToday = view.findViewById(R.id.user_bet_filter_24_cnt)
        txtFilterYesterday = view.findViewById(R.id.user_bet_filter_48_cnt)
        txtFilterToday.setOnClickListener { it.isSelected = true;txtFilterYesterday.isSelected = false;listener?.onClick(it) }
        txtFilterYesterday.setOnClickListener { it.isSelected = true;txtFilterToday.isSelected = false;listener?.onClick(it) }
        view.visibility = View.GONE
    }

    fun setOnClickEvents(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * Reads isOpen before flipping it. When closed it calls expandDown to filterCntHeight, and
     * when open it calls collapseUp, so two calls return to the starting state.
     */
    fun toggleFilter() {
        if (isOpen)
            collapseUp()
        else
            expandDown(filterCntHeight.toFloat())
        isOpen = !isOpen
    }

    fun setDates(fromDate: String, toDate: String) {
        txtFilterFromDate.text = fromDate
        txtFilterToDate.text = toDate
    }

    /**
     * Has the same effect as setDates; both overwrite the two labels.
     */
    fun resetDates(fromDate: String, toDate: String) {
        txtFilterFromDate.text = fromDate
        txtFilterToDate.text = toDate
    }

    /**
     * Sets the selection without calling the listener. YESTERDAY selects txtFilterToday and
     * TWODAYSAGO selects txtFilterYesterday, clearing the other label in each case.
     */
    fun selectDate(date: Dates){
        when(date){
            Dates.YESTERDAY -> {txtFilterToday.isSelected = true;txtFilterYesterday.isSelected = false}
            Dates.TWODAYSAGO -> {txtFilterToday.isSelected = false;txtFilterYesterday.isSelected = true}
        }
    }

    /**
     * The only method here that leaves neither label selected; the listener is not called.
     */
    fun clearDates(){
        txtFilterToday.isSelected = false
        txtFilterYesterday.isSelected = false
    }

    enum class Dates { YESTERDAY, TWODAYSAGO }
}
