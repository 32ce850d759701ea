/*
 * Binds a bet-builder caption row: the game name in its color, an amount formatted by the model,
 * the odd-change message and the sport icon. The returns layout is always hidden.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderTeamCaptionHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel
import norbevel.novi.sportsbook.models.betslip.SelectionErrorData

class StaticBetSlipBetBuilderTeamCaptionViewHolder(val binding: BetslipBetBuilderTeamCaptionHolderStaticBinding) :
    BaseItemViewHolder<BetSlipBetBuilderTeamCaptionModel>(binding.root) {
    override fun bind(data: BetSlipBetBuilderTeamCaptionModel) {
        binding.gameName.setTextColor(ContextCompat.getColor(context, data.betGameColor))
        binding.gameName.text = data.betContextCaption
        // A null amount is passed to saveAmount as 0.0.
        binding.betSlipProfit.text = data.saveAmount(data.amount ?: 0.0)
        binding.layoutReturns.visibility = View.GONE
        binding.layoutOddChange.visibility = data.errorMessageLayout

        // A missing errorMessage falls back to a SelectionErrorData with both parts null, so the
        // message text is left untouched.
        val (errorMessageRes, errorPlaceHolder, _) = data.errorMessage ?: SelectionErrorData(null, null)
        errorMessageRes?.let {
            val builder = StringBuilder().append(context.getText(it))
            // The placeholder is appended after one space only when it is non-empty; for example,
            // the resource text plus "2.5" becomes "<text> 2.5".
            binding.messageOddChange.text =
                if (!errorPlaceHolder.isNullOrEmpty()) builder.append(" ").append(errorPlaceHolder).toString() else builder
        }
        val sportIconRes = data.sportIcon
        binding.sportIcon.visibility = View.VISIBLE
        binding.sportIcon.setImageResource(sportIconRes)
    }
}
