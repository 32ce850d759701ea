/*
 * Binds MarketFilterViewModel items to text filter tabs and passes the click callback into each
 * PreliveEventMarketFilterBinderViewHolder it creates.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class PreliveEventMarketFilterBinder(private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit) :
    BaseItemViewBinder<MarketFilterViewModel, PreliveEventMarketFilterBinderViewHolder>(
        MarketFilterViewModel::class.java
    ) {

    override fun getItemType(): Int {
        return R.layout.holder_filter_prelive_only_text
    }

    override fun areItemsTheSame(
        oldItem: MarketFilterViewModel,
        newItem: MarketFilterViewModel
    ): Boolean {
        // Identity is the market category sys name, so a filter whose other fields change is still
        // the same item.
        return oldItem.marketCategorySysName == newItem.marketCategorySysName
    }

    override fun areContentsTheSame(
        oldItem: MarketFilterViewModel,
        newItem: MarketFilterViewModel
    ): Boolean {
        // A filter whose selected flag flips is reported as changed, so its tab is rebound with
        // the new underline and text style.
        return oldItem == newItem && oldItem.selected == newItem.selected
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates the layout id returned by getItemType, so the item type and the row layout are
        // the same resource.
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return PreliveEventMarketFilterBinderViewHolder(view, onMarketFilterClicked)
    }

    override fun bindViewHolder(
        model: MarketFilterViewModel,
        viewHolder: PreliveEventMarketFilterBinderViewHolder
    ) {
        viewHolder.bind(model)
    }
}
