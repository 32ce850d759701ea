/*
 * Builds the cell for a bet-builder bet from an item/cell pair: it sets the header from the whole
 * item and replaces the cell's definitions with one builder model. That model stands for the whole
 * bet, using the first definition for its context, live data and start time. Live state is looked
 * up in the map by that context id, and the webview counts as open only when the toggled id equals
 * the "itemId contextId" key built here. The cell is mutated in place and the same pair is
 * returned, so this can be chained with other pair transformers.
 */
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
 * Holds the live data map, the currently toggled webview id and the factory for one build pass;
 * the factory supplies score lists, builder items and expanded state.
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
        // First definition of the bet, computed once on first use; null when the item has no
        // definitions, and every use below is null-safe.
        val itemDetail by lazy(BetItemDetailProvider(item))

        // Webview key, e.g. item 12 with context 7 gives "12 7"; with no detail the context part
        // reads "null".
        val id = "${item.id} ${itemDetail?.betContextId}"
        // Without a detail the lookup falls back to key 0, while isLive below is true only if the
        // map holds the context id itself.
        val liveDataModel = liveDataMap[itemDetail?.betContextId ?: 0]
        val liveGameConformer = LiveGameConformer(
            webViewToggle = toggledWebViewId == id,
            isLive = liveDataMap.containsKey(itemDetail?.betContextId),
            gameType = liveDataModel?.getLiveData()?.gameType,
            time = liveDataModel?.getLiveData()?.gameInfo,
            isInPlayPaused = liveDataModel?.getLiveData()?.isInPlayPaused,
            isInterrupted = liveDataModel?.getLiveData()?.isInterrupted,
            isInPlay = liveDataModel?.getLiveData()?.isInPlay,
            phaseCaption = liveDataModel?.getLiveData()?.phaseCaption,
            elapsedDate = liveDataModel?.getLiveData().getElapsedDate(),
            webViewModel = OpenBetsWebViewBinderModel(
                data = itemDetail,
                webViewId = id,
                background = R.drawable.shape_rounded_bottom_4dp
            ),
            eventInfo = itemDetail?.betContextCaption.orEmpty(),
            scoreCaption = liveDataModel?.getLiveData().getEventScore(),
            scoreList = factory.createScoreList(
                liveDataMap[itemDetail?.betContextId],
                itemDetail
            ),
            stoppageTime = liveDataModel?.getLiveData()?.getStoppageTime(),
            timeAccelerationFactor = liveDataModel?.getLiveData()?.timeAccelerationFactor
        )
        cell.header = OpenBetsHeaderBinderModel(
            data = item,
        )

        // The pair holds the same cell object, so the definitions assigned below are visible
        // through the returned result.
        val result = item to cell
        // with(factory) is needed because getBetBuilderItems is an extension declared inside the
        // factory.
        val betBuilderItems = with(factory) { item.getBetBuilderItems() }
        // Any previous definitions are replaced by a single-element list. A bet counts as expanded
        // unless expandedBets holds false for its id, so a missing entry means expanded. The
        // one-void flag is true when any definition matches VoidBetRowPredicate.
        cell.betDefinitions = mutableListOf<OpenBetsDefinitionConformer>(
            OpenBetsBetBuilderBinderModel(
                data = itemDetail,
                betStatus = item.getUserBetSettleStatus().getBetStatus(
                    isBetBuilder = item.isBetBuilder ?: false,
                    isOneBetVoid = item.betDefinitions?.contains(VoidBetRowPredicate) == true,
                    allBetsAreVoid = item.betDefinitions?.allOpenBetsAreVoid() == true,
                    isWon = item.getIsWon()
                ),
                items = betBuilderItems,
                liveGameConformer = liveGameConformer,
                isExpanded = factory.expandedBets[item.id] != false,
                // the initial date info is shown once any selection of the builder has a result
                dateTime = getStartTimeData(
                    itemDetail?.startTime,
                    betBuilderItems
                        .any { it.result != null }
                )
            )

        )
        return result
    }
}
