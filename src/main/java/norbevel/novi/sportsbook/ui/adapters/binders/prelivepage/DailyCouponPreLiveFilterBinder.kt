/*
 * Supplies the daily-coupon filter bar row of the pre-live list. It inflates the filter layout and
 * passes six callbacks, unchanged, into each holder it creates. These callbacks let the holder
 * read the current ordering and selected hour from outside. They also let it report tuner taps,
 * picker taps, hour choices and ordering changes back, while the binding itself is left to the
 * holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.HolderPreLiveCouponFilterBinding
import norbevel.novi.sportsbook.models.live_page.DailyCouponPreLiveFilterView
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem

class DailyCouponPreLiveFilterBinder(
    private val orderingType : (Unit) -> DailyCouponDataOrdering,
    private val onMarketTuner: (Unit) -> Unit,
    private val onPickerDisplay : (Unit) -> Unit,
    private val onGetTimeStamp: (Unit) -> DailyCouponHourFilterItem?,
    private val onUpComingTimeFilter: (DailyCouponHourFilterItem) -> Unit,
    private val onTimeViewFilter: (DailyCouponDataOrdering) -> Unit
) : BaseItemViewBinder<DailyCouponPreLiveFilterView, DailyCouponPreLiveFilterViewHolder>(DailyCouponPreLiveFilterView::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = DailyCouponPreLiveFilterViewHolder(
        HolderPreLiveCouponFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        orderingType,
        onMarketTuner,
        onPickerDisplay,
        onGetTimeStamp,
        onUpComingTimeFilter,
        onTimeViewFilter
    )


    override fun bindViewHolder(
        model: DailyCouponPreLiveFilterView,
        viewHolder: DailyCouponPreLiveFilterViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two filter views of the same class count as one item, so a new instance is rebound in
     * place rather than removed and reinserted.
     */
    override fun areItemsTheSame(
        oldItem: DailyCouponPreLiveFilterView,
        newItem: DailyCouponPreLiveFilterView
    ): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: DailyCouponPreLiveFilterView,
        newItem: DailyCouponPreLiveFilterView
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_pre_live_coupon_filter

}
