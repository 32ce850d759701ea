/*
 * True when a bet has more than one definition and at least one selection group; null groups give
 * false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

object IsBBComboLambda : (UserBetHistoryItem) -> Boolean {
    override fun invoke(data: UserBetHistoryItem): Boolean =
        (data.betDefinitions?.size ?: 0) > 1 && !data.selectionGroups.isNullOrEmpty()
}
