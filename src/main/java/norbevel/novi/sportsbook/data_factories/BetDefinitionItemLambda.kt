/*
 * Turns one definition of an open bet, with its index, into the binder model for its row;
 * BetDefinitionsLambda feeds it through mapIndexed. Whether the map holds the definition's context
 * id decides three things: whether the row is live, whether a webview is offered, and whether a
 * live caption or the start time is shown. Price, returns, pin state and accumulator flag come
 * from the owning bet, so every row of one bet shares them.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

/**
 * opeBetItem is the bet that owns every definition passed to invoke.
 */
internal class BetDefinitionItemLambda(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val opeBetItem: OpenBetItem,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory
) :(Int, OpenBetItemDetail) -> OpenBetsDefinitionBinderModel {

    override fun invoke(idx: Int, betItemDetail: OpenBetItemDetail): OpenBetsDefinitionBinderModel {

        val liveDataModel = liveDataMap[betItemDetail.betContextId]
        // Same "itemId contextId" format as in BetBuilderRowLambda, so one toggled id selects
        // exactly one row.
        val id = "${opeBetItem.id} ${betItemDetail.betContextId}"
        val shouldShowWebView = liveDataMap.containsKey(betItemDetail.betContextId)
        // Phase caption is used once a result list exists, otherwise the game info; with no live
        // model the caption is null.
        val caption = when {
            liveDataModel?.getLiveData()?.openBetsResultList != null -> liveDataModel.getLiveData()?.phaseCaption
            liveDataModel != null -> liveDataModel.getLiveData()?.gameInfo
            else -> null
        }

        // dateTime is only filled for rows without live data, and its flag turns true once the
        // definition has any result.
        val liveGameConformer = LiveGameConformer(
            webViewToggle = toggledWebViewId == id,
            isLive = shouldShowWebView,
            gameType = liveDataModel?.getLiveData()?.gameType,
            // without live data for the context only the start time is shown
            time = if (shouldShowWebView) caption else null,
            isInPlayPaused = liveDataModel?.getLiveData()?.isInPlayPaused,
            isInterrupted = liveDataModel?.getLiveData()?.isInterrupted,
            isInPlay = liveDataModel?.getLiveData()?.isInPlay,
            phaseCaption = liveDataModel?.getLiveData()?.phaseCaption,
            elapsedDate = liveDataModel?.getLiveData().getElapsedDate(),
            webViewModel = OpenBetsWebViewBinderModel(
                data = betItemDetail,
                webViewId = id,
                background = R.color.colorWhite
            ),
            eventInfo = betItemDetail.betContextCaption.orEmpty(),
            scoreCaption = liveDataModel?.getLiveData().getEventScore(),
            scoreList = factory.createScoreList(
                liveDataMap[betItemDetail.betContextId],
                betItemDetail
            ),
            stoppageTime = liveDataModel?.getLiveData().getStoppageTime(),
            dateTime = if (shouldShowWebView.not())
                getStartTimeData(betItemDetail.startTime, betItemDetail.getResult() != null)
            else null,
            timeAccelerationFactor = liveDataModel?.getLiveData()?.timeAccelerationFactor
        )

        // For 3 definitions, only index 2 is last and the row is in an accumulator; with null
        // definitions the size is 0, so -1 matches no index.
        return OpenBetsDefinitionBinderModel(
            data = betItemDetail,
            betItem = opeBetItem,
            betId = opeBetItem.id,
            price = opeBetItem.getPriceWithCurrency(),
            returns = opeBetItem.getReturns(),
            isPinned = opeBetItem.id in factory.pinList,
            isLast = (opeBetItem.betDefinitions?.size?:0)-1 == idx,
            isInAccumulator = (opeBetItem.betDefinitions?.size?:0) > 1,
            shouldShowCurrentOdd = factory.showBetsCurrentOddForCompare,
            liveGameConformer = liveGameConformer,
            closedBetsResultImageModel = factory.createSingleBetClosedBetsResultImageModel(betItemDetail.getResultAsInt())
        )

    }
}
