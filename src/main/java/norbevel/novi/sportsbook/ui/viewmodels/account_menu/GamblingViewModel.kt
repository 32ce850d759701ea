/*
 * Runs the responsible-gambling part of the account menu: fragment-bound observers turn UI
 * pipeline events into updates on GamblingDataFactory, and most handlers end by reposting the
 * factory's model as ViewState.Loaded. Save and cancel clicks are routed by flow to limit,
 * account-management, withdrawal or casino requests. Each request path first subscribes to its
 * lazily created controller's response with disposable, then calls initRequest and fetchData.
 * Replies are written back into the data factory and reposted, and a successful time-out,
 * self-exclusion or closure calls the logout callback, which setLogOut must supply beforehand.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.fragments.compose.user_menu.GamblingFragment
import norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.controllers.BettingTimeOutController
import novi.norbevel.library.account.controllers.SelfExclusionController
import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsApproveController
import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsCancelController
import novi.norbevel.library.account.controllers.limits.ChangeAccountLimitController
import novi.norbevel.library.account.controllers.userAccount.AccountDetailsController
import novi.norbevel.library.account.controllers.userAccount.ChangeMTRealityCheckController
import novi.norbevel.library.account.controllers.userAccount.ChangeRealityCheckIntervalController
import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController
import novi.norbevel.library.account.controllers.userAccount.SetWithdrawCancellationController
import norbevel.novi.sportsbook.utils.extensions.curriedChain

/**
 * The view model keeps no form state of its own: dataFactory holds the cached values, and every
 * render comes from dataFactory.postData(). It is internal so that code in the same module can
 * reach the factory directly.
 */
class GamblingViewModel(
        app: Application,
        pipelines: DetailsAccountPipelines,
        internal val dataFactory: GamblingDataFactory
) :
        BaseViewModel<DetailsAccountPipelines, GamblingAccountViewFactoryModel>(
                app,
                pipelines
        ) {


        /**
         * The base class's stop logic runs before the controllers are destroyed.
         */
        override fun stopObservation(owner: LifecycleOwner) {
        // The base stop logic runs first.
        super.stopObservation(owner)
        // Each controller listed in removeObservations is destroyed here; a lazy one that was
        // never used is created only to be destroyed.
        removeObservations()
    }

    /**
     * This is the single render step: the data factory builds the current view model, and it is
     * pushed as a Loaded state. Handlers call it after changing the factory so the screen matches
     * the cached data.
     */
    override fun postData() {
        super.postData()

        // The factory's postData result is wrapped in ViewState.Loaded.
        handleViewModelState(
                ViewState.Loaded(
                        dataFactory.postData()
                )
        )
    }
    /**
     * The account details request runs on the IO dispatcher; its reply arrives through the
     * response subscribed in startObserversWithLifeCycle, so that method should have run for the
     * result to be cached.
     */
    override fun fetchData() {
        super.fetchData()
        CoroutineScope(Dispatchers.IO).launch {
            // The account details controller is created on its first access here.
            acountDetailsContoller.fetchData()
        }
    }
    /**
     * Each controller is created on its first use, so flows the user never triggers build nothing.
     */
    private val acountDetailsContoller by lazy { AccountDetailsController() }
    private val requestLimitsCancelController by lazy { RequestLimitsCancelController() }
    private val changeRealityCheckIntervalController by lazy { ChangeRealityCheckIntervalController() }
    private val changeMTRealityCheckController by lazy { ChangeMTRealityCheckController() }
    private val setWithdrawCancellationController by lazy { SetWithdrawCancellationController() }
    private val changeLimitsController by lazy { ChangeAccountLimitController() }
    private val bettingTimeOutController by lazy { BettingTimeOutController() }
    private val selfExclusionController by lazy { SelfExclusionController() }
    private val closeUserAccountController by lazy { CloseUserAccountController() }
    private val requestLimitsApproveController by lazy { RequestLimitsApproveController() }

    /**
     * Set through setLogOut. Reading it before that call throws
     * UninitializedPropertyAccessException, and the logout CTA and the successful
     * account-management replies both read it.
     */
    private lateinit var performLogOut: (Unit) -> Unit

    internal val firstDepositLimit = SingleLiveEvent<Boolean>()

    /**
     * The fragment subscribes here to the firstDepositLimit event, which a deposit-limit reply
     * raises.
     */
    fun observeFirstDepositLimit(owner: LifecycleOwner, observer: Observer<Boolean>) {
        firstDepositLimit.observe(owner, observer)
    }
    /**
     * A var because observeUrlClick swaps in a fresh instance.
     */
    private var mutableLiveUrlClick = MutableLiveData<Pair<Boolean,String>>()

    /**
     * Each call replaces the LiveData, so observers from an earlier call stay on the old instance
     * and no longer get URL clicks. The onUrlClick relay reads the field when it fires, so it
     * always posts to the newest instance.
     */
    fun observeUrlClick(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean,String>>) {
        mutableLiveUrlClick = MutableLiveData()
        mutableLiveUrlClick.observe(viewLifecycleOwner,observer)
    }

    /**
     * The Logout CTA bypasses the data factory and calls the logout callback. Every other CTA goes
     * through the factory's bottom-sheet handler, chained with curriedChain to a postData.
     */
    val accountManagementBsCallbackHandler:(AccountManagementBsCTA) -> Unit = {
        if (it==AccountManagementBsCTA.Logout){
           this.performLogOut(Unit)
        }else{
            dataFactory.handleAccountManagementBsCallback()
                    .curriedChain { postData() }(it)

        }
    }
    /**
     * Call this once per fragment view. The pipeline observers are bound to the fragment, and the
     * controller responses are bound through disposable.
     */
    fun startObserversWithLifeCycle(owner: GamblingFragment) {
        // The account details reply is unwrapped with !!, so a null response throws; otherwise it
        // is cached and rendered.
        disposable(acountDetailsContoller.response) {
            dataFactory.cashUseFullData(it!!)
            postData()
        }


        // Expanding or collapsing a section only changes the cached view flags, and then the
        // screen re-renders.
        pipelines.expandCollapseEvent.observe(owner) {
            dataFactory.updateCollapseViews(it)
            postData()
        }
        // The same chain is used for each form input: checkIfNeedToInit, then the field update,
        // then updateSaveButtonState, with postData at the end. The password handler passes null
        // as the init argument.
        pipelines.passwordValue.observe(owner) { pair ->
            dataFactory.checkIfNeedToInit<String>(null).curriedChain(
                    dataFactory.updatePasswords.curriedChain(
                            dataFactory.updateSaveButtonState
                    )
            ).curriedChain { postData() }(pair)
        }
        // The loading state is posted before any request starts, so the pressed button shows
        // progress while the request runs.
        pipelines.buttonClicked.observe(owner) { pair ->
            dataFactory.setLoadingButton(pair.first)
            // This render goes out before the save or cancel handler runs.
            postData()
            // unshown predicate bodies: save/cancel are matched by the clicked button
            val isSaveButton: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Boolean =
                    { clicked -> clicked.second == DetailsAccountDataFactory.ButtonClicked.Save }
            // Both predicates are checked for every click; a click that is neither Save nor Cancel
            // only leaves the loading state posted.
            val isCancelButton: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Boolean =
                    { clicked -> clicked.second == DetailsAccountDataFactory.ButtonClicked.Cancel }
            // New handler lambdas are built on each click; they read the factory when invoked, so
            // no state carries over between clicks.
            for ((isButton, handling) in mutableListOf(
                    Pair(isSaveButton, saveButtonHandling()),
                    Pair(isCancelButton, cancelButtonHandling())
            )) {
                // Each handler runs only when its predicate matches this click.
                if (isButton(pair))
                    handling(pair)
            }
        }

        // The picked time is cached and rendered inside the chain, and postData runs once more
        // afterwards, so each time pick yields two renders.
        pipelines.timePickerEvent.observe(owner) {
            dataFactory.cashUserInputDate()
                    .curriedChain { postData() }(it)
            postData()
        }
        // The event is a triple. Its first and third values form the pair passed down the chain,
        // and its second value only feeds checkIfNeedToInit. For example, with (flow, limit,
        // value), checkIfNeedToInit gets limit and updateSpinnerValue sees (flow, value).
        pipelines.spinnerSelection.observe(owner) {
            val pair = Pair(it.first, it.third)
            dataFactory.checkIfNeedToInit<DetailsAccountDataFactory.SpinnerLimit>(it.second).curriedChain(
                    dataFactory.updateSpinnerValue.curriedChain(
                            dataFactory.updateSaveButtonState
                    )
            ).curriedChain { postData() }(pair)
        }
        // The checkbox event is split the same way as the spinner: the first and third values are
        // passed on, and the second goes to checkIfNeedToInit.
        pipelines.checkBoxClicked.observe(owner) {
            val pair = Pair(it.first, it.third)
            dataFactory.checkIfNeedToInit<Boolean>(it.second).curriedChain(
                    dataFactory.updateCheckBoxValue.curriedChain(
                            dataFactory.updateSaveButtonState
                    )
            ).curriedChain { postData() }(pair)
        }
        // Typed limit values follow the same triple split and chain as the spinner and checkbox
        // events.
        pipelines.userInputLimitsHandler.observe(owner) {
            val pair = Pair(it.first, it.third)
            dataFactory.checkIfNeedToInit<String>(it.second).curriedChain(
                    dataFactory.updateFilterUserInput.curriedChain(
                            dataFactory.updateSaveButtonState
                    )
            ).curriedChain { postData() }(pair)
        }

        // The flow is always AvailableHours, whatever the event carries. The event's first value
        // picks the update built by updateAvailableHours, and its second value is the selection
        // passed along.
        pipelines.availableHoursRadioButtons.observe(owner) {
            val pair = Pair(DetailsAccountDataFactory.FlowTriggered.AvailableHours, it.second)
            dataFactory.checkIfNeedToInit<GamblingDataFactory.RadioButtonSysname>(null).curriedChain(
                    dataFactory.updateAvailableHours(it.first).curriedChain(
                            dataFactory.updateSaveButtonState
                    ).curriedChain { postData() }
            )(pair)
        }


        // A null flow falls back to Unknown before it is mapped to a sysname key. The whole event,
        // with the request id in first, is handed to the cancellation lambda.
        pipelines.cancelLimits.observe(owner) {
            val mapKey = dataFactory.fetchRightSysnameForPassword(
                    it.second ?: DetailsAccountDataFactory.FlowTriggered.Unknown)
            requestLimitCancellation(mapKey).invoke(it)
        }
        // The switch event is passed into the chain unchanged, with no reshaping.
        pipelines.switchClicked.observe(owner) {
            dataFactory.checkIfNeedToInit<Boolean>(null).curriedChain(
                    dataFactory.updateSwitchValue.curriedChain(
                            dataFactory.updateSaveButtonState
                    )
            ).curriedChain { postData() }(it)
        }
                // The date chain goes straight from checkIfNeedToInit to updateDateValue, with no
                // save-button state update.
                pipelines.datePickerEvent.observe(owner) {
                    val pair = Pair(it.first, it.second)
                    dataFactory.checkIfNeedToInit<String>(null).curriedChain(
                            dataFactory.updateDateValue
                    ).curriedChain { postData() }(pair)
                }

        // URL clicks are relayed to whichever mutableLiveUrlClick instance observeUrlClick created
        // last.
        pipelines.onUrlClick.observe(owner, {mutableLiveUrlClick.postValue(it)})
        pipelines.accountManagementTriggerBs.observe(owner) {
            // A new opener is built with this fragment and view model on every trigger and invoked
            // at once.
            AccountManagementSheetOpener(owner, this)(Unit)
        }
        // Approval mirrors cancellation: a null flow maps to Unknown, and the event carries the
        // request id in first.
        pipelines.approveLimits.observe(owner) {
            val mapKey = dataFactory.fetchRightSysnameForPassword(
                    it.second ?: DetailsAccountDataFactory.FlowTriggered.Unknown)
            requestLimitApprove(mapKey).invoke(it)
        }

    }

    /**
     * This must run before any logout path fires, because performLogOut is lateinit.
     */
    fun setLogOut(performLogOut: (Unit) -> Unit) {
        this.performLogOut = performLogOut
    }

    /**
     * Only the pipelines named here, plus the two local LiveData, lose this owner's observers. The
     * controller responses subscribed through disposable are not touched here.
     */
    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.expandCollapseEvent.removeObservers(viewLifecycleOwner)
        pipelines.buttonClicked.removeObservers(viewLifecycleOwner)
        pipelines.passwordValue.removeObservers(viewLifecycleOwner)
        pipelines.checkBoxClicked.removeObservers(viewLifecycleOwner)
        pipelines.focusLostRunValidation.removeObservers(viewLifecycleOwner)
        pipelines.userInputLimitsHandler.removeObservers(viewLifecycleOwner)
        pipelines.timePickerEvent.removeObservers(viewLifecycleOwner)
        pipelines.spinnerSelection.removeObservers(viewLifecycleOwner)
        pipelines.availableHoursRadioButtons.removeObservers(viewLifecycleOwner)
        pipelines.switchClicked.removeObservers(viewLifecycleOwner)
        pipelines.datePickerEvent.removeObservers(viewLifecycleOwner)
        pipelines.cancelLimits.removeObservers(viewLifecycleOwner)
        firstDepositLimit.removeObservers(viewLifecycleOwner)
        // This clears only the current instance; observers left on instances replaced by
        // observeUrlClick are not removed.
        mutableLiveUrlClick.removeObservers(viewLifecycleOwner)
        pipelines.accountManagementTriggerBs.removeObservers(viewLifecycleOwner)
    }

    /**
     * The localized "unlimited" label is passed to the factory so the spinner's other option shows
     * in the app language.
     */
    fun initNeededStrings(unlimited:String) {
        dataFactory.updateSpinnerOtherValueToCorrectLanguage(unlimited)
    }

    /**
     * A save click is routed by flow, and mapKey is the password and cache key for that flow. The
     * limit flows validate before sending. Self-exclusion, time-out and closure go to the
     * account-management request. Withdrawal and the two casino flows send without a password
     * step, and any other flow does nothing.
     */
    private fun saveButtonHandling(): (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>)->Unit = {
        val triggered = it.first
        val mapKey = dataFactory.fetchRightSysnameForPassword(triggered)
        when (triggered) {
            // The six limit-type flows share this branch and are told apart by the inner when.
            DetailsAccountDataFactory.FlowTriggered.SingleWager,
            DetailsAccountDataFactory.FlowTriggered.DepositLimits,
            DetailsAccountDataFactory.FlowTriggered.LossLimits,
            DetailsAccountDataFactory.FlowTriggered.StakeLimit,
            DetailsAccountDataFactory.FlowTriggered.TimeLimits,
            DetailsAccountDataFactory.FlowTriggered.AvailableHours,
            -> {
                // Failing validation posts data instead of making a request, so the factory's
                // cached error state is shown while nothing is sent.
                when {
                    // The password is checked first, then the wager rules; only when both pass is
                    // the request sent.
                    triggered == DetailsAccountDataFactory.FlowTriggered.SingleWager -> {
                        if (!dataFactory.validatePassword(mapKey))
                            postData()
                        else if (!dataFactory.singleWagerValidation())
                            postData()
                        else
                            makeLimitsCall(mapKey)

                    }
                    // Deposit limits need all three periods to pass mandatoryLimitsVerification
                    // before a request is made.
                    triggered == DetailsAccountDataFactory.FlowTriggered.DepositLimits -> {
                        if(!dataFactory.validatePassword(mapKey))
                            postData()
                        else{
                            // Its result does not decide the branch; the mandatory-limits check
                            // below does.
                            dataFactory.extraLimitsValidation(mapKey)

                            //mandatory limits (all)
                            val daily = dataFactory.mandatoryLimitsVerification(
                                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsDaily,
                                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsWeekly,
                                DetailsAccountDataFactory.HashmapSysnames.DepositLimitsMonthly,
                                mapKey)
                            // The returned function gives back its input unchanged, so
                            // grValue(daily) equals daily. With daily false, only postData runs
                            // and no request goes out.
                            val grValue = extraValidationForGrLimitsOnly(mapKey)
                            if(!grValue(daily))
                                postData()
                            else{
                                makeLimitsCall(mapKey)
                            }
                        }
                    }
                    else -> {
                        // Only AvailableHours and the three remaining limit flows reach this inner
                        // when.
                        when {
                            triggered == DetailsAccountDataFactory.FlowTriggered.AvailableHours -> {
                                // AvailableHours sends makeLimitsCall whatever validatePassword
                                // returns.
                                dataFactory.validatePassword(mapKey)
                                makeLimitsCall(mapKey)
                            }
                            // Stake, loss and time limits need both the password check and
                            // extraLimitsValidation to pass before a request is sent.
                            triggered == DetailsAccountDataFactory.FlowTriggered.StakeLimit ||
                                    triggered == DetailsAccountDataFactory.FlowTriggered.LossLimits
                                    || triggered == DetailsAccountDataFactory.FlowTriggered.TimeLimits -> {

                                if(!dataFactory.validatePassword(mapKey))
                                    postData()
                                else if(!dataFactory.extraLimitsValidation(mapKey))
                                        postData()
                                else{
                                    makeLimitsCall(mapKey)
                                }
                            }
                        }
                    }
                }


            }
            // All three go through makeAccountManagementCallI, which sends the request whatever
            // validatePassword returns here.
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion,
            DetailsAccountDataFactory.FlowTriggered.TimeOut,
            DetailsAccountDataFactory.FlowTriggered.AccountClosure,
            -> {
                dataFactory.validatePassword(mapKey)
                makeAccountManagementCallI(mapKey)
            }
            // The withdrawal settings request takes no mapKey or password.
            DetailsAccountDataFactory.FlowTriggered.Withdrawal -> {
                makeWithdrawSettingsCall()
            }
            // The casino play-time reminder is sent through changeRealityCheckIntervalController.
            DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder -> {
                makeCasinoPlaytimeCall()
            }
            // The casino reality check is sent through changeMTRealityCheckController.
            DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck ->{
                makeCasinoRealityCheckCall()
            }
            else -> {
                //  do nothing
            }
        }

    }

/**
 * This builds the handler for one approval. The handler registers the reply handler first, so the
 * response is observed before fetchData starts the request.
 */
private fun requestLimitApprove(mapKey: DetailsAccountDataFactory.HashmapSysnames?):(Pair<Int,DetailsAccountDataFactory.FlowTriggered?>) -> Unit{
    return {
        // After a successful approval the cached data is cleared and the account details are reloaded.
        disposable(requestLimitsApproveController.response, RequestLimitApproveHandler(this))
        // The request pairs the pending request id with the limit type looked up for mapKey.
        requestLimitsApproveController.initRequest(
            Pair(it.first,dataFactory.limitType.invoke(mapKey))
        )
        requestLimitsApproveController.fetchData()
    }

}

    /**
     * The reply handler is registered before the request so that its result resets the cached
     * withdraw settings and re-renders.
     */
    private fun makeWithdrawSettingsCall() {
        disposable(setWithdrawCancellationController.response) {
            dataFactory.resetWithdrawSettings.invoke(it)
            postData()
        }

        // The withdraw settings come from the data factory's cached form state.
        setWithdrawCancellationController.initRequest(dataFactory.fetchWithdrawData())
        setWithdrawCancellationController.fetchData()

    }

    /**
     * Always returns a function that gives back its Boolean unchanged; mapKey does not affect the
     * result.
     */
    private fun extraValidationForGrLimitsOnly(
            mapKey: DetailsAccountDataFactory.HashmapSysnames?):(Boolean) -> Boolean {
        return {
            it
        }
    }

    /**
     * The reply is tagged with CasinoPlayTimeReminder so resetCashedCasinoModels knows which
     * cached model to update.
     */
    private fun makeCasinoPlaytimeCall() {
        disposable(changeRealityCheckIntervalController.response) {
            val pair = Pair(DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder,it)
            dataFactory.resetCashedCasinoModels.invoke(pair)
            postData() // just to change ui data (not calling API)
        }

        // If no option is selected, an empty string is sent as the interval.
        changeRealityCheckIntervalController.initRequest(dataFactory.getCasinoSelected(
                DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder) ?: "")
        changeRealityCheckIntervalController.fetchData()
    }

    /**
     * This has the same shape as the play-time call, but the reply is tagged CasinoRealityCheck
     * and the request uses the reality-check selection.
     */
    private fun makeCasinoRealityCheckCall() {
        disposable(changeMTRealityCheckController.response) {
            val pair = Pair(DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck,it)
            dataFactory.resetCashedCasinoModels.invoke(pair)
            postData() // just to change ui data (not calling API)
        }
        // If no option is selected, an empty string is sent.
        changeMTRealityCheckController.initRequest(dataFactory.getRealityCheckSelected(DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck) ?: "")
        changeMTRealityCheckController.fetchData()
    }

    /**
     * Each account-management key gets its own controller. A reply whose success is true logs the
     * user out, and one with success false or null has its errors cached with the key and
     * rendered. Any other key sends nothing.
     */
    private fun makeAccountManagementCallI(mapKey: DetailsAccountDataFactory.HashmapSysnames?) {
        // The password is read from the factory's cache for this mapKey and is sent with each of
        // the three requests.
        val password = dataFactory.password.invoke(mapKey)
        when (mapKey) {
            // The selected time-out value is sent with the password.
            DetailsAccountDataFactory.HashmapSysnames.TimeOut -> {
                disposable(bettingTimeOutController.response) {
                    if (it.success == true)
                        performLogOut(Unit)
                    else
                        dataFactory.accountSetErrors.curriedChain { postData() }(Pair(mapKey, it))
                }
                bettingTimeOutController.initRequest(dataFactory.selectedValue
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.TimeOut),password)
                bettingTimeOutController.fetchData()
            }
            // Self-exclusion sends the selected value and the password, and its third argument is
            // null.
            DetailsAccountDataFactory.HashmapSysnames.SelfExclusion -> {
                disposable(selfExclusionController.response) {
                    if (it.success == true)
                        performLogOut(Unit)
                    else
                        dataFactory.accountSetErrors.curriedChain { postData() }(Pair(mapKey, it))
                }

                selfExclusionController.initRequest(dataFactory.selectedValue
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.SelfExclusion), password, null)
                selfExclusionController.fetchData()
            }
            // Both closure keys lead to one closure request.
            DetailsAccountDataFactory.HashmapSysnames.AccountClosure,
            DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions,
            -> {
                // A closure reply with success true logs the user out; any other reply has its
                // errors cached and rendered.
                disposable(closeUserAccountController.response) {
                    if (it.success == true)
                        performLogOut(Unit)
                    else
                        dataFactory.accountSetErrors.curriedChain { postData() }(Pair(mapKey, it))
                }

                // The closure option, the duration option and the duration value are all read from
                // the factory's selections.
                val closureOption = dataFactory.selectedSysname
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosure)
                val durationOption = dataFactory.selectedSysname
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions)
                val durationValue = dataFactory.selectedValueDurationOption
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosure)
                // A date is sent only when the duration option is exactly "Until" and a value is
                // present, parsed with longDateSlash. For example, "Until" with a null value sends
                // null.
                closeUserAccountController.initRequest(closureOption,
                        durationOption, password,
                        (if(durationOption == "Until" && durationValue != null)
                        durationValue.toDate(DateFormatType.longDateSlash) else null))


                closeUserAccountController.fetchData()
            }
            else -> {
            }
        }
    }

    /**
     * This returns the handler for one cancellation; building it sends nothing until the handler
     * is invoked.
     */
    private fun requestLimitCancellation(mapKey: DetailsAccountDataFactory.HashmapSysnames?):(Pair<Int,DetailsAccountDataFactory.FlowTriggered?>) -> Unit{
        return {
            // The reply updates the cached limits for mapKey and reposts. The pending request is
            // identified by the Int in the pair together with the limit type for mapKey.
            disposable(requestLimitsCancelController.response, RequestLimitCancellationHandler(mapKey, this))
            // The request is made only after the reply handler is attached above.
            requestLimitsCancelController.initRequest(
                    Pair(
                            it.first,
                            dataFactory.limitType.invoke(mapKey)
                    )
            )
            requestLimitsCancelController.fetchData()
        }

    }

    /**
     * The limit request is sent with the cached availability limits, limit type and password for
     * mapKey.
     */
    private fun makeLimitsCall(mapKey: DetailsAccountDataFactory.HashmapSysnames?) {
        // The reply updates the cached limits for mapKey; a successful deposit limit raises
        // firstDepositLimit, any other reply reposts.
        disposable(changeLimitsController.response, LimitsCallHandler(mapKey, this))
        // A null limit type sends an empty string as the type.
        val types = dataFactory.limitType.invoke(mapKey)
        val passwords = dataFactory.password.invoke(mapKey)
        changeLimitsController.initRequest(singleLimitRequestModel = dataFactory.fetchAvailabilityLimits(mapKey), limitType = types?.type ?: "", password = passwords)
        changeLimitsController.fetchData()
    }

    /**
     * Only these six controllers are destroyed here.
     */
    private fun removeObservations() {
        acountDetailsContoller.destroy()
        requestLimitsCancelController.destroy()
        changeLimitsController.destroy()
        bettingTimeOutController.destroy()
        selfExclusionController.destroy()
        closeUserAccountController.destroy()
    }

    /**
     * A cancel click clears cached input by sysname key: management options, period limits,
     * availability limits or single wager, and every other key goes to clearTheFlow. The section
     * is then collapsed through clearExpandCollapse, with postData chained after it.
     */
    private fun cancelButtonHandling(): (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>)->Unit = {
        val triggered = it.first
        val mapKey = dataFactory.fetchRightSysnameForPassword(triggered)
        when (mapKey) {
            // Time-out, self-exclusion and closure drop the selected management option.
            DetailsAccountDataFactory.HashmapSysnames.AccountClosure,
            DetailsAccountDataFactory.HashmapSysnames.SelfExclusion,
            DetailsAccountDataFactory.HashmapSysnames.TimeOut,
            -> {
                dataFactory.clearManagementOption.invoke(mapKey)
            }
            // The four period limit types share clearLimits.
            DetailsAccountDataFactory.HashmapSysnames.DepositLimits,
            DetailsAccountDataFactory.HashmapSysnames.LossLimits,
            DetailsAccountDataFactory.HashmapSysnames.StakeLimits,
            DetailsAccountDataFactory.HashmapSysnames.TimeLimits,
            -> {
                dataFactory.clearLimits.invoke(mapKey)
            }
            // AvailablePeriod clears the availability limits.
            DetailsAccountDataFactory.HashmapSysnames.AvailablePeriod -> {
                dataFactory.clearAvailabilityLimits.invoke(mapKey)
            }
            // SingleWager clears the single-wager input.
            DetailsAccountDataFactory.HashmapSysnames.SingleWager -> {
                dataFactory.clearSingleWager.invoke(mapKey)
            }
            else -> {
                // Any other key, including null, is passed to clearTheFlow.
                dataFactory.clearTheFlow(mapKey)
            }
        }
        dataFactory.clearExpandCollapse.curriedChain { postData() }(triggered)
    }

}
