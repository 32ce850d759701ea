/*
 * Shows the header of a bet-builder group: game caption, sport icon, returns, price boost and any
 * rejection or odd-change message. bind fills the plain fields, then handleRejectionViewState
 * decides where the error text goes. That text goes either into the inline odd-change message or
 * into a separate extra-errors card.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBbTeamCaptionsBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip.SelectionErrorData
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetSlipBetBuilderTeamCaptionViewHolder(private val binding: HolderBbTeamCaptionsBinding) :
    BaseItemViewHolder<BetSlipBetBuilderTeamCaptionModel>(binding.root) {

    override fun bind(data: BetSlipBetBuilderTeamCaptionModel) {
        binding.gameName.setTextColor(ContextCompat.getColor(context, data.betGameColor))
        binding.gameName.text = data.betContextCaption

        binding.nonCombinedView.visibility = data.nonCombinableVisibility
        binding.nonCombinedLayout.visibility = data.nonCombinableVisibility

        // A missing amount is formatted as 0.0 rather than leaving the profit text empty.
        binding.betSlipProfit.text = data.saveAmount(data.amount ?: 0.0)

        binding.layoutReturns.visibility = data.returnsLayoutVisibility

        binding.layoutOddChange.visibility = data.errorMessageLayout

        handleRejectionViewState(data)

        binding.apply {
            // The sport icon is made visible on every bind, whatever state the recycled view had.
            sportIcon.isVisible = true
            sportIcon.setImageResource(data.sportIcon)
        }

        binding.layoutBoost.visibility = data.priceBoostVisibility
        binding.boostValue.text = data.boostCaptionEnriched
        binding.boostWin.text = data.boostCalc
    }

    private fun handleRejectionViewState(data: BetSlipBetBuilderTeamCaptionModel) {
        binding.apply {
            innerContainer.setBackgroundColor(
                ContextCompat.getColor(context, data.innerContainerBgColor)
            )
            // A null error is treated as empty error data, so it takes the no-error branch.
            val message = data.errorMessage ?: SelectionErrorData(null, null)
            // With no error resource, the inline odd-change view is shown with whatever text it
            // already had, and the extra-errors card is hidden.
            if (message.error == null) {
                messageOddChange.toggleView(true)
                layoutExtraErrors.toggleView(false)
            } else {
                //Just show a single error.
                val text = StringBuilder().append(this@BetSlipBetBuilderTeamCaptionViewHolder.context.getText(message.error))
                if (!message.message.isNullOrEmpty()) {
                    text.append(" ").append(message.message)
                }
                // rejectionExtraErrorVisibility decides which of the two views shows, and exactly
                // one of them is visible.
                messageOddChange.toggleView(!data.rejectionExtraErrorVisibility)
                layoutExtraErrors.toggleView(data.rejectionExtraErrorVisibility)
                // With a card colour, the text goes into the extra-errors card and the apply block
                // exits, so the inline message keeps its old text.
                if (message.backGroundColor != null) {
                    layoutExtraErrors.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@BetSlipBetBuilderTeamCaptionViewHolder.context, message.backGroundColor
                        )
                    )
                    binding.extraErrors.text = text
                    return@apply
                }
                messageOddChange.text = text
            }
        }
    }
}
