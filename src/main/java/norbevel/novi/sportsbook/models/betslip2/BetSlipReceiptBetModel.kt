/*
 * Turns one selection and its optional combination into receipt values ready to bind. Captions
 * come from the selection, while the stake, price and financials come from combinationSingle. When
 * the combination or a financial field is null, each amount falls back to 0.0. isFullScreenBetSLip
 * decides the share view, the padding and the background.
 */
package norbevel.novi.sportsbook.models.betslip2

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipActions
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle

data class BetSlipReceiptBetModel(
    val betSlipSelectionSingle: BetSlipSelectionSingle,
    val combinationSingle: BetSlipCombinationSingle?,
    val isFullScreenBetSLip: Boolean = false,
    private val betSlipActionsConformer: BetSlipActions
) {
    val priceText = combinationSingle?.prices?.current?.text
    val betTypeCaption = betSlipSelectionSingle.betInstanceState?.offerCaption
    val betContextCaption = betSlipSelectionSingle.betContextCaption
    val outComeCaption = betSlipSelectionSingle.betInstanceState?.offerBetCaption
    val betTextValue = combinationSingle?.amount?.currencyFormatted()
    val payout = combinationSingle?.financials?.payout ?: 0.0
    val bonus = combinationSingle?.financials?.bonus?.amount ?: 0.0
    val taxBonus = combinationSingle?.financials?.taxBonus ?: 0.0
    val totalReturnsTax = combinationSingle?.financials?.tax ?: 0.0
    private val costDiscount = combinationSingle?.financials?.costDiscount ?: 0.0
    /**
     * The displayed return is payout + bonus - costDiscount + taxBonus - tax. For example, 10 + 2
     * - 1 + 0.5 - 1.5 gives 10.0, which is then currency formatted.
     */
    private val payoutMinusDisc = payout + bonus - costDiscount
    private val payOutToDisplay = payoutMinusDisc + taxBonus - totalReturnsTax
    val actualReturns = payOutToDisplay.currencyFormatted()
    val betGameImage = SharedSportBookRepository.getFilterIcon(betSlipSelectionSingle.competitionContextSysname)

    val liveVisibility = if(betSlipSelectionSingle.betContextState?.isLive == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
    /**
     * The first visibility is VISIBLE only when the free-bet amount is above zero, and the second
     * is always its opposite. A null amount counts as 0.0.
     */
    val freeBetVisibility = if((combinationSingle?.freeBet?.amount
            ?: 0.0) > 0.0) Pair(View.VISIBLE, View.GONE)  else Pair(View.GONE, View.VISIBLE)

    val showShareView = !isFullScreenBetSLip

    /**
     * Returns a lambda so a view can be padded later. It uses 8dp converted to pixels on all
     * sides, or 0 in full screen.
     */
    fun setPadding() : (View) -> Unit {
        val padding: Int = if (isFullScreenBetSLip) 0 else 8f.dpToPx()
        return { view -> view.setPadding(padding, padding, padding, padding) }
    }

    /**
     * Full screen gives 0 instead of a drawable resource id.
     */
    val singleBetBackground = if (isFullScreenBetSLip) {
        0
    }else{
        R.drawable.shape_rounded_small_light_grey_background
    }
}
