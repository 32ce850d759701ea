/*
 * Shows a list of popular filters that is submitted once, when the adapter is created. Each row
 * whose weight is Type.FILTER gets the popular-item layout. Every one of those holders receives
 * the same popularAction callback and uses it to report the Filter that was picked.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.PopularItemHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class PopularAdapter(
    data: List<LocalModel>,
    private val popularAction: (Filter) -> Unit
) : AbstractAdapter() {

    init {
        this.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            // The view type is itself the layout resource id, so it is inflated directly; any
            // other type is left to the base adapter.
            R.layout.holder_popular_item -> PopularItemHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false),
                popularAction
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).weight) {
            Type.FILTER -> R.layout.holder_popular_item
            else -> super.getItemViewType(position)
        }
    }
}
