/*
 * True only when getResults() equals BetResult.Void; every other result, HalfLostHalfVoid
 * included, gives false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

object SingleBetDefinitionsIsOneBetVoidLambda : (UserBetHistoryItemDetail) -> Boolean {
    override fun invoke(item: UserBetHistoryItemDetail): Boolean = item.getResults() == BetResult.Void
}
