/*
 * Fills a cell with one row model per definition of the bet, passing each index so a row knows
 * whether it is last. It returns the same pair for chaining.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

internal class BetDefinitionsLambda(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory
) : (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    override fun invoke(chain: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val item = chain.first
        val cell = chain.second

        // The lazy sequence is realised by toMutableList; null definitions give an empty list, and
        // earlier content is always replaced.
        cell.betDefinitions = item.betDefinitions?.asSequence()?.mapIndexed(
            BetDefinitionItemLambda(
                liveDataMap =liveDataMap,
                opeBetItem = item,
                toggledWebViewId = toggledWebViewId,
                factory =factory,
            )
        )
            ?.toMutableList() ?: mutableListOf()

        return chain
    }
}
