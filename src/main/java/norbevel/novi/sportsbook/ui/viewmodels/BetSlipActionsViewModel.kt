/*
 * Connects screens to bet slip managers that BetSlipManagerHandler returns by slip id. Manager
 * events become LiveData for sheet state, errors and bet builder refreshes, and screen actions
 * such as bet builder toggles, clearing, rebet, shared slips and single bet toggles go back to the
 * manager. initializeGlobalBetSlipManager binds a manager through the operation lambda, which
 * subscribes to the manager's slip model, error and reset streams. All observe methods except
 * observeBetSlipStateForFabs create a fresh LiveData before attaching, so a screen must register
 * before values are posted. The lateinit sheet streams must be assigned before postBetSlip or
 * setBetSlipState runs.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.BetBuilderModeState
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.BetBuilderToggleData
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.managers.BetSlipBetType
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.internal.models.events.AnonymousPlayer
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMarketNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMaxItems
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderNotCombined
import novi.norbevel.library.sportsbook.internal.models.events.BetContextMode
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.FreeBetNotAvailable
import novi.norbevel.library.sportsbook.internal.models.events.IncompatibleHandlingOption
import novi.norbevel.library.sportsbook.internal.models.events.IncompatibleStateError
import novi.norbevel.library.sportsbook.internal.models.events.InvalidFreeBetCombination
import novi.norbevel.library.sportsbook.internal.models.events.MaxBetBuilderSelections
import novi.norbevel.library.sportsbook.internal.models.events.MaxSelectionsBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.NotFoundError

class BetSlipActionsViewModel(application: VelbetecApplication) : BaseViewModel(application) {
    /**
     * Subscription to betSlipCreateManager, so every manager created later is passed to operation;
     * replaced in subscribeForNewManager and disposed in onCleared.
     */
    private var disposableBetSlipManagerCreate: Disposable? = null
    /**
     * Subscription to the bound manager's streamBetSlipModel; operation disposes it before
     * resubscribing, so only the latest bound manager drives the sheet streams.
     */
    private var disposableBetSlip: Disposable? = null

    /**
     * The three lateinit sheet streams carry (betSlipId, viewId, sheet state) and are assigned
     * only by their observe methods; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamFullScreenSheetState: MutableLiveData<Triple<String?, String?, BetSlipSheetState>>
    private lateinit var streamSheetBetSlip: MutableLiveData<Triple<String?, String?, BetSlipSheetState>>
    private lateinit var forceSheetState: MutableLiveData<Triple<String?, String?, BetSlipSheetState>>
    /**
     * Fed from errorsDisplaySubject in operation; a null value means no error to show.
     */
    private var betsSlipError = MutableLiveData<BetSlipError400?>()
    private var eventInBBMode = MutableLiveData<String>()
    private var betBuilderResetMessage = MutableLiveData<Int>()
    private var betBuilderAlertOptions = MutableLiveData<BetBuilderToggleData>()
    private var betBuilderEventUpdate = MutableLiveData<Boolean>()
    private var disposableMaxBetsBetBuilder: Disposable? = null
    private var disposableMaxBets: Disposable? = null
    private var betBuilderResetDisposable: Disposable? = null
    /**
     * Set to BET_BUILDER_OFF by forceUncheckBetBuilder and to PENDING_MODE by enterPendingMode.
     */
    private var betBuilderMode = BetBuilderModeState.BET_BUILDER_OFF
    /**
     * A val, unlike the other streams, so its latest value survives repeated
     * observeBetSlipStateForFabs calls.
     */
    private val betSlipStateForFabs = MutableLiveData<Boolean>()
    @Volatile private var pendingSharedHash: String? = null
    @Volatile private var pendingSharedCallback: ((BetSlipResponse?) -> Unit)? = null

    /**
     * Routes by bet type: MULTIPLE_BET_BETSLIP goes to streamSheetBetSlip, and any other type goes
     * to streamFullScreenSheetState, as does a null manager or null type.
     */
    private fun postBetSlip(manager: BetSlipManager?, state: BetSlipSheetState) {
        val model = Triple(manager?.betSlipId, manager?.viewId, state)
        val betSlipType = manager?.getBetSlipBetType()
        if (betSlipType == BetSlipBetType.MULTIPLE_BET_BETSLIP) {
            streamSheetBetSlip.postValue(model)
        } else streamFullScreenSheetState.postValue(model)


    }

    /**
     * If no manager exists for the id, createBetSlip runs; on success operation binds the new
     * manager, and on failure the create stream is watched instead. An existing manager is bound
     * at once. In every case subscribeForNewManager runs afterwards, so managers created later are
     * also bound.
     */
    fun initializeGlobalBetSlipManager(betSlipId: String? = null) {
        var manager = BetSlipManagerHandler.getBetSlipManager(betSlipId)
        if (manager == null) {
            BetSlipManagerHandler.createBetSlip { result ->
                if (result.isSuccess) {
                    // Launched in viewModelScope, so the cold-init toggle is cancelled if the view
                    // model is cleared first.
                    viewModelScope.launch {
                        BetSlipManagerHandler.toggleItemToBePerformedOnColdInit(result.getOrNull())
                    }
                    result.getOrNull()?.let(operation)
                } else {
                    subscribeForNewManager()
                }
            }

        }
        manager?.let(operation)
        subscribeForNewManager()
    }

    /**
     * Disposing first keeps repeated initialisation from stacking several create subscriptions.
     */
    private fun subscribeForNewManager() {
        disposableBetSlipManagerCreate?.dispose()
        disposableBetSlipManagerCreate =
            BetSlipManagerHandler.betSlipCreateManager.subscribe(operation)
    }

    /**
     * Only the create subscription is released here; the manager-side subscriptions are released
     * by disposeBetSlipManager.
     */
    override fun onCleared() {
        disposableBetSlipManagerCreate?.dispose()
        super.onCleared()
    }

    /**
     * Binds one manager. It calls dispose then observe on the manager, then replaces this view
     * model's earlier subscriptions so only one manager feeds the LiveData. It also replays any
     * parked shared-slip request. Errors map to string resources: the three limit errors pass
     * their number as a format argument, and AnonymousPlayer and NotFoundError post null. Other
     * error types post nothing. Reset values are delivered on the main thread and posted to
     * betBuilderEventUpdate.
     */
    private val operation: (BetSlipManager) -> Unit = { manager ->
        manager.dispose()
        manager.observe()

        disposableBetSlip?.dispose()
        disposableBetSlip = manager.streamBetSlipModel.subscribe { betSlipResponse ->
            when (betSlipResponse.state?.type) {
                // Input opens the sheet and Empty closes it; other states leave the sheet as it
                // is.
                BetSlipState.Input -> {
                    postBetSlip(manager, BetSlipSheetState.OPEN)
                }
                BetSlipState.Empty -> {
                    postBetSlip(manager, BetSlipSheetState.CLOSE)
                }
                else -> {}
            }
            // Posted on every emission; a null state compares unequal to Empty and gives true.
            betSlipStateForFabs.postValue(betSlipResponse.state?.type != BetSlipState.Empty)
        }

        // a shared slip asked for before this manager existed (a cold start from its link)
        pendingSharedHash?.let { hash ->
            val sharedCallback = pendingSharedCallback
            // Cleared before the fetch so a later bind does not fetch the same hash again.
            pendingSharedHash = null
            pendingSharedCallback = null
            manager.getShareBetSlip(hash, sharedCallback)
        }

        disposableMaxBetsBetBuilder?.dispose()
        disposableMaxBetsBetBuilder =
            manager.errorsDisplaySubject.subscribe { errorMessage ->

                when (errorMessage) {
                    is BetBuilderNotCombined -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.not_combine_selectionError
                        )
                    )
                    is MaxBetBuilderSelections -> betsSlipError
                        .postValue(
                            BetSlipError400(
                                R.string.bet_builder_max_builders,
                                errorMessage.maxBetBuilderSelections.toString()
                            )
                        )
                    is MaxSelectionsBetSlip -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.bet_builder_max,
                            errorMessage.maxSelections.toString()
                        )
                    )
                    is BetBuilderMarketNotSupported -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.bet_builder_not_suport
                        )
                    )
                    is BetBuilderMaxItems -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.bet_builder_max,
                            errorMessage.maxItems.toString()
                        )
                    )
                    is IncompatibleHandlingOption -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.inc_handling_options
                        )
                    )
                    is IncompatibleStateError -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.inc_handling_options
                        )
                    )
                    is InvalidFreeBetCombination -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.inv_free_bet_amount
                        )
                    )
                    is FreeBetNotAvailable -> betsSlipError.postValue(
                        BetSlipError400(
                            R.string.free_bet_not_avail
                        )
                    )
                    is AnonymousPlayer -> betsSlipError.postValue(null)
                    is NotFoundError -> betsSlipError.postValue(null)
                }
            }

        betBuilderResetDisposable?.dispose()
        betBuilderResetDisposable =
            manager.betBuilderReset.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { betBuilderEventUpdate.postValue(it) }
    }

    /**
     * Returns 0 when no manager exists for the id.
     */
    fun getIfBetSlipHasSelections(betSlipId: String? = null): Int {
        val manager = BetSlipManagerHandler.getBetSlipManager(betSlipId)
        return manager?.getBetSlipSelectionsSize() ?: 0
    }

    /**
     * Replacing the LiveData drops observers attached through earlier calls.
     */
    fun observeBetSlipState(
        owner: LifecycleOwner,
        observer: Observer<Triple<String?, String?, BetSlipSheetState>>
    ) {
        streamSheetBetSlip = MutableLiveData()
        streamSheetBetSlip.observe(owner, observer)
    }


    /**
     * clearErrorMessage and operation post to whichever instance this call created last.
     */
    fun observerBetSlipError(owner: LifecycleOwner, observer: Observer<BetSlipError400?>) {
        betsSlipError = MutableLiveData()
        betsSlipError.observe(owner, observer)
    }

    /**
     * Needs observeFullScreenSheetState to have run, because the stream is lateinit.
     */
    fun stopFullScreenSheetStateObservation(owner: LifecycleOwner) {
        streamFullScreenSheetState.removeObservers(owner)
    }

    fun observeFullScreenSheetState(
        owner: LifecycleOwner,
        observer: Observer<Triple<String?, String?, BetSlipSheetState>>
    ) {
        streamFullScreenSheetState = MutableLiveData()
        streamFullScreenSheetState.observe(owner, observer)
    }

    /**
     * Because the instance is never replaced, a new observer gets the last posted value right
     * away, as LiveData does.
     */
    fun observeBetSlipStateForFabs(owner: LifecycleOwner, observer: Observer<Boolean>) {
        betSlipStateForFabs.observe(owner, observer)
    }

    fun stopBetSlipStateForFabsObservation(owner: LifecycleOwner) {
        betSlipStateForFabs.removeObservers(owner)
    }

    /**
     * Null is the same value observers receive for AnonymousPlayer and NotFoundError.
     */
    fun clearErrorMessage() {
        betsSlipError.postValue(null)
    }

    /**
     * Both this and singleToggleBetBuilder make the same manager call with the same update lambda.
     */
    fun toggleBetBuilder(
        eventID: Int?,
        betSlipId: String? = null,
        callBack: (() -> Unit)? = null
    ) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)
            ?.toggleBetBuilder(eventID, callBack, betBuilderUpdate(eventID))
    }

    fun singleToggleBetBuilder(
        eventID: Int?,
        betSlipId: String? = null,
        callBack: (() -> Unit)? = null
    ) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)
            ?.toggleBetBuilder(eventID, callBack, betBuilderUpdate(eventID))
    }

    /**
     * Passes no completion callback, and the update lambda uses the toggle data's betContextId.
     */
    fun disableBetBuilder(it: BetBuilderToggleData, betSlipId: String? = null) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)
            ?.disableBetBuilder(it, null, betBuilderUpdate(it.betContextId))
    }

    /**
     * The lambda looks up the default manager rather than the one toggled. It re-observes the
     * event's subscription, where a null id becomes "null", then posts true so bet builder
     * observers refresh.
     */
    private fun betBuilderUpdate(eventId: Int?): (ArrayList<BetContextMode>?) -> Unit =
        { list ->
            BetSlipManagerHandler.getBetSlipManager()
                ?.observeBetBuilderSubscription(eventId.toString())

            betBuilderEventUpdate.postValue(true)
        }

    fun betBuilderResetActionObservation(owner: LifecycleOwner, observer: Observer<Int>) {
        betBuilderResetMessage = MutableLiveData()
        betBuilderResetMessage.observe(owner, observer)
    }

    fun betBuilderAlertObservation(
        owner: LifecycleOwner,
        observer: Observer<BetBuilderToggleData>
    ) {
        betBuilderAlertOptions = MutableLiveData()
        betBuilderAlertOptions.observe(owner, observer)
    }

    fun observeBetBuilder(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        betBuilderEventUpdate = MutableLiveData()
        betBuilderEventUpdate.observe(viewLifecycleOwner, observer)

    }

    /**
     * Posting true makes observers of betBuilderEventUpdate redraw with the mode now off.
     */
    fun forceUncheckBetBuilder() {
        betBuilderMode = BetBuilderModeState.BET_BUILDER_OFF
        betBuilderEventUpdate.postValue(true)
    }

    fun observeForceSheetState(
        owner: LifecycleOwner,
        observer: Observer<Triple<String?, String?, BetSlipSheetState>>
    ) {
        forceSheetState = MutableLiveData()
        forceSheetState.observe(owner, observer)
    }

    fun observeEventInBBMode(owner: LifecycleOwner, observer: Observer<String>) {
        eventInBBMode = MutableLiveData()
        eventInBBMode.observe(owner, observer)
    }

    private var betslipUIState = BetslipUIState.CLOSED
    fun getBetslipUIState(): BetslipUIState = betslipUIState
    /**
     * Returns a setter lambda so a callback can store the new UI state in betslipUIState.
     */
    fun updateBetslipUIState(): (BetslipUIState) -> Unit = { state -> betslipUIState = state }


    /**
     * Sets the mode first, then calls the base class's postData with 0.
     */
    fun enterPendingMode() {
        betBuilderMode = BetBuilderModeState.PENDING_MODE
        postData(0)
    }

    fun clearSubscribers(betSlipId: String? = null) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)?.clearSubscribers()
    }

    /**
     * Same manager call as clearBetSlipWithCallback; nothing runs and the callback is not invoked
     * when no manager exists.
     */
    fun clearSubscribersWithCallback(
        betSlipId: String? = null,
        callBack: (BetSlipResponse?) -> Unit
    ) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)?.clearWithCallback(callBack)
    }

    fun clearBetSlipWithCallback(betSlipId: String? = null, callBack: (BetSlipResponse?) -> Unit) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)?.clearWithCallback(callBack)
    }

    /**
     * Disposes the default manager and the four manager-side subscriptions, but not the create
     * subscription, so a newly created manager is still bound.
     */
    fun disposeBetSlipManager() {
        BetSlipManagerHandler.getBetSlipManager()?.dispose()
        disposableMaxBets?.dispose()
        betBuilderResetDisposable?.dispose()
        disposableBetSlip?.dispose()
        disposableMaxBetsBetBuilder?.dispose()

    }

    /**
     * Stops only the sheet and fab updates; the error and reset subscriptions stay active.
     */
    fun disposeGlobalSubscription() {
        disposableBetSlip?.dispose()
    }

    /**
     * Goes to forceSheetState whatever the bet type, unlike postBetSlip; without a manager both
     * ids in the triple are null.
     */
    fun setBetSlipState(state: BetSlipSheetState, betSlipId: String? = null) {
        val manager = BetSlipManagerHandler.getBetSlipManager(betSlipId)
        val model = Triple(manager?.betSlipId, manager?.viewId, state)
        forceSheetState.postValue(model)
    }

    /**
     * Besides the base cleanup, detaches the owner from the multiple-bet sheet stream and the bet
     * builder refresh stream.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamSheetBetSlip.removeObservers(owner)
        betBuilderEventUpdate.removeObservers(owner)
    }

    fun getBetSlipModelForShare(betSlipId: String?): BetSlipShareDataModel? {
        val manager = BetSlipManagerHandler.getBetSlipManager(betSlipId)
        return manager?.getBetSlipModelForShare()
    }

    /**
     * A null betId returns from applyRebet without calling the manager.
     */
    fun applyRebet(rebetModel: RebetModel, betSlipId: String? = null) {
        BetSlipManagerHandler.getBetSlipManager(betSlipId)
            ?.applyRebet(rebetModel.betId ?: return)
    }

    /**
     * Only the last request made while no manager exists is kept, because each call overwrites
     * both pending fields.
     */
    fun getSharedBetSlip(
        hashValue: String?,
        betSlipId: String? = null,
        callBack: ((BetSlipResponse?) -> Unit)? = null
    ) {
        val manager = BetSlipManagerHandler.getBetSlipManager(betSlipId)
        // Without a manager yet, the slip is fetched once initializeGlobalBetSlipManager binds one.
        if (manager == null) {
            pendingSharedCallback = callBack
            pendingSharedHash = hashValue
        }
        manager?.getShareBetSlip(hashValue, callBack)
    }

    /**
     * The context id is parsed to an Int: "123" becomes 123, while a non-numeric or null value is
     * passed as null.
     */
    fun singleToggle(
        betContextId: String?,
        price: Double?,
        marketInstanceId: String?,
        betInstanceId: String?
    ) {
        BetSlipManagerHandler.toggleBet(
            betContextId?.toIntOrNull(),
            price,
            marketInstanceId,
            betInstanceId
        )
    }

    /**
     * Always applies to the default manager; no slip id is taken.
     */
    fun setIsFullScreenBetSlip(betSlipType: BetSlipBetType) {
        BetSlipManagerHandler.getBetSlipManager()?.setBetSlipBetType(betSlipType)
    }

    /**
     * Also publishes the result: for eventId 42 in bet builder mode it posts "42" and returns
     * true, otherwise it posts null. A null eventId is checked as "null".
     */
    fun getEventIsBBMode(eventId: Int?): Boolean {
        val eventInBB = eventId.toString()
        val isInBB =
            BetSlipManagerHandler.getBetSlipManager()?.isEventInBBMode(eventInBB) == true
        eventInBBMode.postValue(eventInBB.takeIf { isInBB })
        return isInBB
    }

    /**
     * Falls back to an empty list when there is no manager or eventsOnBB returns null.
     */
    fun getAllEventsIsBBMode() = BetSlipManagerHandler.getBetSlipManager()?.eventsOnBB()
        ?: emptyList<String>()
}
