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
 * Maps one definition of a bet, with its index, to a row model using live data for its context.
 */
internal class BetDefinitionItemLambda(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val opeBetItem: OpenBetItem,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory
) :(Int, OpenBetItemDetail) -> OpenBetsDefinitionBinderModel {

    override fun invoke(idx: Int, betItemDetail: OpenBetItemDetail): OpenBetsDefinitionBinderModel {

        val liveDataModel = liveDataMap[betItemDetail.betContextId]
        // Same id format as the bet builder row, so one toggled id opens exactly one web view.
        val id = "${opeBetItem.id} ${betItemDetail.betContextId}"
        val shouldShowWebView = liveDataMap.containsKey(betItemDetail.betContextId)
        // Prefers the phase caption once live results exist, otherwise shows game info; null
        // without live data.
        val caption = when {
            liveDataModel?.liveData?.openBetsResultList != null -> liveDataModel.liveData?.phaseCaption
            liveDataModel != null -> liveDataModel.liveData?.gameInfo
            else -> null
        }

        val liveGameConformer = LiveGameConformer(
            isWebViewOpen = toggledWebViewId == id,
            shouldWebViewAppear = shouldShowWebView,
            gameType = liveDataModel?.liveData?.gameType,
            // without live data for the context only the start time is shown
            gameInfo = if (shouldShowWebView) caption else null,
            isInPlayPaused = liveDataModel?.liveData?.isInPlayPaused,
            isInterrupted = liveDataModel?.liveData?.isInterrupted,
            isInPlay = liveDataModel?.liveData?.isInPlay,
            phaseCaptionBig = liveDataModel?.liveData?.phaseCaption,
            elapsedTime = liveDataModel?.liveData.getElapsedDate(),
            webViewModel = OpenBetsWebViewBinderModel(
                openBetItemDetail = betItemDetail,
                uniqueId = id,
                backgroundDrawable = R.color.colorWhite
            ),
            gameCaption = betItemDetail.betContextCaption.orEmpty(),
            eventScore = liveDataModel?.liveData.getEventScore(),
            statList = factory.createScoreList(
                liveDataMap[betItemDetail.betContextId],
                betItemDetail
            ),
            stoppageTime = liveDataModel?.liveData.getStoppageTime(),
            startTime = if (shouldShowWebView.not())
                betItemDetail.startTime.getStartTimeData(betItemDetail.result != null)
            else null,
            timeAccelerationFactor = liveDataModel?.liveData?.timeAccelerationFactor
        )

        return OpenBetsDefinitionBinderModel(
            openBetItemDetail = betItemDetail,
            openBetItem = opeBetItem,
            betId = opeBetItem.id,
            bonusPrice = opeBetItem.getPriceWithCurrency(),
            potentialReturns = opeBetItem.getReturns(),
            pin = opeBetItem.id in factory.pinList,
            isLast = (opeBetItem.betDefinitions?.size?:0)-1 == idx,
            isCombo = (opeBetItem.betDefinitions?.size?:0) > 1,
            showCurrentOddCompare = factory.showBetsCurrentOddForCompare,
            liveGameConformer = liveGameConformer,
            resultImageModel = factory.createSingleBetClosedBetsResultImageModel(betItemDetail.resultAsInt)
        )
    }
}
