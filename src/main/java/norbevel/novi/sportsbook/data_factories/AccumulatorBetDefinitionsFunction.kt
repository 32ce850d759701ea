/*
 * Maps one leg of a closed accumulator bet, with its index, to a binder model for display; the
 * parent bet's settle status, the partial-cashout flag, the parent bet and the shared factory are
 * captured once and reused for every leg.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

internal class AccumulatorBetDefinitionsFunction(
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished: Boolean,
    private val data: UserBetHistoryItem,
    private val factory: UserBetsCommonDataFactory
) : Function2<Int, UserBetHistoryItemDetail, ClosedBetDefinitionSingleBinderModel> {
    override operator fun invoke(
        position: Int,
        definitionsListItem: UserBetHistoryItemDetail
    ): ClosedBetDefinitionSingleBinderModel {
        // A leg counts as last when position equals the definitions size minus one, so index 2 of
        // 3 legs is last; a null definitions list makes the comparison false. Start time data also
        // receives whether this leg already has a result.
        return ClosedBetDefinitionSingleBinderModel(
            definitionsListItem,
            betResult to isParcialCheckOutAndFinished,
            true,
            data.betDefinitions?.size?.minus(1) == position,
            factory.createSingleBetClosedBetsResultImageModel(
                definitionsListItem.result,
                betResult
            ),
            getStartTimeData(
                definitionsListItem.startTime,
                definitionsListItem.result != null
            )
        )
    }
}
