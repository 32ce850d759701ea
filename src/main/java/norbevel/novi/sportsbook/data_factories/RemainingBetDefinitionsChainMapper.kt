/*
 * Fills an open-bet cell's comboBetDefinitions with one display model per remaining bet
 * definition. Each model is built by RemainingBetDefinitionMapper from the pair's bet and the live
 * data, toggled web view id and factory given at construction. The pair is returned unchanged.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

internal class RemainingBetDefinitionsChainMapper(
    private val listOfRemainingBetDefinitions: List<OpenBetItemDetail>?,
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory
) : (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    override fun invoke(betsCellPair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val openBetItem = betsCellPair.first
        val cell = betsCellPair.second
        // A null list gives an empty mutable list, not null. The full list is also handed to each
        // row mapper so that it can tell which row is last.
        cell.comboBetDefinitions = if (listOfRemainingBetDefinitions != null) {
            listOfRemainingBetDefinitions.asSequence().mapIndexed(
                RemainingBetDefinitionMapper(
                    liveDataMap,
                    openBetItem,
                    toggledWebViewId,
                    factory,
                    listOfRemainingBetDefinitions
                )
            ).toMutableList()
        } else
            mutableListOf()

        return betsCellPair
    }
}
