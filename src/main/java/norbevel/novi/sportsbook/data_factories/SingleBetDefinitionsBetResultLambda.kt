/*
 * True only when getResults() equals BetResult.HalfLostHalfVoid; a plain Void or any other value
 * gives false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

object SingleBetDefinitionsBetResultLambda : (UserBetHistoryItemDetail) -> Boolean {
    override fun invoke(item: UserBetHistoryItemDetail): Boolean = item.getResults() == BetResult.HalfLostHalfVoid
}
