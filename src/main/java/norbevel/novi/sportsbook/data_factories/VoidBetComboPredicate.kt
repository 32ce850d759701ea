/*
 * Predicate for filters: true exactly when a bet definition's result is BetResult.Void, false for
 * other results.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal object VoidBetComboPredicate : (OpenBetItemDetail) -> Boolean {
    override fun invoke(detail: OpenBetItemDetail): Boolean {
        return detail.getResult() == BetResult.Void
    }
}
