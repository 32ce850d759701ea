/*
 * Mirrors the bet slip held by the shared bet slip manager and turns it into a view state for the
 * bet slip screen. initializeBetSlipManager subscribes to the manager's model stream and replays
 * its latest data. Each response passes through onSuccess, which records status, odds strategy and
 * referral flag, schedules polling for delayed and referral slips, stores the response and calls
 * postData. postData merges that response with screen-only flags through the data factory and
 * publishes ViewState.Loaded. Most user actions go to the manager and show up on its next
 * emission, while screen-only toggles call postData directly.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory2
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.models.betslip.BetSlipHandlingOptions
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.betslipNotification.NotificationBetSlipSubscribeController
import novi.norbevel.library.account.controllers.betslipNotification.NotificationBetSlipUnsubscribeController
import novi.norbevel.library.managers.BetSlipBetType
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderRedundantBetInstances
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipTicketNotificationResponse
import novi.norbevel.library.sportsbook.internal.models.events.DelayedBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.OddsChangeStrategy
import novi.norbevel.library.sportsbook.internal.models.events.OfferWithdrawn
import novi.norbevel.library.sportsbook.internal.models.events.ReceiptBetSlip
import novi.norbevel.library.sportsbook.internal.models.events.Referral

class BetSlipViewModel(
    application: VelbetecApplication,
    private val dataFactory2: BetSlipDataFactory2,
) : BaseViewModel(application) {

    /**
     * Latest response from the manager; while it is null, postData publishes nothing.
     */
    private var localData: BetSlipResponse? = null
    /**
     * Set when a slip is submitted from Input state so the converter hides its extra message;
     * onSuccess clears it for every state except Delayed.
     */
    private var hideExtraMessage: Boolean = false
    /**
     * Notification switch value as last reported by a subscribe or unsubscribe result; reset to
     * false on every submit click.
     */
    private var betSlipSubscriberSwitchValue: Boolean = false
    private var expandSystems: Boolean = false
    /**
     * True when the manager's bet type was SINGLE_BET_BETSLIP at the time initializeBetSlipManager
     * ran.
     */
    private var isFullScreenBetSlip: Boolean = false
    /**
     * Bet context whose amount keyboard is open; null means none is open.
     */
    private var expandedKeyboardBetContext: String? = null
    private val expandReceipt = mutableSetOf<String>()
    private val expandBBOptions = mutableSetOf<String>()
    /**
     * Written only by onSuccess, which falls back to Empty when a response carries no state.
     */
    var betslipStatus: BetSlipState = BetSlipState.Empty
        private set
    /**
     * Defaults to Reject; postData publishes true to observers whenever this differs from Reject.
     */
    var oddChange: OddsChangeStrategy = OddsChangeStrategy.Reject
        private set
    var shouldShowShare: Boolean = true
        private set
    /**
     * Set by onSuccess to whether the latest response is in Referral state.
     */
    var isReferralPending = false
        private set

    private val compositeDisposable = CompositeDisposable()
    /**
     * One timer shared by delayed and referral polling; the old one is disposed before each new
     * one, so at most one query is pending.
     */
    private var disposableQueryDelayed: Disposable? = null
    private var disposableBetSlip: Disposable? = null
    private var betBuilderDisposable: Disposable? = null
    private var betBuilderResetDisposable: Disposable? = null

    /**
     * Built on first use, which is the first time a notification is turned on.
     */
    private val notificationSubscribeController by lazy {
        NotificationBetSlipSubscribeController()
    }

    private val notificationUnSubscribeController by lazy {
        NotificationBetSlipUnsubscribeController()
    }

    private val betBuilderAlertOptions = MutableLiveData<Pair<String, Double>>()

    private val betBuilderResetMessage = MutableLiveData<Int>()

    private val oddChangeMutableLiveData = MutableLiveData<Boolean>()

    /**
     * Swapped for a new instance on each observeBetSlipSubSubscriberErrorData call, so an error
     * posted before that call does not reach the new observer.
     */
    internal var betSlipSubSubscriberErrorData = MutableLiveData<Boolean>()

    /**
     * First bet context id of the manager's latest data when initializeBetSlipManager finds bet
     * context modes; passed to the converter.
     */
    var bbEventId: String? = null
        private set

    internal var updateUserBets = MutableLiveData<Boolean>()

    private var closeBetSlipMutableLiveData = MutableLiveData<Boolean>()

    override fun fetchData() {
        super.fetchData()
    }

    /**
     * Conversion runs on the IO dispatcher, and the odds flag is posted before the new view state
     * is assigned.
     */
    override fun postData() {
        viewModelScope.launch(Dispatchers.IO) {
            localData?.let {
                // Tells the converter to build the rejection model for referral slips.
                val referral =
                    betslipStatus == BetSlipState.Referral
                            || betslipStatus == BetSlipState.Delayed && isReferralPending

                dataFactory2.convertBetSlip(
                    data = it,
                    expandedKeyboardItem = expandedKeyboardBetContext,
                    expandSystems = expandSystems,
                    expandReceipt = expandReceipt,
                    shouldGetRejectionModel = referral,
                    hideMessage = hideExtraMessage,
                    betSlipSubscriberSwitchValue = betSlipSubscriberSwitchValue,
                    isFullScreenBetSlip = isFullScreenBetSlip,
                    expandBBOptions = expandBBOptions,
                    bbEventId = bbEventId,
                    app = app
                ).also {
                    oddChangeMutableLiveData.postValue(oddChange != OddsChangeStrategy.Reject)
                    viewState = ViewState.Loaded(it)
                }
            }
        }
    }

    /**
     * Clears this view model's composite disposable; the manager stream subscription and the
     * polling timer live in separate fields and are not touched here.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        betBuilderAlertOptions.removeObservers(owner)
        betBuilderResetMessage.removeObservers(owner)
        oddChangeMutableLiveData.removeObservers(owner)
        betSlipSubSubscriberErrorData.removeObservers(owner)
        closeBetSlipMutableLiveData.removeObservers(owner)
        compositeDisposable.clear()
    }

    fun initializeBetSlipManager(betSlipId: String) {
        isFullScreenBetSlip =
            BetSlipManagerHandler.getBetSlipManager()?.getBetSlipBetType() == BetSlipBetType.SINGLE_BET_BETSLIP

        // Subscribes before replaying the latest data, so emissions from this point on also reach
        // onSuccess.
        disposableBetSlip = BetSlipManagerHandler.getBetSlipManager()?.streamBetSlipModel
            ?.subscribe { onSuccess(it) }

        val manager= BetSlipManagerHandler.getBetSlipManager()
        manager?.getLatestUpdatedData()?.let {
            // Only the first bet context id is used as the bet builder event.
            if(!it.betContextModes.isNullOrEmpty()){
                val exchangeId = it.betContextModes?.firstOrNull()?.betContextId
                updateBetBuilderEvent(exchangeId)
            }
            onSuccess(it)
        }
    }

    /**
     * Ends the manager stream subscription; call initializeBetSlipManager again to resume updates.
     */
    fun disposeBetSlipManager() {
        betBuilderDisposable?.dispose()
        betBuilderResetDisposable?.dispose()
        disposableBetSlip?.dispose()


    }

    fun isEmpty(): Boolean {
        return betslipStatus == BetSlipState.Empty
    }

    fun getBetSlipModel() {
        postData()
    }

    /**
     * Falls back to AcceptAny when no player data exists, while onSuccess falls back to Reject for
     * the same case.
     */
    fun getOddChangeValue(): OddsChangeStrategy {
        return localData?.player?.oddsChangeStrategy
            ?: OddsChangeStrategy.AcceptAny
    }

    fun observeOddsChange(owner: LifecycleOwner, observer: Observer<Boolean>) {
        oddChangeMutableLiveData.observe(owner, observer)
    }

    fun observeBetSlipSubSubscriberErrorData(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>,
    ) {
        betSlipSubSubscriberErrorData = MutableLiveData()
        betSlipSubSubscriberErrorData.observe(viewLifecycleOwner, observer)
    }

    fun observeCloseBetSlip(
        viewLifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>,
    ) {
        closeBetSlipMutableLiveData = MutableLiveData()
        closeBetSlipMutableLiveData.observe(viewLifecycleOwner, observer)
    }

    fun observeUpdateOpenBets(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        updateUserBets = MutableLiveData()
        updateUserBets.observe(viewLifecycleOwner, observer)
    }

    fun updateItemSelection(data: String) {
        BetSlipManagerHandler.getBetSlipManager()?.selections(data)
    }

    fun selectBankerItem(selectionId: String) =
        BetSlipManagerHandler.getBetSlipManager()?.banker(selectionId)

    /**
     * The factory records the swipe and the slip is redrawn at once, without waiting for the
     * manager.
     */
    fun swipeItem(): (Pair<String, SwipeState>) -> Unit = { pair ->
        dataFactory2.handleSwipedItem().invoke(pair)
        postData()
    }

    fun removeItem(removeItemModel: BetSlipRemoveItemModel) {
        val selectionId = removeItemModel.selectionId
        // Drops the stored swipe for this selection before the manager removes the bet.
        dataFactory2.removeSwipedItem().invoke(selectionId)

        BetSlipManagerHandler.getBetSlipManager()?.removeBet(
            removeItemModel.selectionId,
            removeItemModel.compositeId,
            removeItemModel.marketId,
            removeItemModel.marketInstanceId,
            removeItemModel.betContextId.toString()
        )
    }

    /**
     * Resets the keyboard and expansion state, but expandSystems, hideExtraMessage and the
     * notification switch keep their values.
     */
    fun clearBetSlip() {
        BetSlipManagerHandler.getBetSlipManager()?.clear()
        expandedKeyboardBetContext = null
        expandReceipt.clear()
        expandBBOptions.clear()
    }

    fun saveAmount(combinationId: String, price: Double) {
        BetSlipManagerHandler.getBetSlipManager()?.saveAmount(combinationId, price)
    }

    fun toggleFreeBetOption(id: String?) {
        // A null id returns without calling the manager.
        BetSlipManagerHandler.getBetSlipManager()?.freeBet(id ?: return)
    }

    fun selectHandlingOption(data: BetSlipHandlingOptions) =
        BetSlipManagerHandler.getBetSlipManager()?.selectHandlingOption(
            data.handling
        )

    fun referralSuggestionAnswer(): (Boolean) -> Unit = { answer: Boolean ->
        BetSlipManagerHandler.getBetSlipManager()?.answerReferral(answer)

    }

    fun acknowledgeReceipt(shouldKeepSelections: Boolean) {
        BetSlipManagerHandler.getBetSlipManager()?.acknowledgeReceipt(shouldKeepSelections)
    }

    /**
     * True only in ErrorHandling state.
     */
    fun isReferralState(): Boolean = betslipStatus == BetSlipState.ErrorHandling

    /**
     * Returns true only for an Empty slip. In Input state with changesDetected true, the first
     * press only accepts the changes and returns false. A later press, once the latest response
     * reports no changes, hides the extra message, redraws and submits.
     */
    fun clickSubmitButton(): Boolean {
        resetNotificationToggleButtonState()
        when (betslipStatus) {
            BetSlipState.Empty -> return true
            BetSlipState.Input -> {
                if (changesDetected) BetSlipManagerHandler.getBetSlipManager()
                    ?.acceptChanges()
                else {
                    hideExtraMessage = true
                    // Redraws before submitting so the message disappears at once.
                    postData()
                    submitBetSlip()
                }
            }
            BetSlipState.Error -> {
                BetSlipManagerHandler.getBetSlipManager()?.acknowledgeError()
            }
            else -> {}
        }
        return false
    }

    fun canSetBetSlip(): Boolean {
        // False when no user is stored or canSetBetslip is null or false.
        NoviAccountStorage.shared.user?.let { return it.canSetBetslip == true }
        return false
    }

    /**
     * Counts selections with at least one error, for example error lists [], [x] and null give 1;
     * returns 0 without data.
     */
    fun rejectionsCount(): Int =
        localData
            ?.state
            ?.selections
            ?.count { it?.errors?.isNotEmpty() == true }
            ?: 0

    val changesDetected: Boolean
        get() = localData?.state?.changesDetected ?: false

    private fun submitBetSlip() {
        // Submits the last stored response; with no response nothing is sent.
        localData?.let { data ->
            BetSlipManagerHandler.getBetSlipManager()?.submit(data)
        }
    }

    private fun onSuccess(data: BetSlipResponse) {
        betslipStatus = data.state?.type ?: BetSlipState.Empty
        oddChange = data.player?.oddsChangeStrategy ?: OddsChangeStrategy.Reject
        isReferralPending = data.state?.type == BetSlipState.Referral

        // A Delayed state without timeLeft returns early, skipping the referral check, the storing
        // of the response and the redraw.
        if (data.state is DelayedBetSlip) {
            val timeInSeconds = (data.state as? DelayedBetSlip)?.timeLeft ?: return
            val timer = SportBookUtils.getTimeAsLong(timeInSeconds, true)
            disposableQueryDelayed?.dispose()
            // One-shot timer on the single scheduler that asks the manager to query the delayed
            // slip once it fires.
            disposableQueryDelayed = Observable
                .timer(timer, TimeUnit.SECONDS)
                .observeOn(Schedulers.single())
                .subscribeOn(Schedulers.single())
                .subscribe {
                    BetSlipManagerHandler.getBetSlipManager()?.queryDelayed()
                }
        }

        if (isReferralPending) {
            // Likewise a referral without queryInterval returns before the response is stored.
            val timeInSeconds = (data.state as? Referral)?.queryInterval ?: return
            val timer = SportBookUtils.getTimeAsLong(timeInSeconds, true)
            disposableQueryDelayed?.dispose()
            disposableQueryDelayed = Observable
                .timer(timer, TimeUnit.SECONDS)
                .observeOn(Schedulers.single())
                .subscribeOn(Schedulers.single())
                .subscribe {
                    // Asks the manager to query the referral once the interval has passed.
                    BetSlipManagerHandler.getBetSlipManager()?.queryDelayedReferral()
                }
        }


        if (betslipStatus != BetSlipState.Delayed) hideExtraMessage = false
        // An Empty slip posts a close event but is still stored and drawn below.
        if (betslipStatus == BetSlipState.Empty) {
            /** close bet slip */
            closeBetSlipMutableLiveData.postValue(true)
        }
        // Stored before postData so the conversion sees this response.
        localData = data
        postData()
    }

    fun resetOddChange() {
        oddChange = OddsChangeStrategy.Reject
        // Always posts false, since oddChange was just set to Reject.
        oddChangeMutableLiveData.postValue(oddChange != OddsChangeStrategy.Reject)
    }

    fun updateBetSlip() {
        BetSlipManagerHandler.getBetSlipManager()?.updateBetSlip()
    }

    fun updateExpandedKeyboard(it: String?) {
        expandedKeyboardBetContext = it
        postData()
    }

    fun onExpandMultiples(it: Boolean) {
        expandSystems = it
        postData()
    }

    fun expandReceipt(id: String) {
        // Updates the set with addOrRemove and redraws; the set goes to the converter as is.
        expandReceipt.addOrRemove(id)
        postData()
    }

    fun expandOptionsBB(id: String) {
        expandBBOptions.addOrRemove(id)
        postData()
    }

    /**
     * Null unless the view state is Loaded.
     */
    fun getBetToShare(): List<Any>? {
        return ((viewState as? ViewState.Loaded<*>)
            ?.result as BetSlipResults?)
            ?.listOfBets
    }

    /**
     * Returns -1 when the state is not a receipt, no placed ticket has the combination id, or its
     * ticket id is not numeric; for example ticket id "42" gives 42 and "A7" gives -1.
     */
    fun fetchOpenBetIdWithReceiptId(): (String) -> Int? = fun(combinationId: String): Int? {
        return if (localData?.state is ReceiptBetSlip) {
            (localData?.state as? ReceiptBetSlip)
                ?.placedTickets
                ?.firstOrNull { it.combinationId == combinationId }
                ?.ticketId
                ?.toIntOrNull() ?: -1
        } else -1
    }

    /**
     * Stores the switch value and redraws so the toggle reflects it.
     */
    internal fun handleAlertResponse(): (Boolean) -> Unit = { isSubscribed: Boolean ->
        betSlipSubscriberSwitchValue = isSubscribed
        postData()
    }


    private fun resetNotificationToggleButtonState() {
        betSlipSubscriberSwitchValue = false
    }

    /**
     * An empty odds list does nothing; otherwise the flag picks subscribe or unsubscribe, and the
     * controllers' requests use only the device id and the bet slip key.
     */
    val turnOnOffNotification = { it: Pair<List<Int>, Boolean> ->
        val toggleValue = it.second
        val allodds = it.first
        if (allodds.isNotEmpty()) {
            if (toggleValue) {
                turnOnNotification(Pair(allodds, toggleValue))
            }
            if (!toggleValue) {
                turnOffNotification(Pair(allodds, toggleValue))
            }
        }
    }


    fun deleteActionBetBuilderItem(): (Pair<String, String>) -> Unit =
        { (modelId, betContextId) ->
            BetSlipManagerHandler.getBetSlipManager()?.deleteBetBuilderItem(modelId, betContextId)
        }

    /**
     * Stores the strategy locally only; requestOddChange sends the stored value to the manager, so
     * it must run after this.
     */
    internal val updateChangedOdds: (OddsChangeStrategy) -> Unit = { oddsChangeStrategy: OddsChangeStrategy ->
        oddChange = oddsChangeStrategy
    }

    internal val requestOddChange: () -> Unit = {
        BetSlipManagerHandler.getBetSlipManager()?.updateOddsChange(oddChange)
    }

    /**
     * The result handler is attached before the request starts, so the response is not missed; a
     * missing device id is sent as an empty string.
     */
    private val turnOnNotification: (Pair<List<Int>, Boolean>) -> Unit = {
        val response = notificationSubscribeController.response
        val value = { it: Result<BetSlipTicketNotificationResponse> ->
            if (it.isSuccess) {
                it.getOrNull()?.let {
                    // The switch follows the reported success flag; a null body leaves it
                    // unchanged, but open bets are still refreshed.
                    handleAlertResponse().invoke(it.success)
                }
                updateUserBets.postValue(true)
            } else {
                handleAlertResponse().invoke(false)
                // A failure turns the switch off and posts an error event.
                betSlipSubSubscriberErrorData.postValue(true)
            }
        }

        // replaces any earlier subscription to the same response stream
        disposable(response, value)
        notificationSubscribeController.initRequest(
            LocalStorage.user.getDeviceId() ?: "",
            BetSlipManagerHandler.getBetSlipKeyFromManager(BetSlipManagerHandler.getBetSlipManager()).orEmpty())

        notificationSubscribeController.fetchData()
    }

    private val turnOffNotification: (Pair<List<Int>, Boolean>) -> Unit = {
        val response = notificationUnSubscribeController.response
        val value = { it: Result<BetSlipTicketNotificationResponse> ->
            if (it.isSuccess) {
                // The switch is set to the opposite of the reported success; success true turns it
                // off, while false or a missing body leaves it on.
                handleAlertResponse().invoke(!(it.getOrNull()?.success ?: false))
            } else {
                handleAlertResponse().invoke(false)
                betSlipSubSubscriberErrorData.postValue(true)
            }
        }

        // replaces any earlier subscription to the same response stream
        disposable(response, value)
        notificationUnSubscribeController.initRequest(
            LocalStorage.user.getDeviceId() ?: "",
            BetSlipManagerHandler.getBetSlipKeyFromManager(BetSlipManagerHandler.getBetSlipManager()).orEmpty())

        notificationUnSubscribeController.fetchData()
    }

    /**
     * Forwards the given amount to the manager.
     */
    fun maxAmount(): (String) -> Unit = { maxAmount: String ->
        BetSlipManagerHandler.getBetSlipManager()?.maxAmount(maxAmount)
    }

    /**
     * Checks errors in selection order and returns the first match, so a redundant error before a
     * withdrawn one yields remove_redundant; with no match or no data it gives false and
     * R.string.empty.
     */
    fun getIsRedundantOrWithdrawn(): Pair<Boolean, Int> {
        val selections = localData?.state?.selections?.flatMap { it.errors.orEmpty() }
        selections?.forEach {
            if (it is BetBuilderRedundantBetInstances) return Pair(
                true,
                R.string.remove_redundant
            )
            if (it is OfferWithdrawn) return Pair(true, R.string.remove_withdrawn)
        }
        return Pair(false, R.string.empty)
    }

    /**
     * Remembers the event whose selections the bet builder holds, so the slip is drawn with its
     * bet builder options.
     */
    private fun updateBetBuilderEvent(eventId: String?) {
        bbEventId = eventId
    }
}
