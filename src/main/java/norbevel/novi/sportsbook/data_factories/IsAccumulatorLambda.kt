/*
 * True when a bet has more than one definition and no selection groups; null definitions count as
 * zero.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

object IsAccumulatorLambda : (UserBetHistoryItem) -> Boolean {
    override fun invoke(data: UserBetHistoryItem): Boolean =
        (data.betDefinitions?.size ?: 0) > 1 && data.selectionGroups.isNullOrEmpty()
}
