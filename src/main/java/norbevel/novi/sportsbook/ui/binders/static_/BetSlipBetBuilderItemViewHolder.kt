/*
 * Binds one bet-builder selection row on the bet slip by copying the model's texts, one colour
 * resource and several visibility values onto the views, with no logic of its own.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel

class BetSlipBetBuilderItemViewHolder(val binding: BetBuilderItemHolderStaticBinding) : BaseItemViewHolder<BetBuilderItemModel>(binding.root) {
    override fun bind(data: BetBuilderItemModel) {
        binding.selectionLayout.visibility = data.selectionVisibility
        binding.textInput.text = data.userSelection
        // The selection text and the bet caption get the same colour, resolved from the resource
        // id held in the model.
        binding.textInput.setTextColor(ContextCompat.getColor(context, data.titleBetColorForShare))
        binding.textInputBet.setTextColor(ContextCompat.getColor(context, data.titleBetColorForShare))
        binding.textInputBet.text = data.betCaption
        binding.stepSequence.visibility = data.stepSequenceVisibility
        binding.stepSequencePadding.visibility = data.stepSequencePadding
        binding.stepSequenceFirst.visibility = data.visibilityOfFirstView
        // isActive is nullable, and comparing it with true leaves the end image disabled when it
        // is null.
        binding.imageEndInput.isEnabled = data.isActive == true
        binding.redundantInstanceLayout.visibility = data.redundantVisibility
    }
}
