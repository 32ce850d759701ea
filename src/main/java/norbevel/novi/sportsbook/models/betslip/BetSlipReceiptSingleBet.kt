/*
 * Presents one placed single bet on a receipt. Its captions, formatted stake and return, tax data,
 * icon and visibility flags are all computed once from the BetSlipItem at construction.
 * BetSlipActions calls are forwarded to the supplied conformer. The full-screen flag turns off the
 * share view, background and padding.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.dpToPx

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

data class BetSlipReceiptSingleBet(
        val betSlipItem: BetSlipItem,
        private val betSlipActionsConformer: BetSlipActions,
        val isFullScreenBetSLip: Boolean = false,
) : BetSlipActions by betSlipActionsConformer {
    val taxData = getTaxData(betSlipItem)
    val priceText = betSlipItem.priceText
    val betTypeCaption = betSlipItem.betTypeCaption
    val betContextCaption = betSlipItem.betContextCaption
    val outComeCaption = betSlipItem.outcomeCaption
    val betTextValue = betSlipItem.amount?.currencyFormatted()
    /**
     * The return is stake times price, minus the free-bet amount when it is positive, with null
     * values counted as 0. For example, stake 10, price 2.5 and free bet 4 give 25 − 4 = 21 before
     * formatting.
     */
    val returnTextValue = ((betSlipItem.amount ?: 0.0) * (betSlipItem.price ?: 0.0) - if (betSlipItem.freeBetAmount ?: 0.0 > 0) (betSlipItem.freeBetAmount
            ?: 0.0) else 0.0).currencyFormatted()

    val betGameImage = SharedSportBookRepository.getFilterIcon(betSlipItem.competitionContextSysname)
    val liveVisibility = if (betSlipItem.isLive == true) View.VISIBLE else View.GONE
    /**
     * The pair always holds one VISIBLE and one GONE; the first is VISIBLE only when the free-bet
     * amount is above zero.
     */
    val freeBetVisibility = if ((betSlipItem.freeBetAmount ?: 0.0) > 0) View.VISIBLE to View.GONE else View.GONE to View.VISIBLE
    val showShareView = !isFullScreenBetSLip
    val singleBetBackground = if (!isFullScreenBetSLip) { R.drawable.shape_rounded_small_light_grey_background } else { 0 }

    /**
     * Returns a binder that pads all four sides equally: 0 in full screen, otherwise 8dp converted
     * to pixels once when this method runs.
     */
    fun setPadding(): (view: View) -> Unit {
        val padding = if (isFullScreenBetSLip) 0 else 8f.dpToPx()
        return { view ->
            view.setPadding(padding, padding, padding, padding)
        }
    }
}
