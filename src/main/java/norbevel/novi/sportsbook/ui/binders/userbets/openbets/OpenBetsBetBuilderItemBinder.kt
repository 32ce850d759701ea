/*
 * Binds OpenBetsBetBuilderItemModel rows: the layout is inflated into an
 * OpenBetsBetBuilderItemViewHolder, and each model is passed to its bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class OpenBetsBetBuilderItemBinder : BaseItemViewBinder<OpenBetsBetBuilderItemModel, OpenBetsBetBuilderItemViewHolder>(OpenBetsBetBuilderItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenBetBuilderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives both the binding and binding.root, which is the view that the
        // binding inflated.
        return OpenBetsBetBuilderItemViewHolder(binding, binding.root)
    }

    override fun bindViewHolder(model: OpenBetsBetBuilderItemModel, viewHolder: OpenBetsBetBuilderItemViewHolder) = viewHolder.bind(model)

    /**
     * Identity is betInstanceId, giving one row per id. Other fields changing under that id rebind
     * the row rather than replace it.
     */
    override fun areItemsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel) = oldItem.betInstanceId == newItem.betInstanceId

    override fun areContentsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_open_bet_builder_item
}
