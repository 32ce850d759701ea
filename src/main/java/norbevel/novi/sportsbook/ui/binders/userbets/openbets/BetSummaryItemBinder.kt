/*
 * Binds BetSummaryItemModel rows: the summary layout is inflated into a BetSummaryItemViewHolder,
 * and each model goes to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetItemSummaryBinding
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel

class BetSummaryItemBinder : BaseItemViewBinder<BetSummaryItemModel, BetSummaryItemViewHolder>(BetSummaryItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBetItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSummaryItemViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSummaryItemModel, viewHolder: BetSummaryItemViewHolder) = viewHolder.bind(model)

    /**
     * Identity is betDefinitionId, so a row keeps its place while other fields change under the
     * same id. A different id means a different row.
     */
    override fun areItemsTheSame(oldItem: BetSummaryItemModel, newItem: BetSummaryItemModel) = oldItem.betDefinitionId == newItem.betDefinitionId

    /**
     * Equality by equals decides whether a kept row is rebound.
     */
    override fun areContentsTheSame(oldItem: BetSummaryItemModel, newItem: BetSummaryItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_bet_item_summary
}
