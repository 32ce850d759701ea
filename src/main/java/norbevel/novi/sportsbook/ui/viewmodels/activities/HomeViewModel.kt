/*
 * Holds the state behind the sportsbook home screen and hands it to fragments through LiveData.
 * Banners come from BannersController, are filtered, mapped to BannerItemModel and posted. Deep
 * links for a shared bet slip, a single bet, a rebet or a password reset each post a prompt or
 * screen state. The fragment's answer then comes back through a handle* method, which applies it
 * through betSlipViewModel. shareBetSlipResponse and addToBetSlipDataFromDeepLink carry data from
 * the prompt to that later call. betSlipViewModel is lateinit and must be set before any bet-slip
 * method runs or rebetStateConformer is first used.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.resetpasswordmodule.activities.models.ErrorCodes
import norbevel.novi.resetpasswordmodule.activities.models.ErrorCodes.TOKEN_COULD_NOT_BE_REDEEMED
import norbevel.novi.shared_module.SpecialLeagues
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.PromptTriggerSource
import norbevel.novi.sportsbook.models.BannerItemModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.DeepLinkScreen.REQUEST_TOKEN
import norbevel.novi.sportsbook.ui.viewmodels.activities.DeepLinkScreen.RESET_PASSWORD
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState.*
import norbevel.novi.sportsbook.utils.PokerBanHelper
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformer
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformerImp
import norbevel.novi.sportsbook.utils.delegates.RebetStateConformer
import norbevel.novi.utils.tryMapUntilFirstSuccess

import com.velbetec.novilogger.managers.PrintLogger

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.account.controllers.userAccount.PeekPasswordResetTokenController
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.controllers.BannersController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipGetSharedController

/**
 * The computation object passed in decides which ShareBetSlipUserState a shared bet slip link
 * leads to.
 */
class HomeViewModel(application: VelbetecApplication, private val shareBetSlipStateComputation: ShareBetSlipStateComputationImplConformer) : BaseViewModel(application) {
    /**
     * Set only by handleResetToken once a token has been parsed from the link; read outside
     * through token.
     */
    private var resetToken: String? = null
    internal val banners: MutableLiveData<List<BannerItemModel>> = MutableLiveData()
    private var bannersScreenData = MutableLiveData<BannersScreen>()
    private var deepLinkMutableScreen = MutableLiveData<DeepLinkScreen>()
    private var showUserAction = MutableLiveData<Pair<ShareBetSlipUserState, PromptTriggerSource>>()
    /**
     * Holds (betContextId, marketInstanceId, betInstanceId), as destructured in handleDeepLinkAdd.
     * It is kept while the REPLACE prompt is shown and is cleared by handleDeepLinkAdd or
     * onCleared.
     */
    private var addToBetSlipDataFromDeepLink : Triple<String?, String?, String?>? = null
    private var specialViewMutable =
        MutableLiveData<Pair<Boolean?,SpecialLeagues?>>()

    /**
     * Makes handleShareBetId bodies, which run on the IO dispatcher, run one at a time.
     */
    private val lock = ReentrantLock()

    private val shareBetController: BetslipGetSharedController by lazy {
        BetslipGetSharedController()
    }

    private val bannersController: BannersController by lazy {
        BannersController()
    }

    private val compositeIdConformer: CompositeHandlerConformer by lazy {
        CompositeHandlerConformerImp()
    }

    /**
     * Lazy, so betSlipViewModel is read on first use; it must already be assigned by then.
     */
    private val rebetStateConformer: RebetStateConformer by lazy {
        RebetStateConformer(viewModelScope, betSlipViewModel, this)
    }

    private val peekPasswordResetTokenController: PeekPasswordResetTokenController by lazy {
        PeekPasswordResetTokenController()
    }

    lateinit var betSlipViewModel : BetSlipActionsViewModel

    val specialUIFragments = listOf(R.id.preLiveEventFragment,R.id.preLiveCouponEventsFragment,R.id.competitionFragment)
    var lastSelectedTabPosition : Int = 0

    val token: String?
        get() = resetToken

    /**
     * The shared slip id cut from the link in postShareBetSlip, later passed to getSharedBetSlip
     * in handleShareBetId.
     */
    internal var shareBetSlipResponse : String? = null
    @DrawableRes
    var currentBackgroundOfHomePage: Int = R.drawable.ic_gradient_background

    /**
     * Registers the response handler first and only then calls fetchData, so the result has a
     * handler waiting. The callback receives showBetRadio before the banners are posted.
     */
    fun fetchBanners(bannersScreen: BannersScreen, callback : ((Boolean?) -> Unit)? = null) {;
        disposable(bannersController.response) {
            it.onSuccess { resultData ->
                val showRadio = resultData.showBetRadio
                // LIVE selects the live sub-menu pages and any other screen selects the prelive
                // ones.
                val data = if(bannersScreen == BannersScreen.LIVE) resultData.subMenuPages?.sportsbooklive else resultData.subMenuPages?.sportsbookprelive
                callback?.invoke(showRadio)
                // When data is null the safe call yields null, so observers receive a null list
                // rather than an empty one.
                banners.postValue(
                    data?.mapNotNull { item ->
                        val pokerBanFix = PokerBanHelper()
                        // A banner is dropped when PokerBanHelper says its action name must be
                        // hidden.
                        if(pokerBanFix.shouldHideBanner(item.actionButtons.actionValues?.actionName)){
                            return@mapNotNull null
                        }
                        // Opacity is a percentage scaled to an alpha of 0 to 255 with integer
                        // math, e.g. 50 gives 50 * 255 / 100 = 127. An empty or missing colour
                        // falls back to "#303540". Icon and image paths are appended to the shared
                        // base URL.
                        BannerItemModel(
                            item.title,
                            Color.parseColor(
                                if (!item.backgroundColor.isNullOrEmpty())
                                    item.backgroundColor
                                else "#303540"
                            ),
                            item.backgroundOpacity.toInt() * 255 / 100,
                            ConnectionManagerStorage.shared.baseUrl + item.backgroundIcon,
                            ConnectionManagerStorage.shared.baseUrl + item.backgroundImage,
                            item.actionButtons.actionValues
                        )
                    }
                )
            }
        }
        bannersController.fetchData()
    }

    /**
     * The timer is started before observation begins and is stopped again in stopObservation.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        TimerManager.start()
        super.observe(owner, observer)
    }

    /**
     * Removes only the special-view and share-prompt observers here; banner, navigation and
     * deep-link observers are removed by stopBannerObservation.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        TimerManager.stop()
        specialViewMutable.removeObservers(owner)
        showUserAction.removeObservers(owner)
    }

    /**
     * Drops any pending shared slip id and deep-link bet so they are not applied later.
     */
    override fun onCleared() {
        super.onCleared()
        shareBetSlipResponse = null
        addToBetSlipDataFromDeepLink = null
    }

    fun stopBannerObservation(owner : LifecycleOwner) {
        banners.removeObservers(owner)
        bannersScreenData.removeObservers(owner)
        deepLinkMutableScreen.removeObservers(owner)
    }
    fun postBannersScreen(item: BannersScreen){
        bannersScreenData.postValue(item)
    }

    /**
     * needToShowBackground defaults to false when omitted.
     */
    fun postSpecialView(needToShowBackground: Boolean? = false, specialLeague: SpecialLeagues?) {
        specialViewMutable.postValue(Pair(needToShowBackground,specialLeague))
    }

    fun observeBanners(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<BannerItemModel>>) {
        banners.observe(viewLifecycleOwner, observer)
    }

    fun observeSpecialView(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean?, SpecialLeagues?>>) {
        // A fresh LiveData replaces the old one on every call, so a value posted before this call
        // is not delivered to the new observer.
        specialViewMutable = MutableLiveData<Pair<Boolean?,SpecialLeagues?>>()
        specialViewMutable.observe(viewLifecycleOwner, observer)
    }

    fun observeBannersNavigation(viewLifecycleOwner: LifecycleOwner,observer: Observer<BannersScreen>) {
        // As with the special view, a fresh instance is created, so navigation posted earlier is
        // not replayed.
        bannersScreenData = MutableLiveData<BannersScreen>()
        bannersScreenData.observe(viewLifecycleOwner, observer)
    }

    fun observeDeepLinkScreens(viewLifecycleOwner: LifecycleOwner, observer: Observer<DeepLinkScreen>){
        // Replaced on each call; a screen posted by the token peek before this call is not
        // delivered.
        deepLinkMutableScreen = MutableLiveData<DeepLinkScreen>()
        deepLinkMutableScreen.observe(viewLifecycleOwner, observer)
    }

    fun observeShareBetslip(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<ShareBetSlipUserState, PromptTriggerSource>>){
        // Replaced on each call, so a prompt posted earlier is not shown to this observer.
        showUserAction = MutableLiveData<Pair<ShareBetSlipUserState, PromptTriggerSource>>()
        showUserAction.observe(viewLifecycleOwner, observer)
    }

    /**
     * Returns a handler for a deep-linked bet. If the slip already has selections, it stores the
     * triple and posts a REPLACE prompt, answered through handleDeepLinkAdd. Otherwise it toggles
     * the bet at once, with the first value parsed to Int; non-numeric text gives null.
     */
    fun addToBetSlipFromDeepLink(): (Triple<String?, String?, String?>) -> Unit =
        {
            addToBetSlipDataFromDeepLink = it
            if(betSlipViewModel.getIfBetSlipHasSelections() > 0){
                postShowUserAction().invoke(Pair(ShareBetSlipUserState.REPLACE, PromptTriggerSource.DEEP_LINK_ADD))
            } else {
                BetSlipManagerHandler.toggleBet(it.first?.toIntOrNull(), null, it.second, it.third)
            }
        }

    fun postShareBetSlip(): (String?) -> Unit =
        {
            try {
                // Keeps the text after "sports/shared-bet/", e.g. ".../sports/shared-bet/abc"
                // gives "abc". substringAfter returns the whole string when that segment is
                // missing.
                it?.substringAfter("sports/shared-bet/")?.let { betSlipId ->
                    shareBetSlipResponse = betSlipId
                    val betSlipSize: Int = betSlipViewModel.getIfBetSlipHasSelections()
                    // True whenever the slip already has at least one selection.
                    val matchIsMatched: Boolean = betSlipSize > 0
                    // The three WITHOUT_ALERT states load the shared slip straight away. Every
                    // other state goes to the user as a prompt.
                    shareBetSlipStateComputation.handleShareBetId(matchIsMatched, betSlipViewModel.getAllEventsIsBBMode(), null, betSlipSize, false).apply {
                        when(this){
                            ShareBetSlipUserState.ADD_ALL_WITHOUT_ALERT,
                            ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT,
                            ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT -> {
                                betSlipViewModel.getSharedBetSlip(shareBetSlipResponse)
                            }
                            else -> {
                                // for bb in betSlip but matches are not bb
                                if(betSlipViewModel.getAllEventsIsBBMode()?.isNotEmpty() == true)
                                    // Any event already in BB mode forces a REPLACE prompt in
                                    // place of the computed state.
                                    postShowUserAction().invoke(Pair(ShareBetSlipUserState.REPLACE, PromptTriggerSource.SHAREBET))
                                else postShowUserAction().invoke(Pair(this, PromptTriggerSource.SHAREBET))
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // A failure is only printed; no prompt is posted and the stored id may already
                // have been set.
                exception.printStackTrace()
            }
        }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun postShowUserAction(): (Pair<ShareBetSlipUserState, PromptTriggerSource>) -> Unit =
    {
        showUserAction.postValue(Pair(it.first, it.second))
    }

    /**
     * Applies the user's answer to a share prompt using the id stored by postShareBetSlip.
     * ADD-type states call clearSubscribers and then load the slip. REPLACE-type states clear the
     * slip first and only inside the clear callback open the sheet and load. Any other state is
     * just logged.
     */
    fun handleShareBetId(state: ShareBetSlipUserState, betSlipId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Taken inside try so that the finally block always releases it, even when a
                // bet-slip call throws.
                lock.lock()

                when (state) {
                    ADD, ADD_ALL_DISABLE_BB, ADD_ALL_ENABLE_BB_WITHOUT_ALERT, ADD_ALL_DISABLE_BB_WITHOUT_ALERT -> {
                        betSlipViewModel.clearSubscribers(betSlipId)
                        betSlipViewModel.getSharedBetSlip(shareBetSlipResponse)
                    }
                    REPLACE, REPLACE_BB, REPLACE_ALL_FOR_SAME_BB, REPLACE_AND_ENABLE_BB -> {
                        betSlipViewModel.clearBetSlipWithCallback(betSlipId) {
                            betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN, betSlipId)
                            betSlipViewModel.getSharedBetSlip(shareBetSlipResponse)
                        }
                    }
                    else -> {
                        PrintLogger.simpleLog("handleShareBetId", state.toString())
                    }
                }
            } finally {
                lock.unlock()
            }
        }
    }


    /* handleTokenPeekSuccess and handleTokenPeekError both either post the live data for fragment to observe or handle the error resolving*/
    internal fun handleTokenPeekError(): (RequestPasswordResetGenericResponse) -> Unit {
        // handleExceptions runs only when the first field error has no message; when there is a
        // message, nothing is posted.
        return {
                if (it.errors?.fields?.firstOrNull()?.message == null) {
                    handleExceptions(it)
                }
        }
    }

    /**
     * Error codes come from the fields through ErrorCodes.shared.parse. A
     * TOKEN_COULD_NOT_BE_REDEEMED code, any other code and a thrown exception all end by posting
     * REQUEST_TOKEN.
     */
    private fun handleExceptions(it: RequestPasswordResetGenericResponse) {
        try {
            val errorCode = it.errors?.fields?.asSequence()?.tryMapUntilFirstSuccess {  ErrorCodes.shared.parse("${it.errorCode}") }
            when (errorCode?.first) {
                TOKEN_COULD_NOT_BE_REDEEMED -> {
                    deepLinkMutableScreen.postValue((REQUEST_TOKEN))
                    return
                }
                else -> {}
            }
            deepLinkMutableScreen.postValue((REQUEST_TOKEN))
        } catch (e : Exception){
            deepLinkMutableScreen.postValue((REQUEST_TOKEN))
        }
    }

    internal fun handleTokenPeekSuccess(): (RequestPasswordResetGenericResponse) -> Unit {
        return {
            // Reached only when the peek response has success == true.
            deepLinkMutableScreen.postValue(RESET_PASSWORD) //show reset password screen
        }
    }

    /* Hands the rebet model over to the rebet state conformer*/
    fun postRebetBetSlip(): (RebetModel?) -> Unit = {
        rebetStateConformer.postRebetBetSlip().invoke(it)
    }

    /* Rebetting is handled by the rebet state conformer*/
    fun handleRebetModel(state: ShareBetSlipUserState) {
        // Delegates to the lazily built conformer, which needs betSlipViewModel already set.
        rebetStateConformer.handleRebetModel(state)
    }

    /* Adds the bet stored from a deep link, either on top of the bet slip or after clearing it*/
    fun handleDeepLinkAdd(state: ShareBetSlipUserState) {
        // Does nothing when no deep-link bet is stored. ADD keeps the current selections and
        // toggles the bet. Any other state clears the slip, then opens the sheet and toggles the
        // bet in the callback.
        addToBetSlipDataFromDeepLink?.let { (betContextId, marketInstanceId, betInstanceId) ->
            if(state == ADD){
                betSlipViewModel.clearSubscribers()
                betSlipViewModel.singleToggle(betContextId, null, marketInstanceId, betInstanceId)
            } else {
                betSlipViewModel.clearBetSlipWithCallback {
                    betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                    betSlipViewModel.singleToggle(betContextId, null, marketInstanceId, betInstanceId)
                }
            }
            // The callback uses the destructured locals, so clearing the field here does not
            // affect it.
            addToBetSlipDataFromDeepLink = null
        }
    }

    /**
     * Pulls the token from a reset link, e.g. ".../reset-password?t=abc123". Splitting on
     * "/reset-password" leaves "?t=abc123", and splitting that on "t=" leaves "abc123". A missing
     * piece at either step makes the handler do nothing.
     */
    fun handleResetToken(): (String?) -> Unit =
        {
            it?.let {
                val subString = it.split("/reset-password").getOrNull(1)
                subString?.let {
                    val token = subString.split("t=").getOrNull(1)
                    // we have the token here, make the peek request to verify if the token has expired
                    token?.let {
                        // The response handler is registered before the request is sent; error
                        // responses are ignored here.
                        disposableWithError(
                            peekPasswordResetTokenController.response,
                            //response resolves for success and errors
                            { response ->
                                val isSuccess: (RequestPasswordResetGenericResponse) -> Boolean = { it.success == true }
                                // The two conditions are complements, so exactly one action runs
                                // for each response.
                                mutableListOf(
                                    isSuccess to handleTokenPeekSuccess(),
                                    { r: RequestPasswordResetGenericResponse -> !isSuccess(r) } to handleTokenPeekError()
                                ).forEach { (condition, action) ->
                                    if (condition(response)) action(response)
                                }
                            },
                            { } // ignored
                        )
                        // Stored before the request goes out, so token is readable once the reset
                        // screen is posted.
                        resetToken = token
                        peekPasswordResetTokenController.initRequest(token)
                        peekPasswordResetTokenController.fetchData()
                    }
                }
            }
        }
}
