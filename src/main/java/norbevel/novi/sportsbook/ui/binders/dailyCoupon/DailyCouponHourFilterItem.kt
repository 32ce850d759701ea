package norbevel.novi.sportsbook.ui.binders.dailyCoupon

import norbevel.novi.sportsbook.R

data class DailyCouponHourFilterItem(
    val id: Int? = null,
    val title: String? = null,
    var isSelected: Boolean,
    val startTime: Long,
    val endTime: Long
) {

    /**
     * Follows the current selection: ids 2 and 3 get a clock, others or null a calendar.
     */
    val image: Int
        get() = when (id) {
        2, 3 -> if (isSelected) R.drawable.clock_pre_live_filters_selected else R.drawable.clock_pre_live_filters
        else -> if (isSelected) R.drawable.calendar_pre_live_filters_selected else R.drawable.calendar_pre_live_filters
    }
}
