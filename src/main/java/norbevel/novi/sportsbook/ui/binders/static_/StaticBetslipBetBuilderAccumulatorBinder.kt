/*
 * Binds a BetBuilderMultipleModel into a row inflated from
 * betslip_bet_builder_accumulator_holder_static, and BetSlipBetBuilderAccumulatorViewHolderTitle
 * fills it.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel

class StaticBetslipBetBuilderAccumulatorBinder : BaseItemViewBinder<BetBuilderMultipleModel, BetSlipBetBuilderAccumulatorViewHolderTitle>(BetBuilderMultipleModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipBetBuilderAccumulatorHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder is built around the inflated binding. The list attaches the row, since
        // attachToParent is false.
        return BetSlipBetBuilderAccumulatorViewHolderTitle(binding)
    }

    override fun bindViewHolder(model: BetBuilderMultipleModel, viewHolder: BetSlipBetBuilderAccumulatorViewHolderTitle) = viewHolder.bind(model)

    /**
     * Always true, so any old and new multiple model share one row. Updates arrive as rebinds of
     * that row and never as a remove plus insert.
     */
    override fun areItemsTheSame(oldItem: BetBuilderMultipleModel, newItem: BetBuilderMultipleModel) = true

    /**
     * The rebind runs only when equals reports a difference between the two models.
     */
    override fun areContentsTheSame(oldItem: BetBuilderMultipleModel, newItem: BetBuilderMultipleModel) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_bet_builder_accumulator_holder_static
}
