/*
 * Carries a closed bet's footer data: the bet id, a placement date-time string and a UI conformer
 * that is passed through unchanged.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import norbevel.novi.sportsbook.utils.delegates.userbets.UserBetsFooterUiConformer
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import java.util.Locale

data class ClosedBetsFooterInfoBinderModel(
        val betId: Int?, val betDateTime: String, val userBetsFooterUiConformer: UserBetsFooterUiConformer) {

    /**
     * Joins the placement date and time with ", ". Both are formatted in the device's default
     * locale, read when this constructor runs.
     */
    constructor(data: UserBetHistoryItem, userBetsFooterUiConformer: UserBetsFooterUiConformer) : this (
            data.id,
            data.getPlacementDate(Locale.getDefault()) + ", " +  data.getPlacementTime(Locale.getDefault()),
            userBetsFooterUiConformer
    )
}
