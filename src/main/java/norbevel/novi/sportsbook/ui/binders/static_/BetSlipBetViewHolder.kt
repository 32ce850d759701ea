/*
 * Binds a single bet on the bet slip. The selection, odds, bet type and game name come from the
 * nested bet data, while the sport icon, non-combinable markers and suspended state come from the
 * outer model.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipBetHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel

class BetSlipBetViewHolder(val binding: BetslipBetHolderStaticBinding) :
    BaseItemViewHolder<BetSlipSingleModel>(binding.root) {

    override fun bind(data: BetSlipSingleModel) {
        binding.titleBet.text = data.dataBetSlip.userSelection
        binding.betOdd.text = data.dataBetSlip.betOdds
        binding.betType.text = data.dataBetSlip.betCaption
        binding.atPlacementText.text = "@"
        binding.sportImageView.setImageResource(data.betGameImage)
        binding.betGame.text = data.dataBetSlip.gameName
        binding.nonCombinedLayout.visibility = data.nonCombinableVisibility
        binding.nonCombinedView.visibility = data.nonCombinableVisibility
        // The suspended badge and its layout take the same state: visible when suspended and gone
        // otherwise.
        binding.isSuspended.visibility = if (data.isSuspended) View.VISIBLE else View.GONE
        binding.suspendedLayout.visibility = if (data.isSuspended != true) View.GONE else View.VISIBLE
    }
}
