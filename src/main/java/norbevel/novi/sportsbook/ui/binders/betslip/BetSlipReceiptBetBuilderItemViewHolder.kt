/*
 * Binds one bet builder selection of a receipt, showing its title and result text and setting the
 * visibility of three step-sequence views straight from the model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem

class BetSlipReceiptBetBuilderItemViewHolder(val binding: BetslipReceiptBetBuilderItemHolderBinding) :
    BaseItemViewHolder<BetSlipReceiptBetBuilderItem>(binding.root) {

    override fun bind(data: BetSlipReceiptBetBuilderItem) {
        binding.textInput.text = data.betTitle
        binding.textInputBet.text = data.betResult

        // The model supplies ready-made visibility constants, so this holder makes no decisions
        // about which step views show.
        binding.stepSequence.visibility = data.stepSequenceVisibility
        binding.stepSequencePadding.visibility = data.stepSequencePadding
        binding.stepSequenceFirst.visibility = data.visibilityOfFirstView
    }
}
