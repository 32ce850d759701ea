/*
 * Appends one cell per history item, built by the factory's cell-type function, to a caller-owned
 * mutable collection and returns that same collection, so successive pages accumulate into it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults

internal class AppendToBetCellsFunction(
    private val closedBetCells: MutableCollection<ClosedBetsCell>,
    private val factory: UserBetsCommonDataFactory
) : Function1<BetHistoryResults, Collection<ClosedBetsCell>> {
    override operator fun invoke(betHistoryResults: BetHistoryResults): Collection<ClosedBetsCell> {
        // Null items add nothing, and getBetsCellType is fetched again for each item.
        betHistoryResults.items?.forEach { closedBetCells.add(factory.getBetsCellType()(it)) }
        return closedBetCells
    }
}
