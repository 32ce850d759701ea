/*
 * Drives the open-bets list for one event. Controllers fetch OpenBetsModel data, and every result
 * goes through getOpenBetsObserver. That observer hands the model and the cashout callbacks to the
 * injected EventOpenBetsDataFactory, restarts per-event live observation and publishes the built
 * items as the Loaded view state. The data factory holds the shared state, including
 * previousOpenModel, so expand toggles and live updates re-render without a new request. Cashout
 * clicks are routed by CashoutStates through CashoutManager, while partial cashout, bet count and
 * cashout-finished events reach the UI through LiveData fields that each observe call replaces.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.round
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventAcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventQueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventRefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventSubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventUpdateForChangesUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventUserOpenBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout.EventCancelAutoCashoutRulesContoller
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout.EventSubmitAutoCashoutRulesController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventLiveDataController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * coroutineDispatcher is the context every list rebuild in getOpenBetsObserver is launched on.
 */
class EventOpenBetsViewModel(
    app: VelbetecApplication,
    private val coroutineDispatcher: CoroutineDispatcher,
) :
    BaseViewModel(app), KoinComponent, SwipeToRefreshViewModelConformer {

    /**
     * Starts false; getRefreshBetsObserver sets it back to false after a refreshed model is
     * rendered.
     */
    private val isRefreshInProgressLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Controllers are lazy, so each is created on first use; onCleared and stopSignalRObservation
     * touch all six, which creates any not yet used just to tear it down.
     */
    private val openBetsController by lazy { EventUserOpenBetsController() }
    private val cashoutController by lazy { EventSubmitCashoutController() }
    private val cashoutDelayController by lazy { EventQueryCahsoutDelayController() }
    private val acknowledgeCashoutController by lazy { EventAcknowledgeCashoutBetController() }
    internal val refreshUserBetsController by lazy { EventRefreshUserBetsController() }
    private val updateUserBetsController by lazy { EventUpdateForChangesUserBetsController() }
    private val eventsLiveController by lazy { EventsLiveDataController() }

    /**
     * Holds one controller per live bet context id and is rebuilt by
     * initEventsLiveDataObservation.
     */
    private val eventLiveController: MutableList<EventLiveDataController> = mutableListOf()

    /**
     * These three are var because the observe functions swap in a new instance; values posted
     * before that swap go to the old instance and reach no current observer.
     */
    private var partialCashoutModelLiveData: MutableLiveData<PartialCashoutModel> = MutableLiveData()
    private var openBetsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private var onCashOutFinishLiveData: MutableLiveData<Pair<Boolean, Double>> = MutableLiveData()


    internal val dataFactory: EventOpenBetsDataFactory by inject()


    /**
     * Computed on each read, giving a fresh one-item placeholder list.
     */
    override val loadingData: List<Any> get() {
        return listOf(LoadingBetBinderModel())
    }

    override fun isRefreshInProgressLiveData(): MutableLiveData<Boolean> {
        return isRefreshInProgressLiveData
    }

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

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        openBetsCountLiveData.removeObservers(owner)
        onCashOutFinishLiveData.removeObservers(owner)
    }

    override fun setErrorViewState(): (Throwable?) -> Throwable? {
        return super.setErrorViewState() curriedChain onRefreshError()
    }

    // region fetch data
    fun fetchDataFor(betContextId: Int) = (
        setIsViewStateLoading<Int>() curriedChain
            fetchDataFromOpenBetsController() curriedChain
            fetchDataUpdateFromChange()
        )(betContextId)

    /**
     * The response is subscribed before fetchData is called; a failure or a null model is ignored
     * by this handler, so only getRefreshBetsObserver clears the refresh flag here.
     */
    override fun fetchDataForRefresh(reasonForRefresh: String, noObservation: Boolean): (Unit) -> Unit = {
        disposable(refreshUserBetsController.response) { result ->
            result.getOrNull()?.first?.let { getRefreshBetsObserver().invoke(it) }
        }
        refreshUserBetsController.fetchData()
    }

    /**
     * Takes Unit because it follows the id-taking step in the fetchDataFor chain; change updates
     * re-render through getOpenBetsObserver.
     */
    private fun fetchDataUpdateFromChange(): (Unit) -> Unit = {
        disposable(updateUserBetsController.response) { result ->
            result.getOrNull()?.first?.let { getOpenBetsObserver().invoke(it) }
        }
        updateUserBetsController.fetchData()
    }

    /**
     * The bet context id is set on the controller before fetchData so the request targets that
     * event.
     */
    private fun fetchDataFromOpenBetsController(): (Int) -> Unit = { betContextId ->
        disposable(openBetsController.singleResponse) { result ->
            result.getOrNull()?.first?.let { getOpenBetsObserver().invoke(it) }
        }
        openBetsController.initRequest(betContextId)
        openBetsController.fetchData()
    }

    /**
     * The error path calls callBack with an empty array, so the caller is called back on failure
     * as well as success.
     */
    internal fun fetchLiveEventsAllData(
        liveBetContextIds: Set<Int>,
        callBack: (Array<OpenBetsLiveDataModel>) -> Unit,
    ) {
        eventsLiveController.initRequest(liveBetContextIds)
        disposableWithError(
            eventsLiveController.response,
            action = callBack,
            errorAction = { _: Throwable -> callBack(emptyArray()) }
        )
        eventsLiveController.fetchData()
    }

    internal fun initEventsLiveDataObservation() {

        val liveBetContextIds = dataFactory.liveEventsBetcontextIds

        // With no live ids this returns before any teardown, so controllers started for an earlier
        // model keep running.
        if (liveBetContextIds.isEmpty()) return

        // This runs after every rendered model, so old controllers are destroyed and dropped
        // first; without it each render would add another subscription per id. Example: ids {5, 9}
        // leave exactly two controllers after any number of renders.
        eventLiveController.forEach { it.destroy() }
        eventLiveController.clear()

        liveBetContextIds.forEach { betContextId ->
            val controller = EventLiveDataController(betContextId)
                .apply { eventLiveController.add(this) }
            // Each live update is merged through handleEventUpdates.
            disposable(controller.response, handleEventUpdates())
            controller.startSignalRObservation()
        }
    }

    /**
     * Merges the live payload into the factory, then re-renders from the cached previousOpenModel;
     * nothing is rendered until a first model exists.
     */
    private fun handleEventUpdates(): (OpenBetsLiveDataModel) -> Unit = { liveDataModel ->
        dataFactory.updateEventLiveData().invoke(liveDataModel)
        dataFactory.previousOpenModel?.let { getOpenBetsObserver().invoke(it) }
    }
    // endregion

    // region local data calls
    fun accumulatorExpandToggle() = { it: EventAccumulatorBinderModel ->
        val id = it.id

        dataFactory
            .accumulatorExpandStateToggle()
            .invoke(id)

        if (dataFactory.previousOpenModel != null)
            getOpenBetsObserver()
                .invoke(dataFactory.previousOpenModel!!)
    }

    /**
     * Toggles the expand state for the item's id and re-renders from the cached model, if there is
     * one.
     */
    fun betbuilderExpandToggle() = {it: EventBetBuilderBinderModel ->
        val id = it.id

        dataFactory
            .accumulatorExpandStateToggle()
            .invoke(id)

        if (dataFactory.previousOpenModel != null)
            getOpenBetsObserver()
                .invoke(dataFactory.previousOpenModel!!)
    }

    /**
     * Each call makes a new LiveData and stores it in the field, so only the latest observer
     * receives later postValue calls; a value set before this call is not replayed.
     */
    fun observePartialCashoutModelLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<PartialCashoutModel>) =
        MutableLiveData<PartialCashoutModel>()
            .also { partialCashoutModelLiveData = it }
            .observe(lifecycleOwner, observer)

    /**
     * Uses the same replacement pattern as observePartialCashoutModelLiveData.
     */
    fun observeBetCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) =
        MutableLiveData<Int>()
            .also { openBetsCountLiveData = it }
            .observe(lifecycleOwner, observer)

    /**
     * Uses the same replacement pattern; the pair is (finished, funds) as posted by
     * getAcknowledgeCashoutBetObserver.
     */
    fun observeCashoutFinishLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, Double>>) =
        MutableLiveData<Pair<Boolean, Double>>()
            .also { onCashOutFinishLiveData = it }
            .observe(lifecycleOwner, observer)

    /**
     * Request controllers are only stopped, while per-event live controllers are destroyed and the
     * factory's live data map is cleared.
     */
    fun stopSignalRObservation() {
        openBetsController.stopSignalRObservation()
        cashoutController.stopSignalRObservation()
        cashoutDelayController.stopSignalRObservation()
        acknowledgeCashoutController.stopSignalRObservation()
        refreshUserBetsController.stopSignalRObservation()
        updateUserBetsController.stopSignalRObservation()
        eventLiveController.forEach { it.destroy() }
        dataFactory.clearLiveDataMap()
    }

    override fun resetData() {
        this.clearList()
        this.dataFactory.reset()
    }

    /**
     * Clears the items and factory state, resets the open bets observer and gives dataStream a
     * fresh LiveData, whose old observers stay on the old instance.
     */
    fun onDestroyReset() {
        this.resetData()
        this.openBetsController.resetObserver()
        this.dataStream = MutableLiveData()
    }

    /**
     * Publishes an empty Loaded state rather than Loading, so the list shows as empty.
     */
    fun clearList() {
        viewState = (ViewState.Loaded(mutableListOf<Any>()))
    }
    // endregion

    // region partial cashout

    // region partial cashout: Alert dialog

    /**
     * Submits the auto cashout rule; on success refreshes the bets and resets the partial cashout item
     */
    fun submitRule(model: SubmitAutoCashOutRulesModel?, errorCallback: () -> Unit) {
        // Returns silently, without calling errorCallback, when there is no model or neither limit
        // is set.
        if (model == null) return
        if (
            model.autoCashoutLowerLimit == null
            && model.autoCashoutUpperLimit == null
        ) return

        // Creates a new controller for each submission; on success the bets are refreshed and the
        // partial cashout dialog model is cleared, otherwise errorCallback runs.
        EventSubmitAutoCashoutRulesController().also { client ->
            disposable(client.response) {
                if (it.isSuccessful) {
                    refresh().invoke(Unit)
                    resetPartialBetItem()
                } else errorCallback()
            }
            // initRequest takes the upper limit before the lower limit.
            client.initRequest(model.ticketId.toString(), model.autoCashoutUpperLimit, model.autoCashoutLowerLimit)
            client.fetchData()
        }
    }

    /**
     * Follows the same flow as submitRule but with no input checks; ticketId is sent as given.
     */
    fun cancelRule(ticketId: String, errorCallback: () -> Unit) {
        EventCancelAutoCashoutRulesContoller().also { client ->
            disposable(client.response) {
                if (it.isSuccessful) {
                    refresh().invoke(Unit)
                    resetPartialBetItem()
                } else errorCallback()
            }
            client.initRequest(ticketId)
            client.fetchData()
        }
    }
    // endregion

    // region partial cashout: Calculator dialog
    fun submitPartialRule(data: SubmitPartialRuleModel?) {

        // The return inside also leaves submitPartialRule, so the !! below are reached only when
        // both values are non-null.
        data?.userAmount.also { if (it == null) return }
        data?.userBetId.also { if (it == null) return }

        // A non-null result is rendered; a null or failed one resets the cashout controller's
        // observer.
        disposable(cashoutController.response) { result ->
            result.getOrNull()?.also {
                getOpenBetsObserver().invoke(it.first)
            } ?: run {
                cashoutController.resetObserver()
            }
        }
        cashoutController.apply {
            // The amount goes through round(2) before being sent.
            initRequest(data!!.userBetId!!, data.userAmount!!.round(2))
        }.fetchData()
    }
    // endregion

    fun resetPartialBetItem() {
        // Posting null clears the dialog model, and observers receive null.
        partialCashoutModelLiveData.postValue(null)
    }
// endregion

    fun onRebetClick(rebetAction: (RebetModel) -> Unit): (Int) -> Unit =
        { betId: Int ->
            (
                dataFactory.selectedOpenBet curriedChain
                    dataFactory.openBetsCellInfoForRebet curriedChain
                    rebetAction
                )
                .invoke(betId)
        }

    // region observers
    internal fun getOpenBetsObserver(): (OpenBetsModel) -> Unit = { model: OpenBetsModel ->
        viewModelScope.launch(coroutineDispatcher) {
            // builds the list items for the new model and publishes them
            dataFactory.handleOpenBetsModel(
                model,
                getCashoutButtonClickCallback(),
                getPartialButtonClickCallback(),
                getDelayedCashoutCallback(),
                getUpdatePartialCashoutModelReceiptCallback(),
                getUpdatePartialCashoutModelCallback(),
                getUpdateOpenBetsCountCallback(),
                ::fetchLiveEventsAllData,
            )
            // Runs after handleOpenBetsModel, so every rendered model restarts per-event live
            // observation.
            initEventsLiveDataObservation()
            // Publishes the factory's items last, once the model has been handled.
            setViewState().invoke(Unit)
        }
    }

    /**
     * Renders the model, then clears the refresh flag through setIsRefreshInProgress(false).
     */
    internal fun getRefreshBetsObserver(): (OpenBetsModel) -> Unit = { data: OpenBetsModel ->
        (getOpenBetsObserver() curriedChain setIsRefreshInProgress(false)).invoke(data)
    }

    /**
     * Renders the acknowledged model and reports a finished cashout as (true, fundsFloored), using
     * 0.0 when fundsFloored is null.
     */
    internal fun getAcknowledgeCashoutBetObserver(): (OpenBetsModel) -> Unit = { data: OpenBetsModel ->
        getOpenBetsObserver().invoke(data)
        onCashOutFinishLiveData.postValue(Pair(true, data.fundsFloored ?: 0.0))
    }

    /**
     * The input is ignored; items are built into a fresh mutable list each time.
     */
    internal fun setViewState(): (Any?) -> Unit = { _: Any? ->
        viewState = (ViewState.Loaded(dataFactory.viewItems.invoke(mutableListOf())))
    }
    // endregion

    // region cashout callbacks
    internal fun getCashoutButtonClickCallback(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit =
        pairConditionedCurriedChain(
            listOf(
                Pair(isCashoutStateConfirmation(), onHandleCashoutStateConfirmation()),
                Pair(isCashoutStateDefault(), onHandleCashoutStateDefault()),
                Pair(isCashoutStateError(), onHandleCashoutStateError()),
            )
        )

    /**
     * Posting the model shows it to whoever observes through observePartialCashoutModelLiveData.
     */
    internal fun getPartialButtonClickCallback(): (PartialCashoutModel) -> Unit = {
        partialCashoutModelLiveData.postValue(it)
    }

    /**
     * Runs the cashout delay query with the given delay and renders the returned model.
     */
    internal fun getDelayedCashoutCallback(): (Long) -> Unit = { delay ->
        disposable(cashoutDelayController.singleResponse) { result ->
            result.getOrNull()?.first?.let { getOpenBetsObserver().invoke(it) }
        }
        cashoutDelayController.fetchDataWithDelay(delay)
    }

    /**
     * Marks the item done in CashoutManager, acknowledges it after ACKNOWLEDGE_CASHOUT_DELAY and
     * renders the reply; the dialog model is cleared only if it shows the same item.
     */
    internal fun getUpdatePartialCashoutModelReceiptCallback(): (OpenBetItem) -> Unit = { item: OpenBetItem ->
        CashoutManager.done(item.id)
        disposable(acknowledgeCashoutController.singleResponse) { result ->
            result.getOrNull()?.first?.let { getAcknowledgeCashoutBetObserver().invoke(it) }
        }
        acknowledgeCashoutController.initRequest(item.id)
        acknowledgeCashoutController.fetchDataWithDelay(ACKNOWLEDGE_CASHOUT_DELAY)
        partialCashoutModelLiveData.value?.let {
            if (it.openBetItemId == item.id) resetPartialBetItem()
        }
    }

    /**
     * Replaces the dialog model only when the update is for the item it already shows; updates for
     * other items are dropped.
     */
    internal fun getUpdatePartialCashoutModelCallback(): (PartialCashoutModel) -> Unit = { newCashoutModel ->
        if (partialCashoutModelLiveData.value?.openBetItemId == newCashoutModel.openBetItemId)
            partialCashoutModelLiveData.postValue(newCashoutModel)
    }

    /**
     * Publishes the count to the observer attached through observeBetCount.
     */
    internal fun getUpdateOpenBetsCountCallback(): (Int) -> Unit = {
        openBetsCountLiveData.postValue(it)
    }

    /**
     * A click in DEFAULT moves the item to confirmation, so a first click asks the user to
     * confirm.
     */
    private fun onHandleCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit = { pair ->
        CashoutManager.confirmation(pair.first.id)
    }

    /**
     * A click in CONFIRMATION sets loading, then submits the cashout with betAmount, or 0.0 when
     * it is null, and renders the reply.
     */
    private fun onHandleCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit = { pair ->
        val model = pair.first
        CashoutManager.loading(model.id)
        disposable(cashoutController.singleResponse) { result ->
            result.getOrNull()?.first?.let { getOpenBetsObserver().invoke(it) }
        }
        cashoutController.initRequest(model.id, model.betAmount ?: 0.0)
        cashoutController.fetchData()
    }

    /**
     * A click in ERROR returns the item to the default state.
     */
    private fun onHandleCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit = { pair ->
        CashoutManager.resetToDefault(pair.first.id)
    }

    private fun isCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean = {
        it.second == CashoutStates.ERROR
    }

    private fun isCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean = {
        it.second == CashoutStates.CONFIRMATION
    }

    private fun isCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean = {
        it.second == CashoutStates.DEFAULT
    }
    // endregion

    companion object {
        /**
         * Passed to fetchDataWithDelay for the acknowledge request.
         */
        private const val ACKNOWLEDGE_CASHOUT_DELAY = 2L
    }
}
