/*
 * Supplies the footer row with an expand/collapse control to a binder-based RecyclerView adapter.
 * It inflates that row's layout, gives each new holder the Int callback passed to the constructor,
 * and leaves all drawing to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBottomShowMoreOddsBinding
import norbevel.novi.sportsbook.ui.viewmodels.EventBottomMarketViewModel

class EventBottomMarketBinder(private val callbackExpandCollapseOdds: (Int) -> Unit) : BaseItemViewBinder<EventBottomMarketViewModel, EventBottomMarketViewHolder>(
    EventBottomMarketViewModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBottomShowMoreOddsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventBottomMarketViewHolder(binding, callbackExpandCollapseOdds)
    }

    override fun bindViewHolder(model: EventBottomMarketViewModel, viewHolder: EventBottomMarketViewHolder) = viewHolder.bind(model)

    /**
     * Items are matched by full equality, the same test as contents, so a footer whose model
     * changes in any field counts as a different item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: EventBottomMarketViewModel, newItem: EventBottomMarketViewModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: EventBottomMarketViewModel, newItem: EventBottomMarketViewModel) = oldItem == newItem

    /**
     * The layout resource id doubles as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_bottom_show_more_odds
}
