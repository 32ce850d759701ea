/*
 * Connects top-player items to the binder-based adapter. It inflates the player item layout and
 * creates a TopPlayerItemViewHolder with the click callback. It then forwards each model to the
 * holder's bind, and the item type is the layout resource id.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.TopPlayerItemHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TopPlayerItemBinderModel

/**
 * onPlayerClickAction takes a pair of Int values and is passed unchanged to every holder this
 * binder creates.
 */
class TopPlayerItemBinder(private val onPlayerClickAction: ((Pair<Int,Int>) -> Unit)
) : BaseItemViewBinder<TopPlayerItemBinderModel, TopPlayerItemViewHolder>(
    TopPlayerItemBinderModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            TopPlayerItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopPlayerItemViewHolder(binding, onPlayerClickAction)
    }

    override fun bindViewHolder(
        model: TopPlayerItemBinderModel,
        viewHolder: TopPlayerItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Class equality alone makes any two player models the same item, so content changes are found
     * only by equals in areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: TopPlayerItemBinderModel,
        newItem: TopPlayerItemBinderModel
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: TopPlayerItemBinderModel,
        newItem: TopPlayerItemBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.top_player_item_holder
    }
}
