/*
 * Shows a BetSlipSingleModel in a row inflated from betslip_bet_holder_static, and
 * BetSlipBetViewHolder does the binding.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel

class StaticBetSlipBetsDefinitionBinder : BaseItemViewBinder<BetSlipSingleModel, BetSlipBetViewHolder>(BetSlipSingleModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipBetHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each inflated binding gets its own BetSlipBetViewHolder, which the list reuses.
        return BetSlipBetViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipSingleModel, viewHolder: BetSlipBetViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by the id of singleSelection. Two models with selection id 42 stay one row
     * even if odds or other fields change, and that row is then rebound.
     */
    override fun areItemsTheSame(oldItem: BetSlipSingleModel, newItem: BetSlipSingleModel) = oldItem.singleSelection.id == newItem.singleSelection.id

    /**
     * Full equality decides whether that row is bound again.
     */
    override fun areContentsTheSame(oldItem: BetSlipSingleModel, newItem: BetSlipSingleModel) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_bet_holder_static
}
