/*
 * Supplies the RecyclerView row for an EventFiltersTabViewModel. It inflates the live-event
 * filters layout and builds a LiveEventMarketMultipleFiltersViewHolder with the filter-click,
 * expand/collapse and toggle callbacks. Each bind is forwarded to that holder, and the two diff
 * checks decide when an existing filters row counts as the same item.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveEventFiltersBinding
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class LiveEventMarketMultipleFiltersBinder(
    private val onMarketFilterClick: (marketFilterViewModel: MarketFilterViewModel) -> Unit,
    private val onNotificationClick: (() -> Unit)? = null,
    private val toggleMarketState: () -> Unit,
    private val onToggle: (isChecked: Boolean) -> Unit
) : BaseItemViewBinder<EventFiltersTabViewModel, LiveEventMarketMultipleFiltersViewHolder>(
    EventFiltersTabViewModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = HolderLiveEventFiltersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LiveEventMarketMultipleFiltersViewHolder(binding, onMarketFilterClick, toggleMarketState,
            onToggle)
    }

    override fun areItemsTheSame(
        oldItem: EventFiltersTabViewModel,
        newItem: EventFiltersTabViewModel
    ): Boolean {
        // Two items count as the same row only when they are the same model class and hold the
        // same number of filters, so a row with three filters and one with four are different
        // items even if nothing else changed.
        return oldItem::class.java == newItem::class.java && oldItem.filters.size == newItem.filters.size
    }

    override fun areContentsTheSame(
        oldItem: EventFiltersTabViewModel,
        newItem: EventFiltersTabViewModel
    ): Boolean = oldItem == newItem

    override fun bindViewHolder(model: EventFiltersTabViewModel, viewHolder: LiveEventMarketMultipleFiltersViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_live_event_filters
}
