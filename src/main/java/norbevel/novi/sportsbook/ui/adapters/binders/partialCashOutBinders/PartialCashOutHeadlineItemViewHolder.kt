/*
 * Fills the cash-out headline from a CashOutHeadLineViewModel: the title and the bet-type line,
 * the current cash-out value with its colour and up/down indicators, and the stake, profit and
 * return amounts. It also turns touches on the whole row into drag on/off signals for the owner.
 * The drag listener is reattached on every bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.MotionEvent
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPartialCashoutHeadlineBinding
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel

class PartialCashOutHeadlineItemViewHolder(
    private val binding: HolderPartialCashoutHeadlineBinding,
    val dragableCallack: ((dragable: Boolean) -> Unit)?
) : BaseItemViewHolder<CashOutHeadLineViewModel>(binding.root) {

    override fun bind(data: CashOutHeadLineViewModel) {
        // Accumulator bets show a title resource and a count of matches, formatted into
        // R.string.choices. All other bets show the prediction caption and the single-bet type.
        if (data.isSysNameAccumulator()) {
            binding.partialTitleBet.setText(data.titleRes)
            binding.partialBetType.text = context.getString(R.string.choices, data.countOfMatches)
        } else {

            binding.partialTitleBet.text = data.predictionCaption
            binding.partialBetType.text = data.betTypeForSingle
        }
        binding.partialCurrentCashoutValue.setTextColor(context.getColor(data.colorForCurrentCashout()))

       binding.indicatorUp.visibility = data.cashOutVisibility().first
       binding.indicatorDown.visibility = data.cashOutVisibility().second

        binding.partialCurrentCashoutValue.text = data.getCurrentCashout()
        binding.partialBetAmount.text = data.getBetValue()
        binding.partialProfitValue.text = data.getBetProfit()
        binding.partialReturnsValue.text = data.getBetReturn()

        dragBottomSheet(binding.root)

    }

    fun dragBottomSheet(view: View?) {


        view?.let {

            // ACTION_DOWN reports true and ACTION_CANCEL reports false. Other actions are not
            // reported. A null event falls back to 0, which matches neither check.
            view.setOnTouchListener { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    dragableCallack?.invoke(true)
                }
                if (event?.action ?: 0 == MotionEvent.ACTION_CANCEL) {
                    dragableCallack?.invoke(false)
                }

                // Returning true consumes every touch on the root view, so the listener keeps
                // receiving the rest of the gesture.
                true
            }
        }

    }
}
