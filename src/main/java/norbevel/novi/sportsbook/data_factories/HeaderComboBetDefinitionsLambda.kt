/*
 * Maps one bet definition of a bet-builder combo, together with its index in betDefinitionsList,
 * to a row model. Every row carries the settle status paired with the partial-cash-out flag, the
 * list size and isLastCombo, and is flagged as a bet-builder combo.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

class HeaderComboBetDefinitionsLambda(
    private val betDefinitionsList: List<UserBetHistoryItemDetail>,
    private val data: UserBetHistoryItem,
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished: Boolean,
    private val isLastCombo: Boolean
) : (Int, UserBetHistoryItemDetail) -> ClosedBetBuilderItemBinderModel {
    override fun invoke(index: Int, item: UserBetHistoryItemDetail): ClosedBetBuilderItemBinderModel {
        // Only the final definition gets start-time data: with three definitions only index 2
        // does, and the other rows get null.
        val lastBetDefinition = index == betDefinitionsList.lastIndex
        val timeData = if (lastBetDefinition) {
            getStartTimeData(item.startTime, data.getSettleStatus() != null)
        } else null

        return ClosedBetBuilderItemBinderModel(
            data = item,
            index = index,
            betDefinitionsSize = betDefinitionsList.size,
            betResult = Pair(betResult, isParcialCheckOutAndFinished),
            isLast = lastBetDefinition,
            isLastBBCombo = isLastCombo,
            isBBCombo = true,
            dateTime = timeData
        )
    }
}
