/*
 * Turns one accumulator selection into ready-to-bind receipt row values. The captions and price
 * are read through the nullable betInstanceState, so each one is null when that state is missing.
 * The icon is looked up by competition sysname, and the live and banker badges become View
 * visibility ints. Everything is computed once, when the object is built.
 */
package norbevel.novi.sportsbook.models.betslip2

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle

data class BetSlipReceiptAccumulatorItem(
    val selection: BetSlipSelectionSingle,
    val isLast: Boolean = false
){
    val outcomeCaption = selection.betInstanceState?.offerBetCaption
    val betTypeCaption = selection.betInstanceState?.offerCaption
    val betContextCaption = selection.betContextCaption
    val price = selection.betInstanceState?.selectedOdds?.price?.text
    val betGameImage = SharedSportBookRepository.getFilterIcon(selection.competitionContextSysname)

    /**
     * A null betContextState or a null isLive counts as not live, so the badge is GONE.
     */
    val liveVisibility = if(selection.betContextState?.isLive == true) {
        View.VISIBLE
    } else {
        View.GONE
    }

    val bankerVisibility : Int = if (selection.isBanker) View.VISIBLE else View.GONE
}
