/*
 * Binds a BetSlipAccumulatorCombination into a row inflated from
 * betslip_accumulator_holder_static, and BetSlipAccumulatorViewHolder sets the views.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination

class StaticBetSlipAccumulatorBinder : BaseItemViewBinder<BetSlipAccumulatorCombination, BetSlipAccumulatorViewHolder>(BetSlipAccumulatorCombination::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipAccumulatorHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row is inflated without attaching it, so the list can add it itself.
        return BetSlipAccumulatorViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipAccumulatorCombination, viewHolder: BetSlipAccumulatorViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so any two combinations count as the same row. A change is shown by rebinding
     * that row, not by removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: BetSlipAccumulatorCombination, newItem: BetSlipAccumulatorCombination) = true

    /**
     * A rebind happens only when equals reports that the old and new combinations differ.
     */
    override fun areContentsTheSame(oldItem: BetSlipAccumulatorCombination, newItem: BetSlipAccumulatorCombination) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_accumulator_holder_static
}
