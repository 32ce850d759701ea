/*
 * Supplies a list row for a single popular filter item: it inflates the holder_popular_item
 * binding, wraps it in a holder that gets the popularAction callback for taps, and binds each
 * FilterItemModelPopular to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPopularItemBinding
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular

class PopularFilterItemViewBinder(
    private val popularAction: (FilterItemModelPopular) -> Unit
) : BaseItemViewBinder<FilterItemModelPopular, PreLiveFilterPopularItemViewHolder>(
    FilterItemModelPopular::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = HolderPopularItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveFilterPopularItemViewHolder(view, popularAction)
    }

    /**
     * The layout resource id doubles as the view type, so this row type stays distinct from
     * binders that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_popular_item

    override fun bindViewHolder(
        model: FilterItemModelPopular,
        viewHolder: PreLiveFilterPopularItemViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: FilterItemModelPopular,
        newItem: FilterItemModelPopular
    ): Boolean = oldItem == newItem

    /**
     * Every pair counts as the same item, so whether a row is rebound rests only on the equals
     * check in areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: FilterItemModelPopular,
        newItem: FilterItemModelPopular
    ): Boolean = true
}
