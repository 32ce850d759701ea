/*
 * Runs the open-bets screen: it sends user-bet requests through several request controllers,
 * passes most bet responses through handleResponseWithLiveData, and renders through an injected
 * OpenBetsDataFactory. That factory holds filters, pins, expansion state, live-event data and the
 * last received OpenBetsModel (previousOpenModel), which toggles and live updates re-render from.
 * The shared flag NoviAccountStorage.shared.hasFetchedOnceUserBets picks between a full page fetch
 * and a lighter update, and any failed response sets it back to false. For bets on live events,
 * one EventLiveDataController per bet context id streams event updates over SignalR until
 * observation is stopped. Cash-out clicks move through the DEFAULT, CONFIRMATION and ERROR states
 * kept by CashoutManager.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetType
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.round
import com.velbetec.novilogger.managers.PrintLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.betslipNotification.NotificationSubscribeController
import novi.norbevel.library.account.controllers.betslipNotification.NotificationUnSubscribeController
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.sportsbook.controllers.partialCashout.CancelAutoCashoutRulesContoller
import novi.norbevel.library.sportsbook.controllers.partialCashout.SubmitAutoCashoutRulesController
import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsCompetitionHeaderController
import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsEventHeaderController
import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventLiveDataController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.utils.ConcurrentArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChain

/**
 * The injected coroutineDispatcher is the context getOpenBetsObserver launches rendering on, so
 * tests can pass their own dispatcher.
 */
class OpenBetsViewModel(app: VelbetecApplication, private val coroutineDispatcher: CoroutineDispatcher) :
    BaseViewModel(app), KoinComponent, SwipeToRefreshViewModelConformer {

    companion object {
        /**
         * Passed to fetchDataWithDelay in akwonledge, so the acknowledge request goes out after
         * this delay rather than at once.
         */
        private const val ACKNOWLEDGE_CASHOUT_DELAY = 2L
    }

    /**
     * Time of the last full swipe refresh, in epoch milliseconds; null counts as 0, so the first
     * fetchDataForRefresh always takes the full refresh branch.
     */
    private var lastSwipeRefreshFetch: Long? = null
    private val isRefreshInProgressLiveData = MutableLiveData(false)
    override fun isRefreshInProgressLiveData() = isRefreshInProgressLiveData
    val partialCashoutModelLiveData = MutableLiveData<PartialCashoutModel>()
    private var openBetsCountLiveData = MutableLiveData<Int>()
    /**
     * Carries (finished flag, floored funds) after an acknowledged cash-out; replaced by
     * observeCashoutFinishLiveData, so only the newest observer gets values.
     */
    private var onCashOutFinishLiveData = MutableLiveData<Pair<Boolean, Double>>()
    /**
     * Replaced with a fresh instance by observeFundUpdateLiveData; values posted before that call
     * go to the old instance.
     */
    internal var fundsUpdateLiveData = MutableLiveData<Double>()

    internal val openBetsController by lazy { UserOpenBetsController() }
    private val cashoutController by lazy { SubmitCashoutController() }
    private val notificationSubscribeController by lazy { NotificationSubscribeController() }
    private val notificationUnSubscribeController by lazy { NotificationUnSubscribeController() }
    private val cashoutDelayController by lazy { QueryCahsoutDelayController() }
    private val acknowledgeCashoutController by lazy { AcknowledgeCashoutBetController() }
    private val refreshUserBetsController by lazy { RefreshUserBetsController() }
    internal val updateUserBetsController by lazy { UpdateUserBetsController() }
    private val eventsLiveController by lazy { EventsLiveDataController() }
    /**
     * Per-event live controllers, rebuilt for each set of live bet context ids and destroyed when
     * no live bets remain or observation stops.
     */
    internal val eventLiveController = ConcurrentArrayList<EventLiveDataController>()
    private val openBetsCompetitionHeaderController by lazy { OpenBetsCompetitionHeaderController() }
    private val openBetsEventHeaderController by lazy { OpenBetsEventHeaderController() }
    internal val dataFactory: OpenBetsDataFactory by inject()

    /**
     * Placeholder rows shown while loading: the bets title with enabled set to false, followed by
     * a loading row.
     */
    override val loadingData: List<Any> get() = listOf(dataFactory.getOpenBetsTitleBinderModel().copy(enabled = false), LoadingBetBinderModel())
    override fun fetchData() = fetchData(false)

    /**
     * Returns a page-index callback; it subscribes to the single response before initRequest and
     * fetchData, so the subscription exists before the request starts.
     */
    fun fetchDataFromOpenBetsController(noObservation: Boolean = false) = { pageIndex: Int ->
        disposable(openBetsController.singleResponse) { result ->
            handleResponseWithLiveData(result)
            // With noObservation the first response also stops SignalR on all request controllers,
            // making this a one-shot fetch.
            if (noObservation) stopSignalR()
        }
        openBetsController.initRequest(pageIndex)
        openBetsController.fetchData()

    }

    // The first fetch loads the current page, later fetches only ask for an update
    fun fetchData(noObservation: Boolean) {
        // Full-load chain: marks user bets as fetched once, takes the page index from the data
        // factory, shows the loading state, then requests that page.
        val fetchFromController = setHasFetchedOnceUserBets()
            .curriedChain(dataFactory.getCurrentPageIndex())
            .curriedChain(setIsViewStateLoading())
            .curriedChain(fetchDataFromOpenBetsController(noObservation))
        // Both flag conditions are built from the flag's value at this point, so setting it to
        // true inside fetchFromController does not change which fetch this call picks; an empty
        // view state is also switched to loading.
        listOf(
            isViewStateEmpty() to setIsViewStateLoading(),
            mySelf(NoviAccountStorage.shared.hasFetchedOnceUserBets) to fetchDataForUpdate("tab_selected", noObservation),
            myOpposite(NoviAccountStorage.shared.hasFetchedOnceUserBets) to fetchFromController
        ).pairConditionedCurriedChain().invoke(Unit)
    }


    /**
     * Releases the request controllers and, through stopSignalRObservation, the per-event live
     * controllers and the live data map.
     */
    override fun onCleared() {
        super.onCleared()
        openBetsController.destroy()
        cashoutController.destroy()
        cashoutDelayController.destroy()
        acknowledgeCashoutController.destroy()
        refreshUserBetsController.destroy()
        updateUserBetsController.destroy()
        stopSignalRObservation()
    }

    /**
     * Besides the base cleanup, stops all SignalR streams and detaches this owner from cash-out
     * completion updates.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        stopSignalRObservation()
        onCashOutFinishLiveData.removeObservers(owner)
    }

    /**
     * Extends the base error handling with the swipe-to-refresh conformer's onRefreshError.
     */
    override fun setErrorViewState() = super.setErrorViewState().curriedChain(onRefreshError())

    /**
     * Unlike singleFetchDataForUpdate, this subscribes to the continuous response stream as well,
     * so pushed updates keep reaching handleResponseWithLiveData; `from` is the reason string sent
     * with the request.
     */
    private fun fetchDataForUpdate(from: String, noObservation: Boolean = false) = { _: Unit ->
        disposable(updateUserBetsController.singleResponse) { result ->
            handleResponseWithLiveData(result)
            if (noObservation) stopSignalR()
        }

        disposable(updateUserBetsController.response) { result -> handleResponseWithLiveData(result) }
        updateUserBetsController.initRequest(from)
        updateUserBetsController.fetchData()
    }

    /**
     * One-shot update used after a notification subscription changes; only the single response is
     * handled.
     */
    internal fun singleFetchDataForUpdate() = { _: Unit ->
        disposable(updateUserBetsController.singleResponse) { result -> handleResponseWithLiveData(result) }
        updateUserBetsController.initRequest("notification_toggle")
        updateUserBetsController.fetchData()
    }

    /**
     * Throttles full refreshes to one per postponeTimeBetweenRefresh: with the last refresh at
     * 100000 ms and now 120000 ms, the 20000 ms gap is not above 30000, so the lighter update
     * fetch runs instead.
     */
    override fun fetchDataForRefresh(reasonForRefresh: String, noObservation: Boolean) =
        if ((System.currentTimeMillis() - (lastSwipeRefreshFetch
                ?: 0L)) > postponeTimeBetweenRefresh
        ) {
            // Stamped before the refresh starts, so calls made while the refresh is in flight also
            // fall back to updates.
            lastSwipeRefreshFetch = System.currentTimeMillis()
            refresh(reasonForRefresh, noObservation)
        } else fetchDataForUpdate(reasonForRefresh, noObservation)


    /**
     * Bet count comes from getUpdateOpenBetsCountCallback.
     */
    fun observeBetCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) = openBetsCountLiveData.observe(lifecycleOwner, observer)

    fun observeCashoutFinishLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, Double>>) {
        // A fresh LiveData drops values posted before this call and detaches earlier observers
        // from future results.
        onCashOutFinishLiveData = MutableLiveData()
        onCashOutFinishLiveData.observe(lifecycleOwner, observer)
    }

    fun observeFundUpdateLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Double?>) {
        fundsUpdateLiveData = MutableLiveData()
        fundsUpdateLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * Loads pinned bets from local storage into the factory before the first fetch, so the first
     * render already shows the pins.
     */
    fun init() {
        dataFactory.setPinnedOpenBets(ArrayList(LocalStorage.pinnedBets.getUpdatedPinnedOpenBets().orEmpty()))
        fetchData()
    }

    /**
     * Rebuilds and returns the row list right away instead of posting it through the view state.
     */
    fun clearWebView(): List<Any> {
        dataFactory.clearWebView()
        return dataFactory.getViewItems().invoke(ArrayList<Any>())
    }

    /**
     * Wider than stopSignalR: also destroys every per-event live controller and clears the
     * factory's live data map.
     */
    fun stopSignalRObservation() {
        stopSignalR()
        eventLiveController.concurrentForeach { it?.destroy() }
        dataFactory.clearLiveDataMap()
    }

    /**
     * Stops SignalR on the request controllers only; per-event live controllers keep running.
     */
    fun stopSignalR() {
        openBetsController.stopSignalRObservation()
        cashoutController.stopSignalRObservation()
        cashoutDelayController.stopSignalRObservation()
        acknowledgeCashoutController.stopSignalRObservation()
        refreshUserBetsController.stopSignalRObservation()
        updateUserBetsController.stopSignalRObservation()
    }

    fun removeCountObservation(owner: LifecycleOwner) = openBetsCountLiveData.removeObservers(owner)
    /**
     * Each toggle below changes factory state and then re-renders through setViewState.
     */
    fun onFieldToggle() = dataFactory.toggleWebView().curriedChain(setViewState())
    fun onCompareBetsToggle() = { showCompareBetsButton: Boolean -> dataFactory.toggleCompareBets().curriedChain(setViewState()).invoke(showCompareBetsButton) }
    fun onPinClick() = { openBetsItemId: Int? -> dataFactory.pinToggle().curriedChain(setViewState()).invoke(openBetsItemId) }
    /**
     * Shows loading, then fetches the given page index.
     */
    fun onPagingClick() = setIsViewStateLoading<Int>().curriedChain(fetchDataFromOpenBetsController())
    /**
     * Runs both the live and cash-out filter toggles with false before re-rendering.
     */
    fun onAllBetsButtonClick() = { dataFactory.toggleLiveFilter().curriedChain(dataFactory.toggleCashOutFilter()).curriedChain(setViewState()).invoke(false) }
    private fun onCashOutFilterToggle() = dataFactory.toggleCashOutFilter().curriedChain(setViewState())

    private fun onLiveFilterToggle() = dataFactory.toggleLiveFilter().curriedChain(setViewState())

    /**
     * The Boolean is handed to the chosen filter toggle; any other filter value ignores it and
     * runs the all-bets reset.
     */
    fun filterActionToggle() = { pair: Pair<OpenBetsFilterView.BetsFilter, Boolean> ->
        val filterChoised = pair.first
        val visibility = pair.second

        when (filterChoised) {
            OpenBetsFilterView.BetsFilter.LIVE_NOW -> onLiveFilterToggle().invoke(visibility)
            OpenBetsFilterView.BetsFilter.CASH_OUT -> onCashOutFilterToggle().invoke(visibility)
            else -> onAllBetsButtonClick().invoke()
        }
    }

    /**
     * A null model, or one with neither an upper nor a lower limit, sends no request and does not
     * call errorCallback.
     */
    fun submitRule(model: SubmitAutoCashOutRulesModel?, errorCallback: () -> Unit) {
        model ?: return
        // Nothing to submit without at least one limit
        if (model.autoCashoutLowerLimit == null && model.autoCashoutUpperLimit == null) return
        // A new controller per call, so each submission has its own response subscription.
        val controller = SubmitAutoCashoutRulesController()
        disposable(controller.response) { response: SubmitAutoCashOutRuleResponse ->
            if (response.isSuccessful) {
                // On success the bets are reloaded and any open partial-cashout panel is cleared.
                refresh().invoke(Unit)
                resetPartialBetItem()
            } else {
                errorCallback()
            }
        }
        // Upper limit is passed before lower limit, and the ticket id is sent as a string.
        controller.initRequest(model.ticketId.toString(), model.autoCashoutUpperLimit, model.autoCashoutLowerLimit)
        controller.fetchData()
    }

    fun cancelRule(ticketId: String, errorCallback: () -> Unit) {
        // Follows the same success and error handling as submitRule, keyed by ticket id.
        val contoller = CancelAutoCashoutRulesContoller()
        disposable(contoller.response) { response: CancelAutoCashOutRuleResponse ->
            if (response.isSuccessful) {
                refresh().invoke(Unit)
                resetPartialBetItem()
            } else {
                errorCallback()
            }
        }
        contoller.initRequest(ticketId)
        contoller.fetchData()
    }

    fun submitPartialRule(data: SubmitPartialRuleModel?) {
        // Returns without a request if the amount or the bet id is null.
        data?.userAmount ?: return
        data.userBetId ?: return
        disposable(cashoutController.singleResponse) {
            it.let { result ->
                if (result.isFailure || result.getOrNull() == null) {
                    // Clearing the flag makes the next fetchData do a full page load instead of an
                    // update.
                    NoviAccountStorage.shared.hasFetchedOnceUserBets = false
                    setErrorViewState()(result.exceptionOrNull())
                } else {
                    // A successful response is rendered directly, without the live-event checks in
                    // handleResponseWithLiveData.
                    getOpenBetsObserver().invoke(result.getOrNull()!!.first)
                }
            }
        }
        // The amount goes through round(2) before it is sent.
        cashoutController.initRequest(data.userBetId!!, data.userAmount!!.round(2))
        cashoutController.fetchData()
    }

    /**
     * Minimum gap between full refreshes in milliseconds (30 seconds), used by
     * fetchDataForRefresh.
     */
    private val postponeTimeBetweenRefresh = 30000L

    /**
     * Full reload via refreshUserBetsController; its continuous response stream goes through the
     * common handler.
     */
    fun refresh(from: String, noObservation: Boolean = false) = { _: Unit ->
        disposable(refreshUserBetsController.response) { result ->
            handleResponseWithLiveData(result)
            if (noObservation) stopSignalR()
        }
        refreshUserBetsController.initRequest(from)
        refreshUserBetsController.fetchData()
    }

    /**
     * EVENT and COMPETITION bets query different header controllers with different callbacks; a
     * null item or any other type does nothing.
     */
    fun fetchDataForNavigation(data: OpenBetClickableData?, callBack: (Triple<String?, Boolean?, String?>) -> Unit) {
        when (data?.openBetType) {
            OpenBetType.EVENT ->
                disposable(openBetsEventHeaderController.response, FetchDataForNavigationCallback(callBack))
                    .also {
                        openBetsEventHeaderController.initRequest(data.betContextId)
                        openBetsEventHeaderController.fetchData()
                    }
            OpenBetType.COMPETITION ->
                disposable(openBetsCompetitionHeaderController.response, FetchDataForNavigationSpecialCallback(callBack))
                    .also {
                        openBetsCompetitionHeaderController.initRequest(data.betContextId)
                        openBetsCompetitionHeaderController.fetchData()
                    }
            else -> Unit
        }
    }

    /**
     * postValue applies asynchronously, so the null is set on the main thread later.
     */
    fun resetPartialBetItem() {
        partialCashoutModelLiveData.postValue(null)
    }

    /**
     * Looks up the bet by id in the factory; used for sharing.
     */
    fun getBetToShare(openBetId: Int?): OpenBetsCell? = dataFactory.getSelectedOpenBet()(openBetId)

    /**
     * Flips the expansion state kept by the factory and re-renders from the last model; before any
     * model has arrived, only the state changes.
     */
    fun betBuilderExpandToggle(): (EventBetBuilderBinderModel) -> Unit = { it: EventBetBuilderBinderModel ->
        it.id.let { dataFactory.accumulatorExpandStateToggle().invoke(it) }
        if (dataFactory.getPreviousOpenModel() != null) {
            dataFactory.getPreviousOpenModel()?.let(getOpenBetsObserver())
        }
    }

    /**
     * Same flow as betBuilderExpandToggle, keyed by the accumulator row id.
     */
    fun accumulatorExpandToggle(): (EventAccumulatorBinderModel) -> Unit = {
        it: EventAccumulatorBinderModel ->
        it.id.let { dataFactory.accumulatorExpandStateToggle().invoke(it) }
        if (dataFactory.getPreviousOpenModel() != null) {
            dataFactory.getPreviousOpenModel()?.let(getOpenBetsObserver())
        }
    }

    /**
     * The Boolean is the current subscription state: false subscribes, true unsubscribes.
     */
    fun toggleBetNotifications() = { pair: Pair<Int, Boolean> ->
        val (betId, subscribed) = pair
        betToggle().invoke(betId to subscribed)
    }

    /**
     * Looks up the bet by id, converts it to rebet info and hands the result to rebetAction.
     */
    fun onRebetClick(rebetAction: (model: RebetModel) -> Unit) = { openBetId: Int? ->
        dataFactory.getSelectedOpenBet()
            .curriedChain(dataFactory.getOpenBetsCellInfoForRebet())
            .curriedChain(rebetAction)
            .invoke(openBetId)
    }

    private fun betToggle() = { pair: Pair<Int, Boolean> ->
        val (betId, subscribed) = pair
        (if (!subscribed) turnOnNotification else turnOffNotification).invoke(betId)
    }

    /**
     * Subscribes one bet to notifications with the auto-login token and device id; on success a
     * one-shot update refreshes the rows.
     */
    private val turnOnNotification = { id: Int ->
        disposable(notificationSubscribeController.response) { result: Result<NotificationSubscribeResponse> ->
            if (result.isSuccess) singleFetchDataForUpdate().invoke(Unit)
        }
        notificationSubscribeController.initRequest(
            mutableListOf(id),
            NoviAccountStorage.shared.autoLoginToken.orEmpty(),
            LocalStorage.user.getDeviceId()
        )
        notificationSubscribeController.fetchData()
    }

    /**
     * Unsubscribes by bet id only; success triggers the same one-shot update.
     */
    private val turnOffNotification = { id: Int ->
        disposable(notificationUnSubscribeController.response) { result: Result<NotificationSubscribeResponse> ->
            if (result.isSuccess) singleFetchDataForUpdate().invoke(Unit)
        }
        notificationUnSubscribeController.initRequest(mutableListOf(id))
        notificationUnSubscribeController.fetchData()
    }

    /**
     * Expands or collapses the group for the given title row, then re-renders from the last model
     * if there is one.
     */
    fun expandCollapseBets(): (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit = { it: Pair<OpenBetsTitleBinderModel, LeagueToggleState> ->
        dataFactory.expandCollapseBets().invoke(it)
        if (dataFactory.getPreviousOpenModel() != null) {
            dataFactory.getPreviousOpenModel()?.let(getOpenBetsObserver())
        }
    }

    /**
     * Stores the chosen sort position and publishes the rebuilt rows; unlike setViewState, it
     * leaves the refresh indicator as it is.
     */
    fun spinnerSorting() = {
        postion: Int -> dataFactory.shortBetsPosition(postion)
        viewState = (ViewState.Loaded(dataFactory.getViewItems().invoke(ArrayList<Any>())))
    }

    fun setStartDateTimeColor() = dataFactory.setStartDateTimeColor()

    /**
     * Ignores its argument, ends the refresh indicator and publishes the rows the factory builds
     * from its current state.
     */
    internal fun setViewState(): (Any?) -> Unit = { _: Any? ->
        setIsRefreshInProgress(false)
        viewState = (ViewState.Loaded(dataFactory.getViewItems().invoke(ArrayList<Any>())))
    }

    /**
     * Set at the start of a full load so later fetchData calls take the update path.
     */
    private fun setHasFetchedOnceUserBets(): (Unit) -> Unit = { NoviAccountStorage.shared.hasFetchedOnceUserBets = true }

    /**
     * Runs on the injected dispatcher and stores the model as previousOpenModel, which expand
     * toggles and live event updates re-render from; funds use postValue because this may run off
     * the main thread.
     */
    internal fun getOpenBetsObserver(): (OpenBetsModel) -> Unit = {
        it: OpenBetsModel ->
            viewModelScope.launch(coroutineDispatcher) {
                dataFactory.previousOpenModel = it
                fundsUpdateLiveData.postValue(it.fundsFloored)
                OpenBetsObserverUpdate(it, this@OpenBetsViewModel).update()
            }
    }

    /**
     * Same rendering plus ending the refresh indicator; used when a response needs no further live
     * data.
     */
    internal fun getRefreshBetsObserver() = { data: OpenBetsModel ->
        getOpenBetsObserver().curriedChain(setIsRefreshInProgress(false)).invoke(data)
    }

    /**
     * Renders the acknowledged model, then reports completion with the floored funds, or 0.0 when
     * absent.
     */
    internal fun getAcknowledgeCashoutBetObserver() = { data: OpenBetsModel ->
        getOpenBetsObserver().invoke(data)
        onCashOutFinishLiveData.postValue(true to (data.fundsFloored ?: 0.0))
    }


    /**
     * Pairs each cash-out state with its handler: DEFAULT asks for confirmation, CONFIRMATION
     * submits the cash-out, and ERROR acknowledges the bet.
     */
    internal fun getCashoutButtonClickCallback() = listOf(
        isCashoutStateConfirmation() to onHandleCashoutStateConfirmation(),
        isCashoutStateDefault() to onHandleCashoutStateDefault(),
        isCashoutStateError() to onHandleCashoutStateError()
    ).pairConditionedCurriedChain()

    /**
     * Opens the partial-cashout panel by publishing the tapped bet's model.
     */
    internal fun getPartialButtonClickCallback() = { it: PartialCashoutModel -> partialCashoutModelLiveData.postValue(it) }

    /**
     * Asks the delay controller for a delayed result using the given milliseconds; its response
     * goes through the common handler.
     */
    internal fun getDelayedCashoutCallback() = {
        datMillis: Long ->
        disposable(cashoutDelayController.singleResponse) { result -> handleResponseWithLiveData(result) }
        cashoutDelayController.fetchDataWithDelay(datMillis)
    }

    internal fun getUpdatePartialCashoutModelReceiptCallback() = { it: OpenBetItem ->
        akwonledge(it.id)
    }

    /**
     * Subscribes before sending, so the delayed response is handled; it renders and signals
     * completion, or resets the fetched flag and shows the error state.
     */
    private fun akwonledge(openbetsId: Int) {
        disposable(acknowledgeCashoutController.singleResponse) {
            it.let { result ->
                if (result.isFailure || result.getOrNull() == null) {
                    NoviAccountStorage.shared.hasFetchedOnceUserBets = false
                    setErrorViewState()(result.exceptionOrNull())
                } else {
                    getAcknowledgeCashoutBetObserver().invoke(result.getOrNull()!!.first)
                }
            }
        }
        acknowledgeCashoutController.initRequest(openbetsId)
        acknowledgeCashoutController.fetchDataWithDelay(ACKNOWLEDGE_CASHOUT_DELAY)
        // Closes the partial-cashout panel only when it belongs to the acknowledged bet.
        if (partialCashoutModelLiveData.value?.openBetItemId == openbetsId) {
            resetPartialBetItem()
        }
    }

    private fun isCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean {
        return { it.second == CashoutStates.ERROR }
    }

    private fun isCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean {
        return { it.second == CashoutStates.CONFIRMATION }
    }

    private fun isCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean {
        return { it.second == CashoutStates.DEFAULT }
    }
    private fun onHandleCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {

        // Destructures the first pair element, the clicked button's model, and acknowledges its
        // bet.
        return { (it) -> akwonledge(it.id) }
    }

    private fun onHandleCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {
        // Moves this bet's button to the confirmation step kept by CashoutManager.
        return { (cashoutButtonClickModel) -> CashoutManager.confirmation(cashoutButtonClickModel.id) }
    }

    private fun onHandleCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {

        return {
            val cashoutButtonClickModel = it.first

            // Marks the button as loading before the request goes out.
            CashoutManager.loading(cashoutButtonClickModel.id)

            disposable(cashoutController.singleResponse) { result -> handleResponseWithLiveData(result) }
            // A missing betAmount is sent as 0.0.
            cashoutController.initRequest(cashoutButtonClickModel.id, cashoutButtonClickModel.betAmount ?: 0.0)
            cashoutController.fetchData()
        }
    }

    /**
     * Only refreshes the panel already shown: if the panel shows bet 5, an update for bet 7 is
     * ignored.
     */
    internal fun getUpdatePartialCashoutModelCallback() = { newCashoutModel: PartialCashoutModel ->
        if (partialCashoutModelLiveData.value?.openBetItemId == newCashoutModel.openBetItemId) {
            partialCashoutModelLiveData.postValue(newCashoutModel)
        }

    }

    internal fun getUpdateOpenBetsCountCallback() = {
       openBetsCount: Int ->
        openBetsCountLiveData.postValue(openBetsCount)
    }

    /**
     * Central response handler. On failure it resets the fetched flag so the next fetchData does a
     * full load, resets the update observer and shows the error state. On success, the second pair
     * element is ignored.
     */
    internal fun handleResponseWithLiveData(openBetModelUnwrp: Result<Pair<OpenBetsModel, String>>) {
        if (openBetModelUnwrp.isFailure || openBetModelUnwrp.getOrNull() == null) {
            NoviAccountStorage.shared.hasFetchedOnceUserBets = false
            updateUserBetsController.resetObserver()
            setErrorViewState()(openBetModelUnwrp.exceptionOrNull())
            return
        }
        val (openBetModel, _) = openBetModelUnwrp.getOrNull()!!
        // Bet context ids of bets on live events, computed by the factory from this model.
        val liveEventsBetcontextIds = openBetModel.let(dataFactory.getLiveGamesBetContextId())
        // With no live bets, it renders directly and tears down any per-event streams and cached
        // live data left from earlier responses.
        if (liveEventsBetcontextIds.isEmpty()) {
            openBetModel.let(getRefreshBetsObserver())
            eventLiveController.concurrentForeach { it?.destroy() }
            dataFactory.clearLiveDataMap()
            return
        }

        // Restarts per-event streams for the current live ids on every response, replacing the
        // previous set.
        initEventsLiveDataObservation(liveEventsBetcontextIds)
        // We want to avoid calling live data when we have all data needed to be presented
        if (dataFactory.missingLiveDataFrom(liveEventsBetcontextIds)) {
            // Merges the fetched live data into the factory first, so the render includes it; this
            // path renders through getOpenBetsObserver and so does not end the refresh indicator
            // itself.
            val liveEventsCallBack = { liveDatas: Array<OpenBetsLiveDataModel> ->
                dataFactory.updateLiveDataMap().invoke(liveDatas)
                getOpenBetsObserver().invoke(openBetModel)
            }
            fetchLiveEventsAllData(liveEventsBetcontextIds, liveEventsCallBack)
        } else {
            openBetModel.let(getRefreshBetsObserver())
        }
    }

    internal fun fetchLiveEventsAllData(liveBetContextIds: Set<Int>, callBack: (Array<OpenBetsLiveDataModel>) -> Unit) {
        eventsLiveController.initRequest(liveBetContextIds)
        // On error the callback gets an empty array, so the bets still render, only without new
        // live data.
        disposableWithError(eventsLiveController.response, callBack) { _: Throwable -> callBack(emptyArray()) }

        eventsLiveController.fetchData()
    }

    private fun initEventsLiveDataObservation(betcontextIds: Set<Int>) {
        // Callers already pass non-empty sets; an empty one is only logged.
        if (betcontextIds.isEmpty()) {
            PrintLogger.simpleLog("initEventsLiveDataObservation", "Empty LiveEventsBetcontextIds")
            return
        }
        // Old controllers are destroyed and removed before new ones are added, so each id has only
        // one stream.
        eventLiveController.concurrentForeach { it?.destroy() }
        eventLiveController.clear()
        betcontextIds.forEach {
            val betcontextId = it
            val controller = EventLiveDataController(betcontextId)
            eventLiveController.add(controller)
            // Each controller's updates go to handleEventUpdates; observation starts only after
            // the subscription is in place.
            disposable(controller.response, handleEventUpdates())

            controller.startSignalRObservation()
        }
    }
    /**
     * Merges one event's live update into the factory, then re-renders from the last model; before
     * any model exists, the update is only stored.
     */
    private fun handleEventUpdates(): (OpenBetsLiveDataModel) -> Unit {
        return {
            it.let(dataFactory.updateEventLiveData())

            dataFactory.getPreviousOpenModel()?.let(getOpenBetsObserver())
        }
    }

}
