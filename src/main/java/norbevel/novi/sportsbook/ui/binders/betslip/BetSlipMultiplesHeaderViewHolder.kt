/*
 * Shows the count of multiples and toggles their expansion. Taps on the row or the arrow send the
 * opposite of the model's isExpanded to expandedAction, then animate the arrow a half turn and
 * change its alpha.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.animation.BounceInterpolator
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetSlipMultiplesHeaderViewHolder(
    val binding: BetslipMultiplesHeaderBinding,
    private val expandedAction: (Boolean) -> Unit
): BaseItemViewHolder<BetSlipMultiplesDropDown>(binding.root) {
    override fun bind(data: BetSlipMultiplesDropDown) {
        binding.multiSize.text = data.size.toString()
        // Both the row and the arrow use the same handler, so either tap toggles.
        binding.root.setSafeOnClickListener {
            collapseExpandAction(data)
        }
        binding.imgLeagueArrow.setSafeOnClickListener {
            collapseExpandAction(data)
        }
    }

    /**
     * The direction comes from data.isExpanded when the tap happens; this holder never changes
     * that flag itself. For example, an expanded model sends false, then rotates the arrow
     * clockwise over 800 ms with a bounce and sets alpha to 1. A collapsed model sends true,
     * rotates counter-clockwise and sets alpha to 0.6.
     */
    private fun collapseExpandAction(data: BetSlipMultiplesDropDown) {
        if (data.isExpanded) {
            expandedAction.invoke(false)
            binding.imgLeagueArrow.semiRotateClockWise().duration(800)
                .interpolate(BounceInterpolator())
                .start()
            binding.imgLeagueArrow.setAlpha(1f)
        } else {
            expandedAction.invoke(true)
            binding.imgLeagueArrow.semiRotateCounterClockWise().duration(800)
                .interpolate(BounceInterpolator())
                .start()
            binding.imgLeagueArrow.setAlpha(0.6f)
        }
    }

}
