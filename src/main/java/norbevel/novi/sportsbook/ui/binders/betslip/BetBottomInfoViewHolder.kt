/*
 * Draws the footer of a bet card: it hides the bet id and date, and shows the share card only when
 * the model asks for it, wiring its button to the share callback.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetBottomInfoViewHolder(private val shareAction: (String) -> Unit, private val binding: HolderUserBetsBottomInfoBinding) : BaseItemViewHolder<BetSlipItemBottomShareModel>(binding.root)  {

    override fun bind(data: BetSlipItemBottomShareModel) {

        // The margin and the hidden fields are set on every bind rather than once, so a recycled
        // view always ends up in the same state.
        binding.root.setMargins(bottom = 10f)
        binding.betIdTextView.visibility = View.GONE
        binding.betDateTextView.visibility = View.GONE

        if (data.shouldIncludeShare) {
            binding.cardRootLayout.visibility = View.VISIBLE
            binding.share.setSafeOnClickListener {
                shareAction(data.combinationId)
            }
        } else {
            binding.cardRootLayout.visibility = View.GONE
        }
    }
}
