/*
 * Binds BetSlipBonusItemModel to betslip_bonus_item_holder rows through
 * BetslipBonusItemViewHolder, keyed by index.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBonusItemHolderBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipBonusItemModel

class BetslipBonusItemBinder : BaseItemViewBinder<BetSlipBonusItemModel, BetslipBonusItemViewHolder>(BetSlipBonusItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipBonusItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetslipBonusItemViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipBonusItemModel, viewHolder: BetslipBonusItemViewHolder) = viewHolder.bind(model)

    /**
     * Items with the same index are one row: if the bonus at index 0 changes its other fields it
     * is rebound in place, and if bonuses shift position each index is matched to whatever now
     * sits there rather than moved.
     */
    override fun areItemsTheSame(oldItem: BetSlipBonusItemModel, newItem: BetSlipBonusItemModel) = oldItem.index == newItem.index

    /**
     * Equality of the model decides whether the matched row is redrawn.
     */
    override fun areContentsTheSame(oldItem: BetSlipBonusItemModel, newItem: BetSlipBonusItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_bonus_item_holder
}
