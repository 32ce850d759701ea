/*
 * Fills the title row of a bet-builder multiple on the bet slip with the model's price and a
 * choices count.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderMultipleModel

class BetSlipBetBuilderAccumulatorViewHolderTitle(val binding: BetslipBetBuilderAccumulatorHolderStaticBinding) : BaseItemViewHolder<BetBuilderMultipleModel>(binding.root) {
    override fun bind(data: BetBuilderMultipleModel) {
        binding.placementPrice.text = data.price
        // The selection size is the format argument of the choices string resource.
        binding.accumulatorChoices.text = context.getString(R.string.choices, data.selectionSize)
    }
}
