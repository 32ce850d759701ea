/*
 * Binds an accumulator combination to a static bet-slip row: a fixed title, the combined price, an
 * "@" marker that is blank when there is no price, and a boost icon and caption that share one
 * visibility value.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination

class BetSlipAccumulatorViewHolder(val binding: BetslipAccumulatorHolderStaticBinding) :
    BaseItemViewHolder<BetSlipAccumulatorCombination>(binding.root) {

    override fun bind(data: BetSlipAccumulatorCombination) {
        binding.titleBet.text = context.getText(R.string.betslip_accumulator)
        binding.betOdd.text = data.priceText
        binding.atPlacementText.text = if (data.priceText == null) "" else "@"
        binding.increase.visibility = data.priceBoostVisibility
        binding.boostValue.visibility = data.priceBoostVisibility
        binding.boostValue.text = data.boostCaption
    }
}
