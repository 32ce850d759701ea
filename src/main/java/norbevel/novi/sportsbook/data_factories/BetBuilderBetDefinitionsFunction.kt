/*
 * Maps one selection of a closed bet-builder bet, with its index, to a binder model that carries
 * its position, the total selection count, and the parent's settle status paired with the
 * partial-cashout flag.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

internal class BetBuilderBetDefinitionsFunction(
    private val data: UserBetHistoryItem,
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished:Boolean
) :
    Function2<Int, UserBetHistoryItemDetail, ClosedBetBuilderItemBinderModel> {
    override operator fun invoke(
        position: Int,
        definitionItem: UserBetHistoryItemDetail
    ): ClosedBetBuilderItemBinderModel {
        return ClosedBetBuilderItemBinderModel(
            data = definitionItem,
            index = position,
            betDefinitionsSize = data.betDefinitions.size,
            betResult = betResult to isParcialCheckOutAndFinished,
            isLast = data.betDefinitions.lastIndex == position,
            dateTime = if (data.betDefinitions.lastIndex == position) getStartTimeData(
                definitionItem.startTime,
                data.getSettleStatus() != null
            ) else null
        )
    }
}
