/*
 * Supplies market filter tabs to a binder-based adapter. It inflates the text-only filter layout,
 * hands each holder the click callback, and lets the holder bind the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class EventMarketFilterBinder(private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit) : BaseItemViewBinder<MarketFilterViewModel, EventMarketFilterViewHolder>(MarketFilterViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating itemType keeps the inflated layout the same as the type this binder reports.
        val view = LayoutInflater.from(parent.context)
            .inflate(itemType, parent, false)
        return EventMarketFilterViewHolder(view, onMarketFilterClicked)
    }

    /**
     * Two filters are the same item when they share a category system name, so that tab keeps its
     * place across updates.
     */
    override fun areItemsTheSame(oldItem: MarketFilterViewModel, newItem: MarketFilterViewModel) =
        oldItem.marketCategorySysName == newItem.marketCategorySysName

    /**
     * The selected flag is compared along with equality, so toggling a tab's selection rebinds it.
     */
    override fun areContentsTheSame(oldItem: MarketFilterViewModel, newItem: MarketFilterViewModel) =
        oldItem == newItem && oldItem.selected == newItem.selected

    override fun bindViewHolder(model: MarketFilterViewModel, viewHolder: EventMarketFilterViewHolder) = viewHolder.bind(model)

    override fun getItemType() = R.layout.holder_filter_only_text
}
