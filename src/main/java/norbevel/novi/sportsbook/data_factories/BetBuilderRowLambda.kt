package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getBetStatus
import norbevel.novi.sportsbook.utils.extensions.getIsWon
import norbevel.novi.sportsbook.utils.extensions.allOpenBetsAreVoid

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

/**
 * Builds a bet builder row: the whole builder becomes a single definition entry, with live data
 * taken from the first selection's context.
 */
internal class BetBuilderRowLambda(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val toggledWebViewId: String?,
    private val factory: OpenBetsDataFactory,
) :
    (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {

    override fun invoke(pair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val item = pair.first
        val cell = pair.second
        // Lazy, so the first definition is looked up only once and only when first read; it is
        // null when the bet has no definitions.
        val itemDetail by lazy(BetItemDetailProvider(item))

        // Matches the web view id built per definition, so toggling works the same for builder and
        // single rows; a missing context prints as "null".
        val id = "${item.id} ${itemDetail?.betContextId}"
        // A missing context id falls back to key 0, so it only finds data if the map holds an
        // entry for 0.
        val liveDataModel = liveDataMap[itemDetail?.betContextId ?: 0]
        val liveGameConformer = LiveGameConformer(
            isWebViewOpen = toggledWebViewId == id,
            shouldWebViewAppear = liveDataMap.containsKey(itemDetail?.betContextId),
            gameType = liveDataModel?.liveData?.gameType,
            gameInfo = liveDataModel?.liveData?.gameInfo,
            isInPlayPaused = liveDataModel?.liveData?.isInPlayPaused,
            isInterrupted = liveDataModel?.liveData?.isInterrupted,
            isInPlay = liveDataModel?.liveData?.isInPlay,
            phaseCaptionBig = liveDataModel?.liveData?.phaseCaption,
            elapsedTime = liveDataModel?.liveData.getElapsedDate(),
            webViewModel = OpenBetsWebViewBinderModel(
                openBetItemDetail = itemDetail,
                uniqueId = id,
                backgroundDrawable = R.drawable.shape_rounded_bottom_4dp
            ),
            gameCaption = itemDetail?.betContextCaption.orEmpty(),
            eventScore = liveDataModel?.liveData.getEventScore(),
            statList = factory.createScoreList(
                liveDataMap[itemDetail?.betContextId],
                itemDetail
            ),
            stoppageTime = liveDataModel?.liveData?.getStoppageTime(),
            timeAccelerationFactor = liveDataModel?.liveData?.timeAccelerationFactor
        )
        // The header is set on the same cell instance that is returned, so callers see it through
        // the pair.
        cell.header = OpenBetsHeaderBinderModel(
            openBetItem = item,
        )
        val result = item to cell
        // Fetched once because it is both passed to the model and scanned for results below.
        val betBuilderItems = factory.getBetBuilderItems(item)
        cell.betDefinitions = mutableListOf<OpenBetsDefinitionConformer>(
            OpenBetsBetBuilderBinderModel(
                openBetItemDetail = itemDetail,
                betResult = getBetStatus(
                    settleStatus = item.settleStatus_2,
                    isBetBuilder = item.isBetBuilder ?: false,
                    hasVoidSelectionInDetails = item.betDefinitions?.contains(BetBuilderRowPredicate) == true,
                    allAreVoid = item.betDefinitions?.allOpenBetsAreVoid() == true,
                    isWon = item.getIsWon()
                ),
                betBuilderItemModelList = betBuilderItems,
                liveGameConformer = liveGameConformer,
                isExpanded = factory.expandedBets[item.id] != false,
                // the initial date info is shown once any selection of the builder has a result
                startTimeLabelDateTime = itemDetail?.startTime.getStartTimeData(
                    shouldShowInitialDateInformation =
                    betBuilderItems
                        .any { it.result != null }
                )
            )
        )
        // The pair was built before the fields were set, but it holds the same cell, so the
        // assignments are visible.
        return result
    }
}
