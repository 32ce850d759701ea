/*
 * Shows the receipt totals: stake, boost, tax and returns captions, with the boost and tax
 * elements shown or hidden by flags from the model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptTotalsHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt

class BetSlipReceiptTotalsViewHolder(
    val binding: BetslipReceiptTotalsHolderBinding
) : BaseItemViewHolder<BetSlipTotalsModelReceipt>(binding.root) {
    override fun bind(data: BetSlipTotalsModelReceipt) {
        with(binding) {
            betAmount.text = data.totalPriceCaption
            boostAmount.text = data.accumulatorBonusCaption
            taxAmount.text = data.bonusTaxCaption
            returnAmount.text = data.returns
            boostValue.visibility = data.boostVisibility
            boostValue.text = data.percentageBoost
            taxIcon.visibility = data.taxIconVisibility
        }
        // Runs after taxIcon was set from taxIconVisibility, so shouldShowTaxInfo wins: with
        // taxIconVisibility VISIBLE and shouldShowTaxInfo GONE the icon ends up hidden.
        changeVisibilityOnlyForCY(data.shouldShowTaxInfo)
    }

    /**
     * Applies one visibility value to the tax amount, icon and label together.
     */
    private fun changeVisibilityOnlyForCY(visibility: Int) {
        with(binding) {
            taxAmount.visibility = visibility
            taxIcon.visibility = visibility
            labelTax.visibility = visibility
        }
    }


}
