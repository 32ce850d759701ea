/*
 * Predicate over one bet detail that holds when its result is Void or it has no integer result.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail


object BetBuilderRowPredicate : (OpenBetItemDetail) -> Boolean {
    override fun invoke(item: OpenBetItemDetail): Boolean {
        return item.getResult() == BetResult.Void || item.getResultAsInt() == null
    }

}
