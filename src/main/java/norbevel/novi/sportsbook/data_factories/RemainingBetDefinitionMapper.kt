package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

/**
 * Maps one remaining definition of a bet, with its index in the remaining list, to a binder model;
 * used as the transform of mapIndexed.
 */
internal class RemainingBetDefinitionMapper(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val opeBetItem: OpenBetItem,
    private val toggledWebViewId: String,
    private val factory: OpenBetsDataFactory,
    private val listOfRemainingBetDefinitions: List<OpenBetItemDetail>
) : (Int, OpenBetItemDetail) -> OpenBetsDefinitionBinderModel {
    override fun invoke(i: Int, betItemDetail: OpenBetItemDetail): OpenBetsDefinitionBinderModel {
        val liveModel = liveDataMap[betItemDetail.betContextId]
        // The key joins the bet id and the bet context id with a space, so bet 12 with context 7
        // gives "12 7"; it must match toggledWebViewId exactly for the row to open.
        val webViewId =
            "${opeBetItem.id} ${betItemDetail.betContextId}"
        // Tested with containsKey rather than a null lookup, so a context mapped to a null-free
        // model with empty live data still counts as live.
        val isLiveDataAvailable =
            liveDataMap.containsKey(betItemDetail.betContextId)
        // With results present the phase caption is shown, otherwise the game info
        val gameInfo = if (liveDataMap[betItemDetail.betContextId]?.liveData?.openBetsResultList != null) {
            liveModel?.liveData?.phaseCaption
        } else {
            liveModel?.liveData?.gameInfo
        }
        // Every live field is null when the context has no entry in liveDataMap; the start time is
        // filled only in that case.
        val liveGameConformer =
            LiveGameConformer(
                isOpen = toggledWebViewId == webViewId,
                isLiveDataAvailable = isLiveDataAvailable,
                gameId = liveModel?.liveData?.gameType,
                gameInfoText = gameInfo,
                inPlayPausedText = liveModel?.liveData?.isInPlayPaused,
                interruptedText = liveModel?.liveData?.isInterrupted,
                inPlayText = liveModel?.liveData?.isInPlay,
                phaseCaption = liveModel?.liveData?.phaseCaption,
                elapsedDate = liveModel?.liveData.getElapsedDate(),
                webViewBinderModel = OpenBetsWebViewBinderModel(
                    openBetItemDetail = betItemDetail,
                    webViewId = webViewId,
                    R.color.colorWhite
                ),
                stoppageTime = liveModel?.liveData.getStoppageTime(),
                timeAccelerationFactor = liveModel?.liveData?.timeAccelerationFactor,
                betContextCaption = betItemDetail.betContextCaption ?: "",
                startTime = if (!isLiveDataAvailable) getStartTimeData(
                    betItemDetail.startTime,
                    betItemDetail.result != null
                ) else null,
                score = liveModel?.liveData.getEventScore(),
                scoreList = factory.createScoreList(
                    liveModel = liveDataMap[betItemDetail.betContextId],
                    detail = betItemDetail
                )
            )
        // Price, returns and pin state come from the parent bet, so every definition of one bet
        // shows the same values.
        return OpenBetsDefinitionBinderModel(
            openBetItemDetail = betItemDetail,
            betDefinition = opeBetItem,
            betId = opeBetItem.id,
            liveGameConformer = liveGameConformer,
            price = opeBetItem.getPriceWithCurrency(),
            returns = opeBetItem.getReturns(),
            // whether the bet has several definitions, and whether this is the last remaining one
            (opeBetItem.betDefinitions?.size ?: 0) > 1,
            listOfRemainingBetDefinitions.lastIndex == i,
            isPined = factory.pinList.contains(opeBetItem.id),
            showCompare = factory.showBetsCurrentOddForCompare,
            resultImage =
            factory.createSingleBetClosedBetsResultImageModel(betItemDetail.resultAsInt),
            showStartTime = true
        )
    }
}
