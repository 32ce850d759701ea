/*
 * Builds the display model for one bet definition of an open bet, and is meant to be passed to
 * mapIndexed over the remaining definitions. Live data is looked up by the definition's
 * betContextId. When it is there, it drives the live-game fields such as game type, play state,
 * elapsed and stoppage time, and score. When it is not, the start time is shown instead. The
 * factory supplies the score list, the pin list, the compare-odds setting and the result image,
 * while price and returns come from the whole bet.
 */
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

internal class RemainingBetDefinitionMapper(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val opeBetItem: OpenBetItem,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory,
    private val listOfRemainingBetDefinitions: List<OpenBetItemDetail>
) : (Int, OpenBetItemDetail) -> OpenBetsDefinitionBinderModel {
    /**
     * i is the index in listOfRemainingBetDefinitions and decides isLast; with three remaining
     * definitions, only i = 2 is last.
     */
    override fun invoke(i: Int, betItemDetail: OpenBetItemDetail): OpenBetsDefinitionBinderModel {
        val liveModel = liveDataMap[betItemDetail.betContextId]
        // Bet id and context id joined by a space, so bet 77 with context 5 gives "77 5"; the web
        // view counts as toggled only when toggledWebViewId equals exactly this string.
        val webViewId =
            "${opeBetItem.id} ${betItemDetail.betContextId}"
        // A definition counts as live whenever the map has an entry for its context, even if that
        // entry's live fields are null.
        val isLiveDataAvailable =
            liveDataMap.containsKey(betItemDetail.betContextId)
        // With results present the phase caption is shown, otherwise the game info
        val gameInfo = if (liveDataMap[betItemDetail.betContextId]?.getLiveData()?.openBetsResultList != null) {
            liveModel?.getLiveData()?.phaseCaption
        } else {
            liveModel?.getLiveData()?.gameInfo
        }
        // dateTime is filled only when there is no live data, and it is told whether the
        // definition already has a result; with live data the live fields take its place.
        val liveGameConformer =
            LiveGameConformer(
                webViewToggle = toggledWebViewId == webViewId,
                isLive = isLiveDataAvailable,
                gameType = liveModel?.getLiveData()?.gameType,
                time = gameInfo,
                isInPlayPaused = liveModel?.getLiveData()?.isInPlayPaused,
                isInterrupted = liveModel?.getLiveData()?.isInterrupted,
                isInPlay = liveModel?.getLiveData()?.isInPlay,
                phaseCaption = liveModel?.getLiveData()?.phaseCaption,
                elapsedDate = liveModel?.getLiveData().getElapsedDate(),
                webViewModel = OpenBetsWebViewBinderModel(
                    data = betItemDetail,
                    webViewId = webViewId,
                    background = R.color.colorWhite
                ),
                stoppageTime = liveModel?.getLiveData().getStoppageTime(),
                timeAccelerationFactor = liveModel?.getLiveData()?.timeAccelerationFactor,
                eventInfo = betItemDetail.betContextCaption ?: "",
                dateTime = if (!isLiveDataAvailable) getStartTimeData(
                    betItemDetail.startTime,
                    betItemDetail.getResult() != null
                ) else null,
                scoreCaption = liveModel?.getLiveData().getEventScore(),
                scoreList = factory.createScoreList(
                    betItemLiveData = liveDataMap[betItemDetail.betContextId],
                    detail = betItemDetail
                )
            )
        // Price and returns are taken from the whole bet, not from this definition, so every row
        // of the same bet shows the same values, and isCombo is set to true for each row built
        // here.
        return OpenBetsDefinitionBinderModel(
            data = betItemDetail,
            betItem = opeBetItem,
            betId = opeBetItem.id,
            liveGameConformer = liveGameConformer,
            price = opeBetItem.getPriceWithCurrency(),
            returns = opeBetItem.getReturns(),
            // whether the bet has several definitions, and whether this is the last remaining one
            isInAccumulator = (opeBetItem.betDefinitions?.size ?: 0) > 1,
            isLast = listOfRemainingBetDefinitions.lastIndex == i,
            isPinned = factory.pinList.contains(opeBetItem.id),
            shouldShowCurrentOdd = factory.showBetsCurrentOddForCompare,
            closedBetsResultImageModel =
            factory.createSingleBetClosedBetsResultImageModel(betItemDetail.getResultAsInt()),
            isCombo = true

        )
    }
}
