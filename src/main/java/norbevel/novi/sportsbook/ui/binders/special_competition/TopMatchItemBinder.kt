/*
 * Supplies the list adapter with top-match rows. It inflates holder_special_top_game into a
 * TopMatchItemViewHolder, hands the click callback to each holder, and binds
 * EnrichedPreLiveMatchModelItemWrapper items to it. The layout id also serves as the item type,
 * and the two diff checks decide how rows are matched between list updates.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.EnrichedPreLiveMatchModelItemWrapper
import norbevel.novi.sportsbook.databinding.HolderSpecialTopGameBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem

/**
 * onItemViewClick receives the PreLiveMatchModelItem of a tapped row; the binder only forwards it
 * to each holder it creates.
 */
class TopMatchItemBinder(
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewBinder<EnrichedPreLiveMatchModelItemWrapper, TopMatchItemViewHolder>(
    EnrichedPreLiveMatchModelItemWrapper::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against parent with attachToRoot false gives the root layout params from the
        // parent and leaves attaching to the RecyclerView.
        return TopMatchItemViewHolder(
            binding = HolderSpecialTopGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemViewClick = onItemViewClick
        )
    }

    override fun bindViewHolder(model: EnrichedPreLiveMatchModelItemWrapper, viewHolder: TopMatchItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: EnrichedPreLiveMatchModelItemWrapper, newItem: EnrichedPreLiveMatchModelItemWrapper): Boolean {
        // Two items match whenever their runtime classes are equal; no field of the wrapper is
        // compared here.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: EnrichedPreLiveMatchModelItemWrapper, newItem: EnrichedPreLiveMatchModelItemWrapper): Boolean {
        // This relies on the wrapper's equals to decide whether a matched row's content changed.
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the view type returned to the adapter.
     */
    override fun getItemType(): Int = R.layout.holder_special_top_game
}
