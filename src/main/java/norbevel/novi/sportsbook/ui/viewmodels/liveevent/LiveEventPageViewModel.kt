/*
 * Drives a live-event page from an event id through to posted view data. fetchData records the id,
 * loads the sportsbook configuration first if it is missing, then launches fetchEventData and, for
 * signed-in users, listens for bet-slip receipts. observe subscribes to the event and
 * market-display responses; each successful event response is stored and run through reloadData,
 * which feeds the data factory's handleResponse chain and posts the header, notification and page
 * streams. Failures meaning the market or location is gone post cancellation data instead. Click
 * handlers return lambdas that update the factory or the collapsed and expanded sets and then
 * repost, while stopObservation tears down controllers, SignalR observation and the bet-slip
 * subscription.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.app_hint.LocalAlert
import norbevel.novi.app_hint.LocalToast
import norbevel.novi.app_hint.ToastAlert
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.local.EventDropDownModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.storage.market_display.MarketDisplayRepoConformer
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.delegates.markets.GenericDisplayer
import norbevel.novi.sportsbook.utils.delegates.markets.MarketDisplayProvider
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.isLocationNotFound
import norbevel.novi.sportsbook.utils.extensions.isMarketNotFound

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Pair
import kotlin.Triple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.markets.LiveMarketDisplaysController
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.EventCancellationDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * The unchecked-cast suppression covers the casts of the display provider result to
 * GenericDisplayer? and of the open-bets result to List<Any>. Collapsed-market bookkeeping is
 * delegated to the injected AddRemoveFromCollapsedDelegate.
 */
@Suppress("UNCHECKED_CAST")
class LiveEventPageViewModel internal constructor(
    application: Application,
    val openBetsViewModel: EventOpenBetsViewModel,
    internal val dataFactory: LiveEventDataFactory,
    internal val eventController: EventController,
    private val liveEventInPlayController: LiveEventInPlayController,
    internal val favorites: LocalStorage.FavouritesStorage,
    private val coroutineDispatcher: CoroutineDispatcher,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate,
    internal val marketDisplayRepoConformer: MarketDisplayRepoConformer,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(application),
    AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {

    /**
     * Created lazily on first access, which is the response subscription in observe.
     */
    internal val liveMarketDisplaysController by lazy { LiveMarketDisplaysFactory() }
    private val marketDisplayConformer: MarketDisplayProvider by lazy { MarketDisplayFactory() }

    /**
     * Stays null until the dispatch group notify callback builds it, so reloadData calls made
     * before then pass a null displayer to handleResponse.
     */
    private var genericDisplayer: GenericDisplayer? = null
    private val configController = SportBookConfigController()

    /**
     * An injected scope takes precedence over viewModelScope; postData and fetchData launch on it,
     * but reloadData always uses viewModelScope.
     */
    private val coroutineScope = coroutineScope ?: viewModelScope

    /**
     * Set by fetchData; resetData compares it with the factory's betContextId to decide whether to
     * show Loading.
     */
    internal var eventId: Int? = null
    /**
     * Last successful event response, rerun through reloadData when the open-bets count or state
     * changes and on refresh; cleared by resetData.
     */
    private var previousResponse: EventMarketViewModel? = null
    /**
     * Null until the open-bets count observer reports; reset to null by resetData and by refresh
     * when there is no authenticated session.
     */
    private var openBetsCount: Int? = null
    /**
     * Kept apart from previousResponse because resetData does not clear it; a not-found failure
     * consumes it once and then sets it to null.
     */
    internal var previousResponseForMatchEnded: EventMarketViewModel? = null
    internal var scrollToTop = false
    internal val collapsedItems: MutableSet<String> = mutableSetOf()
    /**
     * Holds market ids whose show-more state is toggled on; cleared by resetData and on each
     * configured fetchData.
     */
    internal val showMoreOddsExpandedItems = mutableSetOf<Int?>()

    /**
     * Receives the related-games model posted by postEventDropdownStream.
     */
    private val dropdownStream = MutableLiveData<EventDropDownModel>()
    /**
     * Carries the betContextId and eventSysname pair posted by initNotifications;
     * observeNotificationListItems replaces it, so only the newest observer's instance receives
     * later posts.
     */
    var notificationListItemsStream = MutableLiveData<Pair<Int, String>>()
        private set
    val webViewItemsStream = MutableLiveData<ServerWebViewsModel>()
    /**
     * A SingleLiveEvent, so each posted header is delivered once rather than replayed to new
     * observers.
     */
    private var eventHeaderStream: SingleLiveEvent<IEventHeaderModel> = SingleLiveEvent()
    /**
     * Replaced in resetData, observeEventCancellationStream and resetEventCancellationStream;
     * values go to whichever instance is current.
     */
    var eventCancellationStream = MutableLiveData<EventCancellationDataModel>()
        private set
    /**
     * Read lazily through getBetBuilderMode, so the factory sees the mode at the moment it asks,
     * not when reloadData was built.
     */
    private var betBuilderEventState = BetBuilderModeState.BET_BUILDER_OFF
    /**
     * Disposed before each resubscription in fetchData and in stopObservation, so at most one
     * bet-slip subscription is kept here.
     */
    private var disposableBetslip: Disposable? = null
    /**
     * Makes observeLiveInPlayController subscribe and fetch only once; stopObservation and
     * stopDropDownObservation clear it.
     */
    private var isLiveInPlayObserved = false
    /**
     * The response subscription reads this field instead of a captured event, so later responses
     * rebuild the dropdown for the newest event.
     */
    private var liveInPlayEventSysname: String? = null

    /**
     * Toggles the accumulator in the open-bets view model, then reposts the page so the change is
     * rendered.
     */
    val accumulatorExpandToggle: (EventAccumulatorBinderModel) -> Unit = {
        openBetsViewModel.accumulatorExpandToggle().invoke(it)
        postData()
    }

    val betBuilderExpandToggle: (EventBetBuilderBinderModel) -> Unit = {
        openBetsViewModel.betbuilderExpandToggle().invoke(it)
        postData()
    }

    /**
     * Passes postData to updateExactMarketModel as its callback, then applies the returned
     * function to the score model, click origin and flag.
     */
    val changeValueOfExactMarket: (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit = {
        dataFactory.updateExactMarketModel { postData() }.invoke(it)
    }

    // Offers the "bet while you watch" hint only for events that have a stream
    val createHints: (Unit) -> List<ToastAlert> = { _: Unit ->
        if (previousResponse?.getLiveData()?.hasStream == true) {
            val hints = arrayListOf<ToastAlert>()
            val toast = LocalToast(
                R.string.bet_whilte_you_watch,
                R.drawable.ic_filter_tag_new,
                R.string.title_hint_button,
                "bet_while_watch"
            )
            val alert = LocalAlert(
                R.string.bet_whilte_you_watch,
                R.drawable.ic_filter_tag_new,
                R.drawable.full_stream_bet,
                R.string.bet_whilte_you_watch_desc,
                R.string.got_it,
                "bet_while_watch"
            )
            // The list holds one entry pairing the toast with its alert, both keyed
            // "bet_while_watch".
            hints.add(ToastAlert(toast, alert))
            hints
        } else {
            emptyList()
        }
    }

    fun cleanExactScoreModels() {
        dataFactory.cleanExactScoreModels()
    }

    /**
     * A fresh dataStream is created before super.observe so the new observer attaches to it;
     * resetData then clears state left from a previous event.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        dataStream = MutableLiveData()
        super.observe(owner, observer)
        resetData()

        SportBookStorage.configuration?.content?.liveInPlay?.also { settings ->
            page = LiveInPlayPage(settings)
        }

        // On success both stored responses are updated, then reloadData and
        // observeLiveInPlayController are applied with the response as receiver, matching their
        // (EventMarketViewModel) -> Unit shape.
        dispatchGroupDisposable(eventController.response) { result ->
            when {
                result.isSuccess -> {
                    previousResponse = result.getOrNull()
                    previousResponseForMatchEnded = previousResponse
                    previousResponse?.apply(reloadData(openBetsCount))
                    previousResponse?.apply(observeLiveInPlayController())
                }

                result.isFailure -> {
                    // The event is no longer available: report its cancellation data
                    result.exceptionOrNull()?.let { throwable ->
                        if (throwable.isMarketNotFound() || throwable.isLocationNotFound()) {
                            // First not-found failure posts the cancellation data of the last good
                            // response and clears it; a second one finds null and posts
                            // EventCancellationDataModel(null, null).
                            if (previousResponseForMatchEnded != null) {
                                eventCancellationStream.postValue(
                                    previousResponseForMatchEnded?.getCancellationData()
                                )
                                previousResponseForMatchEnded = null
                            } else {
                                eventCancellationStream.postValue(EventCancellationDataModel(null, null))
                            }
                        }
                    }
                }
            }
        }

        // Stores the market display data so the notify callback can build the displayer from it.
        dispatchGroupDisposable(liveMarketDisplaysController.response) { response ->
            marketDisplayRepoConformer.setData(response)
        }

        // Builds the displayer for the current event sysname, or an empty one when no response is
        // stored, then reloads so the page uses it.
        dispatchGroup?.notify {
            genericDisplayer =
                marketDisplayRepoConformer.getData()?.let(
                    marketDisplayConformer.provideDisplay(previousResponse?.eventSysname.orEmpty())
                ) as GenericDisplayer?
            previousResponse?.apply(reloadData(openBetsCount))
        }
        // Open-bets observers are registered after the event subscriptions above.
        userBetsObserve(owner)
    }

    /**
     * After the base post, postDataLoad runs in an async child of a coroutine started on the
     * injected dispatcher; its result is not awaited.
     */
    override fun postData() {
        super.postData()
        coroutineScope.launch(coroutineDispatcher) {
            async { postDataLoad() }
        }
    }

    override fun resetData() {
        // Reopening the same event keeps the current view; a different bet context shows Loading
        // with no data.
        if (dataFactory.betContextId != eventId) viewState = (ViewState.Loading(null))
        openBetsViewModel.resetData()
        openBetsCount = null
        previousResponse = null
        dataFactory.reset()
        eventCancellationStream = MutableLiveData()
        super.resetData()
        // Cleared after super.resetData, so show-more state never carries across events.
        showMoreOddsExpandedItems.clear()
    }

    /**
     * Each controller is destroyed and its SignalR observation stopped; clearing
     * isLiveInPlayObserved lets the next event response subscribe again.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        eventController.destroy()
        eventController.stopSignalRObservation()
        openBetsViewModel.stopObservation(owner)
        openBetsViewModel.stopSignalRObservation()
        notificationListItemsStream.removeObservers(owner)
        liveEventInPlayController.destroy()
        liveEventInPlayController.stopSignalRObservation()
        isLiveInPlayObserved = false
        eventHeaderStream.removeObservers(owner)
        disposableBetslip?.dispose()
    }

    fun fetchData(eventId: Int) {
        this.eventId = eventId
        // Without configuration, subscribes to the config response to rerun fetchData with the
        // same id and starts the config fetch; nothing else is fetched in that pass.
        if (SportBookStorage.configuration == null) {
            disposable(configController.response) { fetchData(eventId) }
            configController.fetchData()
        } else {
            showMoreOddsExpandedItems.clear()
            coroutineScope.launch(coroutineDispatcher) {
                async { fetchEventData(this@LiveEventPageViewModel, eventId) }
            }

            val session = NoviAccountStorage.shared.userSession
            // Only authenticated sessions subscribe; a bet-slip model in the Receipt state
            // refreshes open bets with the "eventRefresh" key.
            if (session?.isAuthenticated == true) {
                disposableBetslip?.dispose()
                disposableBetslip = (BetSlipManagerHandler.getBetSlipManager()?.streamBetSlipModel)
                    ?.observeOn(Schedulers.single())?.subscribe { response ->
                        if (response.state?.type == BetSlipState.Receipt) {
                            openBetsViewModel.fetchDataForRefresh("eventRefresh", true)(Unit)
                        }
                    }
            }
        }
    }

    fun refresh() {
        // An authenticated session with an event id refetches open bets for it; authenticated with
        // a null id fetches nothing and keeps the count, because also still returns the session;
        // no session resets the count to null.
        NoviAccountStorage.shared.userSession?.takeIf { it.isAuthenticated == true }?.also {
            eventId?.let { openBetsViewModel.fetchDataFor(it) }
        } ?: run {
            openBetsCount = null
        }

        // Rebuilds the page from the stored response with the current count.
        previousResponse?.let(reloadData(openBetsCount))
    }

    /**
     * Forces scroll to top, then chains the factory's filter handler with postData.
     */
    fun handleFilterClick() = { selectedFilter: MarketFilterViewModel ->
        forceScrollToTop()
        dataFactory.handleNewSelectedFilter(selectedFilter)
            .curriedChain { postData() }
            .invoke(Unit)
    }

    fun selectedFilterFromBackground(stateOfBackground: Boolean) {
        dataFactory.setSelectedFilterFromBackground(stateOfBackground)
    }

    /**
     * The favourite is toggled in storage first, and its result is handed to the factory before
     * reposting.
     */
    fun handleMarketFavoriteClick() = { market: LiveMarketViewModel ->
        dataFactory.handleMarketFavoriteClick(market, favorites.toggleFavorite(market))
            .curriedChain { postData() }
            .invoke(null)
    }

    /**
     * Toggles the id in the set; refresh reloads, and reloadData reads the set through
     * isMarketInSetWithFullyExpandedMarkets.
     */
    fun handleMarketShowMoreClick() = { marketId: Int? ->
        showMoreOddsExpandedItems.addOrRemove(marketId)
        refresh()
    }

    fun handleNotificationsIndicator() = { notifications: Boolean ->
        dataFactory.handleHasActiveNotifications(notifications)
            .curriedChain { postData() }
            .invoke(Unit)
    }

    /**
     * Updates collapsedItems through the delegate first, then the factory's arrow handler, then
     * reposts.
     */
    fun handleMarketArrowClick() = { market: MarketViewModel ->
        addOrRemoveFromCollapsed(collapsedItems)
            .curriedChain(dataFactory.handleMarketArrowClick())
            .curriedChain { postData() }
            .invoke(market)
    }

    /**
     * The factory's new expand/collapse state decides whether collapsedItems is cleared or filled
     * before reposting.
     */
    fun handleMarketsExpandCollapseState() = {
        dataFactory.handleExpandCollapseMarketState()
            .curriedChain(clearOrAddAllToCollapsed())
            .curriedChain { postData() }
            .invoke(Unit)
    }

    fun observeEventHeader(owner: LifecycleOwner, observer: Observer<IEventHeaderModel>) {
        eventHeaderStream.observe(owner, observer)
    }

    fun observeEventCancellationStream(
        owner: LifecycleOwner,
        observer: Observer<EventCancellationDataModel>
    ) {
        // A new instance is created before observing so a value posted earlier is not delivered to
        // this observer.
        eventCancellationStream = MutableLiveData()
        eventCancellationStream.observe(owner, observer)
    }

    fun resetEventCancellationStream() {
        eventCancellationStream = MutableLiveData()
    }

    fun observeNotificationListItems(
        owner: LifecycleOwner,
        observer: Observer<Pair<Int, String>>
    ) {
        notificationListItemsStream = MutableLiveData()
        notificationListItemsStream.observe(owner, observer)
    }

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<EventDropDownModel>) {
        dropdownStream.observe(owner, observer)
    }

    /**
     * Besides removing the observer, stops live in-play SignalR updates and lets the next response
     * subscribe again.
     */
    fun stopDropDownObservation(observer: Observer<EventDropDownModel>) {
        dropdownStream.removeObserver(observer)
        liveEventInPlayController.stopSignalRObservation()
        isLiveInPlayObserved = false
    }

    fun forceScrollToTop() {
        scrollToTop = true
    }

    private fun getBetBuilderMode(): () -> BetBuilderModeState = { betBuilderEventState }

    /**
     * Maps true to BET_BUILDER_ON and false to BET_BUILDER_OFF.
     */
    fun setBetBuilderMode(): (isOn: Boolean) -> Unit = {
        betBuilderEventState = if (it) BetBuilderModeState.BET_BUILDER_ON else BetBuilderModeState.BET_BUILDER_OFF
    }

    /**
     * Builds the response chain: handleResponse, header post, sendEventCancellation, notification
     * post, then postData. resetToFirstCallBack routes factory-triggered filter resets back
     * through handleFilterClick, so they also scroll to top and repost.
     */
    private fun reloadData(openBetsCount: Int?): (EventMarketViewModel) -> Unit = { data ->
        val resetToFirstCallBack: (MarketFilterViewModel) -> Unit = { handleFilterClick()(it) }
        val isMarketInSetWithFullyExpandedMarkets: (Int?) -> Boolean = { showMoreOddsExpandedItems.contains(it) }
        val comp = dataFactory.handleResponse(
            filterCollapsedItems(),
            filterMarketFavorites(),
            openBetsCount,
            getBetBuilderMode(),
            false,
            resetToFirstCallBack,
            isMarketInSetWithFullyExpandedMarkets,
            genericDisplayer
        )
            .curriedChain { response -> response.also { postEventHeaderStream()(dataFactory.eventHeaderModel) } }
            .curriedChain(sendEventCancellation())
            .curriedChain(initNotifications())
            .curriedChain { postData() }
        viewModelScope.launch {
            comp(data)
        }
    }

    /**
     * initRequest uses the configured live-in-play group id, or 0 when none is set; the dropdown
     * is built for this event at once and rebuilt on later controller responses.
     */
    private fun observeLiveInPlayController(): (EventMarketViewModel) -> Unit = { event ->
        liveInPlayEventSysname = event.eventSysname
        liveEventInPlayController.run {
            initRequest(SportBookStorage.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId ?: 0)
            initDropdown(event.eventSysname)(this@LiveEventPageViewModel.page as? LiveInPlayPage)
            if (!isLiveInPlayObserved) {
                isLiveInPlayObserved = true
                disposable(response) {
                    initDropdown(liveInPlayEventSysname.orEmpty())(this@LiveEventPageViewModel.page as? LiveInPlayPage)
                }
                fetchData()
            }
        }
    }

    /**
     * Returns the response unchanged, so this chain step passes data straight through.
     */
    private fun sendEventCancellation(): (EventMarketViewModel) -> EventMarketViewModel = { data -> data }

    /**
     * Posts the betContextId and eventSysname pair and returns the data for the next chain step.
     */
    private fun initNotifications() = { data: EventMarketViewModel ->
        notificationListItemsStream.postValue(data.betContextId to data.eventSysname)
        data
    }

    private fun postEventHeaderStream() = {
        eventHeader: IEventHeaderModel? ->
            eventHeaderStream.postValue(eventHeader)
    }

    /**
     * Posts the dropdown model and returns the factory's header model for the next chain step.
     */
    private fun postEventDropdownStream(eventSysName: String) = { relatedGames: List<Any> ->
        dropdownStream.postValue(EventDropDownModel(eventSysName, relatedGames))
        dataFactory.eventHeaderModel
    }

    /**
     * Dropdown games are selected by event sysname and by event id from the page's live events, or
     * from an empty list when there is no page; the result flows through the empty check, dropdown
     * post, header count update with list.size and header post.
     */
    internal fun initDropdown(eventSysName: String): (LiveInPlayPage?) -> Unit = { page ->
        val dropDownGames = dataFactory.getDropdownGames(
            DropDownGamesByEventSysName(eventSysName),
            DropDownGamesByEventId(this)
        )
        val list = dropDownGames(page?.liveEvents ?: arrayListOf())
        checkIsDropDownEmpty()
            .curriedChain(postEventDropdownStream(eventSysName))
            .curriedChain(dataFactory.handleEventHeaderModelCount(list.size))
            .curriedChain(postEventHeaderStream())
            .invoke(list)
    }

    /**
     * handle dropdown when there no related games
     */
    private fun checkIsDropDownEmpty() = dataFactory.addEmptyViewToRelatedBSIfEmpty()

    internal fun handleUserSession(cookie: String?) {
        // A null cookie is ignored.
        cookie?.let { dataFactory.handleWebViewCookie(it) }
    }

    /**
     * Clears the collapsed markets when the state is expanded,
     * otherwise adds every market to the collapsed ones.
     */
    private fun clearOrAddAllToCollapsed(): (EventFiltersTabViewModel?) -> Unit = {
        it
            ?.takeIf { it.expandedCollapsedState?.isExpanded == true }
            ?.let { collapsedItems.clear() }
            ?: collapsedItems.addAll(dataFactory.markets?.map { market -> market.localStorageValueForCollapsed } ?: listOf())
    }

    /**
     * A new bet count is stored and the page reloaded; a Loaded open-bets state passes its list to
     * the factory before reloading, and other states are ignored.
     */
    private fun userBetsObserve(owner: LifecycleOwner) {
        openBetsViewModel.observeBetCount(owner) { count ->
            openBetsCount = count.toInt()
            previousResponse?.apply(reloadData(openBetsCount))
        }
        openBetsViewModel.observe(owner) { state ->
            when (state) {
                is ViewState.Loaded<*> -> {
                    dataFactory.updateOpenBetsResponse()(state.result as List<Any>)

                    previousResponse?.apply(reloadData(openBetsCount))
                }
                else -> {}
            }
        }
    }

}
