/*
 * Shows one summary chip: prediction and odd text come from the model, and the odd view's
 * visibility is set straight from the model's betOddVisibility value.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetItemSummaryBinding
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel

class BetSummaryItemViewHolder(private val binding : HolderBetItemSummaryBinding) : BaseItemViewHolder<BetSummaryItemModel>(binding.root){

    override fun bind(data: BetSummaryItemModel) {
        binding.betPrediction.setText(data.betPrediction)
        binding.betOdd.setText(data.betOdd)
        binding.betOdd.visibility = data.betOddVisibility
    }
}
