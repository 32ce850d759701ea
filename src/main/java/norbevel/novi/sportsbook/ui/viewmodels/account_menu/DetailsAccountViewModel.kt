/*
 * Drives the account details screen. Events from the pipelines' live data update the screen state
 * held in dataFactory, and each change posts a rebuilt DetailsAccountViewFactoryModel as
 * ViewState.Loaded. A Save click is routed by its FlowTriggered value to one make...Call method.
 * That method subscribes a reply handler to a controller's response, fills the request from
 * dataFactory and then fetches. Replies reset the cached models and post the screen again; for
 * closure, self exclusion and time out, a successful reply logs the user out instead. Call
 * setLogOut and startObserversWithLifeCycle before the user can trigger those flows.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DefaultInitialCallsDetailsAccountConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.GrInitialCallsDetailsAccountConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.InitialCallsDetailsAccountConformer
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.BettingTimeOutController
import novi.norbevel.library.account.controllers.ChangeCommunicationLanguageController
import novi.norbevel.library.account.controllers.ResetPasswordController
import novi.norbevel.library.account.controllers.SelfExclusionController
import novi.norbevel.library.account.controllers.SetGDPRSettingsController
import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsApproveController
import novi.norbevel.library.account.controllers.depositLimits.RequestLimitsCancelController
import novi.norbevel.library.account.controllers.limits.ChangeAccountLimitController
import novi.norbevel.library.account.controllers.userAccount.AccountDetailsController
import novi.norbevel.library.account.controllers.userAccount.ChangeMTRealityCheckController
import novi.norbevel.library.account.controllers.userAccount.ChangeRealityCheckIntervalController
import novi.norbevel.library.account.controllers.userAccount.CloseUserAccountController
import novi.norbevel.library.account.controllers.userAccount.SearchZendeskTicketComplainController
import novi.norbevel.library.account.controllers.userAccount.SetContactSettingsController
import novi.norbevel.library.account.controllers.userAccount.SetWithdrawCancellationController
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.SearchComplaintsResults
import norbevel.novi.sportsbook.utils.extensions.curriedChain

/**
 * Each server operation has its own controller, created lazily on first access, so flows the user
 * never opens build no controller. All screen state lives in dataFactory, and the controllers only
 * carry requests and replies.
 */
class DetailsAccountViewModel(
    app: Application,
    pipelines: DetailsAccountPipelines,
    internal val dataFactory: DetailsAccountDataFactory,
    private val GA4Analytics: GA4Analytics
) : BaseViewModel<DetailsAccountPipelines, DetailsAccountViewFactoryModel>(app, pipelines) {

    /**
     * Used by both initial loading paths. It is internal, like
     * searchZendeskTicketComplainController, so code outside this class that is given this view
     * model can read it.
     */
    internal val acountDetailsContoller by lazy { AccountDetailsController() }
    private val changeLanguageContoller by lazy { ChangeCommunicationLanguageController() }
    private val resetPasswordController by lazy { ResetPasswordController() }
    private val changeRealityCheckIntervalController by lazy { ChangeRealityCheckIntervalController() }
    private val changeMTRealityCheckController by lazy { ChangeMTRealityCheckController() }
    private val changeContactSettingsController by lazy { SetContactSettingsController() }
    private val setGDPRSettingsController by lazy {
        SetGDPRSettingsController()
    }
    private val setWithdrawCancellationController by lazy { SetWithdrawCancellationController() }
    /**
     * Each time it is prepared, the request takes the current dataFactory.accountListModelIndex
     * and a fixed 20. This happens both at Gr start-up and on every fetchPagination event.
     */
    internal val searchZendeskTicketComplainController by lazy { SearchZendeskTicketComplainController() }
    private val requestLimitsCancelController by lazy { RequestLimitsCancelController() }
    private val requestLimitsApproveController by lazy { RequestLimitsApproveController() }
    private val changeLimitsController by lazy { ChangeAccountLimitController() }
    private val bettingTimeOutController by lazy { BettingTimeOutController() }
    private val selfExclusionController by lazy { SelfExclusionController() }
    private val closeUserAccountController by lazy { CloseUserAccountController() }

    /**
     * Not set anywhere in this class; it is internal so a reply handler that receives this view
     * model can raise it.
     */
    internal val firstDepositLimit = SingleLiveEvent<Boolean>()

    /**
     * Both start as null and this class never assigns them, so they are filled only by the reply
     * handlers that receive `this`.
     */
    internal var accountDetailsModelResponse: AccountDetailsModel? = null
    internal var accountSearchComplaintsResponse: SearchComplaintsResults? = null

    /**
     * fetchData passes initCallsForGr only when this value is a
     * GrInitialCallsDetailsAccountConformer. With the Default instance assigned here,
     * initCallsDefault is the path taken.
     */
    private val initCallsConformer: InitialCallsDetailsAccountConformer =
        DefaultInitialCallsDetailsAccountConformer()
    /**
     * Invoked on a successful closure, self exclusion or time out reply. Reading it before
     * setLogOut has run throws UninitializedPropertyAccessException.
     */
    private lateinit var performLogOut: (Unit) -> Unit

    /**
     * Loads only the account details, with AccountDetailsResponseHandler handling the reply. The
     * complaints search is not requested on this path.
     */
    private val initCallsDefault: (Unit) -> Unit = {
        acountDetailsContoller.fetchData()
        disposable(acountDetailsContoller.response, AccountDetailsResponseHandler(this))
    }

    /**
     * Receives the result of dataFactory.passwordErrorChecking. If it is false, only postData
     * runs, so the validation errors appear and no request is sent. If it is true, the reset
     * password request goes out.
     */
    private val resetPassword: (Boolean) -> Unit = { shouldFetchResetPassword ->
        if (shouldFetchResetPassword.not()) postData()
        else {
            // The destructuring is positional: new, confirm, old. initRequest below expects old,
            // new, confirm, so keep both orders in step if either changes.
            val (newPassword, confirmPassword, oldPassword) = dataFactory.fetchUserInputsPasswords()

            // The handler is attached before initRequest and fetchData, so it is already listening
            // when the request is sent.
            disposable(resetPasswordController.response, DetailsAccountViewModelResetPasswordResponse(this))
            resetPasswordController.initRequest(oldPassword, newPassword, confirmPassword)
            resetPasswordController.fetchData()
        }
    }

    /**
     * Prepares the complaints request first, because fetchData sends whatever request is currently
     * set. It then starts both fetches and registers both responses with the dispatch group. The
     * completion handler is attached last through a safe call, so nothing is attached when
     * dispatchGroup is null.
     */
    private val initCallsForGr: (Unit) -> Unit = {
        searchZendeskTicketComplainController.initRequest(
            dataFactory.accountListModelIndex.invoke(Unit),
            20
        )
        CoroutineScope(Dispatchers.IO).launch {
            // Both fetches run concurrently on Dispatchers.IO. The launched coroutine is not
            // awaited here, so the dispatch group registrations below happen while the fetches may
            // still be running.
            awaitAll(
                async { acountDetailsContoller.fetchData() },
                async { searchZendeskTicketComplainController.fetchData() }
            )
        }
        dispatchGroupDisposable(acountDetailsContoller.response, action = AccountDetailsDispatchHandler(this))
        dispatchGroupDisposable(searchZendeskTicketComplainController.response, action = SearchComplaintsDispatchHandler(this))
        dispatchGroup?.notify(DispatchGroupCompletionHandler(this))
    }

    /**
     * super.fetchData runs first, and then the conformer decides which initial call lambda runs.
     */
    override fun fetchData() {
        super.fetchData()
        initCallsConformer.initCalls(if (initCallsConformer is GrInitialCallsDetailsAccountConformer) initCallsForGr else initCallsDefault)
    }

    /**
     * After the base class stops observing, the controllers listed in removeObservations are
     * destroyed.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        removeObservations()
    }

    /**
     * Forwards the two display strings to dataFactory so its spinner values use them.
     */
    fun initNeedItStrings(other: String, unlimited: String) {
        dataFactory.updateSpinnerOtherValueToCorrectLanguage(other, unlimited)
    }

    /**
     * Stores the callback that performLogOut later invokes; it must be set before any account
     * management reply arrives.
     */
    fun setLogOut(performLogOut: (Unit) -> Unit) {
        this.performLogOut = performLogOut
    }

    /**
     * Every observer is bound to the fragment's lifecycle. Most chains use curriedChain to pass
     * each step's result into the next: checkIfNeedToInit with the event's key, then the
     * dataFactory update, then postData. The pipelines are cast on each use because the base class
     * holds them under its generic type.
     */
    fun startObserversWithLifeCycle(owner: DetailsAccountFragment) {
        (pipelines as DetailsAccountPipelines).expandCollapseEvent.observe(owner, { pair ->
            postData(
                dataFactory.expandCollapseHandler
                    .curriedChain { dataFactory.postData<Any?>().invoke(it) }(pair)
            )
        })

        (pipelines as DetailsAccountPipelines).checkBoxClicked.observe(owner, { stakeTypeTriple ->
            postData(
                CheckBoxClickedCurriedChain(
                    dataFactory.checkIfNeedToInit<Boolean>(stakeTypeTriple.second) as (Any?) -> Any?,
                    stakeTypeTriple,
                    this
                )(stakeTypeTriple.run { first to third }) as DetailsAccountViewFactoryModel
            )
        })

        (pipelines as DetailsAccountPipelines).focusLostRunValidation.observe(owner, {
            // The event value goes unchanged to the function from dataFactory.postData, and the
            // model it returns is posted.
            postData(dataFactory.postData<Any?>().invoke(it))
        })

        (pipelines as DetailsAccountPipelines).spinnerSelection.observe(owner, {
            // For a triple event, the middle element is only the key for checkIfNeedToInit. The
            // chain itself runs on first to third: it sets the spinner value, recomputes the save
            // button state and then posts.
            dataFactory.checkIfNeedToInit<DetailsAccountDataFactory.SpinnerLimit>(it.second)
                .curriedChain(dataFactory.updateSpinnerValue.curriedChain(dataFactory.updateSaveButtonState()))
                .curriedChain { postData() }(it.run { first to third })
        })

        (pipelines as DetailsAccountPipelines).fetchPagination.observe(owner, {
            // Each pagination event rebuilds the request from the current list index. No
            // subscription is added here, so the reply goes to whatever handler is already
            // registered on the controller's response.
            searchZendeskTicketComplainController.initRequest(
                dataFactory.accountListModelIndex.invoke(Unit),
                20
            )
            searchZendeskTicketComplainController.fetchData()
        })

        (pipelines as DetailsAccountPipelines).buttonClicked.observe(owner, { pair ->
            dataFactory.setLoadingButton(pair.first)
            // Posting right after setLoadingButton shows the loading state before any request
            // starts.
            postData()

            // These two predicates look only at ButtonClicked; FlowTriggered is read later by the
            // chosen handler.
            val isSaveButton = { clicked: Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked> ->
                clicked.second == DetailsAccountDataFactory.ButtonClicked.Save
            }
            val isCancelButton = { clicked: Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked> ->
                clicked.second == DetailsAccountDataFactory.ButtonClicked.Cancel
            }

            // The handlers are built anew for each click. A click that matches neither predicate
            // changes nothing beyond the loading state already posted.
            mutableListOf(
                isSaveButton to saveButtonHandling(),
                isCancelButton to cancelButtonHandling()
            )
                .forEach { (predicate, handling) ->
                    if (predicate(pair))
                        // At most one handler runs, because a ButtonClicked value cannot be both
                        // Save and Cancel.
                        handling(pair)
                }
        })


        (pipelines as DetailsAccountPipelines).passwordValue.observe(owner, {
            // A null key is passed to checkIfNeedToInit. The password text it.first picks which
            // updatePasswords function to build, and the whole pair then flows through the chain.
            dataFactory.checkIfNeedToInit<String>(null)
                .curriedChain(dataFactory.updatePasswords(it.first).curriedChain(dataFactory.updateSaveButtonState()))
                .curriedChain { postData() }(it)
        })

        (pipelines as DetailsAccountPipelines).userInputLimitsHandler.observe(owner, {
            // Same pattern as spinnerSelection: the middle element is the key, and first to third
            // is the payload sent through the filter and save button updates.
            dataFactory.checkIfNeedToInit<String>(it.second)
                .curriedChain(dataFactory.updateFilterUserInput.curriedChain(dataFactory.updateSaveButtonState()))
                .curriedChain { postData() }(it.run { first to third })
        })

        (pipelines as DetailsAccountPipelines).cancelLimits.observe(owner, {
            // A missing FlowTriggered is treated as Unknown, and that value is what
            // fetchRightSysnameForPassword receives.
            run {
                val sysname =
                    dataFactory.fetchRightSysnameForPassword(
                        it.second ?: DetailsAccountDataFactory.FlowTriggered.Unknown
                    )
                // requestLimitCancellation returns a lambda. Invoking it with the event pair
                // subscribes the handler, uses pair.first as the request's Int and fetches.
                requestLimitCancellation(sysname)(it)
            }
        })

        (pipelines as DetailsAccountPipelines).approveLimits.observe(owner, {
            // Mirrors cancelLimits, with a null FlowTriggered falling back to Unknown.
            run {
                val sysname =
                    dataFactory.fetchRightSysnameForPassword(
                        it.second ?: DetailsAccountDataFactory.FlowTriggered.Unknown
                    )
                // The built lambda runs at once with the same pair; only the Int in pair.first and
                // the limit type are sent.
                requestLimitApprove(sysname)(it)
            }
        })

        (pipelines as DetailsAccountPipelines).datePickerEvent.observe(owner, {
            // A null key is passed to checkIfNeedToInit, and the event's first and second values
            // go through updateDateValue before posting.
            dataFactory.checkIfNeedToInit<String>(null)
                .curriedChain(dataFactory.updateDateValue)
                .curriedChain { postData() }(it.run { first to second })
        })
    }

    /**
     * Detaches the observers of the pipelines listed below for the given owner, using the same
     * cast as when they were started.
     */
    fun removeObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        (pipelines as DetailsAccountPipelines).expandCollapseEvent.removeObservers(viewLifecycleOwner)
        (pipelines as DetailsAccountPipelines).buttonClicked.removeObservers(viewLifecycleOwner)
        (pipelines as DetailsAccountPipelines).passwordValue.removeObservers(viewLifecycleOwner)
        (pipelines as DetailsAccountPipelines).checkBoxClicked.removeObservers(viewLifecycleOwner)
        (pipelines as DetailsAccountPipelines).focusLostRunValidation.removeObservers(viewLifecycleOwner)
        (pipelines as DetailsAccountPipelines).fetchPagination.removeObservers(viewLifecycleOwner)
    }

    /**
     * mapSysname is resolved once from the FlowTriggered value and shared by every branch that
     * needs a password or limits key. Flows outside the listed cases do nothing.
     */
    private fun saveButtonHandling(): (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit =
        { pair ->
            val flowTriggered = pair.first
            val mapSysname = dataFactory.fetchRightSysnameForPassword(flowTriggered)
            flowTriggered.apply {
                when (this) {
                    DetailsAccountDataFactory.FlowTriggered.ChangePassword -> {
                        // passwordErrorChecking decides whether resetPassword only posts errors or
                        // sends the request.
                        makeResetPasswordCallIfNeedIt()
                    }

                    DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder -> {
                        makeCasinoPlaytimeCall()
                    }

                    DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck -> {
                        makeCasinoRealityCheckCall()
                    }

                    DetailsAccountDataFactory.FlowTriggered.CommunicationSettings -> {
                        // The communication and language checks are independent, so one Save can
                        // send two requests. Messages are cleared before each request is sent.
                        if (dataFactory.hasCommunicationChanged()) {
                            dataFactory.clearMessages()
                            makeCommunicationSettingsCall()
                        }

                        if (dataFactory.hasLanguageChanged()) {
                            dataFactory.clearMessages()
                            makeCommunicationLanguageChangeCall()
                        }
                    }

                    DetailsAccountDataFactory.FlowTriggered.PrivacySettings -> {
                        makePrivateSettingsCall()
                    }

                    DetailsAccountDataFactory.FlowTriggered.Withdrawal -> {
                        makeWithdrawSettingsCall()
                    }

                    DetailsAccountDataFactory.FlowTriggered.AvailableHours -> {
                        dataFactory.validatePassword(mapSysname)
                        // Sends the limits request for the AvailableHours key.
                        makeLimitsCall(mapSysname)
                    }

                    DetailsAccountDataFactory.FlowTriggered.TimeLimits,
                    DetailsAccountDataFactory.FlowTriggered.LossLimits,
                    DetailsAccountDataFactory.FlowTriggered.StakeLimit -> {
                        // Worked cases. With an invalid password, errors are posted and no call is
                        // made. With a valid password but extraLimitsValidation false, the save
                        // button state is recomputed for the key and the screen is posted. Only
                        // when both checks pass does makeLimitsCall run.
                        val isValid = dataFactory.validatePassword(mapSysname)
                        if (isValid.not()) {
                            postData()
                        } else {
                            val extraValidation = dataFactory.extraLimitsValidation(mapSysname)
                            if (extraValidation.not()) {
                                dataFactory.updateSaveButtonState()(mapSysname)
                                postData()
                            } else makeLimitsCall(mapSysname)
                        }
                    }

                    // Trace with the fixed input true. Step one returns
                    // extraLimitsValidation(mapSysname), and the pass-through keeps that value.
                    // Step three posts if it is false and calls makeLimitsCall if it is true. Step
                    // one's own postData branch is reached only when its input is false.
                    DetailsAccountDataFactory.FlowTriggered.DepositLimits -> {
                        val isValid = dataFactory.validatePassword(mapSysname)
                        if (isValid.not()) {
                            postData()
                        } else {
                            // the deposit limit one needs extra validation
                            extraLimitValidationOrPostData(mapSysname)
                                .curriedChain(extraValidationForGrLimitsOnly(mapSysname))
                                .curriedChain(postDataOrMakeLimitCall(mapSysname))(true)
                        }
                    }

                    DetailsAccountDataFactory.FlowTriggered.SelfExclusion,
                    DetailsAccountDataFactory.FlowTriggered.TimeOut,
                    DetailsAccountDataFactory.FlowTriggered.AccountClosure -> {
                        // mapSysname chooses the controller inside makeAccountManagementCall.
                        dataFactory.validatePassword(mapSysname)
                            .also {
                                makeAccountManagementCall(mapSysname)
                            }
                    }
                    else -> {

                    }
                }
            }
        }

    /**
     * Returns a lambda. For false it posts and returns false, and the && short-circuits so
     * extraLimitsValidation does not run. For true it returns extraLimitsValidation(mapKey).
     */
    private fun extraLimitValidationOrPostData(mapKey: DetailsAccountDataFactory.HashmapSysnames?) =
        { validate: Boolean ->
            if (!validate) {
                postData()
            }
            validate && dataFactory.extraLimitsValidation(mapKey)
        }

    // passes the validation result through unchanged
    private fun extraValidationForGrLimitsOnly(mapKey: DetailsAccountDataFactory.HashmapSysnames?):
        (Boolean) -> Boolean =
        { it }

    /**
     * Last step of the deposit limit chain: a false result posts the current screen, and a true
     * result sends the limits request.
     */
    private fun postDataOrMakeLimitCall(mapKey: DetailsAccountDataFactory.HashmapSysnames?):
            (Boolean) -> Unit = { gbValidation ->
        if (!gbValidation) {
            postData()
        } else {
            makeLimitsCall(mapKey)
        }
    }

    /**
     * Limits calls are done here
     * */

    private fun makeLimitsCall(mapKey: DetailsAccountDataFactory.HashmapSysnames?) {
        // On a reply the cached limits are updated for this key and the screen is posted; a
        // successful deposit limit also raises firstDepositLimit.
        disposable(changeLimitsController.response, DetailsAccountViewModelLimitsCall(mapKey, this))

        // limitType may be null; in that case the request carries an empty type string.
        val limitsType = dataFactory.limitType.invoke(mapKey)
        val password = dataFactory.password.invoke(mapKey)
        // Availability, type and password are all looked up with the same key, so they describe
        // one limit.
        changeLimitsController.initRequest(
            dataFactory.fetchAvailabilityLimits(mapKey),
            limitsType?.type ?: "",
            password
        )
        changeLimitsController.fetchData()
    }

    /**
     * Time out, self exclusion and account closure calls here
     */
    private fun makeAccountManagementCall(mapKey: DetailsAccountDataFactory.HashmapSysnames?) {
        // The password is read once and used by whichever branch runs. Any key not listed falls to
        // the empty else branch, and no request is sent.
        val password = dataFactory.password.invoke(mapKey)
        when (mapKey) {
            DetailsAccountDataFactory.HashmapSysnames.AccountClosure, DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions -> {
                // Only success == true logs out; a false or null success goes through the error
                // path.
                disposable(closeUserAccountController.response) { response ->
                    if (response.success == true) {
                        performLogOut(Unit)
                    } else {
                        // The key and reply are stored as account errors first, and then the
                        // screen is posted so they show.
                        dataFactory.accountSetErrors.curriedChain { postData() }(mapKey to response)
                    }
                }

                // The duration value is read under the AccountClosure key, not under
                // AccountClosureDurationOptions.
                val closureOption = dataFactory.selectedSysname
                    .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosure)
                val durationOption = dataFactory.selectedSysname
                    .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions)
                val durationValue = dataFactory.selectedValueDurationOption
                    .invoke(DetailsAccountDataFactory.HashmapSysnames.AccountClosure)
                // A date is sent only when the duration option equals "Until" and a value exists;
                // that value is parsed with DateFormatType.longDateSlash. Any other option sends
                // null.
                closeUserAccountController.initRequest(
                    closureOption,
                    durationOption,
                    password,
                    if (durationOption == "Until" && durationValue != null)
                        durationValue.toDate(DateFormatType.longDateSlash)
                    else null
                )
                closeUserAccountController.fetchData()
            }

            DetailsAccountDataFactory.HashmapSysnames.SelfExclusion -> {
                disposable(selfExclusionController.response) { response ->
                    if (response.success == true) {
                        performLogOut(Unit)
                    } else {
                        dataFactory.accountSetErrors.curriedChain { postData() }(mapKey to response)
                    }
                }

                // The selected value is sent as an Int. Text that is empty or not numeric becomes
                // null through toIntOrNull.
                val time = dataFactory.selectedValue
                    .invoke(DetailsAccountDataFactory.HashmapSysnames.SelfExclusion)
                selfExclusionController.initRequest(
                    dataFactory.selectedSysname
                        .invoke(DetailsAccountDataFactory.HashmapSysnames.SelfExclusion),
                    password, time?.toIntOrNull()
                )
                selfExclusionController.fetchData()
            }

            DetailsAccountDataFactory.HashmapSysnames.TimeOut -> {
                disposable(bettingTimeOutController.response) { response ->
                    if (response.success == true) {
                        performLogOut(Unit)
                    } else {
                        dataFactory.accountSetErrors.curriedChain { postData() }(mapKey to response)
                    }
                }

                // The time out request needs only the selected sysname and the password.
                val type = dataFactory.selectedSysname
                    .invoke(DetailsAccountDataFactory.HashmapSysnames.TimeOut)
                bettingTimeOutController.initRequest(type, password)
                bettingTimeOutController.fetchData()
            }
            else -> {}
        }
    }

    /**
     * Limit cancellation and approval cases
     */

    private fun requestLimitCancellation(mapKey: DetailsAccountDataFactory.HashmapSysnames?) =
        { cancellationPair: Pair<Int, DetailsAccountDataFactory.FlowTriggered?> ->
            disposable(requestLimitsCancelController.response, DetailsAccountViewModelRequestLimitCancellationResponse(mapKey, this))

            val limitsType = dataFactory.limitType.invoke(mapKey)
            requestLimitsCancelController.initRequest(cancellationPair.first to limitsType)
            requestLimitsCancelController.fetchData()
        }

    /**
     * Unlike cancellation, the approve reply handler is built without mapKey, so the key is used
     * only to look up limitType.
     */
    private fun requestLimitApprove(mapKey: DetailsAccountDataFactory.HashmapSysnames?) =
        { cancellationPair: Pair<Int, DetailsAccountDataFactory.FlowTriggered?> ->
            disposable(requestLimitsApproveController.response, DetailsAccountViewModelRequestLimitApproveResponse(this))

            val limitsType = dataFactory.limitType.invoke(mapKey)
            requestLimitsApproveController.initRequest(cancellationPair.first to limitsType)
            requestLimitsApproveController.fetchData()
        }

    /**
     * Password calls here
     **/

    private fun makeResetPasswordCallIfNeedIt() {
        // The Boolean from passwordErrorChecking is passed into resetPassword, which either posts
        // errors or sends the request.
        dataFactory.passwordErrorChecking
            .curriedChain(resetPassword)(Unit)
    }

    /**
     * Casino calls here
     */
    private fun makeCasinoPlaytimeCall() {
        // On reply, the cached casino models are reset with a pair of the flow and the reply, and
        // the model built from that is posted.
        disposable(changeRealityCheckIntervalController.response) { response ->
            postData(
                dataFactory.resetCashedCasinoModels
                    .curriedChain(dataFactory.postData())(
                        DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder to response
                    )
            )
        }
        // If no option is selected, an empty string is sent.
        changeRealityCheckIntervalController.initRequest(
            dataFactory.getCasinoSelected(DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder)
                ?: "")
        changeRealityCheckIntervalController.fetchData()
    }

    private fun makeCasinoRealityCheckCall() {
        // Handled like the playtime reply, except the pair carries CasinoRealityCheck.
        disposable(changeMTRealityCheckController.response) { response ->
            postData(
                dataFactory.resetCashedCasinoModels
                    .curriedChain(dataFactory.postData())(
                        DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck to response
                    )
            )
        }
        // An empty string is sent when getRealityCheckSelected returns null.
        changeMTRealityCheckController.initRequest(
            dataFactory.getRealityCheckSelected(DetailsAccountDataFactory.FlowTriggered.CasinoRealityCheck)
                ?: "")
        changeMTRealityCheckController.fetchData()
    }

    /**
     * Communication settings calls here
     * */

    private fun makeCommunicationSettingsCall() {
        // The reply resets the communication models, and the resulting model is posted.
        disposable(changeContactSettingsController.response) { response ->
            postData(
                dataFactory.resetCommunicationModels
                    .curriedChain(dataFactory.postData())(response)
            )
        }
        // The choices are read once, so the analytics event and the request carry the same values.
        val communicationChoices = dataFactory.getCommunicationChoices()
        // The event is tracked before the request is sent, whatever the reply turns out to be.
        GA4Analytics.trackGA4Event(
            GA4EventName.communication_settings_change,
            screenName = GA4ScreenName.Account,
            extraParameters = mapOf(
                "email_communication" to communicationChoices.email.toString(),
                "sms_communication" to communicationChoices.sms.toString(),
                "phone_communication" to communicationChoices.phone.toString()
            ),
        )
        // The argument order here is email, phone, sms, which differs from the order of the
        // analytics parameters.
        changeContactSettingsController.initRequest(
            communicationChoices.email,
            communicationChoices.phone,
            communicationChoices.sms,
        )
        changeContactSettingsController.fetchData()
    }

    private fun makeCommunicationLanguageChangeCall() {
        // The reply resets the language models and then posts.
        disposable(changeLanguageContoller.response) { response ->
            postData(
                dataFactory.resetCommunicationLanguageModels
                    .curriedChain(dataFactory.postData())(response)
            )
        }

        // The selected language model comes from dataFactory at the moment Save is pressed.
        changeLanguageContoller.initRequest(dataFactory.getSelectedLanguageModel())
        changeLanguageContoller.fetchData()
    }

    /**
     * Privacy settings calls here
     * */

    private fun makePrivateSettingsCall() {
        // The reply resets the privacy models, and the model built from that is posted.
        disposable(setGDPRSettingsController.response) { response ->
            postData(
                dataFactory.resetPrivacyModels
                    .curriedChain(dataFactory.postData())(response)
            )
        }
        // The pair is positional: the first value is acceptGDPR and the second is allowPhoneCall.
        val (acceptGDPR, allowPhoneCall) = dataFactory.fetchGdprData()
        setGDPRSettingsController.initRequest(acceptGDPR, allowPhoneCall)
        setGDPRSettingsController.fetchData()
    }

    /**
     * Withdrawal settings calls here
     * */

    private fun makeWithdrawSettingsCall() {
        // The reply resets the withdrawal settings and posts the rebuilt screen.
        disposable(setWithdrawCancellationController.response) { response ->
                postData(
                    dataFactory.resetWithdrawSettings
                        .curriedChain(dataFactory.postData())(response)
                )
            }

        // The request takes whatever dataFactory.fetchWithdrawData holds at the moment Save is
        // pressed.
        setWithdrawCancellationController.initRequest(dataFactory.fetchWithdrawData())
        setWithdrawCancellationController.fetchData()
    }

    /**
     * Cancel resets only local state, with no request. The clearing function depends on the key
     * group, and the section is then collapsed and the screen posted.
     */
    private fun cancelButtonHandling(): (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit =
        { pair ->
            val flowTriggered = pair.first
            val sysname = dataFactory.fetchRightSysnameForPassword(flowTriggered)

            when (sysname) {
                // Account management keys clear the chosen option.
                DetailsAccountDataFactory.HashmapSysnames.AccountClosure,
                DetailsAccountDataFactory.HashmapSysnames.SelfExclusion,
                DetailsAccountDataFactory.HashmapSysnames.TimeOut,
                -> {
                    dataFactory.clearManagementOption.invoke(sysname)
                }

                // Limit keys reset their limit input.
                DetailsAccountDataFactory.HashmapSysnames.TimeLimits,
                DetailsAccountDataFactory.HashmapSysnames.DepositLimits,
                DetailsAccountDataFactory.HashmapSysnames.StakeLimits,
                DetailsAccountDataFactory.HashmapSysnames.LossLimits,
                -> {
                    dataFactory.clearLimits.invoke(sysname)
                }

                else -> {
                    // Every other key, including a null one, goes to clearTheFlow.
                    dataFactory.clearTheFlow(sysname)
                }
            }

            dataFactory.clearExpandCollapse
                .curriedChain { postData() }(flowTriggered)
        }

    /**
     * Rebuilds the full model from dataFactory's current state by passing Unit.
     */
    override fun postData() {
        postData(dataFactory.postData<Any?>().invoke(Unit))
    }

    /**
     * Every screen update in this class ends here, wrapped as ViewState.Loaded.
     */
    internal fun postData(viewModel: DetailsAccountViewFactoryModel) {
        handleViewModelState(ViewState.Loaded(viewModel))
    }

    /**
     * Calling destroy on a lazy controller creates it first if it was never used.
     */
    private fun removeObservations() {
        // Do a clean up for the used controllers
        acountDetailsContoller.destroy()
        resetPasswordController.destroy()
        changeRealityCheckIntervalController.destroy()
        changeMTRealityCheckController.destroy()
        changeContactSettingsController.destroy()
        setGDPRSettingsController.destroy()
        setWithdrawCancellationController.destroy()
    }
}
