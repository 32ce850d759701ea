/*
 * Predicate that is true only when a leg's results equal BetResult.Void, for use as a filter over
 * accumulator legs.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

internal object AccumulatorIsOneBetVoidFunction : Function1<UserBetHistoryItemDetail, Boolean> {
    override operator fun invoke(it: UserBetHistoryItemDetail): Boolean {
        return it.getResults() == BetResult.Void
    }
}
