/*
 * True only when isBetBuilder is exactly true; a null flag counts as false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

object IsBetBuilderLambda : (UserBetHistoryItem) -> Boolean {
    override fun invoke(data: UserBetHistoryItem): Boolean = data.isBetBuilder == true
}
