/*
 * Shows the popular filter items in a horizontally scrolling staggered grid of two rows. An
 * AdapterBinder around PopularFilterItemViewBinder forwards each item tap to popularAction. The
 * adapter and layout manager are set up once in init, and bind only submits the model's first-part
 * list to that adapter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class PreLivePopularFilterViewHolder(
    val view: View,
    private val popularAction: (FilterItemModelPopular) -> Unit
) : BaseItemViewHolder<PreLivePopularFilterModel>(view) {

    private val recyclerViewFirstPart: RecyclerView =
        itemView.findViewById(R.id.recyclerHorizontalFirstPart)
    /**
     * Two spans with HORIZONTAL orientation give two rows that scroll sideways.
     */
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    private var adapterBinderFirstPart: AdapterBinder? = null

    init {
        if (adapterBinderFirstPart == null) adapterBinderFirstPart = getAdapterBinder(
            PopularFilterItemViewBinder(popularAction)
        )
        // The layout manager is assigned only together with the adapter, when the recycler has no
        // adapter yet.
        if (recyclerViewFirstPart.adapter == null) {
            recyclerViewFirstPart.adapter = adapterBinderFirstPart
            recyclerViewFirstPart.layoutManager = staggeredGridLayoutManager
        }
    }

    override fun bind(data: PreLivePopularFilterModel) {
        adapterBinderFirstPart?.submitList(data.filterItemListFirstPart)
    }

}
