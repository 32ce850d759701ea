/*
 * Decides whether a history item shows the rebet button. Bet builders never show it; any other
 * item shows it only when some definition has a null result, and a null definitions list gives
 * false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

object ShouldShowRebetButtonLambda : (UserBetHistoryItem) -> Boolean {
    override fun invoke(historyItem: UserBetHistoryItem): Boolean {
        if (historyItem.isBetBuilder == true) return false
        val hasUnsetBetDefinition = historyItem.betDefinitions?.find { it.result == null }
        return hasUnsetBetDefinition != null // show rebet button if some bet definition has no result yet
    }
}
