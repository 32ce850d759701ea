/*
 * Drives the daily-coupon filter bar by forwarding the filter view's events to the lambdas it was
 * given and by pulling current state from them. The selected hour is set once, at creation, while
 * bind refreshes the odd range, spinner ordering, tuner icon and click listeners on every rebind.
 * The holder registers itself as the view's UpcomingFilterActions, so hour and ordering choices
 * made in the view arrive through the two override methods.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.HolderPreLiveCouponFilterBinding
import norbevel.novi.sportsbook.models.live_page.DailyCouponPreLiveFilterView
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.views.VelbetecUpcomingFiltersView

class DailyCouponPreLiveFilterViewHolder(
    val binding: HolderPreLiveCouponFilterBinding,
    private val orderingType: (Unit) -> DailyCouponDataOrdering,
    private val onMarketTuner: (Unit) -> Unit,
    private val onPickerDisplay : (Unit) -> Unit,
    private val onGetTimeStamp: (Unit) -> DailyCouponHourFilterItem?,
    private val onUpComingTimeFilter: (DailyCouponHourFilterItem) -> Unit,
    private val onTimeViewFilter: (DailyCouponDataOrdering) -> Unit
) : BaseItemViewHolder<DailyCouponPreLiveFilterView>(binding.root), VelbetecUpcomingFiltersView.UpcomingFilterActions{

    init {
        // Without a stored timestamp, fall back to the filter already marked as selected
        binding.dailyCouponFilters.setSelectedHour(onGetTimeStamp(Unit) ?: binding.dailyCouponFilters.timeFiltersList?.first { it.isSelected })
    }

    override fun bind(data: DailyCouponPreLiveFilterView) {
        binding.dailyCouponFilters.run {
            setFilterValues(data.oddRange)
            // Reattached on each bind, so events reach this holder, which forwards them to the
            // constructor lambdas.
            setTimeSelectionListener(this@DailyCouponPreLiveFilterViewHolder)
            // Asks the owner for the current ordering rather than reading it from data.
            setSelectedSpinnerTimeFilter(orderingType(Unit))
            binding.oddsChangeCardView.setOnClickListener {
                onPickerDisplay(Unit)
            }
            binding.marketTuner.setImageResource(data.tunerImage)
            binding.marketConfigLayout.setOnClickListener {
                onMarketTuner(Unit)
            }
        }
    }

    override fun onUpcomingTimeFilter(selectedHour: DailyCouponHourFilterItem) {
        onUpComingTimeFilter(selectedHour)
    }

    override fun onTimedViewFilter(type: DailyCouponDataOrdering) {
        onTimeViewFilter(type)
    }

    override fun onAttach() {
        super.onAttach()
        binding?.run {
            dailyCouponFilters
        }
    }

    override fun onDetach() {
        super.onDetach()
        binding?.run {
            dailyCouponFilters
        }
    }
}
