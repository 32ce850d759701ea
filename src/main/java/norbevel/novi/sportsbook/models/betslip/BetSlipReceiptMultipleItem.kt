/*
 * Wraps a BetSlipItem for a receipt row of a multiple bet. It copies the item's captions and
 * price, and turns its live and banker flags into View visibility constants.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

data class BetSlipReceiptMultipleItem(
        val item: BetSlipItem
) {
    val outcomeCaption = item.outcomeCaption
    val betTypeCaption = item.betTypeCaption
    val betContextCaption = item.betContextCaption
    val price = item.priceText

    val betGameImage = SharedSportBookRepository.getFilterIcon(item.competitionContextSysname)
    /**
     * A null flag fails the comparison with true, so a missing value hides the badge just as false
     * does.
     */
    val liveVisibility = if (item.isLive == true) View.VISIBLE else View.GONE
    val bankerVisibility = if (item.isBanker == true) View.VISIBLE else View.GONE
}
