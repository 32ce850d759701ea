/*
 * Passes history results through unchanged after telling the callback whether this page is the
 * last one.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults

internal class IsLastPageCallbackFunction(
    private val setIsLastPageCallback: (Boolean) -> Unit
) : Function1<BetHistoryResults, BetHistoryResults> {
    override operator fun invoke(betHistoryResults: BetHistoryResults): BetHistoryResults {
        // Pages are taken as 20 items: startIndex 40 with count 55 gives 60 >= 55, which reports
        // true. A null count is treated as 0, so any non-negative startIndex reports true.
        setIsLastPageCallback((betHistoryResults.startIndex + 20) >= (betHistoryResults.count
            ?: 0))
        return betHistoryResults
    }
}
