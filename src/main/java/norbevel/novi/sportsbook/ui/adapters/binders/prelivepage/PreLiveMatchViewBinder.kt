/*
 * Shows pre-live match rows. createViewHolder inflates HolderGameLightRedsignBinding and gives
 * each PreLiveMatchViewHolder the onItemViewClick callback. bindViewHolder forwards the item to
 * the holder's bind, and getItemType uses the holder_game_light_redsign layout id as the row type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLightRedsignBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem

class PreLiveMatchViewBinder(
    private val onItemViewClick: ((item: PreLiveMatchModelItem) -> Unit)
): BaseItemViewBinder<PreLiveMatchModelItem, PreLiveMatchViewHolder>(PreLiveMatchModelItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderGameLightRedsignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveMatchViewHolder(binding, onItemViewClick)
    }

    override fun bindViewHolder(model: PreLiveMatchModelItem, viewHolder: PreLiveMatchViewHolder) {
        viewHolder.bind(model)
    }
    /**
     * Only the runtime classes are compared, so any two items of the same class count as one item.
     * The equality check in areContentsTheSame alone then decides whether the row changed.
     */
    override fun areItemsTheSame(oldItem: PreLiveMatchModelItem, newItem: PreLiveMatchModelItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: PreLiveMatchModelItem, newItem: PreLiveMatchModelItem): Boolean {
        return oldItem == newItem
    }
    override fun getItemType(): Int {
        return R.layout.holder_game_light_redsign
    }

}
