/*
 * Flattens one accumulator leg from a history detail into plain display fields. Missing captions
 * become empty strings and the banker flag becomes a View visibility.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.prependAtSign
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

data class ClosedBetDefinitionAccumulatorBinderModel(
    override val betTypeCaption: String,
    override val competitorsCaption: String,
    val predictionPrice: String,
    val prediction: String,
    val bankerIconVisibility: Int,
    val result: BetResult,
) : ClosedBetDefinitionConformer {

    /**
     * The detail's betContextCaption fills competitorsCaption. A null or false isBanker gives
     * INVISIBLE, which keeps the icon's space.
     */
    constructor(data: UserBetHistoryItemDetail) : this(
        data.betTypeCaption ?: "",
        data.betContextCaption ?: "",
        data.priceText.prependAtSign() ?: "",
        data.predictionCaption ?: "",
        if (data.isBanker == true) View.VISIBLE else View.INVISIBLE,
        data.getResults(),
    )
}
