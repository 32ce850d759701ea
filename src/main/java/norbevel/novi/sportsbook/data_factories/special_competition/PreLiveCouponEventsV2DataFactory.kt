/*
 * Turns pre-live coupon market data, which arrives as a JSON array, into the flat list of row
 * models that the coupon screen renders, and keeps the expand and collapse state for that list.
 * convertCouponLocal sorts the array into coupon and competition market views, and
 * convertEditCoupon then takes one of two paths. The enriched path invokes a sequence of section
 * builders, joined with curriedChain, on a Pair of the local data and an empty list. The plain
 * path adds market tuner rows, date headers and game rows, then grouped competitions shaped by
 * collapsedItems, and passes the list and a cell count to the footer step. collapsedItems,
 * memoryCollapseTabs and selectedMarketId are mutable state shared by the click handlers, the
 * title list builders and the conversions.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.CouponEventDateItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItemView
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial
import norbevel.novi.sportsbook.models.local.prelive.GroupedExpandCollapseBinderModel
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import norbevel.novi.sportsbook.models.special_competition.TopMatchesCarouselBinderModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamFormMatchesOtherRootData
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage
import norbevel.novi.sportsbook.utils.delegates.special_competition.SpecialCompetitionStagesConformer
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

/**
 * DataFactory class used by PreLive Coupon screen.
 */
class PreLiveCouponEventsV2DataFactory {

    /**
     * The JSON key read from each array element, and the only type values that convertCouponLocal
     * keeps; elements with any other type are dropped.
     */
    companion object {
        private const val MARKETVIEWTYPE = "marketViewType"
        private const val COMPETITION = "COMPETITION"
        private const val EVENT = "EVENT"
        private const val COMPETITION_EVENTS = "COMPETITION_EVENTS"
    }

    /**
     * Everything a game-row converter needs for one bet view item: the item itself, the market
     * view caption, the screen tooltip and the tuner markets chosen for its bet view key.
     */
    data class CompetitionDataModel(
        val model: CompetitionEventsBetViewItemModel?,
        val caption: String?,
        val toolTip: TooltipModel?,
        val listOfMarkets: Set<MarketTunerSysnameCaption>?
    )

    /**
     * Starts at 0 and is overwritten, possibly with null, by createTitleList.
     * createTitleListDeleted uses it to mark entries other than the acted-on one as selected.
     */
    private var selectedMarketId: Int? = 0
    /**
     * Written at the start of every convertEditCoupon call and read by the special game converter,
     * so it always holds the image of the coupon currently being converted.
     */
    private var competitionImageId: Int? = null

    /**
     * collapsed market ids per market view.
     */
    internal var collapsedItems: MutableMap<Int?, MutableSet<Int?>> = mutableMapOf()

    /**
     * keeps memory of the collapsed items per tab
     */
    private var memoryCollapseTabs: MutableMap<Int?, MutableMap<Int?, MutableSet<Int?>>> =
        mutableMapOf()

    /**
     * Passed into competitionsConvert for every competition group on the plain path.
     */
    internal val oddRepresentationFactory: OddRepresentationFactory =
        OddRepresentationFactory()

    /**
     * Built on first access by StagesConformerProvider, so screens that never touch stages or team
     * form never create it.
     */
    private val stagesConformer: SpecialCompetitionStagesConformer by lazy(StagesConformerProvider)

    //bet view keys that are converted with the special match converter
    private val setOfNewMatchElement =
        setOf("SOCCER_MATCH", "BASKETBALL_GAME", "AMERICAN_FOOTBALL_GAME", "BASEBALL_GAME")


    /**
     * Function that does the main job when converting coupon.
     */
    fun convertEditCoupon(
        localModels: CouponTempLocalData?,
        tooltip: TooltipModel?,
        competitionsConformer: CompetitionsConformerImpl,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?,
        leagueImageId: Int?
    ): Pair<List<Any>, Int> {
        // This is set before either branch runs, because the converters read it while the rows are
        // being built.
        competitionImageId = leagueImageId

        // Only an explicit true selects the enriched sections, so null local data goes down the
        // plain path and yields whatever the footer step makes of an empty list with a count of 0.
        return if (localModels?.isEnrichedSelected == true) {
            convertEditCouponForEnriched(localModels, tooltip, competitionsConformer)
        } else {
            convertEditCouponForPlain(localModels, tooltip, competitionsConformer, betViewKeyTunerMarkets)
        }
    }

    /**
     * Toggles selectedGroup in the collapsed set of selectedItem.
     */
    fun expandCollapseLeague(
        item: Int?
    ): (Pair<Int?, Int?>) -> Unit = {
        val selectedItem = it.first
        val selectedGroup = it.second
        if (selectedItem != null && selectedGroup != null) {
            // If the group has no set yet, a fresh one is created, changed and written back. An
            // existing set is changed in place.
            val placeholderList = collapsedItems[selectedItem] ?: mutableSetOf()
            placeholderList.addOrRemove(selectedGroup)
            // memoryCollapseTabs then stores the same map object rather than a copy, so later
            // edits to collapsedItems also show up in the saved entry for this tab until
            // collapsedItems is replaced.
            collapsedItems[selectedItem] = placeholderList
            //saving to memory the onTabClicked item
            memoryCollapseTabs[item] = collapsedItems
        }
    }

    /**
     * Collapses or expands all items of the selected group.
     */
    fun expandCollapseGroup(
        item: Int?
    ): (Pair<MutableSet<Int?>?, Int?>) -> Unit = {
        val selectedItemsIndices = it.first
        val selectedGroup = it.second

        if (selectedGroup != null) {
            //first check make sure we have expanded or collapsed area, collapsed contains values
            if (collapsedItems[selectedGroup]?.isNotEmpty() == true) {
                //empty them
                collapsedItems[selectedGroup]?.clear()
            } else {
                // A group that has any collapsed entries is cleared, which expands it completely.
                // Otherwise the given set becomes its collapsed set by reference, or an empty set
                // when null is passed, so a null argument leaves the group expanded.
                collapsedItems[selectedGroup] = selectedItemsIndices ?: mutableSetOf()
            }
            //saving to memory the onTabClicked item
            memoryCollapseTabs[item] = collapsedItems
        }
    }

    /**
     * Passes statistics header clicks straight to the stages conformer.
     */
    fun toggleStageHeaderStatistics() = stagesConformer.handleHeaderStatisticsClick()

    /**
     * Returns a handler that forwards the show more or show less flag to the stages conformer.
     */
    fun showMoreLessClick() = { isShowMore: Boolean ->
        stagesConformer.handleShowMoreLessClick(isShowMore)
    }

    /**
     * retrieving from memoryTabs the last state
     */
    fun serializeTabWithCollapseItems(item: Int?) {
        // A tab with nothing saved starts with a new empty map, which means fully expanded. A
        // saved map is the shared object itself, so further toggles keep updating that tab's
        // memory entry.
        collapsedItems = memoryCollapseTabs[item] ?: mutableMapOf()
    }

    /**
     * if all leagues are collapsed we want to know it in order to categorise in the view.
     */
    fun checkSizeOfCollapsedItems(sizeOfCurrentCompetitions: Int?): StatesOfExpandCollapse {
        // Counts collapsed market ids across all groups. For example, {1: {10, 11}, 2: {}} gives
        // 2.
        val collapsedItemsValues = collapsedItems.values.flatten()
        // The result is EXPANDED_ALL unless at least one group has a non-empty collapsed set.
        return if (collapsedItems.keys.firstOrNull { collapsedItems[it]?.isNotEmpty() == true } != null) {
            // This is a count comparison only. With {1: {10}} and a size of 3 the result is
            // MIDDLE, and with a size of 1 it is COLLAPSED_ALL. A null size never matches, so any
            // collapsed group then gives MIDDLE.
            if (collapsedItemsValues.size == sizeOfCurrentCompetitions) {
                StatesOfExpandCollapse.COLLAPSED_ALL
            } else {
                StatesOfExpandCollapse.MIDDLE
            }
        } else {
            StatesOfExpandCollapse.EXPANDED_ALL
        }
    }

    /**
     * Rebuilds the tab titles after a delete action on one tab. Only the tab in the same group as
     * selected takes the given selection and state; every other tab goes back to the NORMAL state.
     */
    fun createTitleListDeleted(
        selectedItems: MutableSet<CouponLeagueModel>,
        selected: CouponTitleModelItem?,
        state: StateLeague? = null,
        isMultipleView: Boolean = false
    ): MutableList<CouponTitleModelItem> {
        val list = mutableListOf<CouponTitleModelItem>()
        selectedItems.forEach {
            val finalState: StateLeague?
            val isSelected: Boolean

            // For the matching tab, a null state (the default) is not NORMAL, so its deleted flag
            // becomes true.
            if (it.marketViewGroupId == selected?.marketViewGroupId) {
                isSelected = selected?.isStateSelected == true
                finalState = state
            } else {
                // Other tabs count as selected when they match the group id stored by the last
                // createTitleList call.
                isSelected = it.marketViewGroupId == selectedMarketId
                finalState = StateLeague.NORMAL
            }
            // Related visibility is worked out from each tab's own related leagues here, whereas
            // createTitleList uses the clicked league's list for every tab.
            list.add(CouponTitleModelItem( it, isSelected
                , finalState != StateLeague.NORMAL, isMultipleView,
                    handleRelated(isMultipleView, it.relatedLeagues)))
        }
        return list
    }

    /**
     * Gives the position of the tab with the given group id: -1 when no tab matches, null when the
     * list itself is null.
     */
    fun findLocationOfTabLayout(
        id: Int?,
        subItemId: List<CouponMarketViews>?
    ): Int? = subItemId?.indexOfFirst { it.marketViewGroupId == id }


    /**
     * The same lookup as findLocationOfTabLayout, but it matches on the group sysname.
     */
    fun findLocationOfTabLayoutSysname(
        marketViewGroupSysname: String?,
        subItemId: List<CouponMarketViews>?
    ): Int? = subItemId?.indexOfFirst { it.marketViewGroupSysname == marketViewGroupSysname }

    /**
     * Builds the tab title row with only the clicked league marked selected. The deleted flag is
     * set on the selected tab alone, so unselected tabs always get false.
     */
    fun createTitleList(
        selectedItems: MutableSet<CouponLeagueModel>,
        itemClicked: CouponLeagueModel?,
        isStateDeleted: Boolean = false,
        isMultipleView: Boolean = false,
        isSpecialLeagueEnabled: Boolean = false
    ): List<CouponTitleModelItemView> {

        // Stored so that a later createTitleListDeleted call knows which tab was last selected.
        selectedMarketId = itemClicked?.marketViewGroupId

        // Every saved per-tab collapse state is dropped, but the current collapsedItems map is
        // left as it is.
        memoryCollapseTabs.clear()

        // This is worked out once from the clicked league and applied to every tab in either
        // branch.
        val isRelated = handleRelated(isMultipleView, itemClicked?.relatedLeagues)

        // The special branch first passes each league through the NBA converter and then wraps it
        // in CouponTitleModelSpecial instead of CouponTitleModelItem.
        return if (isSpecialLeagueEnabled) {
            val list: MutableList<CouponTitleModelSpecial> = mutableListOf()
            selectedItems.forEach {
                val isSelected = itemClicked?.marketViewGroupId == it.marketViewGroupId
                list.add(
                    CouponTitleModelSpecial(
                        convertCouponLeagueModelToNBALeagueModel().invoke(it), isSelected,
                        if (isSelected) isStateDeleted else false, isMultipleView, isRelated
                    )
                )
            }
            list
        } else {
            val list: MutableList<CouponTitleModelItem> = mutableListOf()
            selectedItems.forEach {
                val isSelected = itemClicked?.marketViewGroupId == it.marketViewGroupId
                list.add(
                    CouponTitleModelItem(
                        it, isSelected, if (isSelected) isStateDeleted else false,
                        isMultipleView, isRelated
                    )
                )
            }
            list
        }
    }

    /**
     * only visible when one item is selected.
     */
    private fun handleRelated(isMultiple: Boolean, relatedLeagues: List<CouponMenuItemModel>?) =
        !isMultiple && (relatedLeagues == null || relatedLeagues.isNotEmpty()) &&
                (!isMultiple || relatedLeagues == null || relatedLeagues.isEmpty())

    /**
     * Returns the first league whose group id equals marketViewId, or null if none does, including
     * when marketViewId is null and no league has a null id.
     */
    fun returnTheMatchingItem(marketViewId: Int?, dataToBeUsed: Set<CouponLeagueModel>) = dataToBeUsed.find { it.marketViewGroupId == marketViewId }

    /**
     * Reads team form data for a team from the stages conformer, which must already hold stage
     * data for a result to be found.
     */
    fun getSelectedTeamFormData(teamId: Int): TeamFormMatchesOtherRootData? = stagesConformer.getSelectedTeamFormMatchesData(teamId)

    /**
     * Each array element must be a JSON object, since Gson's asJsonObject throws on anything else.
     * A response that is not an array yields two empty lists.
     */
    fun convertCouponLocal(response: JsonElement?): CouponTempLocalData {
        val couponMarketViewModel = mutableListOf<CouponMarketViewModel>()
        val competitionMarketViewModel = mutableListOf<CompetitionMarketViewModel>()

        val jsonArray = response as? JsonArray
        jsonArray?.forEach {
            // A missing marketViewType key makes the when match nothing, so that element is
            // skipped.
            when (it?.asJsonObject?.get(MARKETVIEWTYPE)?.asString) {
                EVENT, COMPETITION_EVENTS -> {
                    // EVENT and COMPETITION_EVENTS both go to the coupon list, where convertCoupon
                    // tells them apart again. calcCompositeId runs on each model before it is
                    // stored.
                    couponMarketViewModel.add(
                        Gson().fromJson(it, CouponMarketViewModel::class.java).also { model ->
                            model.calcCompositeId()
                        }
                    )
                }
                COMPETITION -> {
                    competitionMarketViewModel.add(
                        Gson().fromJson(it, CompetitionMarketViewModel::class.java).also { model ->
                            model.calcCompositeId()
                        }
                    )
                }
            }
        }

        // The coupon views keep the order they had in the array, and so do the competition views.
        return CouponTempLocalData(couponMarketViewModel, competitionMarketViewModel)
    }

    /**
     * Marks every market id of each given competition as collapsed, including null ids, and
     * replaces any set it had before. The map is then saved under subItemId as a shared reference.
     */
    fun collapseAllCompetitions(competitions: List<CompetitionMarketViewModel>, subItemId: Int?
    ) {
        competitions.forEach {
            collapsedItems[it.marketViewId] = mutableSetOf<Int?>().apply {
                it.betViews?.forEach { eventsBetViewModel ->
                    this.add(eventsBetViewModel?.marketId)
                }
            }
        }
        //saving to memory the onTabClicked item
        memoryCollapseTabs[subItemId] = collapsedItems
    }

    /**
     * Expands everything by clearing the current map and the saved map for itemId. These are often
     * the same object.
     */
    fun expandCompetitions(itemId: Int?) {
        collapsedItems.clear()
        memoryCollapseTabs[itemId]?.clear()
    }

    /**
     * Converts a coupon market view:
     * 1. Competition Events Model - events grouped by start date,
     * 2. Event Model - one single game
     */
    private fun convertCoupon(data: CouponMarketViewModel, tooltip: TooltipModel?,
                              betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?,
                              isEnrichedSelected: Boolean = false): List<Any> {

        // Rows are added in order: one tuner row, then a date header followed by its games, for
        // each bet view.
        val list = mutableListOf<Any>()
        // The converter is picked from the first bet view's key only and is then used for every
        // bet view of this market view.
        val betViewKey = data.betViews?.firstOrNull()?.betViewKey
        val converter = if(setOfNewMatchElement.contains(betViewKey)) {
            competitionEventBetViewModelToSpecialPreliveLiveGame
        } else {
            competitionEventBetViewModelToPreliveLiveGame
        }

        //if it's pre-live list of upcoming games
        if(data.marketViewType != EVENT) {
            //adding market tuner display item + list of models.
            val listOfMarkets = if (!isEnrichedSelected) {
                // let is called without a safe call, so a market view with no bet views still gets
                // a tuner row, with a null key and null captions.
                data.betViews?.firstOrNull().let {
                    val marketsForThisModelItem = betViewKeyTunerMarkets?.get(it?.betViewKey)

                    //adding market tuner display item
                    list.add(MarketTunerModelDisplay(R.string.market_tuner_title, it?.betViewKey,
                        it?.marketCaptions, false, marketsForThisModelItem != null))

                    // null when no tuner selection exists for the key, and the tuner row's last
                    // flag is false in that case.
                    marketsForThisModelItem
                }
            } else null

            data.betViews?.forEach { bet ->
                bet?.items?.groupBy {
                    // Items whose start dates format to the same text share one group. groupBy
                    // keeps groups in the order of each key's first item.
                    it.startDate.smartCastTime(
                        arrayOf(DateFormatType.responseLongWithoutMs,
                            DateFormatType.responseLongWithoutMsFallback),
                        DateFormatType.preLiveCouponEventDateTime,
                        NoviAccountStorage.shared.currentLocale,
                        true
                    )
                }?.entries?.forEachIndexed { index, map ->
                    if (!isEnrichedSelected) {
                        // index restarts for each bet view, so the first date header of every bet
                        // view gets the true flag. A null formatted date becomes an empty caption.
                        val couponEventDateItem = CouponEventDateItem(map.key.orEmpty(), false, index == 0)
                        list.add(couponEventDateItem)
                    }
                    map.value.forEach { model ->
                        val couponEventItem =
                            converter.invoke(Pair(isEnrichedSelected, CompetitionDataModel(model, data.viewCaption, tooltip,
                                listOfMarkets)))
                        // In enriched mode no date headers or tuner rows are added, so the list
                        // holds only game rows.
                        list.add(couponEventItem)
                    }
                }
            }

        } else {    //Pre-Live - one single game.
            // A single EVENT view adds nothing to enriched output, so the Top events carousel only
            // shows games from list-type views.
            if (isEnrichedSelected) return list
            // Path captions are joined with "-", starting from the first one; an empty path list
            // gives an empty name.
            var leagueName = data.pathLocations?.firstOrNull()?.caption?: ""
            data.pathLocations?.drop(1)?.forEach{
                leagueName += "-${it?.caption}"
            }
            // Built with the overload that takes no arguments, which delegates to
            // CouponMarketToPreLiveGame.
            val couponEventItem = couponMarketViewModelToPreLiveGame()(data)

            list.add(couponEventItem)
        }

        return list
    }

    /**
     * Converter for events whose bet view key is in setOfNewMatchElement.
     */
    private val competitionEventBetViewModelToSpecialPreliveLiveGame:
            (Pair<Boolean, CompetitionDataModel>) -> EnrichedPreLiveMatchModelItemWrapper = {
        val model = it.second
        val isEnriched = it.first

        val eventItem =
            PreLiveMatchModelItem(model.model, betItemToOddsTransformation, model.listOfMarkets, true)

        // Add tooltip info if available
        if (model.toolTip?.id == eventItem.eventBetContextId) eventItem.tooltipText =
            model.toolTip?.infos?.toList()

        EnrichedPreLiveMatchModelItemWrapper(eventItem,
                    if(isEnriched) 360F else null,
                    null,
                    if(isEnriched) null else 1F,
                    if(isEnriched) null else 8F,
                    if(isEnriched) 4F else 8F,
                    competitionImageId, model.caption)
    }

    /**
     * Used for every bet view key outside setOfNewMatchElement. It ignores the enriched flag and
     * returns a bare PreLiveMatchModelItem with the same tooltip rule as the special converter.
     */
    private val competitionEventBetViewModelToPreliveLiveGame:
            (Pair<Boolean, CompetitionDataModel>) -> PreLiveMatchModelItem = {
        val competitionDataModel = it.second
        val competitionEventsBetViewItemModel = competitionDataModel.model

        val preLiveGame =
            PreLiveMatchModelItem(
                competitionEventsBetViewItemModel,
                betItemToOddsTransformation,
                competitionDataModel.listOfMarkets,
                true
            )
        // Add tooltip info if available
        if (competitionDataModel.toolTip?.id == preLiveGame.eventBetContextId)
            preLiveGame.tooltipText = competitionDataModel.toolTip?.infos?.toList()

        preLiveGame
    }

    /**
     * Maps a single EVENT market view to one game row.
     */
    private fun couponMarketViewModelToPreLiveGame():
            (CouponMarketViewModel) -> PreLiveEventModelItem = { couponMarketViewModel ->
        CouponMarketToPreLiveGame.invoke(couponMarketViewModel)
    }

    private fun couponMarketViewModelToPreLiveGame(isSpecialLeague: Boolean):
            (CouponMarketViewModel) -> PreLiveEventModelItem = { couponMarketViewModel ->
        PreLiveEventModelItem(couponMarketViewModel.betContextId, couponMarketViewModel.caption, couponMarketViewModel.startTime, isSpecialLeague)
    }

    /**
     * Wraps each bet item of a game in its own odd view model.
     */
    private val betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel = { betItem ->
        PreliveOddViewModel(betItem)
    }

    /**
     * EnhancedOdds for enriched type of coupon.
     */
    private fun createEnhancedOddsEvents() = EnhancedOddsAdder

    /**
     * Adds the chips row only when the conformer returns one, and passes on the same list object
     * it received.
     */
    private fun configureChips() = { pair: Pair<CouponTempLocalData?, MutableList<Any>> ->
        val data = pair.first
        val list = pair.second

        stagesConformer.configureChips(data?.statisticsViewModel?.stages)?.let { list.add(it) }

        Pair(data, list)
    }

    /**
     * this function receives data from CouponModel
     */
    private fun configureStage() = { pair: Pair<CouponTempLocalData?, MutableList<Any>> ->
        val data = pair.first
        val list = pair.second

        stagesConformer.configureStage(
            data?.couponMarketViewModel,
            data?.statisticsViewModel?.stages,
            data?.competitionTeamsMarketViewModel,
        )?.let {
            // Once the stage row has been added, the conformer's scroll-to-start flag is set to
            // false on every run, whether or not a row was produced.
            list.add(it)
        }
        stagesConformer.setScrollToStart(false)

        Pair(data, list)
    }

    /**
     * Skipped when there are no stages. Otherwise the rows come in this order: header, chips,
     * stage.
     */
    private fun createCompetitionStages() = { pair: Pair<CouponTempLocalData?, MutableList<Any>> ->
        val data = pair.first
        val stages = data?.statisticsViewModel?.stages
        val list = pair.second

        if (!stages.isNullOrEmpty()) {
            list.add(
                MarketHeaderCaptionBinderModel(
                    captionLocal = R.string.stages_header
                )
            )

            // Must run before configureChips and configureStage so that the conformer already
            // holds these stages when it builds those rows.
            stagesConformer.setStageInfo(stages)
            val resultOfChips = configureChips()(pair)

            configureStage()(resultOfChips)
        }
        else {
            pair
        }
    }

    /**
     * Returns a handler that passes a tapped stage chip to the stages conformer.
     */
    fun updateChipSelection() = { competitionStage: CompetitionStage ->
        stagesConformer.chipSelected(competitionStage)
    }

    private fun convertEditCouponForEnriched(
        localModels: CouponTempLocalData?,
        tooltip: TooltipModel?,
        competitionsConformer: CompetitionsConformerImpl
    ): Pair<List<Any>, Int> {
        val list = mutableListOf<Any>()
        val dataGlassCreator = Pair(localModels, list)

        // Each step appends its section to the same list, so the order of this chain is the order
        // of the sections on screen. The footer step produces the final Pair of rows and count.
        val allTogether =
                createTopEvents(tooltip) curriedChain
                createEnhancedOddsEvents() curriedChain
                createCompetitionStages() curriedChain
                createTopPlayers() curriedChain
                createPopularBets(competitionsConformer) curriedChain
                createFooter()
        return allTogether.invoke(dataGlassCreator)
    }

    private fun createTopEvents(tooltip: TooltipModel?):
            (Pair<CouponTempLocalData?, MutableList<Any>>) -> Pair<CouponTempLocalData?, MutableList<Any>> = {
        val data = it.first
        val mappedList =
            data?.couponMarketViewModel?.flatMap { convertCoupon(it, tooltip, null,true) }
        val list = it.second
        if(!mappedList.isNullOrEmpty()) {
            // The header is added only when a non-empty TOP_EVENTS caption exists, and it is
            // always placed before the carousel.
            data?.enrichedSubItemsCaptions?.get("TOP_EVENTS")?.takeIf { it.isNotEmpty() }?.let(TopEventsHeaderAdder(list))
            // All converted games go into a single carousel row. When there are none, the input
            // pair is passed on unchanged.
            list.add(TopMatchesCarouselBinderModel(mappedList))
            Pair(data, list)
        } else it
    }

    /**
     * Top Players.
     */
    private fun createTopPlayers() = TopPlayersAdder

    /**
     * function type that takes input [CouponTempLocalData]
     * and returns the popular bets binder grouped model in a List<Any>, if there are popular bets.
     */
    private fun createPopularBets(competitionsConformer: CompetitionsConformerImpl) = PopularBetsAdder(competitionsConformer, this)

    /**
     * The last step on both paths. It turns the accumulated result into the Pair of rows and count
     * that is returned.
     */
    private fun createFooter() = FooterAdder

    private fun convertEditCouponForPlain(
        localModels: CouponTempLocalData?,
        tooltip: TooltipModel?,
        competitionsConformer: CompetitionsConformerImpl,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): Pair<List<Any>, Int> {
        val list = mutableListOf<Any>()
        var maxCells = 0
        // Plain coupon market views come before all competition groups.
        localModels?.couponMarketViewModel?.forEach {
            list.addAll(convertCoupon(it, tooltip, betViewKeyTunerMarkets))
        }


        localModels?.competitionMarketViewModel?.forEach {
            // A group shows as collapsed as soon as it has at least one collapsed market id.
            val isCollapsed = if (collapsedItems[it.marketViewId].isNullOrEmpty()) false else true
            // The group header lists every non-null market id of the competition, so the header's
            // collapse-all action can use that set.
            list.add(GroupedExpandCollapseBinderModel(
                it.marketViewId,
                marketViewGroupChildren = it.betViews?.mapNotNull { model ->
                    model?.marketId
                }?.toMutableSet(),
                isCollapsed,
                it.viewCaption ?: ""
            ))

            // The cell count sums bet views over all competitions.
            maxCells += it.betViews?.size ?: 0
            //to allow for collapse functionality
            list.addAll(
                competitionsConformer.competitionsConvert(
                    it,
                    collapsedItems as Map<Int, Set<Int>>,
                    false,
                    oddRepresentationFactory
                )
            )
        }

        // The count is returned next to the rows, and it counts bet views only, not headers, tuner
        // rows or games from the coupon market views.
        val competitionData = Pair(list, maxCells)

        val theChain = createFooter()
        return theChain.invoke(competitionData)
    }

    /**
     * Gives the league the NBA partner logo where this build shows the special view.
     */
    private fun convertCouponLeagueModelToNBALeagueModel(): (CouponLeagueModel) -> CouponLeagueModel = NbaLeagueModelConverter

    /**
     * Adds the empty-state row if needed.
     */
    fun addEmptyViewToRelatedBSIfEmpty(): (List<Any>) -> List<Any> = EmptyViewAppender

    /**
     * Clears the stage chip selection held by the stages conformer.
     */
    fun resetStageSelection() = stagesConformer.resetStageChipSelection()
}
