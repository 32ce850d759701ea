/*
 * Maps each bet definition of a combo header to a single-definition row flagged as an accumulator.
 * Every row gets result images from the factory and start-time data.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

class HeaderComboExtraBetDefinitionsLambda(
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished: Boolean,
    private val data: UserBetHistoryItem,
    private val factory: UserBetsCommonDataFactory
) : (Int, UserBetHistoryItemDetail) -> ClosedBetDefinitionSingleBinderModel {

    override fun invoke(
        index: Int, item: UserBetHistoryItemDetail
    ): ClosedBetDefinitionSingleBinderModel {
        // isLast compares index with the size of betDefinitions minus one. When betDefinitions is
        // null the left side is null, so isLast is false.
        return ClosedBetDefinitionSingleBinderModel(
            item,
            betResult = Pair(betResult, isParcialCheckOutAndFinished),
            isAccumulator = true,
            isLast = data.betDefinitions?.size?.minus(1) == index,
            closedBasedResults = factory.createSingleBetClosedBetsResultImageModel(item.result, betResult),
            dateTime = getStartTimeData(item.startTime, data.getSettleStatus() != null)
        )
    }
}
