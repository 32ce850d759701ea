package norbevel.novi.sportsbook.data_factories

import android.app.Application
import android.content.Context

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.managers.ExactScoreManager
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.getEventHeaderType
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.related.LiveEventDropdownDefaultEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownExtraScoreEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownTennisEventModel
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.utils.delegates.markets.GenericDisplayer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayScores
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayRedCards
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLiveEventRelatedDropDownTimeInfo
import norbevel.novi.sportsbook.utils.extensions.getTennisCourtSurface
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.getExtraInfoScore
import norbevel.novi.sportsbook.utils.extensions.getPenalty
import norbevel.novi.sportsbook.utils.extensions.getTimeLine
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCardsAndCorners

import com.transifex.txnative.TxNative

import java.lang.reflect.Field

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TwoCompetitorCaptionModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.GroupType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

class LiveEventDataFactory(
    private val app: Application,
    private val exactScoreManager: ExactScoreManager
): DataFactoryMarketsConformer<LiveMarketViewModel> {
    companion object {
        /**
         * Passed as the first argument of the basketball header in the half time layout.
         */
        const val HALF_TIME_INDEX = 2
    }

    override var markets: List<LiveMarketViewModel>? = null
    var selectedFilter : MarketFilterViewModel? = null
        private set
    private var selectedFilterFromBackground: MarketFilterViewModel? = null
    var marketFiltersViewModel: EventFiltersTabViewModel? = null
        private set
    var eventHeaderModel: IEventHeaderModel? = null
    var webViewModel : ServerWebViewsModel? = null
    var betContextId: Int? = null
        private set

    private val betsToUIModelTransformation
            = createBetsToUIModelTransformation()

    private val oddRepresentationFactory = OddRepresentationFactory()

    private var openBetsList: List<Any> = emptyList()
    /**
     * A null bet item yields a null odd instead of a view model.
     */
    private fun betItemToOddsTransformation(isSinge: Boolean): (BetItem?) -> LiveOddViewModel? = { betItem -> betItem?.let{ model -> LiveOddViewModel(model, isSinge)} }
    fun setSelectedFilterFromBackground(stateOfBackground: Boolean) {
        // The current filter is remembered only when going to background. Passing false drops it,
        // so the next response falls back to ALL.
        selectedFilterFromBackground = if (stateOfBackground) selectedFilter else null
    }

    fun handleResponse(
        expandedFilter: (LiveMarketViewModel) -> Boolean,
        favoritesFilter : ((LocalStorageMarket) -> Boolean),
        openBetsCount: Int? = null,
        betBuilderMode: () -> BetBuilderModeState,
        isLiveStreamEventView: Boolean = false,
        resetToFirstCallBack: ((MarketFilterViewModel) -> Unit)? = null,
        isMarketFullyExpanded: ((groupId: Int?) -> Boolean)? = null,
        genericDisplayer: GenericDisplayer?
    ) : (EventMarketViewModel) -> EventMarketViewModel {
        // The steps run in a fixed order. The header comes first, then the web view model, which
        // keeps any cookie already stored. The bet context id is next, and filters and markets are
        // last. The data passed in is returned unchanged.
        return { data ->
            data.run {
                (getEventHeaderModelTransformation() curriedChain setEventHeaderModel())(this)
                (getWebViewModelFromResponse(this@LiveEventDataFactory.webViewModel?.cookie) curriedChain setWebViewModel(false))(this)
                // The bet context id is taken from each response, overwriting the previous one.
                this@LiveEventDataFactory.betContextId = betContextId
                // The bet builder state is read once here and reused for the whole composition,
                // while initFilters still receives the lambda.
                betBuilderMode.invoke().run {
                    ((initFilters(openBetsCount, betBuilderMode) curriedChain transformResponseToMarketsAndMarketFilters(createCompositionTransform(
                        factory = this@LiveEventDataFactory,
                        favoritesFilter = favoritesFilter,
                        expandedFilter = expandedFilter,
                        betBuilderMode = this,
                        isLiveStreamEventView = isLiveStreamEventView,
                        isMarketFullyExpanded = isMarketFullyExpanded,
                        marketTransformationData = data,
                        genericDisplayer = genericDisplayer
                    ))).curriedChainFirstCompose(getMarketsFilterFromMarketsAndMarketFiltersPair(), setMarketsFromMarketsAndMarketFiltersPair()) curriedChain
                            setMarketFiltersHasActiveNotifications(this@LiveEventDataFactory.marketFiltersViewModel?.hasActiveNotifications ?: false) curriedChain
                            setSelectedMarketFilter(this@LiveEventDataFactory.marketFiltersViewModel?.selectedFilter, resetToFirstCallBack) curriedChain
                            setMarketFiltersViewModel())(data)
                }
                this
            }
        }
    }

    /**
     * Web view model, bet context id and any filter saved for background are kept across reset.
     */
    fun reset() {
        selectedFilter = null
        openBetsList = emptyList()
        markets = null
        marketFiltersViewModel = null
        eventHeaderModel = null
    }

    /**
     * The change is applied to a copy, or to an empty tab model when none exists, and the result
     * then replaces the stored filters.
     */
    fun handleHasActiveNotifications(hasActiveNotifications: Boolean) : (Unit) -> EventFiltersTabViewModel? =
        cloneMarketFilters() curriedChain
                setMarketFiltersHasActiveNotifications(hasActiveNotifications) curriedChain
                setMarketFiltersViewModel()

    fun handleNewSelectedFilter(selectedFilter: MarketFilterViewModel) : (Unit) -> EventFiltersTabViewModel? =
        cloneMarketFilters() curriedChain
                setSelectedMarketFilter(selectedFilter) curriedChain
                setMarketFiltersViewModel()

    fun handleWebViewCookie(cookie: String) {
        (getWebViewModelWithNewCookie(cookie) curriedChain setWebViewModel(true))(webViewModel)
    }

    fun handleEventHeaderModelCount(count: Int) : (IEventHeaderModel?) -> IEventHeaderModel? =
        cloneEventHeaderModel() curriedChain
                setEventHeaderModelDropdownCount(count) curriedChain
                setEventHeaderModel()

    /**
     * The toggle result decides the new favourite state, and the updated list replaces the stored
     * markets.
     */
    fun handleMarketFavoriteClick(market: LiveMarketViewModel, toggleFavorite: (Boolean) -> Boolean) : (Boolean) -> List<LiveMarketViewModel>? =
        toggleFavorite curriedChain getMarketsWithNewFavorite(markets, market) curriedChain setMarkets()

    /**
     * Filter tabs are toggled and stored first; the markets are then toggled to match and stored
     * from the resulting pair.
     */
    fun handleExpandCollapseMarketState() : (Unit) -> EventFiltersTabViewModel? =
        (cloneMarketFilters() curriedChain
                toggleMarketFiltersExpandCollapseState() curriedChain
                setMarketFiltersViewModel() curriedChain
                toggleMarketsExpandCollapseState(markets)).curriedChainFirstCompose(
            getMarketsFilterFromMarketsAndMarketFiltersPair(),
            setMarketsFromMarketsAndMarketFiltersPair()
        )

    fun getViewItems(liveData: EventMarketViewModel?, isInListWithFullyExpanded: ((groupId: Int?) -> Boolean)? = null) : (MutableList<Any>) -> List<Any> {
        return {
            // The open bets filter replaces the market list entirely: the view shows the filter
            // tabs followed by the stored open bets only.
            if (selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.OPENBETS) == true) {
                addMarketFiltersToViewItems().invoke(it)
                it.addAll(openBetsList)
                it
            } else {
                (addFlashBetsModel(liveData) curriedChain addMarketFiltersToViewItems() curriedChain
                        getSelectedFilterMarkets(isInListWithFullyExpanded) curriedChain filterListOfDuplicates() curriedChain
                        addMarketsAndOddsToViewItems(it, reduceOnDay = true) curriedChain GenericConfigCountryFooterManager.getFooterSection())(it)
            }
        }
    }

    fun addEmptyViewToRelatedBSIfEmpty() : (List<Any?>) -> List<Any?> {
        return createEmptyViewToRelatedBSIfEmpty()
    }

    fun updateExactMarketModel(refreshTrigger: () -> Unit): (Triple<ExactScoreModel, ClickOrigin, Boolean>) -> Unit {
        return { exactScoreManager.updateExactMarketModel(refreshTrigger)(it) }
    }

    fun cleanExactScoreModels() {
        exactScoreManager.cleanExactScoreModels()
    }

    private fun setMarketsFromMarketsAndMarketFiltersPair() : (Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?>) -> Unit = {
        markets = it.getMarkets()
    }

    private fun getMarketsFilterFromMarketsAndMarketFiltersPair() : (Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?>?) -> EventFiltersTabViewModel? = {
        it?.second
    }

    private fun addMarketFiltersToViewItems() : (MutableList<Any>) -> MutableList<Any> = {
        it.apply {
            marketFiltersViewModel?.let {
                this.add(it)
            }
        }
    }

    /**
     * The input list is ignored; markets come from the stored field. Each market is copied with
     * the fully expanded flag, which is false whenever no callback is given.
     */
    private fun getSelectedFilterMarkets(isInListWithFullyExpanded: ((groupId: Int?) -> Boolean)? = null) : (List<Any>) -> List<LiveMarketViewModel>? = { _ ->
        markets?.asSequence()
            ?.filter(createSelectedFilterMarketsPredicate(this@LiveEventDataFactory))
            ?.sortedWith(createSortedByDescendingComparator())
            ?.toList()?.map { market ->
                market.copy(isInListWithFullyExpanded  = isInListWithFullyExpanded != null && isInListWithFullyExpanded.invoke(market.showMoreId))
            }
    }

    /**
     * Duplicate removal runs after sorting, so which copy survives depends on the sorted order.
     */
    private fun filterListOfDuplicates() : (List<LiveMarketViewModel>?) -> List<LiveMarketViewModel>? = createFilterListOfDuplicates()

    private fun setSelectedFitler(selectedFilter: MarketFilterViewModel?) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.also { this.selectedFilter = selectedFilter }
    }

    private fun changeFiltersSelectedStateBasedOn(selectedFilter: MarketFilterViewModel?) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = createChangeFiltersSelectedStateBasedOn(selectedFilter)

    private fun getSelectedFilterPair() : (EventFiltersTabViewModel?) -> Pair<MarketFilterViewModel?, EventFiltersTabViewModel?>
            = createGetSelectedFilter()

    private fun setAllAsSelectedIfNoneIsSelected(resetToFirstCallBack: ((MarketFilterViewModel) -> Unit)? = null) : (Pair<MarketFilterViewModel?, EventFiltersTabViewModel?>) -> EventFiltersTabViewModel? = {
        it.run {
            // A fallback runs only when no filter ended up selected. A filter saved on going to
            // background wins once and is then cleared. Otherwise ALL is selected and the callback
            // is told. The callback still receives ALL when the tab list has no ALL entry.
            if (first == null) {
                if (selectedFilterFromBackground != null) {
                    second?.filters?.firstOrNull { it == selectedFilterFromBackground }?.setSelected(true)
                    selectedFilterFromBackground = null
                } else {
                    val selectedFilter = second?.filters?.firstOrNull { it == MarketFilterViewModel.ALL }
                    selectedFilter?.setSelected(true)
                    resetToFirstCallBack?.invoke(selectedFilter ?: MarketFilterViewModel.ALL )
                }
            }
            second
        }
    }

    private fun addFlashBetsModel(liveData: EventMarketViewModel?) : (MutableList<Any>) -> MutableList<Any> = createAddFlashBetsModel(liveData)

    fun getDropdownGames(filterCondition: (LiveEventsInPlayBetViewModel) -> Boolean, selectedCondition: (LiveEventsInPlayEventModel) -> Boolean): (List<LiveEventsInPlayMarketViewModel>?) -> List<Any> =
        createGetDropdownGames(filterCondition, this, selectedCondition)

    private fun initFilters(openBetsCount: Int? = null, betBuilderMode: () -> BetBuilderModeState) : (EventMarketViewModel?) -> Pair<EventFiltersTabViewModel, EventMarketViewModel?> = createInitFilters(openBetsCount, betBuilderMode, this)

    /**
     * The field is set first. The tab models then have their selected state changed to match, and
     * the selection fallback runs last.
     */
    private fun setSelectedMarketFilter(selectedFilter: MarketFilterViewModel?, resetToFirstCallBack: ((MarketFilterViewModel) -> Unit)? = null) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel?
            = setSelectedFitler(selectedFilter) curriedChain  changeFiltersSelectedStateBasedOn(selectedFilter) curriedChain  getSelectedFilterPair() curriedChain  setAllAsSelectedIfNoneIsSelected(resetToFirstCallBack)


    /**
     * Falls back to an empty filter list so the rest of the chain always has a model to work on.
     */
    private fun cloneMarketFilters() : (Unit) -> EventFiltersTabViewModel? = {
        marketFiltersViewModel?.copy() ?: EventFiltersTabViewModel(arrayListOf())
    }

    private fun setMarketFiltersViewModel() : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.also { marketFiltersViewModel = it }
    }

    private fun setMarketFiltersHasActiveNotifications(hasActiveNotifications: Boolean) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = createSetMarketFiltersHasActiveNotifications(hasActiveNotifications)

    private fun getMarketsWithNewFavorite(markets: List<LiveMarketViewModel>?, toggledMarket: LiveMarketViewModel) : (Boolean?) -> List<LiveMarketViewModel>? = createGetMarketsWithNewFavorite(markets, toggledMarket)

    private fun toggleMarketsExpandCollapseState(markets: List<LiveMarketViewModel>?) : (EventFiltersTabViewModel?) -> Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> = createToggleMarketsExpandCollapseState(markets)

    private fun toggleMarketFiltersExpandCollapseState() : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.apply {
            this?.filters?.forEach { it.setExpandedCollapsedState() }
        }
    }

    private fun transformResponseToMarketsAndMarketFilters(transform: (MarketTransformationData) -> List<LiveMarketViewModel>)
    : (Pair<EventFiltersTabViewModel, EventMarketViewModel?>) -> Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel> = createTransformResponseToMarketsAndMarketFilters(transform)

    // Reads a declared field reflectively; null when it is missing or not accessible
    private fun findFieldValue(obj: GenericEventLiveData, fieldName: String): Any? {
        var value: Any? = null
        try {
            // `getDeclaredField` searches only the runtime class itself, not its superclasses. A
            // field inherited from a parent therefore also ends up as null here.
            val field: Field = obj::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            value = field.get(obj)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return value
    }

    private fun getMarketViewModel(
        favoritesFilter : (LocalStorageMarket) -> Boolean,
        expandedFilter : ((LiveMarketViewModel) -> Boolean),
        marketCategorySysName: String?,
        market: EventMarketCategoryItemModel?,
        eventSysName: String?,
        betBuilderModeInvoked: BetBuilderModeState?,
        isLiveStreamEventView: Boolean,
        isMarketFullyExpanded: ((groupId: Int?) -> Boolean)? = null,
        marketTags: List<MarketTagItem>?,
        livedata: GenericEventLiveData?,
        genericDisplayer: GenericDisplayer?,
        competitors: TwoCompetitorCaptionModel? = null
    ) : List<LiveMarketViewModel>? {
        val betItemModelTrans: (OddRepresentationData<OddViewModel>) -> BetItemsModel = createBetItemModelTrans(isLiveStreamEventView)
        // Single group markets read only the first bet view for the sysname and exact score data.
        // `first()` throws if `betViews` is empty. A null market falls into the grouped branch.
        return if (market?.groupType == GroupType.Single) {
            val currentBetItem = market.betViews.first()
            val marketSysname = currentBetItem.marketSysname
            // Exact score handling applies only to sysnames the manager lists. For any other
            // market, exactScoreModel stays null.
            val exactScoreIsEnabled  = exactScoreManager.isSysnameOnExactScoreSysnames()(marketSysname)
            val exactScoreModel = if (exactScoreIsEnabled) {
                val exactScoreModelIsOnExactScoreModelList =  exactScoreManager.isExactScoreModelOnList()(marketSysname)
                val betItemsList = currentBetItem.betItems.filterNotNull()
                // A model already on the manager's list is reused, so state kept by the manager
                // survives a new response. Otherwise a fresh model is built from the bet items and
                // registered with the manager before it is used.
                if (exactScoreModelIsOnExactScoreModelList) {
                    exactScoreManager.fetchExactScoreModel(marketSysname)(betItemsList)
                } else {
                    val liveDataExtraScoresPair =  exactScoreManager.getExactScoreInfo(marketSysname)(betItemsList)
                    val newExactScoreModel = liveDataExtraScoresPair.run {
                        ExactScoreModel(
                            marketSysname,
                            false,
                            competitors?.competitor1,
                            competitors?.competitor2,
                            liveDataExtraScoresPair.second,
                            liveDataExtraScoresPair.first,
                            true,
                            false,
                            true,
                            false,
                            betItemsList,
                            liveDataExtraScoresPair.third
                        )
                    }
                    exactScoreManager.getSetUpExactScoreModels()(newExactScoreModel)
                    newExactScoreModel
                }
            } else null
            // The "show more" toggle appears only when the market's limit is below the number of
            // bet items and exact score is off. For example, showMore = 3 with 5 bet items enables
            // it, but showMore = 5 with 5 items does not. A null showMore or null items count as
            // disabled.
            val isShowMoreEnabled = market.showMore?.let{it < (currentBetItem.betItems?.size ?: 0) && !exactScoreIsEnabled } ?: false
            // Items are hidden only when the expansion callback exists and reports this group as
            // not fully expanded. A null callback gives null here, which is not `false`, so
            // nothing is hidden.
            val countToHide = if (isMarketFullyExpanded?.invoke(market.id) == false && isShowMoreEnabled && !exactScoreIsEnabled) market.showMore else null
            // A selected bet item is passed on only while the exact score model exists and is not
            // showing its exact score view. Otherwise the odds render without a single selection.
            val selectedSingleBetItem = exactScoreModel.takeIf { it?.showExactScore != true }?.selectedBetItem
            market.betViews.map { betViewModel ->
                val marketTagsItems = mutableListOf<MarketTagItem>()
                // In bet builder mode a single unsupported bet view drops the whole market
                if (!betViewModel.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON)
                    return null
                val oddsList = betViewModel.getDisplayFormattedBetItems(
                    toOddsTr = betItemToOddsTransformation(selectedSingleBetItem != null),
                    toBetItemUIModels = betsToUIModelTransformation,
                    betItemsModelTrans = betItemModelTrans,
                    isSingleMarket = true,
                    oddRepresentationFactory = oddRepresentationFactory,
                    isLiveEventsInPlay = isShowMoreEnabled,
                    countToHide = countToHide,
                    selectedBetItem = selectedSingleBetItem
                ) as List<BetItemUIModel>

                val liveDataValue = livedata?.liveDataMap
                val marketValue = getDisplayMarket(genericDisplayer, betViewModel.marketSysname)(liveDataValue)
                marketTagsItems.addAll(marketTags?.filter { it.marketId == betViewModel.marketId }.orEmpty())
                LiveMarketViewModel(
                    subLeagueId = marketCategorySysName.orEmpty(),
                    caption = market.caption ?: betViewModel.caption,
                    betItemsModelList = oddsList,
                    betViewId = betViewModel.marketId.toString(),
                    eventSysname = eventSysName,
                    marketIds = mutableListOf(betViewModel.marketId),
                    isLive =  isLiveStreamEventView,
                    isInListWithFullyExpanded = isMarketFullyExpanded?.invoke(market.id) ?: false,
                    isShowMoreEnabled = isShowMoreEnabled ,
                    showMoreId = market.id,
                    marketTags = marketTagsItems,
                    marketSysname = betViewModel.marketSysname,
                    marketLiveData = marketValue,
                    exactMarketModel = exactScoreModel).also {
                    // Expansion and favourite state are set after construction because both
                    // predicates take the built view model as their input.
                    it.setExpandedCollapsedState(if (expandedFilter.invoke(it)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED)
                    it.setFavorite(favoritesFilter.invoke(it))
                }
            }
        } else {
            val marketTagsItems = mutableListOf<MarketTagItem>()
            val oddsList = market?.betViews?.flatMapIndexed { index, betViewModel ->
                if (!betViewModel.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON)
                    // Same rule as the single branch: one unsupported bet view in bet builder mode
                    // makes the function return null. No grouped market is built and the tags
                    // collected so far are discarded.
                    return null
                marketTagsItems.addAll(marketTags?.filter { it.marketId == betViewModel.marketId }.orEmpty())
                betViewModel.getDisplayFormattedBetItems(
                    toOddsTr = betItemToOddsTransformation(false),
                    toBetItemUIModels = betsToUIModelTransformation,
                    betItemsModelTrans = betItemModelTrans,
                    isLastOdd = index == market.betViews.lastIndex,
                    oddRepresentationFactory = oddRepresentationFactory
                ) as List<BetItemUIModel>
            }
            // Grouped markets compare showMore with the flattened odds of all bet views, not with
            // a single view. For example, showMore = 4 with two views of 3 odds each gives 4 < 6,
            // so the toggle is enabled.
            val isShowMoreEnabled = market?.showMore?.let{it < (oddsList?.size ?: 0) } ?: false

            // When collapsed, the flattened list is cut to the first showMore entries; 6 odds with
            // showMore = 4 leaves 4. A null callback or a fully expanded group keeps the whole
            // list.
            val oddsList2 =  if (isMarketFullyExpanded?.invoke(market?.id) == false && isShowMoreEnabled) market?.showMore?.let { count -> oddsList?.take(count) } ?: oddsList else oddsList

            // Live data for a grouped market is looked up by the first bet view's sysname only.
            val marketSysName = market?.betViews?.firstOrNull()?.marketSysname
            val liveDataValue = livedata?.liveDataMap
            val marketValue = getDisplayMarket(genericDisplayer, marketSysName)(liveDataValue)
            mutableListOf(
                LiveMarketViewModel(
                    subLeagueId = marketCategorySysName.orEmpty(),
                    caption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
                    betItemsModelList = oddsList2,
                    betViewId = market?.id.toString(),
                    eventSysname = eventSysName,
                    marketIds = market?.betViews?.map { it.marketId } ?: emptyList(),
                    isLive =  isLiveStreamEventView,
                    isInListWithFullyExpanded = isMarketFullyExpanded?.invoke(market?.id) ?: false,
                    isShowMoreEnabled = isShowMoreEnabled,
                    showMoreId = market?.id,
                    marketTags = marketTagsItems,
                    marketSysname = market?.betViews?.firstOrNull()?.marketSysname,
                    marketLiveData = marketValue,
                    exactMarketModel = null,
                ).also {
                    it.setExpandedCollapsedState(if (expandedFilter.invoke(it)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED)
                    it.setFavorite(favoritesFilter.invoke(it))
                }
            )
        }
    }

    private fun getDisplayMarket(genericDisplayer: GenericDisplayer?, marketSysName:String?): (HashMap<String, Any>?) -> String? = createGetDisplayMarket(genericDisplayer, marketSysName, this)

    private fun setWebViewModel(isForCookie: Boolean) : (ServerWebViewsModel) -> Unit = createSetWebViewModel(isForCookie, this)

    private fun getWebViewModelFromResponse(alreadySetCookie: String?) : (EventMarketViewModel) -> ServerWebViewsModel = createGetWebViewModelFromResponse(alreadySetCookie)

    private fun getWebViewModelWithNewCookie(cookie: String) : (ServerWebViewsModel?) -> ServerWebViewsModel = createGetWebViewModelWithNewCookie(cookie)

    /**
     * Translated strings are read through this wrapped context rather than through the raw
     * Application.
     */
    private val txtWrapper: Context = TxNative.wrap(app)



    /**
     * Conformers are created on first use, so events that never show a given sport never build its
     * conformer.
     */
    private val liveGameTennisConformer: LiveGameTennisConformer by lazy {
        createLiveGameTennisConformer()
    }

private val liveGameDefaultBallConformer: LiveGameDefaultConformer by lazy {
    createLiveGameDefaultBallConformer()
}

    private val liveExtraScoreConformer: LiveGameExtraScoreConformer by lazy {
        createLiveExtraScoreConformer()
    }


    private fun getEventDropdownModel(selectedCondition: (LiveEventsInPlayEventModel) -> Boolean, event: LiveEventsInPlayEventModel?): LiveEventDropdownEventModel? {
        // A null event produces no dropdown entry.
        if (event == null) return null
        return LiveEventDropdownEventModel(
            gameType = event.liveData_2?.gameType,
            currentGameTimeInfo = getLiveEventRelatedDropDownTimeInfo(event),
            isLive = event.isLive,
            isInPlayPaused = event.liveData_2?.isInPlayPaused,
            isInterrupted = event.liveData_2?.isInterrupted,
            isInPlay = event.liveData_2?.isInPlay,
            phaseCaption = event.liveData_2?.phaseCaption,
            elapsedTime = event.liveData_2.getElapsedDate(),
            stoppageTime = event.liveData_2.getStoppageTime(),
            stoppageTimeTextColor = R.color.colorStoppageTime,
            participants = event.getHomeAwayCompetitors(),
            hasStream = event.liveData_2?.hasStream ?: false,
            scores = event.liveData_2.getHomeAwayScores(),
            redCards = event.liveData_2.getHomeAwayRedCards(),
            isSelected = selectedCondition(event),
            betCoontextId = event.betContextId ?: -1,
            homeCompetitorImageId = event.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            awayCompetitorImageId = event.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            eventSysName = event.eventSysname,
            liveData_2 = event.liveData_2,
            timeAccelerationFactor = event.liveData_2?.timeAccelerationFactor
        )
    }

    private fun mapEventDropdownModelToSportModel(event: LiveEventsInPlayEventModel?): (LiveEventDropdownEventModel) -> Any = {
        when (it.eventSysName) {
            LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> LiveEventDropdownTennisEventModel(
                it,
                liveGameTennisConformer,
                event?.getTennisCourtSurface()
            )

            LiveDataTypes.SNOOKER_GAME.toString(),
            LiveDataTypes.BASEBALL_GAME.toString(),
            LiveDataTypes.ICE_HOCKEY_GAME.toString(),
            LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString(),
            LiveDataTypes.BADMINTON_MATCH.toString(),
            LiveDataTypes.VOLLEYBALL_GAME.toString(),
            LiveDataTypes.BEACH_VOLLEY_GAME.toString()
            -> {
                LiveEventDropdownExtraScoreEventModel(
                    model = it, conformer = liveExtraScoreConformer,
                )
            }

            else -> LiveEventDropdownDefaultEventModel(
                it, liveGameDefaultBallConformer
            )
        }
    }

    private fun getEventHeaderModelTransformation(): (EventMarketViewModel?) -> IEventHeaderModel? = {
        it?.run {
            when (eventSysname.getEventHeaderType()) {
                EventHeaderType.TENNIS -> getTennisHeaderModel()
                EventHeaderType.ICE_HOCKEY -> getIceHockeyHeaderModel()
                EventHeaderType.HANDBALL -> getHandballHeaderModel()
                EventHeaderType.AMERICAN_FOOTBALL -> getAmericanFootballHeaderModel()
                EventHeaderType.TABLE_TENNIS -> getTableTennisHeaderModel()
                EventHeaderType.BADMINTON -> getBadmintonHeaderModel()
                EventHeaderType.RUGBY -> getRugbyHeaderModel()
                EventHeaderType.BASEBALL_GAME -> getBaseballHeaderModel()
                EventHeaderType.SNOOKER -> getSnookerHeaderModel()
                EventHeaderType.CRICKET -> getCricketHeaderModel()
                EventHeaderType.E_GAMES -> getEGamesHeaderModel()
                EventHeaderType.COUNTER_STRIKE -> getCounterStrikeHeaderModel()
                // Basketball and water polo pick the quarter text by position relative to half
                // time: before, at, or after. The first matching pair wins and the last case is
                // the fallback.
                EventHeaderType.BASKET -> getBasketBallHeaderModel(
                    5,
                    ifElse(
                        isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                        isQuarterHalfTime() to createBasketQuarterText(this@LiveEventDataFactory),
                        elseResult = setIsQuarterAfterHalfTimeText()
                    ),
                    componentSecond = createBasketTimeSecondArg()
                )

                EventHeaderType.WATER_POLO -> getWaterPoloHeaderModel(
                    5,
                    ifElse(
                        isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                        isQuarterHalfTime() to createWaterPoloQuarterText(this@LiveEventDataFactory),
                        elseResult = setIsQuarterAfterHalfTimeText()
                    ),
                    createWaterPoloTimeSecondArg()
                )

                // The half time variant passes HALF_TIME_INDEX (2) where the quarter variants pass
                // 5.
                EventHeaderType.BASKET_HALFTIME -> getBasketBallHeaderModel(
                    HALF_TIME_INDEX, createBasketHalfTimeFirstArg(), createBasketHalfTimeSecondArg()
                )

                EventHeaderType.VOLLEY -> getVolleyHeaderModel()
                // Football-only extras such as cards, timeline and expected goals are read only
                // when live data is a SoccerMatchLiveDataModel. Other live data leaves them null.
                EventHeaderType.FOOTBALL -> LiveEventFootballHeaderModel(
                    getLeague(),
                    homeAwayCompetitors = getHomeAwayCompetitors(),
                    tooltipText = getTooltipText(),
                    homeAwayScores = getHomeAwayScores(),
                    gameType = liveData?.gameType,
                    gameInfo = liveData?.gameInfo,
                    isLive = isLive,
                    isInPlayPaused = liveData?.isInPlayPaused,
                    isInterrupted = liveData?.isInterrupted,
                    isInPlay = liveData?.isInPlay,
                    phaseCaption = liveData?.phaseCaption,
                    elapsedTime = liveData.getElapsedDate(),
                    stoppageTime = liveData.getStoppageTime(),
                    timeBreakdown = liveData.getExtraInfoScore(),
                    redCards = (liveData as? SoccerMatchLiveDataModel)?.getHomeAwayCardsAndCorners(),
                    penaltyInfo = liveData?.let { liveData -> getPenalty(liveData)},
                    timelineEvents = (liveData as? SoccerMatchLiveDataModel)?.getTimeLine(),
                    hasNotificationList = hasNotificationList,
                    homeCompetitorImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId
                        ?: 0,
                    awayCompetitorImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId
                        ?: 0,
                    homeTeamMeta = SportsUtils.getImageUrl(
                        additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayTeamMeta = SportsUtils.getImageUrl(
                        additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                    timeAccelerationFactor = liveData?.timeAccelerationFactor,
                    hasEnrichedStats = hasEnrichedStats,
                    homeTeamId = competitors?.homeTeam?.teamId,
                    awayTeamId = competitors?.awayTeam?.teamId,
                    competitionHistoryBetContextId = competitionHistoryBetContextId,
                    homeExpectedGoals = (liveData as? SoccerMatchLiveDataModel)?.homeExpectedGoals,
                    awayExpectedGoals = (liveData as? SoccerMatchLiveDataModel)?.awayExpectedGoals
                )
                EventHeaderType.SPORTS -> LiveEventSportsHeaderModel(
                    getLeague(),
                    homeAwayCompetitors = getHomeAwayCompetitors(),
                    tooltipText = getTooltipText(),
                    homeAwayScores = getHomeAwayScores(),
                    gameType = liveData?.gameType,
                    gameInfo = liveData?.gameInfo,
                    isLive = isLive,
                    isInPlayPaused = liveData?.isInPlayPaused,
                    isInterrupted = liveData?.isInterrupted,
                    isInPlay = liveData?.isInPlay,
                    phaseCaption = liveData?.phaseCaption,
                    elapsedTime = liveData.getElapsedDate(),
                    stoppageTime = liveData.getStoppageTime(),
                    hasNotificationList = hasNotificationList,
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                    timeAccelerationFactor = liveData?.timeAccelerationFactor,
                )
                EventHeaderType.DARTS -> getDartsHeaderModel()
                else -> EventHeaderModel(
                    getLeague(),
                    homeAwayCompetitors = getHomeAwayCompetitors(),
                    tooltipText = getTooltipText(),
                    hasNotificationList = hasNotificationList,
                    homeCompetitorImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId
                        ?: 0,
                    awayCompetitorImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId
                        ?: 0,
                    homeTeamMeta = SportsUtils.getImageUrl(
                        additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayTeamMeta = SportsUtils.getImageUrl(
                        additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                )
            }
        }
    }

    private fun isQuarterBeforeHalfTime() : (Pair<Int, GameCommonQuarterScoreInfo?>?) -> Boolean = createIsQuarterBeforeHalfTime()

    private fun setIsQuarterBeforeHalfTimeText() : (Pair<Int, GameCommonQuarterScoreInfo?>?) -> Pair<Boolean?, Int?> = createSetIsQuarterBeforeHalfTimeText()

    private fun setIsQuarterAfterHalfTimeText() : (Pair<Int, GameCommonQuarterScoreInfo?>?) -> Pair<Boolean?, Int?> = createSetIsQuarterAfterHalfTimeText()

    private fun isQuarterHalfTime() : (Pair<Int, GameCommonQuarterScoreInfo?>?) -> Boolean = createIsQuarterHalfTime()

    private fun setIsQuarterHalfTimeText() : (Unit?) -> Pair<Boolean?, Int?> = createSetIsQuarterHalfTimeText()

    /**
     * Returns the stored field after assignment, which equals the input.
     */
    private fun setEventHeaderModel() : (IEventHeaderModel?) -> IEventHeaderModel? = {
        it.also { eventHeaderModel = it }
        eventHeaderModel
    }

    private fun setEventHeaderModelDropdownCount(dropdownEventsCount: Int) : (IEventHeaderModel?) -> IEventHeaderModel? = createSetEventHeaderModelDropdownCount(dropdownEventsCount)

    private fun cloneEventHeaderModel() : (IEventHeaderModel?) -> IEventHeaderModel? = createCloneEventHeaderModel()

    /**
     * Each update replaces the whole open bets list, which is shown as is under the open bets
     * filter.
     */
    fun updateOpenBetsResponse(): (List<Any>) -> Unit = {
        openBetsList = it
    }

}
