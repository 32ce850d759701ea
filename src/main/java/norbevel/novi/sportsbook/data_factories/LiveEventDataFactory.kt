/*
 * Turns live event responses into the state a live event screen shows: a sport-specific header
 * model, a web view model, a market filter tab and a list of LiveMarketViewModel markets, all kept
 * in LiveEventDataFactory's mutable fields. Most members return small functions joined with
 * curriedChain, where each function's result is the next one's input and a setter at the end
 * writes the outcome into the factory. handleResponse runs the whole pipeline for a new response.
 * The handle* methods rework the stored filters, markets or header afterwards, and getViewItems
 * reads that stored state back into a flat list of view items. The top-level extensions on
 * EventMarketViewModel map each sport's live data to a header model with per-period score rows,
 * falling back to a plain EventHeaderModel when the live data is missing or of another type.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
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
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveEventWaterPoloHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.PhaseSysname
import norbevel.novi.sportsbook.utils.extensions.TypeSysName
import novi.norbevel.library.sportsbook.internal.models.SnookerGameFrameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.WaterPoloLiveDataModel
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleySinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.getCurrentSet
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.HandballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.getHalfTimeScore
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BaseballGameInningScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.currentScore
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import novi.norbevel.library.sportsbook.internal.models.CSMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CricketMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.EGamesMatchLiveDataModel
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import novi.norbevel.library.sportsbook.internal.models.RugbyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.halfTimeScore
import novi.norbevel.library.sportsbook.internal.models.setsScore
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import novi.norbevel.library.sportsbook.internal.models.BadmintonGameSetScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.getGamesScore
import novi.norbevel.library.sportsbook.internal.models.getFoulsInfo
import norbevel.novi.sportsbook.models.BasketballFoulsModel
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import novi.norbevel.library.sportsbook.internal.models.BasketballGameLiveDataModel
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import novi.norbevel.library.sportsbook.internal.models.DartsGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel

/**
 * Holds the state of one live event screen between calls. handleResponse and the handle* methods
 * write the markets, filter tab, selected filter, header and web view model, while getViewItems
 * and the view layer read them, and reset clears most of them. The exact score models built while
 * mapping markets live in exactScoreManager, which getMarketViewModel both reads and fills. They
 * therefore outlast a single response and stay until cleanExactScoreModels is called.
 */
class LiveEventDataFactory(
    private val app: Application,
    private val exactScoreManager: ExactScoreManager
): DataFactoryMarketsConformer<LiveMarketViewModel> {
    companion object {
        /**
         * Passed as maxQuarters for BASKET_HALFTIME events, while regular basketball and water
         * polo headers pass 5 instead; getBasketBallHeaderModel decides how score entries at or
         * past this count are labelled.
         */
        const val HALF_TIME_INDEX = 2
    }

    /**
     * Replaced as a whole, never edited in place. handleResponse and
     * handleExpandCollapseMarketState store a new list through
     * setMarketsFromMarketsAndMarketFiltersPair, where a null list becomes empty, and
     * handleMarketFavoriteClick stores one through setMarkets. getSelectedFilterMarkets reads it
     * each time view items are built.
     */
    override var markets: List<LiveMarketViewModel> = emptyList()
    /**
     * Written only by setSelectedFitler, which runs first in setSelectedMarketFilter, and cleared
     * by reset. getViewItems compares it with MarketFilterViewModel.OPENBETS to choose between the
     * open bets list and the markets list. It can stay null after setAllAsSelectedIfNoneIsSelected
     * marks ALL on the tab, because that step changes only the tab's flags.
     */
    var selectedFilter : MarketFilterViewModel? = null
        private set
    /**
     * Snapshot of selectedFilter taken by setSelectedFilterFromBackground(true). The next time a
     * filter chain ends with no selected filter, this one is marked selected on the tab instead of
     * ALL and the snapshot is cleared, so it is used at most once. reset does not touch it.
     */
    private var selectedFilterFromBackground: MarketFilterViewModel? = null
    /**
     * The filter tab last stored by setMarketFiltersViewModel, which is the final step of every
     * chain that changes filters. handleResponse reads this tab's active-notifications flag and
     * selected filter before replacing it, so those two carry over from one response to the next.
     */
    var marketFiltersViewModel: EventFiltersTabViewModel? = null
        private set
    /**
     * Set by setEventHeaderModel from handleResponse and handleEventHeaderModelCount; null until
     * the first response and again after reset.
     */
    var eventHeaderModel: IEventHeaderModel? = null
    /**
     * Kept across responses. handleResponse hands its current cookie to WebViewModelCookieApplier,
     * so a cookie given through handleWebViewCookie is applied again to each new web view model.
     * reset leaves it as it is.
     */
    var webViewModel : ServerWebViewsModel? = null
    /**
     * Copied from every response by handleResponse; reset does not clear it.
     */
    var betContextId: Int? = null
        private set

    /**
     * One shared transformation, used by every getDisplayFormattedBetItems call in
     * getMarketViewModel.
     */
    private val betsToUIModelTransformation
            = BetsToUIModelTransformation

    /**
     * A single OddRepresentationFactory reused for all markets of all responses rather than built
     * per market.
     */
    private val oddRepresentationFactory = OddRepresentationFactory()

    /**
     * Filled only by updateOpenBetsResponse and emptied by reset. getViewItems appends it after
     * the filter tab when the open bets filter is selected and ignores it otherwise.
     */
    private var openBetsList: List<Any> = emptyList()
    /**
     * Builds a fresh odds mapper for each bet view. getMarketViewModel passes true only for Single
     * markets whose exact score model supplies a selected bet item, and false for every grouped
     * market.
     */
    private fun betItemToOddsTransformation(isSinge: Boolean): (BetItem?) -> LiveOddViewModel = BetItemToOddsTransformation(isSinge)
    /**
     * With true, remembers the filter selected now, so setAllAsSelectedIfNoneIsSelected can
     * restore it on the next filter chain instead of falling back to ALL. With false, drops any
     * remembered filter.
     */
    fun setSelectedFilterFromBackground(stateOfBackground: Boolean) {
        selectedFilterFromBackground = if (stateOfBackground) selectedFilter else null
    }

    /**
     * Builds the response handler; nothing runs until the returned function is called with an
     * EventMarketViewModel. Each call stores the header model, then the web view model, then
     * betContextId, and then builds filters and markets. initFilters makes the filter tab,
     * transformResponseToMarketsAndMarketFilters maps the response into markets through
     * LiveEventDataFactoryHandleResponseComposition, and the markets are stored. The tab then
     * receives the previous active-notifications flag and selected filter before it is stored.
     * betBuilderMode is invoked once per response for the market mapping, while initFilters
     * receives the function itself.
     */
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
        // The returned lambda captures all the callbacks given above, so the same handler can be
        // reused for every later response.
        return { data ->
            data.run {
                (getEventHeaderModelTransformation() curriedChain setEventHeaderModel())(this)
                (getWebViewModelFromResponse(this@LiveEventDataFactory.webViewModel?.cookie) curriedChain setWebViewModel(false))(this)
                // Inside data.run, an unqualified betContextId names the response's property, so
                // the factory's field has to be qualified on the left-hand side.
                this@LiveEventDataFactory.betContextId = betContextId
                // The previous tab's hasActiveNotifications and selected filter are read while
                // this chain is being built, which is before setMarketFiltersViewModel stores the
                // new tab at its end. The values passed on are therefore those of the tab from the
                // last response. Example: if the user had picked filter X on the old tab, X is
                // what setSelectedMarketFilter receives for the new one.
                betBuilderMode.invoke().run {
                    ((initFilters(openBetsCount, betBuilderMode) curriedChain transformResponseToMarketsAndMarketFilters(LiveEventDataFactoryHandleResponseComposition(
                        factory = this@LiveEventDataFactory,
                        favoritesFilter = favoritesFilter,
                        expandedFilter = expandedFilter,
                        betBuilderModeInvoked = this,
                        isLiveStreamEventView = isLiveStreamEventView,
                        isMarketFullyExpanded = isMarketFullyExpanded,
                        data = data,
                        genericDisplayer = genericDisplayer
                    ))).curriedChainFirstCompose(getMarketsFilterFromMarketsAndMarketFiltersPair(), setMarketsFromMarketsAndMarketFiltersPair()) curriedChain
                            setMarketFiltersHasActiveNotifications(this@LiveEventDataFactory.marketFiltersViewModel?.hasActiveNotifications ?: false) curriedChain
                            setSelectedMarketFilter(this@LiveEventDataFactory.marketFiltersViewModel?.filters?.firstOrNull { it.selected }, resetToFirstCallBack) curriedChain
                            setMarketFiltersViewModel())(data)
                }
                // Hands the response back unchanged, so callers can keep using it after the
                // factory state has been updated.
                this
            }
        }
    }

    /**
     * Clears the per-event screen state. webViewModel, betContextId and
     * selectedFilterFromBackground survive, and so do the exact score models kept by
     * exactScoreManager, which only cleanExactScoreModels reaches.
     */
    fun reset() {
        selectedFilter = null
        openBetsList = emptyList()
        markets = emptyList()
        marketFiltersViewModel = null
        eventHeaderModel = null
    }

    /**
     * Returns a function of Unit that copies the current filter tab, or starts from an empty one,
     * then sets its active-notifications flag, stores it as marketFiltersViewModel and returns it.
     * It works before any response has arrived because cloneMarketFilters never yields null.
     */
    fun handleHasActiveNotifications(hasActiveNotifications: Boolean) : (Unit) -> EventFiltersTabViewModel? =
        cloneMarketFilters() curriedChain
                setMarketFiltersHasActiveNotifications(hasActiveNotifications) curriedChain
                setMarketFiltersViewModel()

    /**
     * Follows the same copy, modify and store pattern as handleHasActiveNotifications, with the
     * selection steps of setSelectedMarketFilter in the middle. No resetToFirstCallBack is passed,
     * so when no filter ends up selected, ALL is marked on the tab without notifying anyone,
     * unless a background snapshot is waiting.
     */
    fun handleNewSelectedFilter(selectedFilter: MarketFilterViewModel) : (Unit) -> EventFiltersTabViewModel? =
        cloneMarketFilters() curriedChain
                setSelectedMarketFilter(selectedFilter) curriedChain
                setMarketFiltersViewModel()

    /**
     * Runs at once on the stored webViewModel. WebViewModelCookieCopier yields a model carrying
     * the new cookie, and WebViewModelUpdater, told with true that this is a cookie update, stores
     * it.
     */
    fun handleWebViewCookie(cookie: String) {
        (getWebViewModelWithNewCookie(cookie) curriedChain setWebViewModel(true))(webViewModel)
    }

    /**
     * Expects the current header model as input. It passes through CloneEventHeaderModel and
     * DropdownEventsCountSetter, and is then stored as eventHeaderModel and returned.
     */
    fun handleEventHeaderModelCount(count: Int) : (IEventHeaderModel?) -> IEventHeaderModel? =
        cloneEventHeaderModel() curriedChain
                setEventHeaderModelDropdownCount(count) curriedChain
                setEventHeaderModel()

    /**
     * The returned function passes its argument to toggleFavorite and feeds the result into
     * MarketsWithNewFavoriteToggle. That step works on a mutable copy of markets taken now, when
     * handleMarketFavoriteClick is called, not when the function later runs. A null outcome
     * becomes an empty list before setMarkets, so this path never stores null.
     */
    fun handleMarketFavoriteClick(market: LiveMarketViewModel, toggleFavorite: (Boolean?) -> Boolean?) : (Boolean?) -> List<LiveMarketViewModel>? =
        toggleFavorite curriedChain getMarketsWithNewFavorite(markets, market) curriedChain { it.orEmpty() } curriedChain setMarkets()

    /**
     * Copies the filter tab, flips its expand/collapse state and stores it.
     * MarketsExpandCollapseToggler then pairs the tab with the markets, and
     * curriedChainFirstCompose takes the pair getter and setter, so the function returns the
     * pair's tab while the pair's markets go to markets. The markets list is captured when this
     * method is called, so two calls made before either result runs both start from the same list.
     */
    fun handleExpandCollapseMarketState() : (Unit) -> EventFiltersTabViewModel? =
        (cloneMarketFilters() curriedChain
                toggleMarketFiltersExpandCollapseState() curriedChain
                setMarketFiltersViewModel() curriedChain
                toggleMarketsExpandCollapseState(markets)).curriedChainFirstCompose(
            getMarketsFilterFromMarketsAndMarketFiltersPair(),
            setMarketsFromMarketsAndMarketFiltersPair()
        )

    /**
     * Builds the screen's item list into the given mutable list. With the open bets filter
     * selected, the list gets the filter tab followed by openBetsList. Otherwise the chain adds
     * the flash bets model for liveData and the filter tab, then takes the stored markets narrowed
     * to the selected filter, sorted, marked fully expanded per group and with duplicates filtered
     * out. These go with the same list to addMarketsAndOddsToViewItems, and the footer section
     * comes last. A null from reduceEqualsCheck counts as not selected.
     */
    fun getViewItems(liveData: EventMarketViewModel?, isInListWithFullyExpanded: ((groupId: Int?) -> Boolean)? = null) : (MutableList<Any>) -> List<Any> {
        return {
            if (selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.OPENBETS) == true) {
                addMarketFiltersToViewItems().invoke(it)
                it.addAll(openBetsList)
                it
            } else {
                (addFlashBetsModel(liveData) curriedChain addMarketFiltersToViewItems() curriedChain
                        getSelectedFilterMarkets(isInListWithFullyExpanded) curriedChain filterListOfDuplicates() curriedChain
                        addMarketsAndOddsToViewItems(it, isLive = true) curriedChain GenericConfigCountryFooterManager.getFooterSection())(it)
            }
        }
    }

    /**
     * Returns EmptyViewAppender directly; the factory adds nothing of its own.
     */
    fun addEmptyViewToRelatedBSIfEmpty() : (List<Any>?) -> List<Any> {
        return EmptyViewAppender
    }

    /**
     * Binds refreshTrigger now and lets the Triple of model, click origin and flag arrive later,
     * each time the returned function is called.
     */
    fun updateExactMarketModel(refreshTrigger: () -> Unit): (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit {
        return { exactScoreManager.updateExactMarketModel(refreshTrigger)(it) }
    }

    /**
     * The exact score models sit in exactScoreManager rather than in the factory, so reset does
     * not affect them; this call is the one that reaches them.
     */
    fun cleanExactScoreModels() {
        exactScoreManager.cleanExactScoreModels()
    }

    /**
     * Store step used through curriedChainFirstCompose: a null markets list becomes empty, so
     * markets never holds null.
     */
    private fun setMarketsFromMarketsAndMarketFiltersPair() : (Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?>) -> Unit = {
        markets = it.first.orEmpty()
    }

    /**
     * A null pair yields a null tab.
     */
    private fun getMarketsFilterFromMarketsAndMarketFiltersPair() : (Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?>?) -> EventFiltersTabViewModel? = {
        it?.second
    }

    /**
     * Appends the filter tab itself as a single item, only when one exists, and returns the same
     * list so the chain can continue on it.
     */
    private fun addMarketFiltersToViewItems() : (MutableList<Any>) -> MutableList<Any> = {
        it.apply {
            marketFiltersViewModel?.let {
                this.add(it)
            }
        }
    }

    /**
     * Ignores its input and reads the stored markets, so the items added earlier in getViewItems
     * do not change which markets are picked. The sequence is filtered by MarketDisplayPredicate,
     * which receives the factory, and sorted with FavoriteFirstComparator. Each market is then
     * copied with isFullyExpanded taken from the callback for its showMoreId, and without a
     * callback every market gets false. Copying leaves the stored markets' own flags unchanged.
     */
    private fun getSelectedFilterMarkets(isInListWithFullyExpanded: ((groupId: Int?) -> Boolean)? = null) : (List<Any>) -> List<LiveMarketViewModel>? = { _ ->
        markets?.asSequence()
            ?.filter(MarketDisplayPredicate(this@LiveEventDataFactory))
            ?.sortedWith(FavoriteFirstComparator<LiveMarketViewModel>())
            ?.toList()?.map { market ->
                market.copy(isFullyExpanded = isInListWithFullyExpanded != null && isInListWithFullyExpanded.invoke(market.showMoreId))
            }
    }

    private fun filterListOfDuplicates() : (List<LiveMarketViewModel>?) -> List<LiveMarketViewModel>? = FilterListOfDuplicates

    /**
     * Records the requested filter on the factory, null included, and passes the tab through
     * untouched. It runs before the tab's flags change in setSelectedMarketFilter.
     */
    private fun setSelectedFitler(selectedFilter: MarketFilterViewModel?) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.also { this.selectedFilter = selectedFilter }
    }

    private fun changeFiltersSelectedStateBasedOn(selectedFilter: MarketFilterViewModel?) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = ChangeFiltersSelectedStateBasedOn(selectedFilter)

    /**
     * Pairs a filter with the tab; a null first element is what setAllAsSelectedIfNoneIsSelected
     * treats as no selection.
     */
    private fun getSelectedFilterPair() : (EventFiltersTabViewModel?) -> Pair<MarketFilterViewModel?, EventFiltersTabViewModel?>
            = SelectedFilterFromTab

    /**
     * Acts only when the pair carries no filter. A waiting background snapshot wins: the tab's
     * filter equal to it is marked selected, and the snapshot is cleared even when no filter on
     * the tab matches. Otherwise ALL is marked, and resetToFirstCallBack gets the tab's ALL entry,
     * or the ALL constant when the tab has none. Example: the pair (null, tab [ALL, X]) with
     * snapshot X marks X, clears the snapshot and skips the callback. Only the tab's flags change
     * here.
     */
    private fun setAllAsSelectedIfNoneIsSelected(resetToFirstCallBack: ((MarketFilterViewModel) -> Unit)? = null) : (Pair<MarketFilterViewModel?, EventFiltersTabViewModel?>) -> EventFiltersTabViewModel? = {
        it.run {
            if (first == null) {
                if (selectedFilterFromBackground != null) {
                    second?.filters?.firstOrNull { it == selectedFilterFromBackground }?.selected = true
                    selectedFilterFromBackground = null
                } else {
                    val selectedFilter = second?.filters?.firstOrNull { it == MarketFilterViewModel.ALL }
                    selectedFilter?.selected = true
                    resetToFirstCallBack?.invoke(selectedFilter ?: MarketFilterViewModel.ALL )
                }
            }
            second
        }
    }

    /**
     * FlashBetsModelAdder receives the live data given to getViewItems, which may be null.
     */
    private fun addFlashBetsModel(liveData: EventMarketViewModel?) : (MutableList<Any>) -> MutableList<Any> = FlashBetsModelAdder(liveData)

    /**
     * Hands both predicates and the factory to DropdownGamesFunction. selectedCondition has the
     * same shape that getEventDropdownModel uses for each item's isSelected flag.
     */
    fun getDropdownGames(filterCondition: (LiveEventsInPlayBetViewModel) -> Boolean, selectedCondition: (LiveEventsInPlayEventModel) -> Boolean): (List<LiveEventsInPlayMarketViewModel>?) -> List<Any> =
        DropdownGamesFunction(filterCondition, this, selectedCondition)

    /**
     * Yields the new filter tab paired with a response for the market mapping step; openBetsCount
     * and the bet builder mode function are passed along with the factory.
     */
    private fun initFilters(openBetsCount: Int? = null, betBuilderMode: () -> BetBuilderModeState) : (EventMarketViewModel?) -> Pair<EventFiltersTabViewModel, EventMarketViewModel?> = LiveEventDataFactoryInitFilters(openBetsCount, betBuilderMode, this)

    /**
     * Order matters here. The filter is recorded first, ChangeFiltersSelectedStateBasedOn then
     * works on the tab's flags for it, and SelectedFilterFromTab reads a filter back from the tab.
     * Finally setAllAsSelectedIfNoneIsSelected supplies a selection when none comes back.
     */
    private fun setSelectedMarketFilter(selectedFilter: MarketFilterViewModel?, resetToFirstCallBack: ((MarketFilterViewModel) -> Unit)? = null) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel?
            = setSelectedFitler(selectedFilter) curriedChain  changeFiltersSelectedStateBasedOn(selectedFilter) curriedChain  getSelectedFilterPair() curriedChain  setAllAsSelectedIfNoneIsSelected(resetToFirstCallBack)


    /**
     * Starts every handle* chain that edits filters. With no stored tab, an empty one is returned,
     * so the chain never gets null from this step.
     */
    private fun cloneMarketFilters() : (Unit) -> EventFiltersTabViewModel? = {
        marketFiltersViewModel?.copy() ?: EventFiltersTabViewModel(arrayListOf())
    }

    /**
     * Stores whatever it receives, null included, and returns it unchanged.
     */
    private fun setMarketFiltersViewModel() : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.also { marketFiltersViewModel = it }
    }

    private fun setMarketFiltersHasActiveNotifications(hasActiveNotifications: Boolean) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = ActiveNotificationsSetter(hasActiveNotifications)

    /**
     * toMutableList creates a new list, so MarketsWithNewFavoriteToggle never edits the stored
     * markets list itself.
     */
    private fun getMarketsWithNewFavorite(markets: List<LiveMarketViewModel>?, toggledMarket: LiveMarketViewModel) : (Boolean?) -> List<LiveMarketViewModel>? = MarketsWithNewFavoriteToggle(markets?.toMutableList(), toggledMarket)

    /**
     * Builds the pair that handleExpandCollapseMarketState splits into stored markets and the
     * returned tab.
     */
    private fun toggleMarketsExpandCollapseState(markets: List<LiveMarketViewModel>?) : (EventFiltersTabViewModel?) -> Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> = MarketsExpandCollapseToggler(markets)

    /**
     * The tab is returned as received. MarketFiltersExpandCollapseToggler runs only when the tab
     * is non-null, and what it changes on the tab is up to that function.
     */
    private fun toggleMarketFiltersExpandCollapseState() : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? = {
        it.apply {
            this?.let(MarketFiltersExpandCollapseToggler)
        }
    }

    /**
     * Receives the market mapper built in handleResponse and yields the markets together with the
     * tab; curriedChainFirstCompose then splits the pair.
     */
    private fun transformResponseToMarketsAndMarketFilters(transform: (MarketTransformationData) -> List<LiveMarketViewModel>)
    : (Pair<EventFiltersTabViewModel, EventMarketViewModel?>) -> Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel> = MarketsAndFiltersTransformer(transform)

    // Reads a declared field reflectively; null when it is missing or not accessible
    private fun findFieldValue(obj: GenericEventLiveData, fieldName: String): Any? {
        var value: Any? = null
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared on a
            // superclass is not found and the result is null.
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

    /**
     * Maps one market category item to list models. A Single group gives one LiveMarketViewModel
     * per bet view, and all of them share the group's show-more id and exact score model. Any
     * other group gives one model whose odds join the odds of all its bet views. The result is
     * null when bet builder mode is on and any bet view does not support it. A null market takes
     * the grouped branch and yields one model with no odds and the id string "null".
     */
    internal fun getMarketViewModel(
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
        // Built once per call and shared by every bet view of the market.
        val betItemModelTrans: (OddRepresentationData<OddViewModel>) -> BetItemsModel = BetItemsModelTransform(isLiveStreamEventView)
        return if (market?.groupType == GroupType.Single) {
            // The first bet view's market sysname decides exact score handling for every bet view
            // of this Single group.
            val currentBetItem = market.betViews.first()
            val marketSysname = currentBetItem.marketSysname
            val exactScoreIsEnabled  = exactScoreManager.isSysnameOnExactScoreSysnames(marketSysname)
            // An exact score model the manager already lists is fetched with the current bet
            // items. Otherwise a new one is built from getExactScoreInfo and registered, so later
            // responses take the first path.
            val exactScoreModel = if (exactScoreIsEnabled) {
                val exactScoreModelIsOnExactScoreModelList =  exactScoreManager.isExactScoreModelOnList(marketSysname)
                val betItemsList = currentBetItem.getBetItems().filterNotNull()
                if (exactScoreModelIsOnExactScoreModelList) {
                    exactScoreManager.fetchExactScoreModel(marketSysname)(betItemsList)
                } else {
                    // The Triple's second and first elements fill the fifth and sixth constructor
                    // arguments, and its third fills the last one. Competitor names come from the
                    // optional competitors caption and may be null.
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
                    // Registering here is what makes isExactScoreModelOnList true for this sysname
                    // on the next response.
                    exactScoreManager.setUpExactScoreModels(newExactScoreModel)
                    newExactScoreModel
                }
            } else null
            // Show more applies only when the configured count is below the number of bet items
            // and the market has no exact score view. Example: showMore 3 with 8 items gives true,
            // showMore 8 with 8 items gives false, and a missing showMore gives false.
            val isShowMoreEnabled = market.showMore?.let{it < (currentBetItem.getBetItems()?.size ?: 0) && !exactScoreIsEnabled } ?: false
            // Items are cut only when the callback explicitly answers false for the group id;
            // without a callback, null == false fails and all items stay. Example: showMore 3, 8
            // items and a callback returning false give itemsToShow 3.
            val countToHide = if (isMarketFullyExpanded?.invoke(market.id) == false && isShowMoreEnabled && !exactScoreIsEnabled) market.showMore else null
            // A selected bet item is taken from the exact score model only while that model is not
            // showing its exact score view; a null showExactScore counts as not showing.
            val selectedSingleBetItem = exactScoreModel.takeIf { it?.showExactScore != true }?.selectedBetItem
            market.betViews.map { betViewModel ->
                val marketTagsItems = mutableListOf<MarketTagItem>()
                // In bet builder mode a single unsupported bet view drops the whole market
                if (!betViewModel.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON)
                    // The return leaves getMarketViewModel itself because map is inline, so the
                    // models already built for earlier bet views are discarded too.
                    return null
                // The show-more limit and the selected bet item are applied inside
                // getDisplayFormattedBetItems here, rather than by trimming afterwards as the
                // grouped branch does.
                val oddsList = betViewModel.getDisplayFormattedBetItems(
                    oddsTransformation = betItemToOddsTransformation(selectedSingleBetItem != null),
                    betItemTransformation = betsToUIModelTransformation,
                    betItemModelTransformation = betItemModelTrans,
                    isSingle = true,
                    oddsFactory = oddRepresentationFactory,
                    hasShowMoreAction = isShowMoreEnabled,
                    itemsToShow = countToHide,
                    betItem = selectedSingleBetItem
                ) as List<BetItemUIModel>

                val liveDataValue = livedata?.liveDataMap
                // The display text is looked up by this bet view's sysname in the live data map;
                // null live data passes a null map.
                val marketValue = getDisplayMarket(genericDisplayer, betViewModel.marketSysname)(liveDataValue)
                // Tags are matched per bet view, so each model carries only its own market's tags.
                marketTagsItems.addAll(marketTags?.filter { it.marketId == betViewModel.marketId }.orEmpty())
                // id is the bet view's market id while showMoreId is the group id, so all models
                // from one Single group expand and collapse together through
                // isMarketFullyExpanded.
                LiveMarketViewModel(
                    marketCategorySysName = marketCategorySysName.orEmpty(),
                    marketCaption = market.caption ?: betViewModel.caption,
                    betItemsModelList = oddsList,
                    id = betViewModel.marketId.toString(),
                    eventSysName = eventSysName,
                    arrayOfMarketIds = mutableListOf(betViewModel.marketId),
                    isLiveStreamEventView =  isLiveStreamEventView,
                    isFullyExpanded = isMarketFullyExpanded?.invoke(market.id) ?: false,
                    hasShowMoreAction = isShowMoreEnabled ,
                    showMoreId = market.id,
                    marketTagItems = marketTagsItems,
                    marketSysName = betViewModel.marketSysname,
                    displayMarketText = marketValue,
                    exactScoreModel = exactScoreModel).also {
                    // Both flags are set after construction, so expandedFilter and favoritesFilter
                    // can inspect the complete model; favoritesFilter accepts it as a
                    // LocalStorageMarket.
                    it.expandedCollapsedState = if (expandedFilter.invoke(it)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
                    it.isFavorite = favoritesFilter.invoke(it)
                }
            }
        } else {
            // A single tag list is used for the one model, collecting the tags of every bet view
            // in the group.
            val marketTagsItems = mutableListOf<MarketTagItem>()
            // The odds of all bet views are concatenated, and only the last bet view is told that
            // it is the last item.
            val oddsList = market?.betViews?.flatMapIndexed { index, betViewModel ->
                if (!betViewModel.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON)
                    // This is a non-local return, as in the Single branch, so the whole call
                    // yields null.
                    return null
                marketTagsItems.addAll(marketTags?.filter { it.marketId == betViewModel.marketId }.orEmpty())
                betViewModel.getDisplayFormattedBetItems(
                    oddsTransformation = betItemToOddsTransformation(false),
                    betItemTransformation = betsToUIModelTransformation,
                    betItemModelTransformation = betItemModelTrans,
                    isLastItem = index == market.betViews.lastIndex,
                    oddsFactory = oddRepresentationFactory
                ) as List<BetItemUIModel>
            }
            // Unlike the Single branch, the count is compared with the joined odds of all bet
            // views, and exact score plays no part. Example: showMore 4 with two bet views of 3
            // odds each gives 6 > 4, so show more is enabled.
            val isShowMoreEnabled = market?.showMore?.let{it < (oddsList?.size ?: 0) } ?: false

            // Trimming happens here with take. Continuing the example, a group the callback
            // reports as not fully expanded shows the first 4 of the 6 odds, and a null callback
            // shows all 6.
            val visibleOddsList =  if (isMarketFullyExpanded?.invoke(market?.id) == false && isShowMoreEnabled) market?.showMore?.let { count -> oddsList?.take(count) } ?: oddsList else oddsList

            // The first bet view stands for the whole group when looking up the display text and
            // the model's sysname.
            val marketSysName = market?.betViews?.firstOrNull()?.marketSysname
            val liveDataValue = livedata?.liveDataMap
            val marketValue = getDisplayMarket(genericDisplayer, marketSysName)(liveDataValue)
            // Wrapped in a one-element list to match the Single branch's return type.
            mutableListOf(
                LiveMarketViewModel(
                    marketCategorySysName = marketCategorySysName.orEmpty(),
                    marketCaption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
                    betItemsModelList = visibleOddsList,
                    id = market?.id.toString(),
                    eventSysName = eventSysName,
                    arrayOfMarketIds = market?.betViews?.map { it.marketId } ?: emptyList(),
                    isLiveStreamEventView =  isLiveStreamEventView,
                    isFullyExpanded = isMarketFullyExpanded?.invoke(market?.id) ?: false,
                    hasShowMoreAction = isShowMoreEnabled,
                    showMoreId = market?.id,
                    marketTagItems = marketTagsItems,
                    marketSysName = market?.betViews?.firstOrNull()?.marketSysname,
                    displayMarketText = marketValue,
                    exactScoreModel = null,
                ).also {
                    it.expandedCollapsedState = if (expandedFilter.invoke(it)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
                    it.isFavorite = favoritesFilter.invoke(it)
                }
            )
        }
    }

    private fun getDisplayMarket(genericDisplayer: GenericDisplayer?, marketSysName:String?): (HashMap<String, Any?>?) -> String? = DisplayMarketFunction(genericDisplayer, marketSysName, this)

    /**
     * isForCookie is false when called from handleResponse and true from handleWebViewCookie,
     * telling WebViewModelUpdater where the model comes from.
     */
    private fun setWebViewModel(isForCookie: Boolean) : (ServerWebViewsModel?) -> Unit = WebViewModelUpdater(isForCookie, this)

    /**
     * A missing cookie is passed on as an empty string.
     */
    private fun getWebViewModelFromResponse(alreadySetCookie: String?) : (EventMarketViewModel?) -> ServerWebViewsModel? = WebViewModelCookieApplier(alreadySetCookie.orEmpty())

    private fun getWebViewModelWithNewCookie(cookie: String) : (ServerWebViewsModel?) -> ServerWebViewsModel = WebViewModelCookieCopier(cookie)

    /**
     * TxNative.wrap returns a Context whose string resources go through Transifex Native. It is
     * built once, at construction, from the Application.
     */
    internal val txtWrapper: Context = TxNative.wrap(app)



    /**
     * Lazy, so the conformer is created on the first tennis dropdown mapping and then shared by
     * every tennis dropdown model.
     */
    private val liveGameTennisConformer: LiveGameTennisConformer by lazy {
        LiveGameTennisConformerProvider()
    }

/**
 * Built on first use and then shared by every default dropdown model.
 */
private val liveGameDefaultBallConformer: LiveGameDefaultConformer by lazy {
    LiveGameDefaultBallConformerProvider()
}

    /**
     * Created on first use and shared by all extra score dropdown models.
     */
    private val liveExtraScoreConformer: LiveGameExtraScoreConformer by lazy {
        LiveExtraScoreConformerProvider()
    }


    /**
     * Returns null for a null event. Missing data gets fixed defaults: id -1 without betContextId,
     * badge ids 0, empty strings in the name, score and card pairs through orEmptyNames, and
     * hasStream false. isSelected comes from the caller's predicate.
     */
    internal fun getEventDropdownModel(selectedCondition: (LiveEventsInPlayEventModel) -> Boolean, event: LiveEventsInPlayEventModel?): LiveEventDropdownEventModel? {
        if (event == null) return null
        return LiveEventDropdownEventModel(
            gameType = event.liveData_2?.gameType,
            time = event.getLiveEventRelatedDropDownTimeInfo(),
            isLive = event.isLive,
            isInPlayPaused = event.liveData_2?.isInPlayPaused,
            isInterrupted = event.liveData_2?.isInterrupted,
            isInPlay = event.liveData_2?.isInPlay,
            phaseCaption = event.liveData_2?.phaseCaption,
            elapsedDate = event.liveData_2.getElapsedDate(),
            stoppageTime = event.liveData_2.getStoppageTime(),
            stoppageMatchColor = R.color.colorStoppageTime,
            homeAwayNames = event.additionalCaptions.getHomeAwayCompetitors().orEmptyNames(),
            hasStream = event.liveData_2?.hasStream ?: false,
            homeAwayScores = event.liveData_2.getHomeAwayScores().orEmptyNames(),
            homeAwayCards = event.liveData_2.getHomeAwayRedCards().orEmptyNames(),
            isSelected = selectedCondition(event),
            id = event.betContextId ?: -1,
            homeBadge = event.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = event.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            eventSysName = event.eventSysname,
            liveData = event.liveData_2,
            timeAccelerationFactor = event.liveData_2?.timeAccelerationFactor
        )
    }

    /**
     * The event sysname is compared with the LiveDataTypes names as strings. Tennis singles gets
     * the tennis model, with the court surface read from the event argument, which is null when
     * the event is null. Seven set- or period-based sports get the extra score model. Every other
     * sysname, null included, gets the default model.
     */
    internal fun mapEventDropdownModelToSportModel(event: LiveEventsInPlayEventModel?): (LiveEventDropdownEventModel) -> Any = {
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
                    liveEventDropDownEventModel = it, extraScoreConformer = liveExtraScoreConformer,
                )
            }

            else -> LiveEventDropdownDefaultEventModel(
                it, liveGameDefaultBallConformer
            )
        }
    }

    /**
     * A null response gives a null header. Otherwise the header type derived from eventSysname
     * picks a builder, and types without a branch get a plain EventHeaderModel with names,
     * tooltip, badges and region image only.
     */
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
                // Basketball with up to five labelled periods. ifElse assembles the label function
                // from predicate and mapper pairs plus a default, each taking an (index, quarter
                // score) pair. SecondQuarterCheck decides which entries are bold.
                EventHeaderType.BASKET -> getBasketBallHeaderModel(
                    5,
                    ifElse(
                        isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                        isQuarterHalfTime() to QuarterHalfTimeTextMapper(this@LiveEventDataFactory),
                        elseResult = setIsQuarterAfterHalfTimeText()
                    ),
                    getIsQuarterLabelBold = SecondQuarterCheck
                )

                // Same shape as basketball, with the alternative half-time mapper and bold check.
                EventHeaderType.WATER_POLO -> getWaterPoloHeaderModel(
                    5,
                    ifElse(
                        isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                        isQuarterHalfTime() to QuarterHalfTimeTextMapperAlt(this@LiveEventDataFactory),
                        elseResult = setIsQuarterAfterHalfTimeText()
                    ),
                    SecondQuarterCheckAlt
                )

                // Half-time basketball takes its labels from NextQuarterMapper and uses
                // HALF_TIME_INDEX as the period limit.
                EventHeaderType.BASKET_HALFTIME -> getBasketBallHeaderModel(
                    HALF_TIME_INDEX, NextQuarterMapper, SecondQuarterCheck
                )

                EventHeaderType.VOLLEY -> getVolleyHeaderModel()
                // The football header carries the most data. Cards and corners, the timeline and
                // expected goals are filled only for SoccerMatchLiveDataModel live data, and each
                // null part of a cards-and-corners triple becomes an empty string.
                EventHeaderType.FOOTBALL -> LiveEventFootballHeaderModel(
                    getLeague(),
                    homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
                    tooltipText = getTooltipText(),
                    homeAwayLiveScores = getLiveData().getHomeAwayScores().orEmptyNames(),
                    gameType = getLiveData()?.gameType,
                    time = getLiveData()?.gameInfo,
                    isLive = isLive,
                    isInPlayPaused = getLiveData()?.isInPlayPaused,
                    isInterrupted = getLiveData()?.isInterrupted,
                    isInPlay = getLiveData()?.isInPlay,
                    phaseCaption = getLiveData()?.phaseCaption,
                    elapsedDate = getLiveData().getElapsedDate(),
                    stoppageTime = getLiveData().getStoppageTime(),
                    extraInfoScore = getLiveData().getExtraInfoScore(),
                    homeAwayCardsAndCorners = (getLiveData() as? SoccerMatchLiveDataModel)?.getHomeAwayCardsAndCorners()?.let { (home, away) ->
                        Triple(home.first.orEmpty(), home.second.orEmpty(), home.third.orEmpty()) to
                                Triple(away.first.orEmpty(), away.second.orEmpty(), away.third.orEmpty())
                    },
                    penalty = getLiveData().getPenalty(),
                    timeLine = (getLiveData() as? SoccerMatchLiveDataModel)?.getTimeLine(),
                    hasNotificationList = hasNotificationList,
                    homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId
                        ?: 0,
                    awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId
                        ?: 0,
                    homeBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                    timeAccelerationFactor = getLiveData()?.timeAccelerationFactor,
                    hasEnrichedStats = hasEnrichedStats,
                    homeTeamId = competitors?.homeTeam?.teamId,
                    awayTeamId = competitors?.awayTeam?.teamId,
                    competitionHistoryBetContextId = competitionHistoryBetContextId,
                    homeExpectedGoals = (getLiveData() as? SoccerMatchLiveDataModel)?.homeExpectedGoals,
                    awayExpectedGoals = (getLiveData() as? SoccerMatchLiveDataModel)?.awayExpectedGoals
                )
                // Same live fields as football but without the soccer-only data or badge ids;
                // badges are given only as URLs.
                EventHeaderType.SPORTS -> LiveEventSportsHeaderModel(
                    getLeague(),
                    homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
                    tooltipText = getTooltipText(),
                    homeAwayLiveScores = getLiveData().getHomeAwayScores().orEmptyNames(),
                    gameType = getLiveData()?.gameType,
                    time = getLiveData()?.gameInfo,
                    isLive = isLive,
                    isInPlayPaused = getLiveData()?.isInPlayPaused,
                    isInterrupted = getLiveData()?.isInterrupted,
                    isInPlay = getLiveData()?.isInPlay,
                    phaseCaption = getLiveData()?.phaseCaption,
                    elapsedDate = getLiveData().getElapsedDate(),
                    stoppageTime = getLiveData().getStoppageTime(),
                    hasNotificationList = hasNotificationList,
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                    timeAccelerationFactor = getLiveData()?.timeAccelerationFactor,
                    homeBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                )
                EventHeaderType.DARTS -> getDartsHeaderModel()
                else -> EventHeaderModel(
                    getLeague(),
                    homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
                    tooltipText = getTooltipText(),
                    hasNotificationList = hasNotificationList,
                    homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId
                        ?: 0,
                    awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId
                        ?: 0,
                    homeBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayBadgeUrl = SportsUtils.getImageUrl(
                        getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                    regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                )
            }
        }
    }

    private fun isQuarterBeforeHalfTime() : (Pair<Int, GameCommonQuarterScoreInfo?>) -> Boolean = LiveEventDataFactoryIsQuarterBeforeHalfTime

    private fun setIsQuarterBeforeHalfTimeText() : (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int> = QuarterBeforeHalfTimeTextMapper

    private fun setIsQuarterAfterHalfTimeText() : (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int> = QuarterAfterHalfTimeTextMapper

    private fun isQuarterHalfTime() : (Pair<Int, GameCommonQuarterScoreInfo?>) -> Boolean = IsQuarterHalfTimePredicate

    internal fun setIsQuarterHalfTimeText() : (Unit) -> Pair<Boolean, Int> = HalfTimeTextMapper

    /**
     * Stores the header and returns the stored field, which holds the same value as the input.
     */
    private fun setEventHeaderModel() : (IEventHeaderModel?) -> IEventHeaderModel? = {
        it.also { eventHeaderModel = it }
        eventHeaderModel
    }

    private fun setEventHeaderModelDropdownCount(dropdownEventsCount: Int) : (IEventHeaderModel?) -> IEventHeaderModel? = DropdownEventsCountSetter(dropdownEventsCount)

    private fun cloneEventHeaderModel() : (IEventHeaderModel?) -> IEventHeaderModel? = CloneEventHeaderModel

    /**
     * Replaces the open bets items wholesale; they are shown only while the open bets filter is
     * selected.
     */
    fun updateOpenBetsResponse(): (List<Any>) -> Unit = {
        openBetsList = it
    }

}

/**
 * Builds the water polo header. There is no fallback to EventHeaderModel: with other live data the
 * quarter list is null, and the remaining fields are read from whatever getLiveData returns.
 */
private fun EventMarketViewModel.getWaterPoloHeaderModel(
    maxQuarters: Int,
    getQuarterLabel: (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int>,
    getIsQuarterLabelBold: (Int) -> Boolean?
): IEventHeaderModel {

    // Only the first maxQuarters phases are shown; a phase with both scores at -1 is not played yet
    val setGames = (getLiveData() as? WaterPoloLiveDataModel)?.phaseScores?.mapIndexedNotNull { index, phaseScore ->
        if (index >= maxQuarters) {
            // Returning null skips the phase rather than stopping the mapping, so with 6 phases
            // and maxQuarters 5 the sixth is dropped and 5 rows remain.
            return@mapIndexedNotNull null
        }

        // The label is computed for every kept phase, whether it has been played or not.
        val quarterNameInfo = getQuarterLabel(Pair(index, phaseScore))
        // A null phase shows 0 to 0, and only a phase with both scores at -1 shows dashes.
        // Example: 3 to 1 shows "3" and "1", while -1 and -1 show "-" and "-".
        if (phaseScore == null || (phaseScore.awayScore != -1 || phaseScore.homeScore != -1)) {
            GameSingleMatchPreviousSets(
                null,
                winner = SetWinner.PENDING,
                homeScore = phaseScore?.homeScore?.toString() ?: "0",
                awayScore = phaseScore?.awayScore?.toString() ?: "0",
                isTypeSet = getIsQuarterLabelBold(index),
                setLabelResource = quarterNameInfo
            )
        } else {
            GameSingleMatchPreviousSets(
                null,
                winner = SetWinner.PENDING,
                homeScore = "-",
                awayScore = "-",
                isTypeSet = getIsQuarterLabelBold(index),
                setLabelResource = quarterNameInfo
            )
        }
    }

    // Read once, so the caption text and elapsedDate use the same value.
    val elapsed = this.getLiveData().getElapsedDate()

    return LiveEventWaterPoloHeaderModel(
        league = this.getLeague(),
        homeAwayNames = this.getHomeAwayCompetitors().orEmptyNames(),
        tooltipText = getTooltipText(),
        homeAwayLiveScores = getLiveData().getHomeAwayScores().orEmptyNames(),
        gameType = getLiveData()?.gameType,
        time = getLiveData()?.gameInfo,
        quartersInfo = setGames,
        hasNotificationList = this.hasNotificationList,
        homeBadge = this.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
        awayBadge = this.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
        homeBadgeUrl = SportsUtils.getImageUrl(this.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
        awayBadgeUrl = SportsUtils.getImageUrl(this.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
        regionImageUrl = SportsUtils.getImageUrl(this.regionImageId),
        isLive = this.getLiveData()?.isLive == true,
        isInPlayPaused = getLiveData()?.isInPlayPaused,
        isInterrupted = getLiveData()?.isInterrupted,
        isInPlay = getLiveData()?.isInPlay,
        stoppageTime = getLiveData().getStoppageTime(),
        timeAccelerationFactor = this.getLiveData()?.timeAccelerationFactor,
        ballPossession = getLiveData()?.ballPosition,
        phaseCaption = "${getLiveData()?.phaseCaption}-${elapsed.getElapsedAsString()}",
        elapsedDate = elapsed,
        penaltiesStatus = getLiveData()?.getPenaltiesStatusInfo(),
    )
}

/**
 * Penalty scores come from the captions of the first timeline entry typed as end of normal time:
 * the first caption is home and the second away, each null when missing. Whether penalties are
 * running depends only on the phase sysname, and the label resource is always the full-time
 * caption.
 */
fun GenericEventLiveData.getPenaltiesStatusInfo(): PenaltyStatusInfo {
    val halfTimeCaptions = this.timeline?.firstOrNull { it.type == TypeSysName.END_OF_NORMAL_TIME.value }?.captions

    return PenaltyStatusInfo(
        isCurrentlyInPenalties = this.phaseSysname.isCurrentlyInPenalties(),
        penaltiesHomeScore = halfTimeCaptions?.firstOrNull(),
        penaltiesAwayScore = halfTimeCaptions?.secondOrNull(),
        penaltyInfoTextRes = R.string.full_time_caption
    )
}

/**
 * A null phase never matches the water polo penalties value, so it gives false.
 */
fun String?.isCurrentlyInPenalties(): Boolean =
    this == PhaseSysname.waterPoloPenalties.value


/**
 * Missing frame data or scores count as -1 on both sides and give PENDING, and so do equal scores.
 * Example: 64 to 30 gives HOME.
 */
private fun setSnookerFrameWinner(snookerGameInningScoreInfo: SnookerGameFrameScoreInfo?): SetWinner {
    val homeScore = snookerGameInningScoreInfo?.homeScore ?: -1
    val awayScore = snookerGameInningScoreInfo?.awayScore ?: -1
    return when {
        homeScore > awayScore -> SetWinner.HOME
        homeScore < awayScore -> SetWinner.AWAY
        else -> SetWinner.PENDING
    }
}

/**
 * Volleyball header, in which the current set score fills both points and setScore. For service,
 * homeServes true marks home, false marks away and null marks neither side. Other live data gives
 * the plain header.
 */
internal fun EventMarketViewModel.getVolleyHeaderModel(): IEventHeaderModel =
	(getLiveData() as? VolleyballGameLiveDataModel)?.let {
		val (homeScoreTotal, awayScoreTotal) = it.getCurrentScore()
		LiveEventGameHeaderModel(
			league = this.getLeague(),
			homeAwayNames = this.getHomeAwayCompetitors().orEmptyNames(),
			tooltipText = getTooltipText(),
			competitorHome = GameCompetitor(
				points = homeScoreTotal.toString(),
				setScore = homeScoreTotal.toString(),
				hasBallOccupation = it.homeServes ?: false,
				setsWon = it.homeSets
			),
			competitorAway = GameCompetitor(
				points = awayScoreTotal.toString(),
				setScore = awayScoreTotal.toString(),
				hasBallOccupation = it.homeServes?.not() ?: false,
				setsWon = it.awaySets
			),
			scores = createVolleyPreviousSetScoresLive(model = it),
			hasNotificationList = hasNotificationList,
			currentGame = it.getCurrentSet(),
			numOfSets = it.setScores?.size,
			sportCategory = EventHeaderType.VOLLEY,
			isInPlay = it.isInPlay ?: false,
			phaseCaption = it.phaseCaption,
			regionImageUrl = SportsUtils.getImageUrl(regionImageId),
			homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
			awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
			homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
			awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0)
		)
	} ?: EventHeaderModel(
		league = this.getLeague(),
		homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
		tooltipText = getTooltipText(),
		hasNotificationList = hasNotificationList,
		homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
		awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
		homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
		awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
		regionImageUrl = SportsUtils.getImageUrl(regionImageId)
	)

/**
 * Builds one entry per set, followed by a "Set" entry holding the sets won by each side.
 */
private fun createVolleyPreviousSetScoresLive(model: VolleyballGameLiveDataModel): List<GameSingleMatchPreviousSets> = ((model.setScores?.mapIndexedNotNull { index, volleySinglesMatchGameScoreInfo ->
	volleySinglesMatchGameScoreInfo?.let {
		// Null set entries are skipped, but labels keep the original position, so [set, null, set]
		// is labelled "1" and "3". The home score alone decides whether both cells show a dash.
		GameSingleMatchPreviousSets(
			setLabel = (index + 1).toString(),
			winner = setVolleyWinner(
				it.inPlay == true,
				it.homeScore == -1,
				it
			),
			homeScore = if (it.homeScore == -1) "-" else it.homeScore.toString(),
			awayScore = if (it.homeScore == -1) "-" else it.awayScore.toString(),
			isTypeSet = false
		)
	}
} ?: arrayListOf()) as ArrayList<GameSingleMatchPreviousSets>).apply {
	//Add Set
	this.add(
		size,
		GameSingleMatchPreviousSets(
			setLabel = "Set",
			isTypeSet = true,
			winner = SetWinner.PENDING,
			homeScore = (model.homeSets ?: 0).toString(),
			awayScore = (model.awaySets ?: 0).toString()
		)
	)
}

/**
 * Only a set that is neither in play nor pending has a winner: HOME when home is strictly higher,
 * otherwise AWAY. Example: 25 to 21 gives HOME.
 */
fun setVolleyWinner(
	isInPlay: Boolean,
	isPending: Boolean,
	volleySinglesMatchGameScoreInfo: VolleySinglesMatchGameScoreInfo?
): SetWinner {
	return if (isInPlay.not() && isPending.not()) {
		if ((volleySinglesMatchGameScoreInfo?.homeScore ?: -1) > (volleySinglesMatchGameScoreInfo?.awayScore ?: -1)) SetWinner.HOME else SetWinner.AWAY
	} else {
		SetWinner.PENDING
	}
}

/**
 * Ice hockey header. Goals fill points, the other score fields show "-", setsWon is 0, and the
 * side in possession comes from ballPosition. Other live data gives the plain header.
 */
internal fun EventMarketViewModel.getIceHockeyHeaderModel(): IEventHeaderModel =
	(getLiveData() as? IceHockeyGameLiveDataModel)?.let {
		LiveEventIceHockeyHeaderModel(
			league = this.getLeague(),
			homeAwayNames = this.getHomeAwayCompetitors().orEmptyNames(),
			tooltipText = getTooltipText(),
			competitorHome = GameCompetitor(
				it.homeGoals.toString(),
				"-",
				setScore = "-",
				hasBallOccupation = it.ballPosition == BallPosition.HOME,
				setsWon = 0
			),
			competitorAway = GameCompetitor(
				it.awayGoals.toString(),
				"-",
				setScore = "-",
				hasBallOccupation = it.ballPosition == BallPosition.AWAY,
				setsWon = 0
			),
			hasNotificationList = hasNotificationList,
			sportCategory = EventHeaderType.ICE_HOCKEY,
			scores = it.createPreviousPeriodsScoresLive(),
			time = it.gameInfo,
			isInPlayPaused = it.isInPlayPaused,
			isInterrupted = it.isInterrupted,
			isInPlay = it.isInPlay,
			phaseCaption = it.phaseCaption,
			gameType = it.gameType,
			isLive = it.isLive ?: false,
			stoppageTime = it.getStoppageTime(),
			regionImageUrl = SportsUtils.getImageUrl(regionImageId),
			timeAccelerationFactor = it.timeAccelerationFactor,
			homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
			awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
			elapsedDate = it.getElapsedDate()
		)
	} ?: EventHeaderModel(
		league = this.getLeague(),
		homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
		tooltipText = getTooltipText(),
		hasNotificationList = hasNotificationList,
		homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
		awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
		homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
		awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
		regionImageUrl = SportsUtils.getImageUrl(regionImageId)
	)

/**
 * Every period but the last becomes a numbered row, and the last one is appended as an extra-time
 * row only when its home score is not -1. Example: periods 1-0, 2-2, 0-1 and -1/-1 give three
 * numbered rows and no extra-time row.
 */
private fun IceHockeyGameLiveDataModel?.createPreviousPeriodsScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    val periods = this?.periodScores?.dropLast(1)?.mapIndexed { index, score ->
        val pending = score?.homeScore == -1
        GameSingleMatchPreviousSets(
            setLabel = null,
            winner = setIceHockeyWinner(pending, score),
            homeScore = if (pending) "-" else (score?.homeScore ?: 0).toString(),
            awayScore = if (pending) "-" else (score?.awayScore ?: 0).toString(),
            isTypeSet = false,
            setLabelResource = false to index + 1
        )
    } as ArrayList<GameSingleMatchPreviousSets>

    if (this?.periodScores?.lastOrNull()?.homeScore == -1)
        return periods

    periods.add(
        element = GameSingleMatchPreviousSets(
            setLabel = null,
            winner = SetWinner.PENDING,
            homeScore = (this?.periodScores?.lastOrNull()?.homeScore ?: 0).toString(),
            awayScore = (this?.periodScores?.lastOrNull()?.awayScore ?: 0).toString(),
            isTypeSet = true,
            setLabelResource = true to R.string.extra_time_caption
        ),
        index = periods.size
    )

    return periods
}

/**
 * Pending is checked first. Missing scores count as 0, and equal scores give PENDING. Example: 3
 * to 1 gives HOME, 2 to 2 gives PENDING.
 */
fun setIceHockeyWinner(isPending: Boolean, iceHockeyGameScoreInfo: IceHockeyGamePeriodScoreInfo?) = when {
    isPending -> SetWinner.PENDING
    (iceHockeyGameScoreInfo?.homeScore ?: 0) > (iceHockeyGameScoreInfo?.awayScore ?: 0) -> SetWinner.HOME
    (iceHockeyGameScoreInfo?.homeScore ?: 0) < (iceHockeyGameScoreInfo?.awayScore ?: 0) -> SetWinner.AWAY
    else -> SetWinner.PENDING
}

/**
 * Handball header, which adds the half-time score to the usual live fields; other live data gives
 * the plain header.
 */
internal fun EventMarketViewModel.getHandballHeaderModel(): IEventHeaderModel {
    val handball = getLiveData() as? HandballGameLiveDataModel
    if (handball == null) {
        return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(
                regionImageId
            )
        )
    }
    return LiveEventHandballHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
        homeAwayLiveScores = with(handball) { getCurrentScore() },
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        stoppageTime = with(handball) { handball.getStoppageTime() },
        elapsedDate = with(handball) { handball.getElapsedDate() },
        isInPlayPaused = handball.isInPlayPaused,
        isInterrupted = handball.isInterrupted,
        isInPlay = handball.isInPlay,
        phaseCaption = handball.phaseCaption,
        gameType = with(handball) { handball.gameType },
        isLive = with(handball) { handball.isLive ?: false },
        halfTimeScore = with(handball) { handball.getHalfTimeScore() },
        time = handball.gameInfo,
        regionImageUrl = SportsUtils.getImageUrl(
            regionImageId
        ),
        timeAccelerationFactor = handball.timeAccelerationFactor,
        homeBadgeUrl = SportsUtils.getImageUrl(
            getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayBadgeUrl = SportsUtils.getImageUrl(
            getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
        )
    )
}

/**
 * American football header. Points fill the score, the other score fields show "-", sets are 0 and
 * possession comes from ballPosition. Other live data gives the plain header.
 */
internal fun EventMarketViewModel.getAmericanFootballHeaderModel(): IEventHeaderModel {

    val americanFootball = getLiveData() as? AmericanFootballGameLiveDataModel
    if (americanFootball == null) {
        return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(
                regionImageId
            )
        )
    }

    val homeScore = americanFootball.homePoints
    val awayScore = americanFootball.awayPoints

    return LiveEventAmericanFootballHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(
            regionImageId
        ),
        homeBadgeUrl = SportsUtils.getImageUrl(
            getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayBadgeUrl = SportsUtils.getImageUrl(
            getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
        ),
        isLive = with(americanFootball) { americanFootball.isLive ?: false },
        gameType = with(americanFootball) { americanFootball.gameType },
        elapsedDate = with(americanFootball) { americanFootball.getElapsedDate() },
        stoppageTime = with(americanFootball) { americanFootball.getStoppageTime() },
        phaseCaption = americanFootball.phaseCaption,
        isInPlayPaused = americanFootball.isInPlayPaused,
        isInterrupted = americanFootball.isInterrupted,
        isInPlay = americanFootball.isInPlay,
        time = americanFootball.gameInfo,
        competitorHome = GameCompetitor(
            points = homeScore.toString(),
            gamesScore = "-",
            setScore = "-",
            hasBallOccupation = americanFootball.ballPosition == BallPosition.HOME,
            0
        ),
        competitorAway = GameCompetitor(
            points = awayScore.toString(),
            gamesScore = "-",
            setScore = "-",
            hasBallOccupation = americanFootball.ballPosition == BallPosition.AWAY,
            0
        ),
        sportCategory = EventHeaderType.AMERICAN_FOOTBALL,
        scores = createPreviousPeriodsScoresLive(americanFootball),
        timeAccelerationFactor = americanFootball.timeAccelerationFactor
    )
}

private fun createPreviousPeriodsScoresLive(americanFootballGameLiveData: AmericanFootballGameLiveDataModel?): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets = americanFootballGameLiveData?.periodScores?.mapIndexed { index: Int, scoreInfo: AmericanFootballGamePeriodScoreInfo? ->
        val isPending = scoreInfo?.homeScore == -1

        // Labels depend on position. Example with six periods p0 to p5: "1", "2", caption of p2,
        // "3", "4", caption of p5. After removeAt(2) the list reads "1", "2", "3", "4", caption of
        // p5. When the last period is pending or not in play, removeAt(4) then leaves "1" to "4".
        when (index) {
            0, 1 -> {
                GameSingleMatchPreviousSets(
                    setLabel = (index + 1).toString(),
                    winner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTypeSet = false
                )
            }

            2 -> {
                GameSingleMatchPreviousSets(
                    setLabel = scoreInfo?.caption,
                    winner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTypeSet = false
                )
            }

            // The p5 entry never has a winner, and it is the bold one.
            5 -> {
                GameSingleMatchPreviousSets(
                    setLabel = scoreInfo?.caption,
                    winner = SetWinner.PENDING,
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTypeSet = true
                )
            }

            else -> {
                GameSingleMatchPreviousSets(
                    setLabel = index.toString(),
                    winner = setAmericanFootballWinner(isPending, scoreInfo),
                    homeScore = if (isPending) "-" else (scoreInfo?.homeScore ?: 0).toString(),
                    awayScore = if (isPending) "-" else (scoreInfo?.awayScore ?: 0).toString(),
                    isTypeSet = false
                )
            }
        }
    } as ArrayList<GameSingleMatchPreviousSets>
    // The third entry is always dropped; the fifth too when the last period is pending or no longer in play
    previousSets.removeAt(2)
    if (americanFootballGameLiveData?.periodScores?.lastOrNull()?.homeScore == -1 ||
        americanFootballGameLiveData?.periodScores?.lastOrNull()?.inPlay == false
    ) {
        previousSets.removeAt(4)
    }
    return previousSets
}

/**
 * Pending or tied periods give PENDING, and missing scores count as 0. Example: 7 to 3 gives HOME,
 * 0 to 0 gives PENDING.
 */
fun setAmericanFootballWinner(
    isPending: Boolean,
    americanFootballGameScoreInfo: AmericanFootballGamePeriodScoreInfo?
) =
    if (!isPending && (
                (americanFootballGameScoreInfo?.homeScore ?: 0) != (americanFootballGameScoreInfo?.awayScore ?: 0))
    )
        if ((americanFootballGameScoreInfo?.homeScore ?: 0) > (americanFootballGameScoreInfo?.awayScore ?: 0))
            SetWinner.HOME
        else
            SetWinner.AWAY
    else
        SetWinner.PENDING

/**
 * Baseball header; other live data returns the plain header early through the elvis return.
 */
internal fun EventMarketViewModel.getBaseballHeaderModel(): IEventHeaderModel {
    val baseBallTitle = getLeague()
    val marketCompetitors = getHomeAwayCompetitors().orEmptyNames()
    val tooltipText = getTooltipText()
    val secondTabs = hasNotificationList
    val baseballGameLiveData = (getLiveData() as? BaseballGameLiveDataModel)
        ?: return EventHeaderModel(
            league = baseBallTitle,
            homeAwayNames = marketCompetitors,
            tooltipText = tooltipText,
            hasNotificationList = secondTabs,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        )

    val eventHeaderType = EventHeaderType.BASEBALL_GAME
    val isInPlay = baseballGameLiveData.isInPlay ?: false
    val periodName = baseballGameLiveData.phaseCaption
    val mainScore = baseballGameLiveData.currentScore
    val previousScores = createPreviousInningScores(baseballGameLiveData)

    return LiveBaseballHeaderModel(
        baseBallTitle,
        marketCompetitors,
        tooltipText,
        homeAwayLiveScores = mainScore,
        inningScores = previousScores,
        hasNotificationList = secondTabs,
        sportCategory = eventHeaderType,
        isInPlay = isInPlay,
        phaseCaption = periodName,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
        awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

/**
 * Every inning but the last becomes a numbered row. The last inning is handled separately below,
 * so when it is not in play it appears in no row.
 */
private fun createPreviousInningScores(baseballGameLiveData: BaseballGameLiveDataModel?): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets = baseballGameLiveData?.inningScores
        ?.dropLast(1)
        ?.mapIndexed { index: Int, inningScoreInfo: BaseballGameInningScoreInfo? ->
            val isPending = inningScoreInfo?.homeScore == -1
            val isInPlay = inningScoreInfo?.inPlay == true

            GameSingleMatchPreviousSets(
                setLabel = (index + 1).toString(),
                winner = setBaseBallInningWinner(isInPlay, isPending, inningScoreInfo),
                homeScore = if (isPending) "-" else "${inningScoreInfo?.homeScore}",
                awayScore = if (!isPending) "${inningScoreInfo?.awayScore}" else "-",
                isTypeSet = false
            )
        } as ArrayList<GameSingleMatchPreviousSets>

    // The inning currently in play is appended as a separate entry
    if (baseballGameLiveData?.inningScores?.lastOrNull()?.inPlay == true) {
        previousSets.add(
            GameSingleMatchPreviousSets(
                setLabel = "EI",
                winner = SetWinner.PENDING,
                homeScore = "${baseballGameLiveData.inningScores.lastOrNull()?.homeScore}",
                awayScore = "${baseballGameLiveData.inningScores.lastOrNull()?.awayScore}",
                isTypeSet = true
            )
        )
    }
    return previousSets
}

/**
 * Gives PENDING while in play, when pending, or at 0 to 0. Otherwise the result is HOME only when
 * home is strictly higher, else AWAY. Example: 2 to 0 gives HOME, 0 to 0 gives PENDING.
 */
fun setBaseBallInningWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    baseballGameInningScoreInfo: BaseballGameInningScoreInfo?
) =

    if (isInPlay || isPending || (baseballGameInningScoreInfo != null && baseballGameInningScoreInfo.homeScore == 0 && baseballGameInningScoreInfo.awayScore == 0))
        SetWinner.PENDING
    else {
        if ((baseballGameInningScoreInfo?.homeScore ?: -1) > (baseballGameInningScoreInfo?.awayScore ?: -1))
            SetWinner.HOME
        else
            SetWinner.AWAY
    }

// Builds the header models for cricket, e-games and counter-strike events: the live variant
// when live data of the matching type is present, the plain event header otherwise.

internal fun EventMarketViewModel.getCricketHeaderModel(): IEventHeaderModel {
    // Only CricketMatchLiveDataModel gets the live header; a null or other model takes the else
    // branch.
    return when (val model = getLiveData()) {
        is CricketMatchLiveDataModel -> LiveCricketHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            isInPlay = model.isInPlay ?: false,
            sportCategory = EventHeaderType.CRICKET,
            homeAwayLiveScores = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

internal fun EventMarketViewModel.getEGamesHeaderModel(): IEventHeaderModel {
    // Only EGamesMatchLiveDataModel gets the live header; a null or other model takes the else
    // branch.
    return when (val model = getLiveData()) {
        is EGamesMatchLiveDataModel -> EGamesHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            isInPlay = model.isInPlay ?: false,
            sportCategory = EventHeaderType.E_GAMES,
            homeAwayLiveScores = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

internal fun EventMarketViewModel.getCounterStrikeHeaderModel(): IEventHeaderModel {
    // Counter-strike data is shown through the same EGamesHeaderModel, with the E_GAMES category.
    return when (val model = getLiveData()) {
        is CSMatchLiveDataModel -> EGamesHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            isInPlay = model.isInPlay ?: false,
            sportCategory = EventHeaderType.E_GAMES,
            homeAwayLiveScores = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

/**
 * Rugby header, where the raw periodScores list and the half-time score go to the model unchanged.
 * Other live data returns the plain header early.
 */
fun EventMarketViewModel.getRugbyHeaderModel(): IEventHeaderModel {

    val gameLiveData = getLiveData() as? RugbyGameLiveDataModel
        ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveEventRugbyHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
        homeAwayLiveScores = gameLiveData.currentScore,
        tooltipText = getTooltipText(),
        phaseCaption = gameLiveData.phaseCaption,
        stoppageTime = gameLiveData.getStoppageTime(),
        elapsedDate = gameLiveData.getElapsedDate(),
        isInPlayPaused = gameLiveData.isInPlayPaused,
        isInterrupted = gameLiveData.isInterrupted,
        isInPlay = gameLiveData.isInPlay,
        periodScores = gameLiveData.periodScores,
        hasNotificationList = hasNotificationList,
        time = gameLiveData.gameInfo,
        gameType = gameLiveData.gameType,
        isLive = gameLiveData.isLive ?: false,
        halfTimeScore = gameLiveData.halfTimeScore,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        timeAccelerationFactor = gameLiveData.timeAccelerationFactor,
        homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
        awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

/**
 * Table tennis header. The current score fills both points and gamesScore, setsScore fills
 * setScore, and the games counts fill setsWon.
 */
fun EventMarketViewModel.getTableTennisHeaderModel(): IEventHeaderModel {

    val gameLiveData = getLiveData() as? TableTennisSinglesMatchLiveDataModel
        ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    val (homeScore, awayScore) = gameLiveData.currentScore
    val (HomeSet, AwaySet) = gameLiveData.setsScore

    return LiveEventTableTennisHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = homeScore.toString(),
            gamesScore = homeScore.toString(),
            setScore = HomeSet.toString(),
            hasBallOccupation = gameLiveData.ballPosition == BallPosition.HOME,
            setsWon = gameLiveData.homeGames
        ),
        competitorAway = GameCompetitor(
            points = awayScore.toString(),
            gamesScore = awayScore.toString(),
            setScore = AwaySet.toString(),
            hasBallOccupation = gameLiveData.ballPosition == BallPosition.AWAY,
            setsWon = gameLiveData.awayGames
        ),
        scores = createPreviousSetScoresLive(gameLiveData),
        hasNotificationList = hasNotificationList,
        sportCategory = EventHeaderType.TABLE_TENNIS,
        isInPlay = gameLiveData.isInPlay ?: false,
        phaseCaption = gameLiveData.phaseCaption,
        homeServes = gameLiveData.homeServes,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
        awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0)
    )
}

/**
 * Gives one row per game score entry, numbered by a running counter that also counts unplayed
 * entries, followed by a bold row with the games counts.
 */
private fun createPreviousSetScoresLive(
    liveData: TableTennisSinglesMatchLiveDataModel?
): ArrayList<GameSingleMatchPreviousSets> {
    var setCounter = 1
    val result = ArrayList<GameSingleMatchPreviousSets>()

    liveData?.gameScores?.forEach {
        // Home points of -1 mark a set that has not been played yet
        val isEmpty = it.homePoints == -1
        result.add(
            GameSingleMatchPreviousSets(
                setLabel = setCounter++.toString(),
                winner = setTableTennisWinner(it.inPlay == true, isEmpty, it),
                homeScore = if (isEmpty) "-" else it.homePoints?.toString() ?: "0",
                awayScore = if (isEmpty) "-" else it.awayPoints?.toString() ?: "0",
                isTypeSet = false
            )
        )
    }

    // The games of the running set come last
    result.add(
        index = result.size,
        element = GameSingleMatchPreviousSets(
            setLabel = "",
            winner = SetWinner.PENDING,
            homeScore = liveData!!.homeGames.toString(),
            awayScore = liveData.awayGames.toString(),
            isTypeSet = true
        )
    )

    return result

}

/**
 * In play or pending gives PENDING. Otherwise the result is HOME when home points are strictly
 * higher, else AWAY, with missing points counting as 0. Example: 11 to 7 gives HOME.
 */
fun setTableTennisWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    tableTennisSinglesMatchGameScoreInfo: TableTennisSinglesMatchGameScoreInfo?
): SetWinner {
    return if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        if ((tableTennisSinglesMatchGameScoreInfo?.homePoints
                ?: 0) > (tableTennisSinglesMatchGameScoreInfo?.awayPoints ?: 0)
        ) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }
}

/**
 * Set entries are non-null here; a row is pending when its home points are -1, and its label is
 * the position plus one.
 */
private fun BadmintonMatchLiveDataModel?.createPreviousSetScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    val setScores = this?.setScores?.mapIndexed { index, set ->
        val it = set
        val isPending = it.homePoints == -1
        val winner = setBadmintonWinner(it.inPlay == true, isPending, it)
        val homePointsText = if (isPending) "-" else (it.homePoints ?: 0).toString()
        val awayPointsText = if (isPending) "-" else (it.awayPoints ?: 0).toString()
        GameSingleMatchPreviousSets(
            setLabel = (index + 1).toString(),
            winner = winner,
            homeScore = homePointsText,
            awayScore = awayPointsText,
            isTypeSet = false
        )
    }
    val data = (setScores ?: arrayListOf()) as ArrayList<GameSingleMatchPreviousSets>
    // Trailing entry holds the total sets won by each side
    data.add(
        GameSingleMatchPreviousSets(
            setLabel = "",
            winner = SetWinner.PENDING,
            homeScore = (this?.homeSets ?: 0).toString(),
            awayScore = (this?.awaySets ?: 0).toString(),
            isTypeSet = true
        )
    )
    return data
}

/**
 * Badminton Live Header Model
 */
fun EventMarketViewModel.getBadmintonHeaderModel(): IEventHeaderModel {
    // Badminton header, in which the current score fills points, gamesScore and setScore alike.
    // Other live data gives the plain header.
    val liveData = this.getLiveData() as? BadmintonMatchLiveDataModel

    return if (liveData != null) {
        val (homeScore, awayScore) = liveData.getCurrentScore()
        val (homeScoreText, awayScoreText) = liveData.getCurrentScore()
        LiveEventBadmintonHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            competitorHome = GameCompetitor(
                points = homeScore,
                gamesScore = homeScore,
                setScore = homeScoreText,
                hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
                setsWon = liveData.homeSets
            ),
            competitorAway = GameCompetitor(
                points = awayScore,
                gamesScore = awayScore,
                setScore = awayScoreText,
                hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
                setsWon = liveData.awaySets
            ),
            scores = liveData.createPreviousSetScoresLive(),
            hasNotificationList = hasNotificationList,
            sportCategory = EventHeaderType.BADMINTON,
            isInPlay = liveData.isInPlay ?: false,
            phaseCaption = liveData.phaseCaption,
            homeServes = liveData.homeServes,
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0)
        )
    } else {
        EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

/**
 * Same rule as table tennis: PENDING while in play or pending, otherwise HOME only for strictly
 * more home points. Example: 21 to 15 gives HOME.
 */
fun setBadmintonWinner(isInPlay: Boolean, isPending: Boolean, badmintonGameSetScoreInfo: BadmintonGameSetScoreInfo?): SetWinner =
    if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        val home = badmintonGameSetScoreInfo?.homePoints ?: 0
        val away = badmintonGameSetScoreInfo?.awayPoints ?: 0
        if (home > away) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }

/**
 *  Tennis Live Header Model
 */
fun EventMarketViewModel.getTennisHeaderModel(): IEventHeaderModel {
    // Tennis header. Game points come as text, shown empty when missing, while the games score and
    // sets come as numbers. currentGame counts the games of the in-play set. Other live data gives
    // the plain header, and both branches pass true to getLeague.
    val liveData = this.getLiveData() as? TennisSinglesMatchLiveDataModel

    return if (liveData != null) {
        val (homeScore, awayScore) = liveData.getGamesScore()
        val homeScoreText = liveData.player1GamePointsText ?: ""
        val awayScoreText = liveData.player2GamePointsText ?: ""
        LiveEventGameHeaderModel(
            league = getLeague(true),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            competitorHome = GameCompetitor(
                points = homeScoreText,
                gamesScore = homeScore.toString(),
                setScore = liveData.player1Sets.toString(),
                hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
                setsWon = liveData.player1Sets ?: 0
            ),
            competitorAway = GameCompetitor(
                points = awayScoreText,
                gamesScore = awayScore.toString(),
                setScore = liveData.player2Sets.toString(),
                hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
                setsWon = liveData.player2Sets ?: 0
            ),
            scores = liveData.createPreviousSetScoresLive(),
            numOfSets = liveData.numberOfSets,
            hasNotificationList = hasNotificationList,
            currentGame = liveData.setScores?.getPlayingGame(),
            sportCategory = EventHeaderType.TENNIS,
            isInPlay = liveData.isInPlay ?: false,
            phaseCaption = liveData.phaseCaption,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    } else {
        EventHeaderModel(
            league = getLeague(true),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

// Number of the game in progress: games played in the live set plus one
private fun List<TennisSinglesMatchGameScoreInfo?>.getPlayingGame() = ((find { it?.inPlay == true }?.let { info -> info.player1Score?.plus(info.player2Score ?: 0) } ?: 0) + 1)

/**
 * Builds one row per set numbered from 1, passes the list unchanged through
 * calculateCompetitorsAggregatedGames, and closes it with the sets-won row from
 * configureCompetitorsWonSets.
 */
private fun TennisSinglesMatchLiveDataModel?.createPreviousSetScoresLive(): ArrayList<GameSingleMatchPreviousSets> {
    return ((this?.setScores
        ?.mapIndexed { ind, score ->
            // A score of -1 marks a set that has no score yet
            val noAndroid = score?.player1Score == -1
            GameSingleMatchPreviousSets(
                (ind + 1).toString(),
                setTennisWinner(noAndroid, score?.inPlay ?: false, score),
                if (noAndroid) "-" else score?.player1Score?.toString() ?: "0",
                if (noAndroid) "-" else score?.player2Score?.toString() ?: "0",
                false
            )
        } ?: arrayListOf()) as ArrayList<GameSingleMatchPreviousSets>)
        .let(calculateCompetitorsAggregatedGames())
        .let(configureCompetitorsWonSets(this!!))
}

/**
 * Both flags are treated alike, so the order in which a caller passes them does not change the
 * result. A finished set's winner comes from player1Winner, not from comparing scores.
 */
fun setTennisWinner(isInPlay: Boolean, isPending: Boolean, tennisSinglesMatchGameScoreInfo: TennisSinglesMatchGameScoreInfo?): SetWinner {
    return if (!isInPlay && !isPending) {
        if (tennisSinglesMatchGameScoreInfo?.player1Winner == true) SetWinner.HOME else SetWinner.AWAY
    } else {
        SetWinner.PENDING
    }
}

private fun calculateCompetitorsAggregatedGames(): (ArrayList<GameSingleMatchPreviousSets>) -> (ArrayList<GameSingleMatchPreviousSets>) =
    { liveSets: ArrayList<GameSingleMatchPreviousSets> ->
        liveSets
    }

// Appends a summary row holding the number of sets each player has won
private fun configureCompetitorsWonSets(tennisSinglesMatchLiveDataModel: TennisSinglesMatchLiveDataModel): (ArrayList<GameSingleMatchPreviousSets>) -> ArrayList<GameSingleMatchPreviousSets> =
    { liveData: ArrayList<GameSingleMatchPreviousSets> ->
        liveData.apply {
            // Inserting at size is the same as appending at the end.
            val lastIndex = liveData.size
            liveData.add(
                lastIndex,
                GameSingleMatchPreviousSets(
                    setLabel = EMPTY,
                    winner = SetWinner.PENDING,
                    homeScore = (tennisSinglesMatchLiveDataModel.player1Sets ?: 0).toString(),
                    awayScore = (tennisSinglesMatchLiveDataModel.player2Sets ?: 0).toString(),
                    isTypeSet = true,
                ),
            )
        }
    }

private const val EMPTY = ""

/**
 * Basketball header for BASKET and BASKET_HALFTIME. Unplayed entries at or past maxQuarters get
 * the extra-time label directly, while played entries use getQuarterLabel until the relabelling
 * step below. Example with maxQuarters 5 and 6 score entries: the first five are labelled by
 * getQuarterLabel, and the sixth ends up labelled as extra time.
 */
internal fun EventMarketViewModel.getBasketBallHeaderModel(
    maxQuarters: Int,
    getQuarterLabel: (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int>,
    getIsQuarterLabelBold: (Int) -> Boolean,
): IEventHeaderModel {

    val previousSetsData = (getLiveData() as? BasketballGameLiveDataModel)?.quarterScores
        ?.mapIndexed { index, liveData ->
            val quarterLabelForData =
                if (index < maxQuarters) getQuarterLabel(Pair(index, liveData))
                else Pair(true, R.string.extra_time_caption)
            // Scores of -1 on both sides mark a quarter that has no score yet
            if (liveData?.awayScore == -1 && liveData?.homeScore == -1)
                GameSingleMatchPreviousSets(
                    setLabel = null,
                    winner = SetWinner.PENDING,
                    homeScore = "-",
                    awayScore = "-",
                    isTypeSet = getIsQuarterLabelBold(index),
                    setLabelResource = quarterLabelForData,
                )
            else GameSingleMatchPreviousSets(
                setLabel = null,
                winner = SetWinner.PENDING,
                homeScore = liveData?.homeScore?.toString() ?: "0",
                awayScore = liveData?.awayScore?.toString() ?: "0",
                isTypeSet = getIsQuarterLabelBold(index),
                setLabelResource = getQuarterLabel(Pair(index, liveData)),
            )
        }
    // Only the last entry is relabelled. So with maxQuarters 2 and four entries, the third keeps
    // its getQuarterLabel label when it has a score.
    if ((previousSetsData?.size ?: 0) > maxQuarters) {
        previousSetsData?.getOrNull(previousSetsData.size - 1)?.setLabelResource =
            Pair(true, R.string.extra_time_caption)
    }

    // Read once and reused for phaseCaption and elapsedDate.
    val elapsedDate: Long = this.getLiveData().getElapsedDate()
    val basketModel = (this.getLiveData() as? BasketballGameLiveDataModel)
    // Fouls exist only for BasketballGameLiveDataModel. Without them, both lists and both bonus
    // flags are null and the foul rows are hidden.
    val fouls = basketModel?.getFoulsInfo()
    return LiveEventBasketHeaderModel(
        getLeague(),
        getHomeAwayCompetitors().orEmptyNames(),
        getTooltipText(),
        getLiveData().getHomeAwayScores().orEmptyNames(),
        getLiveData()?.gameType,
        getLiveData()?.gameInfo,
        getLiveData()?.isLive ?: false,
        getLiveData()?.isInPlayPaused,
        getLiveData()?.isInterrupted,
        getLiveData()?.isInPlay,
        phaseCaption = "${getLiveData()?.phaseCaption}-${elapsedDate.getElapsedAsString()}",
        elapsedDate = elapsedDate,
        stoppageTime = null,
        hasNotificationList = this.hasNotificationList,
        quartersInfo = previousSetsData,
        homeBadge = this.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
        awayBadge = this.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
        homeBadgeUrl = SportsUtils.getImageUrl(this.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
        awayBadgeUrl = SportsUtils.getImageUrl(this.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        timeAccelerationFactor = getLiveData()?.timeAccelerationFactor,
        ballPossession = getLiveData()?.ballPosition,
        homeFoulsList = fouls?.homeFouls.calculateFoulsPerTeam(),
        awayFoulsList = fouls?.awayFouls.calculateFoulsPerTeam(),
        homeIsBonus = fouls?.homeIsBonus,
        awayIsBonus = fouls?.awayIsBonus,
        isFoulListsEnabled =  checkVisibilityOfFoulsList(fouls?.homeFouls, fouls?.awayFouls),
    )
}

/**
 * Foul rows are shown only when both counts are known and at least one is nonzero. Example: 0 and
 * 0 hides them, 0 and 2 shows them.
 */
private fun checkVisibilityOfFoulsList(homefouls: Int?, awayfouls: Int?): Boolean {
    return homefouls != null && awayfouls != null && ((awayfouls != 0) || (homefouls != 0))
}

/**
 * Gives five markers per team, filled from left to right. Example: 2 fouls give two white and
 * three dimmed markers, and 4 turns the fourth orange. Five or more fill the first four white and
 * the fifth red. Any value outside 0 to 4, negatives included, takes the last branch, and null
 * gives null.
 */
private fun Int?.calculateFoulsPerTeam(): List<BasketballFoulsModel>? {
    return this?.let { fouls ->
        when {
            (fouls == 0) -> listOf(
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 1) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 2) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 3) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            (fouls == 4) -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.orange_basketball_fourth_foul),
                BasketballFoulsModel(R.color.whiteWith25Alpha),
            )
            else -> listOf(
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.white),
                BasketballFoulsModel(R.color.red),
            )
        }
    }
}

/**
 * Snooker header, where service marks home only when the ball position is HOME; other live data
 * gives the plain header.
 */
internal fun EventMarketViewModel.getSnookerHeaderModel(): IEventHeaderModel {
    return when (getLiveData()) {
        is SnookerGameLiveDataModel -> {
            val model = (getLiveData() as SnookerGameLiveDataModel)
            LiveSnookerHeaderModel(
                league = getLeague(),
                homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
                tooltipText = getTooltipText(),
                frameScores = createPreviousFrameScores(model),
                homeAwayLiveScores = model.getCurrentScore(),
                hasNotificationList = hasNotificationList,
                sportCategory = EventHeaderType.SNOOKER,
                isInPlay = model.isInPlay ?: false,
                regionImageUrl = SportsUtils.getImageUrl(regionImageId),
                phaseCaption = model.phaseCaption,
                homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
                awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
                homeServes = model.ballPosition == BallPosition.HOME,
            )
        }

        else -> EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
            awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        )
    }
}

/**
 * Gives one numbered row per frame, with winners from setSnookerFrameWinner. Without frames the
 * result is an empty list with no summary row.
 */
private fun createPreviousFrameScores(model: SnookerGameLiveDataModel?) = ((model?.frameScores?.mapIndexed{
        index, snookerGameInningScoreInfo ->
    GameSingleMatchPreviousSets(
        (index + 1).toString(),
        setSnookerFrameWinner(snookerGameInningScoreInfo),
        snookerGameInningScoreInfo?.homeScore.toString(),
        snookerGameInningScoreInfo?.awayScore.toString(),
        false
    )
} ?: arrayListOf()) as ArrayList<GameSingleMatchPreviousSets>).apply {
    // Closing entry with the frames won by each side
    if(!model?.frameScores.isNullOrEmpty()) {
        add(
            GameSingleMatchPreviousSets(
                "S",
                SetWinner.PENDING,
                model?.homeFrames.toString(),
                model?.awayFrames.toString(),
                true
            )
        )
    }
}

/**
 * Darts header. Points and gamesScore take the first entry of each team score list, empty when
 * there is none, while the set score and setsWon come from the last set entry. Null or other live
 * data gives the plain header.
 */
internal fun EventMarketViewModel.getDartsHeaderModel(): IEventHeaderModel {
    return when (val model = getLiveData() as? DartsGameLiveDataModel) {
        is DartsGameLiveDataModel -> LiveEventDartsHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
            tooltipText = getTooltipText(),
            competitorHome = GameCompetitor(
                points = model.teamHomeScore.firstOrNull() ?: "",
                gamesScore = model.teamHomeScore.firstOrNull() ?: "",
                model.setScores?.lastOrNull()?.player1Score.toString(),
                hasBallOccupation = model.ballPosition == BallPosition.HOME,
                setsWon = model.setScores?.lastOrNull()?.player1Score
            ),
            competitorAway = GameCompetitor(
                points = model.teamAwayScore.firstOrNull() ?: "",
                gamesScore = model.teamAwayScore.firstOrNull() ?: "",
                model.setScores?.lastOrNull()?.player2Score.toString(),
                hasBallOccupation = model.ballPosition == BallPosition.AWAY,
                setsWon = model.setScores?.lastOrNull()?.player2Score
            ),
            sportCategory = EventHeaderType.DARTS,
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
            awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
        )
        else -> {
            EventHeaderModel(
                league = getLeague(),
                homeAwayNames = getHomeAwayCompetitors().orEmptyNames(),
                tooltipText = getTooltipText(),
                hasNotificationList = hasNotificationList,
                homeBadge = getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
                awayBadge = getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
                homeBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
                awayBadgeUrl = SportsUtils.getImageUrl(getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
                regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            )
        }
    }
}

/** The header models take both names; a name the captions lack is shown empty. */
internal fun Pair<String?, String?>.orEmptyNames(): Pair<String, String> = (first ?: "") to (second ?: "")
