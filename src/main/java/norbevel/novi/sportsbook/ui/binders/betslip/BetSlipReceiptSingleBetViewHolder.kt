/*
 * Fills one single-bet receipt card entirely from precomputed model fields: captions, price,
 * stake, returns, game icon and visibility flags, plus the padding and background chosen by the
 * model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.annotation.SuppressLint
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptSingleBetBinding
import norbevel.novi.sportsbook.models.betslip2.BetSlipReceiptBetModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class BetSlipReceiptSingleBetViewHolder(
    val binding: BetslipReceiptSingleBetBinding,
    private val shareBet : (String?) -> Unit
) :
    BaseItemViewHolder<BetSlipReceiptBetModel>(binding.root) {
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun bind(data: BetSlipReceiptBetModel) {

        with(binding){
            outComeCaptionText.text = data.outComeCaption
            betTypeCaption.text = data.betTypeCaption
            betContextCaption.text = data.betContextCaption
            priceText.text = data.priceText
            amountText.text = data.betTextValue
            amountReturn.text = data.actualReturns
            imgGameType.setImageResource(data.betGameImage)
            imgGameLive.visibility = data.liveVisibility
            // freeBetVisibility splits into two flags: first drives the free-bet badge, second
            // drives both the amount label and the amount text, so those two always show or hide
            // together.
            freeBet.visibility = data.freeBetVisibility.first
            amountLabel.visibility = data.freeBetVisibility.second
            amountText.visibility = data.freeBetVisibility.second
            layoutShare.toggleView(data.showShareView)
            layoutShare.setSafeOnClickListener {
                // combinationSingle may be null, in which case shareBet is called with null.
                shareBet.invoke(data.combinationSingle?.id)
            }
            // setPadding returns a function, which is applied to singleBetView here.
            data.setPadding().invoke(singleBetView)
            singleBetView.setBackgroundResource(data.singleBetBackground)
        }
    }
}
