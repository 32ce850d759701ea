/*
 * Shows the upcoming-coupon filter bar: a spinner choosing popularity or time ordering, a list of
 * time windows, and an odds-range label with a gear icon. The constructor wires the spinner and
 * the list adapter, then hides the odds label. Callers push state in through setFilterValues,
 * setSelectedHour and setSelectedSpinnerTimeFilter, and user choices flow out through a weakly
 * held UpcomingFilterActions listener. Every time window is computed once, at construction, as
 * start and end seconds. Selection is shown by submitting copies of that list with at most one
 * item flagged.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.ViewDailyCouponFiltersRedesignBinding
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.getOddRangeTxt
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyHoursFilterBinder
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnItemSelectedListener
import norbevel.novi.sportsbook.utils.getEndOfDay
import norbevel.novi.sportsbook.utils.getStartOfDay
import norbevel.novi.sportsbook.utils.getTimestampForDayOffset
import norbevel.novi.sportsbook.utils.millisToSeconds
import norbevel.novi.sportsbook.utils.oneDayInMillis
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class VelbetecUpcomingFiltersView : ConstraintLayout {
    /**
     * Values 0 and 1 are spinner positions matched in the item-selected handler, while 2 to 9 are
     * the ids of the entries in timeFiltersList. The two sets are checked in different places and
     * never compared with each other.
     */
    companion object {
        const val SELECTION_POPULAR = 0
        const val SELECTION_TIME = 1
        const val SELECTION_3HOURS = 2
        const val SELECTION_12HOURS = 3
        const val SELECTION_TODAY = 4
        const val SELECTION_TOMORROW = 5
        const val SELECTION_1_DAY_AFTER = 6
        const val SELECTION_2_DAY_AFTER = 7
        const val SELECTION_3_DAY_AFTER = 8
        const val SELECTION_4_DAY_AFTER = 9
    }
    /**
     * Holding the listener weakly means this view does not keep it alive. Once it is collected, or
     * if null was set, every callback is silently skipped.
     */
    private var listener: WeakReference<UpcomingFilterActions?>? = null
    /**
     * Inflated and attached to this view during property initialization. That runs after the super
     * constructor and before the secondary constructor body, so the init functions called there
     * can already use the binding.
     */
    val binding = ViewDailyCouponFiltersRedesignBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Day offsets 2 to 5 feed only the titles of the four later day entries. Their start and end
     * times are derived separately, from multiples of oneDayInMillis.
     */
    private val onDayAfterTomorrowTimeStamp = getTimestampForDayOffset(2)
    private val twoDaysAfterTomorrowTimeStamp = getTimestampForDayOffset(3)
    private val threeDaysAfterTomorrowTimeStamp = getTimestampForDayOffset(4)
    private val fourDaysAfterTomorrowTimeStamp = getTimestampForDayOffset(5)

    private val onDayAfterTomorrowTitle = SimpleDateFormat(DateFormatType.preLiveCouponFilterDateTime.format, Locale.getDefault()).format(Date(onDayAfterTomorrowTimeStamp))
    private val twoDaysAfterTomorrowTitle = SimpleDateFormat(DateFormatType.preLiveCouponFilterDateTime.format, Locale.getDefault()).format(Date(twoDaysAfterTomorrowTimeStamp))
    private val threeDaysAfterTomorrowTitle = SimpleDateFormat(DateFormatType.preLiveCouponFilterDateTime.format, Locale.getDefault()).format(Date(threeDaysAfterTomorrowTimeStamp))
    private val fourDaysAfterTomorrowTitle = SimpleDateFormat(DateFormatType.preLiveCouponFilterDateTime.format, Locale.getDefault()).format(Date(fourDaysAfterTomorrowTimeStamp))

    /**
     * Each window is fixed when the view is built and does not move forward later. For example,
     * the 3-hour entry ends at construction time plus 3*60*60*1000 = 10,800,000 ms, converted to
     * seconds. Only TODAY starts flagged, but setSelectedHour never changes this list; it submits
     * modified copies.
     */
    val timeFiltersList = mutableListOf(
        DailyCouponHourFilterItem(
            id = SELECTION_3HOURS,
            title = context.getString(R.string.daily_coupon_filter_3hours),
            isSelected = false,
            startTime = (System.currentTimeMillis()).millisToSeconds(),
            endTime = (System.currentTimeMillis() +
                3 * 60 * 60 * 1000).millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_12HOURS,
            title = context.getString(R.string.daily_coupon_filter_12hours),
            isSelected = false,
            startTime = (System.currentTimeMillis()).millisToSeconds(),
            endTime = (System.currentTimeMillis() +
                12 * 60 * 60 * 1000).millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_TODAY,
            title = context.getString(R.string.daily_coupon_filter_today),
            isSelected = true,
            startTime = System.currentTimeMillis().getStartOfDay().millisToSeconds(),
            endTime = System.currentTimeMillis().getEndOfDay().millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_TOMORROW,
            title = context.getString(R.string.daily_coupon_filter_tomorrow),
            isSelected = false,
            startTime = (System.currentTimeMillis() + oneDayInMillis).getStartOfDay().millisToSeconds(),
            endTime = (System.currentTimeMillis() + oneDayInMillis).getEndOfDay().millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_1_DAY_AFTER,
            title = onDayAfterTomorrowTitle,
            isSelected = false,
            startTime = (System.currentTimeMillis() + oneDayInMillis * 2).getStartOfDay().millisToSeconds(),
            endTime = (System.currentTimeMillis() + oneDayInMillis * 2).getEndOfDay().millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_2_DAY_AFTER,
            title = twoDaysAfterTomorrowTitle,
            isSelected = false,
            startTime = (System.currentTimeMillis() + oneDayInMillis * 3).getStartOfDay().millisToSeconds(),
            endTime = (System.currentTimeMillis() + oneDayInMillis * 3).getEndOfDay().millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_3_DAY_AFTER,
            title = threeDaysAfterTomorrowTitle,
            isSelected = false,
            startTime = (System.currentTimeMillis() + oneDayInMillis * 4).getStartOfDay().millisToSeconds(),
            endTime = (System.currentTimeMillis() + oneDayInMillis * 4).getEndOfDay().millisToSeconds()
        ),
        DailyCouponHourFilterItem(
            id = SELECTION_4_DAY_AFTER,
            title = fourDaysAfterTomorrowTitle,
            isSelected = false,
            startTime = (System.currentTimeMillis() + oneDayInMillis * 5).getStartOfDay().millisToSeconds(),
            endTime = (System.currentTimeMillis() + oneDayInMillis * 5).getEndOfDay().millisToSeconds()
        )
    )

    /**
     * Null when the adapter is absent or not an AdapterBinder, in which case setSelectedHour does
     * nothing.
     */
    private val adapterBinder: AdapterBinder?
        get() = binding.timeRangeRecyclerView.adapter as? AdapterBinder

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The steps run in this order: spinner, hour list, then setFilterValues(null), so the odds
     * label starts hidden with the inactive gear. No hour list is submitted here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDailySpinnerTimeFilter()
        initDailyHoursFilterRecyclerView()
        setFilterValues(null)
    }

    /**
     * A null range hides the label and shows the inactive gear. A non-null range shows its
     * formatted text and the active gear.
     */
    fun setFilterValues(values: OddRange?) {
        if (values == null) {
            binding.oddsSelection.visibility = View.GONE
            binding.expandCollapseMarkets.setImageResource(R.drawable.inactive_gear_coupon)
        } else {
            binding.oddsSelection.visibility = View.VISIBLE
            binding.oddsSelection.text = values.getOddRangeTxt(GetStringDelegateImpl(context)).toString()
            binding.expandCollapseMarkets.setImageResource(R.drawable.active_gear)
        }
    }

    /**
     * Example: passing the TOMORROW item (id 5) submits a list in which only id 5 is selected.
     * Passing null submits a list with every item unselected.
     */
    fun setSelectedHour(selectedHour: DailyCouponHourFilterItem?) {
        adapterBinder?.submitList(getTimeFiltersListWithNewIsSelected(selectedHour))
    }

    fun setTimeSelectionListener(listener: UpcomingFilterActions?) {
        this.listener = WeakReference(listener)
    }

    fun setSelectedSpinnerTimeFilter(couponOrdering: DailyCouponDataOrdering) {
        // Identity comparison on enum constants behaves like equality here. Any other ordering
        // leaves the spinner's current selection unchanged.
        if (couponOrdering === DailyCouponDataOrdering.POPULARITY) {
            binding.dailySpinnerTimeFilter.setSelection(0)
        } else if (couponOrdering === DailyCouponDataOrdering.TIME) {
            binding.dailySpinnerTimeFilter.setSelection(1)
        }
    }

    private fun initDailyHoursFilterRecyclerView() {
        // A tap on an hour item notifies the listener first and then re-marks the selection
        // locally, so the highlight updates even when no listener is attached.
        binding.timeRangeRecyclerView.adapter = getAdapterBinder(DailyHoursFilterBinder(
            selectionHour = {
                listener?.get()?.onUpcomingTimeFilter(it)
                setSelectedHour(it)
            }
        ))
    }

    private fun initDailySpinnerTimeFilter() {
        val timeRangeAdapter = ArrayAdapter(
            context,
            R.layout.view_spinner_text_transparent,
            resources.getStringArray(R.array.daily_coupon_popular_time_range_array)
        )

        binding.dailySpinnerTimeFilter.adapter = timeRangeAdapter

        binding.dailySpinnerTimeFilter.setSafeOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Mapping is by position alone: the first two entries of the string array are
                // treated as popularity and time, and any other position is ignored.
                when (position) {
                    SELECTION_POPULAR -> {
                        listener?.get()?.onTimedViewFilter(DailyCouponDataOrdering.POPULARITY)
                    }
                    SELECTION_TIME -> {
                        listener?.get()?.onTimedViewFilter(DailyCouponDataOrdering.TIME)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Makes a tap anywhere on the surrounding layout open the spinner's dropdown, as if the
        // spinner itself were clicked.
        binding.popularTimeFilterLayout.setOnClickListener {
            binding.dailySpinnerTimeFilter.performClick()
        }
    }

    /**
     * Builds a fresh list of copies, so timeFiltersList keeps its original flags. For a null
     * argument, selectedHour?.id is null and matches no item.
     */
    private fun getTimeFiltersListWithNewIsSelected(
        selectedHour: DailyCouponHourFilterItem?
    ): List<DailyCouponHourFilterItem> =
        timeFiltersList.map { dailyCpuponHourFilterItem ->
            dailyCpuponHourFilterItem.copy(isSelected = (dailyCpuponHourFilterItem.id == selectedHour?.id))
        }

    /**
     * Callbacks for user choices: the ordering picked in the spinner, and the hour item tapped in
     * the list.
     */
    interface UpcomingFilterActions {
        fun onTimedViewFilter(type: DailyCouponDataOrdering)
        fun onUpcomingTimeFilter(selectedHour: DailyCouponHourFilterItem)
    }
}
