/*
 * Holds the signed-in player's account state for the UI. Login, auto-login, logout and session
 * fetches go through the library controllers, the resulting user is stored in
 * NoviAccountStorage.shared, and it is republished through LiveData streams that screens observe.
 * Almost every request follows one order: subscribe to the controller's response with disposable
 * or dispatchGroupDisposable, optionally call initRequest, then call fetchData. fetchSession and
 * updateUserModel use a DispatchGroup to wait for both the sportsbook and the account config
 * responses before calling back. After login, observeAccountState turns account socket
 * notifications into funds refreshes, KYC, inbox and limit notifications, and logouts, while a
 * countdown timer refetches the session when it expires.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.currencymodule.currency.config.CurrencyConfig
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.models.UpdateBetsType
import norbevel.novi.sportsbook.models.UserModelUpdateData
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.models.limits.AvailabilityLimitsNotificationModel
import norbevel.novi.sportsbook.models.limits.LimitNotification24SessionModel
import norbevel.novi.sportsbook.models.limits.LimitNotificationModel
import norbevel.novi.sportsbook.models.limits.LossLimitNotificationModel
import norbevel.novi.sportsbook.models.limits.TimeLimitNotificationModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap
import com.iovation.mobile.android.FraudForceManager
import com.optimove.android.Optimove
import io.reactivex.Notification
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.NeedAutoLogin
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.streamErrors
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.AccountConfigController
import novi.norbevel.library.account.controllers.AccountLastPaymentController
import novi.norbevel.library.account.controllers.ApplicationHeadersController
import novi.norbevel.library.account.controllers.AutoLoginController
import novi.norbevel.library.account.controllers.CmsWarningController
import novi.norbevel.library.account.controllers.InboxIndicatorController
import novi.norbevel.library.account.controllers.IovationPaymentInfoController
import novi.norbevel.library.account.controllers.LifeTimeAccountController
import novi.norbevel.library.account.controllers.LogWarningsController
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.LogoutController
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.PendingWithdrawsController
import novi.norbevel.library.account.controllers.RegisterController
import novi.norbevel.library.account.controllers.SessionAccessTokenConfigController
import novi.norbevel.library.account.controllers.SessionController
import novi.norbevel.library.account.controllers.SystemLogoutController
import novi.norbevel.library.account.controllers.UpdateFundsController
import novi.norbevel.library.account.controllers.UpdateUserLimitsController
import novi.norbevel.library.account.controllers.depositLimits.KycCategoryController
import novi.norbevel.library.account.controllers.userAccount.UpdateAMLFormSessionController
import novi.norbevel.library.account.models.CmsWarningModel
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.LogWarningsModel
import novi.norbevel.library.account.models.PendingWithdrawsResponse
import novi.norbevel.library.account.models.RegisterFieldsModel
import novi.norbevel.library.account.models.ServerUrl
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.account.models.isDisabled
import novi.norbevel.library.account.models.isDisabledForCasino
import novi.norbevel.library.account.response.SessionAccessTokenResponse
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.managers.AccountSubscribeManager
import novi.norbevel.library.managers.BetSlipManagerHandler
import novi.norbevel.library.models.HandledException
import novi.norbevel.library.models.Response
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRConnectionStorage
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.HttpException
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.controllers.currency.CurrencyConfigController
import novi.norbevel.library.sportsbook.utils.DispatchGroup
import novi.norbevel.library.storage.NoviLanguageStorage
import novi.norbevel.library.utils.CountDownTimer
import novi.norbevel.library.utils.CryptoManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Takes the application and a UserDataFactory, which is used only to build the product menu. It
 * implements IUserCookieSingleton so that the injected UserCookieSingleton, created with this
 * instance as its parameter, can call onGetUserSessionCookie.
 */
class UserViewModel(
    application: VelbetecApplication,
    private val dataFactory: UserDataFactory,
) : BaseViewModel(application), LifecycleObserver, IUserCookieSingleton, KoinComponent {

    //region Instance Variables

    private val userCookieSingleton: UserCookieSingleton by inject { parametersOf(this@UserViewModel) }
    /**
     * Sent a LOGIN message that carries the full login data on every successful pass through
     * handleUserLogin.
     */
    private val huaweiWearManager: HuaweiWearManager by inject()

    /**
     * Replaced by a new SessionController on each fetchSession call. A subscription made by an
     * earlier call stays on the earlier instance, so it does not receive the new call's response.
     */
    internal var sessionController = SessionController()
    /**
     * Reused for every KYC category socket event; updateKycCategory re-inits it and adds a new
     * subscription each time.
     */
    private val kycCategoryController by lazy {KycCategoryController()}
    /**
     * Its response stream is resubscribed by fetchUserFunds, which disposes the previous
     * subscription first, so only one funds handler is live at a time.
     */
    private val updateFundsController by lazy {UpdateFundsController()}
    private val registerController by lazy {RegisterController()}
    private val inboxIndicatorController by lazy { InboxIndicatorController() }
    /**
     * Its response is awaited by two dispatch groups: the group in fetchSession and
     * dispatchGroupConfig in updateUserModel. Each registers on it before the config fetch is
     * started.
     */
    internal val sportsBookConfigController : SportBookConfigController by lazy { SportBookConfigController() }
    private val currencyConfigController: CurrencyConfigController by lazy { CurrencyConfigController() }
    internal val betRadioServiceDelegate: BetRadioServiceDelegate by inject()
    /**
     * Shares the same pattern as sportsBookConfigController. updateUserModel calls
     * initRequest(null) on it right before every fetch.
     */
    internal val accountConfigController = AccountConfigController()
    /**
     * Assigned a new controller on every getApplicationHeaders call, which is also the only place
     * it is read.
     */
    private lateinit var applicationHeaderController: ApplicationHeadersController
    private val iovationPaymentInfoController: IovationPaymentInfoController by lazy { IovationPaymentInfoController() }
    private val updateUserLimitsController: UpdateUserLimitsController by lazy { UpdateUserLimitsController() }
    private val accountLastPaymentController: AccountLastPaymentController by lazy { AccountLastPaymentController() }
    private val pendingWithdrawsController: PendingWithdrawsController by lazy { PendingWithdrawsController() }
    private val updateAMLFormSessionController: UpdateAMLFormSessionController by lazy {
        UpdateAMLFormSessionController()
    }
    /**
     * Last response from getPendingWithdrawals, kept until clearPendingWithdrawals sets it back to
     * null. fetchPendingWithdrawals returns this cached value without making a request.
     */
    private var pendingWithdrawsResponse: PendingWithdrawsResponse? = null

    /**
     * Main user stream. It carries the user together with an UpdateBetsType, and null is posted on
     * logout, silent logout and clearStreamCurrentUser so observers can tell that no user is
     * present.
     */
    internal val streamCurrentUser = MutableLiveData<Response<UserModelUpdateData>?>()
    /**
     * Event version of the user stream. On logout it receives an error Response wrapping an
     * Exception with the message "logout" instead of a user.
     */
    internal val singleStreamCurrentUser = SingleLiveEvent<Response<GenericUserModel?>?>()
    /**
     * Posted true only by updateUserFunds; observers receive it through observeUserAndFundsChange.
     */
    private var fundsChangedLiveData = MutableLiveData<Boolean>()
    internal val streamRegisteredUser = MutableLiveData<Response<GenericUserModel?>?>()
    private val streamRegisterStructure = MutableLiveData<Response<RegisterFieldsModel?>?>()
    /**
     * Profit or loss amount from LifeTimeAccountController. Null means there is nothing to show;
     * silentLogout and userSeenProfitLoss both reset it to null.
     */
    private val streamProfitLossAmount = MutableLiveData<Double?>()
    private val betRadioStatusLiveData = MutableLiveData<Boolean?>()
    /**
     * Receives the negation of the stored funds-visibility preference from toggleIncognito.
     */
    private val streamFundVisibility = MutableLiveData<Boolean?>()
    /**
     * Encrypts the auto-login token and decrypts the stored refresh token. The device id is used
     * as the key in both directions, or an empty string when no device id is stored.
     */
    private val cryptoManager = CryptoManager()
    /**
     * Each of these disposables holds at most one live subscription. It is disposed before a new
     * subscription replaces it.
     */
    private var userAccessTokenDisposable: Disposable? = null
    private var accountStateDisposable: Disposable? = null
    private var freeBetAutoUpdateDisposable: Disposable? = null
    private var userBetsFundsDisposable: Disposable? = null
    /**
     * Recreated on every updateUserModel call, so a notify registered on an older group never
     * fires for responses awaited by the newer one.
     */
    private var dispatchGroupConfig: DispatchGroup = DispatchGroup()
    private val affilietsManager = AffiliatesManager.shared(application)
    /**
     * Owns the account socket observers registered in observeAccountState and exposes
     * accountStateSubject. stopObservation disposes it.
     */
    private val accountSubscribeManager = AccountSubscribeManager()
    private var showInboxIndicatorMutable = MutableLiveData<Boolean?>()
    /**
     * Null until a caller assigns it. While it is null, observeKycStatus posts nothing.
     */
    var showKYCVerification: MutableLiveData<Boolean?>? = null
    /**
     * This field and the limit notification fields below it are replaced by a new MutableLiveData
     * on each matching observe call. Values posted before that call go to the discarded instance.
     */
    private var productMenuList = MutableLiveData<ArrayList<Any>?>()
    private var depositLimitNotification = MutableLiveData<LimitNotificationModel?>()
    private var lossLimitNotification = MutableLiveData<LossLimitNotificationModel?>()
    private var turnOverLimitNotification = MutableLiveData<TimeLimitNotificationModel?>()
    private var availabilityNotification = MutableLiveData<AvailabilityLimitsNotificationModel?>()
    private var timeLimitNotification = MutableLiveData<TimeLimitNotificationModel?>()
    private var sessionTimeReachedNotification = MutableLiveData<LimitNotification24SessionModel?>()
    /**
     * Weak reference to the session refresh timer. It is created once by resetCountDownTimer, then
     * stopped and cleared by onCleared.
     */
    internal var countDownTimer: WeakReference<CountDownTimer>? = null
    // 10 minutes
    private val sessionRefreshTimeMilis: Long = 600000L
    private var inboxIndicatorDisposable: Disposable? = null
    /**
     * Replaced by a new instance both after each forced-logout post and on each
     * observeForcedPlayerLogout call.
     */
    private var forcePlayerLogoutMutable = MutableLiveData<Boolean?>()
    /**
     * Receives a CMS warning to display, or null when casino warnings are disabled for the current
     * user; see observeCmsWarningState.
     */
    private var cmsMessageNotification = SingleLiveEvent<CmsWarningModel?>()

    //lazy as cmswarning controller will only be created whenever needed
    internal val cmsWarningController: CmsWarningController by lazy {
        CmsWarningController()
    }

    /**
     * Fed only by getPendingWithdrawals when it is called without a callback. It carries whether
     * the fetched list is non-empty.
     */
    private val hasPendingWithdrawalsBasedOnCall =
        SingleLiveEvent<Boolean>()

    //endregion

    val isFundsVisible: Boolean
        //region Computed Variables
        get() = !LocalStorage.preferences.getFundsVisibility()

    private fun setFundsVisible(value: Boolean) {
    }

    /**
     * False when there is no user session as well as when the session's flag is false or null.
     */
    val hasPromoCode: Boolean
        get() {
            return NoviAccountStorage.shared.userSession?.hasPromoCode == true
        }

    /**
     * Returns false when no session is stored.
     */
    fun isAuthenticateUser(): Boolean {
            return NoviAccountStorage.shared.userSession?.isAuthenticated == true
        }

    /**
     * Built from the last stored device location. Null when no location has been stored, and in
     * that case login and auto-login send null location infos.
     */
    private val locationInfos: LocationInfos?
        get() {
            val lastLocation = NoviAccountStorage.shared.lastUserLocation
            return if (lastLocation != null) {
                LocationInfos(
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            } else {
                null
            }
        }

    /**
     * Null when there is no session, which is distinct from an explicit false.
     */
    val showInboxIndicator: Boolean?
        get() {
            return NoviAccountStorage.shared.userSession?.showInboxIndicator
        }

    val hasPendingWithdrawals: Boolean
        get() = NoviAccountStorage.shared.userSession?.pendingWithdraws == true

    /**
     * When the configuration or its account pages are missing, it wraps an empty string instead of
     * failing.
     */
    val depositUrl: ServerUrl
        get() {
            return ServerUrl(NoviAccountStorage.shared.configuration?.accountPages?.deposit ?: "")
        }

    val withdrawalUrl: ServerUrl
        get() {
            return ServerUrl(NoviAccountStorage.shared.configuration?.accountPages?.withdraw ?: "")
        }

    /**
     * Also true when there is no session, because a null status never equals DocumentStatus.OK.
     */
    val isNotKycVerified: Boolean
        get() {
            return NoviAccountStorage.shared.userSession?.documentsVerification?.kycVerificationStatus() != DocumentStatus.OK
        }

    /**
     * Returns an empty string when the stored state is null, for example after logOutActions
     * clears it.
     */
    val userState: String
        get() {
            return NoviAccountStorage.shared.userState ?: ""
        }

    val shouldShowBetRadioButton: Boolean
        get() = NoviAccountStorage.shared.showBetRadio == true

    val userShowLimits: Boolean
        get() {
            return NoviAccountStorage.shared.showLimits
        }
    /**
     * Live read of the stored session. Writes made to it elsewhere are visible on the next access.
     */
    val user: GenericUserModel?
        get() = NoviAccountStorage.shared.userSession

    /**
     * When there is no session, toString on the null name yields the text "null", not an empty
     * string.
     */
    val userNameForAccount: String
        get() {
            return NoviAccountStorage.shared.userSession?.userName.toString()
        }

    /**
     * Stops the refresh timer, detaches this owner from the user, funds, register, profit/loss,
     * KYC, inbox and CMS streams, and disposes the free-bet, account-subscription and
     * account-state subscriptions. The account socket handling stops until observeAccountState is
     * called again after a login.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        countDownTimer?.get()?.stop()
        streamCurrentUser.removeObservers(owner)
        singleStreamCurrentUser.removeObservers(owner)
        fundsChangedLiveData.removeObservers(owner)
        streamRegisteredUser.removeObservers(owner)
        streamRegisterStructure.removeObservers(owner)
        streamProfitLossAmount.removeObservers(owner)
        showKYCVerification?.removeObservers(owner)
        showInboxIndicatorMutable.removeObservers(owner)
        cmsMessageNotification.removeObservers(owner)

        //session
        freeBetAutoUpdateDisposable?.dispose()
        accountSubscribeManager.dispose()
        accountStateDisposable?.dispose()
        super.stopObservation(owner)
    }

    /**
     * Called through IUserCookieSingleton when a session cookie arrives. It restarts the session
     * refresh countdown so the refetch happens one full period after the latest cookie.
     */
    override fun onGetUserSessionCookie() {
        resetCountDownTimer()
    }

    /**
     * True only for a non-empty state that differs from UserState.OK. For example, an empty string
     * gives false, OK's value gives false, and any other value gives true.
     */
    fun userStatusPending(): Boolean {
        return userState != UserState.OK.userState && userState.isNotEmpty()
    }

    //endregion

    fun getRegisterStructure() {
    }

    /**
     * A new controller is created per call, and the amount is posted to streamProfitLossAmount.
     * The subscription is made before fetchData so the response cannot arrive unobserved.
     */
    fun getProfitLoss() {
        val lifeTimeAccountController = LifeTimeAccountController()
        disposable(lifeTimeAccountController.response) { amount ->
            streamProfitLossAmount.postValue(amount.amount)
        }
        lifeTimeAccountController.fetchData()
    }

    /**
     * Posts the outcome to streamRegisteredUser. When the controller's pair has an error in its
     * second element, a handled error is posted. Otherwise a session fetch with config refresh
     * runs, and the fetched user is posted as a success.
     */
    fun register(properties: MutableMap<String, Any?>) {
        disposable(registerController.response) {
            val error = it.second
            if (error != null) {
                streamRegisteredUser.postValue(
                    Response.createOnError(
                        HandledException(
                            error
                        )
                    )
                )
                return@disposable
            }
            fetchSession(
                callBack = { user ->
                    streamRegisteredUser.postValue(Response.createOnSuccess(user))
                },
                updateConfigs = true
            )
        }
        // Affiliate data is added to the request only when both the id and the type are non-empty.
        // With only one of them, neither key is written to properties.
        val affiliateID = affilietsManager.getAffiliateID()
        val affiliateType = affilietsManager.getAffiliateType()
        if (!affiliateID.isNullOrEmpty() && !affiliateType.isNullOrEmpty()) {
            properties["affiliateID"] = affiliateID
            properties["affiliateType"] = affiliateType
        }
        // initRequest must receive the final properties map, so the affiliate keys are added
        // before it.
        registerController.initRequest(properties)
        registerController.fetchData()
    }

    /**
     * Refreshes the stored session. A successful response goes to FetchSessionResultHandler. A
     * NeedAutoLogin error triggers a silent logout that keeps credentials. An HTTP 401 triggers a
     * full logout. Any other failure tries forceLoginUser with the same callback.
     */
    fun fetchSession(lang: String? = null, updateConfigs: Boolean? = false, callBack : (GenericUserModel?) -> Unit) {
        sessionController = SessionController()
        // A new group is created per call, and it is registered on the two config responses below.
        // Config responses from an earlier call cannot complete this group.
        dispatchGroup = DispatchGroup()

        dispatchGroupDisposable(sportsBookConfigController.response) { }
        dispatchGroupDisposable(accountConfigController.response) { }

        //observe user session response
        disposable(sessionController.response, errorAction = {
            it.printStackTrace()
        }, action = {
            if (it.isSuccess) {
                FetchSessionResultHandler(callBack, this, updateConfigs).invoke(it)
            } else {
                val exception = it.exceptionOrNull()
                if (exception is NeedAutoLogin) {
                    silentLogout(false)
                } else if (
                    (exception is HttpException
                            && exception.code == HttpStatusCode.UNAUTHORIZED.value)
                ) {
                    logout()
                } else {
                    forceLoginUser(callBack = callBack)
                }
            }
        })

        // The session-locker flag is consumed here. It is read once, with null treated as false,
        // then reset, so only this request carries it.
        val ls = ConnectionStorage.isNextSessionLocker ?: false
        ConnectionStorage.isNextSessionLocker = false
        sessionController.initRequest(lang, ls )
        sessionController.fetchData()

        // The callback here gets whatever session is stored once both config responses have
        // arrived. This is separate from the session response path above, which can also invoke
        // the same callback through FetchSessionResultHandler.
        dispatchGroup?.notify {
            callBack.invoke(NoviAccountStorage.shared.userSession)
        }

    }

    /**
     * Any previous token subscription is disposed first. A failing stream still calls back, with a
     * SessionAccessTokenResponse holding null, so callers always get an answer. Both paths run the
     * callback inside viewModelScope.
     */
    fun fetchSessionAccessToken(callBack: (SessionAccessTokenResponse) -> Unit) {
        val sessionAccessTokenController = SessionAccessTokenConfigController()
        userAccessTokenDisposable?.dispose()
        userAccessTokenDisposable = sessionAccessTokenController.response.subscribe({
            viewModelScope.launch { callBack(it) }
        }, {
            viewModelScope.launch {
                callBack(
                    SessionAccessTokenResponse(null)
                )
            }
        })
        sessionAccessTokenController.initRequest(null)
        sessionAccessTokenController.fetchData()
    }

    /**
     * The callback runs once the headers response arrives, whatever its content. autoLoginUser,
     * forceLoginUser, logout, systemLogout and updateUserModel chain their next step on it.
     */
    fun getApplicationHeaders(callBack: () -> Unit) {
        applicationHeaderController = ApplicationHeadersController()
        disposable(applicationHeaderController.response) {
            callBack()
        }
        applicationHeaderController.fetchData()
    }

    /**
     * Logs in with credentials, the device id (empty when missing), the device infos and the
     * optional location. The socket and cookie steps in the response handler run before
     * handleUserLogin checks data.success, so they happen for refused logins too.
     */
    fun loginUser(userName: String, passWord: String, isRemberMe: Boolean, enableFingerPrint: Boolean) {
        val deviceId = NoviAccountStorage.shared.deviceId
        val accountLoginController =
            LoginController(userName, passWord, deviceId.orEmpty(), NoviAccountStorage.shared.deviceInfos, locationInfos)
        disposable(accountLoginController.response) {
            resetCountDownTimer()
            NoviAccountStorage.shared.hasFetchedOnceUserBets = false

            // The default cookies are added as a Cookie header for the two cache hubs, and the
            // three hubs are reconnected, so the sockets reopen with the cookies of the new login.
            SignalRConnectionStorage.shared.add(HubType.cacheSBCore, RequestHeaders.Cookie.value, ConnectionStorage.defaultBaseUrlCookies ?: "")
            SignalRConnectionStorage.shared.add(HubType.cache, RequestHeaders.Cookie.value, ConnectionStorage.defaultBaseUrlCookies ?: "")
            WebSocketManager.shared(HubType.cache).restartConnection("loginuser")
            WebSocketManager.shared(HubType.account).restartConnection("loginuser")
            WebSocketManager.shared(HubType.cacheSBCore).restartConnection("loginuser")

            // streamError is true here, so a refused login is reported through LoginFailureHandler
            // with the server's reason instead of silently calling back null.
            handleUserLogin(it, isRemberMe, enableFingerPrint = enableFingerPrint, streamError = true) { }
        }
        accountLoginController.fetchData()
    }

    /**
     * Sends the warnings model and ignores the response body; the empty subscription only keeps
     * the response stream observed.
     */
    fun logWarnings(logWarningsModel: LogWarningsModel) {
        val accountLogWarningsController = LogWarningsController(logWarningsModel)
        disposable(accountLogWarningsController.response) { }
        accountLogWarningsController.fetchData()
    }

    /**
     * Logs in from a stored, encrypted refresh token. A token that decrypts to null or empty goes
     * straight to logout with callBack(null). instantCallBack gets the raw login data as soon as
     * headers are reloaded, or null when the session has to be recreated.
     */
    fun autoLoginUser(refreshToken: String,
                      enableFingerPrint: Boolean,
                      instantCallBack: ((UserLoginModel?) -> Unit)? = null,
                      callBackAfterSBConfig: ((GenericUserModel?) -> Unit)? = null,
                      callBack: (GenericUserModel?) -> Unit) {
        val decryptedRefreshToken = cryptoManager.decrypt(refreshToken, NoviAccountStorage.shared.deviceId ?: "")
        if (!decryptedRefreshToken.isNullOrEmpty()) {
            val autoLoginController = AutoLoginController(decryptedRefreshToken, NoviAccountStorage.shared.deviceId.orEmpty(),
                    NoviAccountStorage.shared.deviceInfos, locationInfos)
            disposable(autoLoginController.response) {
                val userData = it.getOrNull()
                if(it.isSuccess && userData != null) {

                    // Headers are reloaded before handleUserLogin so that the config requests
                    // started after login use headers that match the new login.
                    getApplicationHeaders {
                        instantCallBack?.invoke(userData)
                        handleUserLogin(userData, true, enableFingerPrint = enableFingerPrint,streamError = false,
                            callBackAfterSBConfig = callBackAfterSBConfig, callBack = callBack)
                    }

                } else {
                    val exception = it.exceptionOrNull()
                    // A NeedAutoLogin error or an HTTP 401 means the token cannot be used again,
                    // so the user is logged out. Any other error keeps the token: cookies are
                    // invalidated and a fresh anonymous session is fetched instead.
                    val stopAutoLogin = exception is NeedAutoLogin
                            || (exception is HttpException
                                && exception.code == HttpStatusCode.UNAUTHORIZED.value)

                    if (!stopAutoLogin) {
                        ConnectionStorage.invalidateCookies()
                        fetchSession(callBack = {
                            instantCallBack?.invoke(null)
                                callBack(it)
                            }
                        ) // fetch the session to create a new one.
                    } else {
                        logout {
                            callBack(null)
                        }
                    }
                }
            }
            autoLoginController.fetchData()
        } else logout {
            callBack(null)
        }
    }

    /**
     * Drops the shown user and profit/loss and clears lastLoginStartTime, then fetches a new
     * session with configs. No logout request is sent. Stored credentials are removed only when
     * deleteAutoLogin is true.
     */
    fun silentLogout(deleteAutoLogin : Boolean, callBack: ((GenericUserModel?) -> Unit)? = null) {
        streamProfitLossAmount.postValue(null)
        streamCurrentUser.postValue(null)
        NoviAccountStorage.shared.lastLoginStartTime = null
        fetchSession(callBack = {
            callBack?.invoke(it)
        }, updateConfigs = true) // fetch the session to create a new one.

        if (deleteAutoLogin) {
            LocalStorage.user.clearCredentials()
        }
        betRadioServiceDelegate.stopPlayerAndClearNotification()
    }

    /**
     * The stored session is cleared immediately, before the server answers. On the answer the
     * session lock is released, logOutActions runs, and headers are reloaded. The callback then
     * runs right after a new session fetch starts, without waiting for it to finish.
     */
    fun logout(callBack: ((Unit) -> Unit)? = null) {
        val logoutController = LogoutController()
        NoviAccountStorage.shared.userSession = null
        disposable(logoutController.response) {
            ConnectionStorage.unlockSession()
            // the logout actions clear the user streams before the headers call, whose answer
            // calls back the caller (e.g. a refused login posting its reason), so they never clear it
            logOutActions()
            getApplicationHeaders{
                fetchSession {
                    Unit
                }
                callBack?.invoke(Unit)
            }
        }
        logoutController.fetchData()
    }

    /**
     * Clears every local trace of the logged-in user: scheduled jobs, user state, popups, saved
     * credentials, bet radio, both user streams and the analytics identities. It then refreshes
     * the bet slip and closes the picture-in-picture activity.
     */
    private fun logOutActions() {
        FairJobScheduler.shared.clearAllJobs()
        NoviAccountStorage.shared.userState = null
        NoviAccountStorage.shared.hasFetchedOnceUserBets = false
        NoviAccountStorage.shared.openUserPopUps = null
        LocalStorage.user.clearCredentials()
        betRadioServiceDelegate.stopPlayerAndClearNotification()
        streamCurrentUser.postValue(null)
        singleStreamCurrentUser.postValue(Response.createOnError(HandledException(Exception("logout"))))
        BetSlipManagerHandler.getBetSlipManager()?.updateBetSlip()
        handleFirebaseAnalyticsUserId()
        Optimove.getInstance().signOutUser()
        NoviAccountStorage.shared.lastLoginStartTime = null
        PipManager.finishCurrentPipActivity()
    }

    /**
     * Unlike logout, it skips logOutActions, so credentials, streams and analytics ids stay as
     * they are. It only reloads headers and fetches a new session after the server's response.
     */
    fun systemLogout() {
        val systemLogoutController = SystemLogoutController()
        disposable(systemLogoutController.response) {
            getApplicationHeaders{
                fetchSession {
                    Unit
                }
            }
        }
        systemLogoutController.fetchData()

    }

    /**
     * Each read copies the stored funds-visibility preference into the session's hideFunds before
     * formatting. It returns an empty string when there is no session.
     */
    val userFunds: String
        get() {
            val visible = LocalStorage.preferences.getFundsVisibility()
            NoviAccountStorage.shared.userSession?.hideFunds = visible

            return NoviAccountStorage.shared.userSession?.getDepositFund() ?: ""
        }

    /**
     * Applies the server's funds to the stored session and saves it back. It posts the user with
     * the given UpdateBetsType, and also on the event stream when postStreamCurrentUser is true.
     * Without a session, nothing is posted.
     */
    fun fetchUserFunds(
        updateBetsType: UpdateBetsType = UpdateBetsType.FETCHORUPDATE,
        postStreamCurrentUser: Boolean = true,
    ) {
        // The previous funds subscription is disposed so that repeated calls, such as from
        // fundsChanged socket events, do not stack handlers on the shared controller.
        userBetsFundsDisposable?.dispose()
        userBetsFundsDisposable = updateFundsController.response
            .subscribe {
                val userSession = user
                userSession?.updateFunds(it)
                NoviAccountStorage.shared.userSession = userSession

                userSession?.let { userModel ->
                    streamCurrentUser.postValue(
                        Response.createOnSuccess(
                            UserModelUpdateData(
                                userModel,
                                updateBetsType
                            )
                        )
                    )

                    if (postStreamCurrentUser) {
                        singleStreamCurrentUser.postValue(Response.createOnSuccess(userModel))
                    }
                }

            }

        updateFundsController.fetchData()
    }

    /**
     * Reloads the account's funds from the server (e.g. after a cash-out).
     */
    fun updateAccount() = fetchUserFunds()

    /**
     * Connects the account socket again; [restart] drops the current connection first.
     */
    fun connectWebSocket(restart: Boolean) = with(WebSocketManager.shared(HubType.account)) {
        if (restart) restartConnection("connectWebSocket") else startWebSocket("connectWebSocket")
    }

    /**
     * @param funds - Sets the deposit funds
     * @param withdrawableFunds - sets the withdrawable funds
     * @param postStreamCurrentUser - Will notify all Observers for singleStreamCurrentUser and streamCurrentUser (if true)
     * */
    fun updateUserFunds(funds: Double = 0.0, withdrawableFunds: Double = 0.0, postStreamCurrentUser: Boolean) {
        // Only a UserModel session is updated; any other GenericUserModel, or no session, returns
        // without changes. An omitted funds argument becomes 0.0 rather than the current value.
        // The existing bonus data is kept.
        val user = this.user
        if (user !is UserModel) return
        user.updateFunds(
            ServerWalletDetails(
                funds,
                withdrawableFunds,
                user.walletDetails?.bonusData
            )
        )
        NoviAccountStorage.shared.userSession = user
        fundsChangedLiveData.postValue(true)

        if (postStreamCurrentUser) {
            streamCurrentUser.postValue(
                Response.createOnSuccess(
                    UserModelUpdateData(
                        user
                    )
                )
            )
            singleStreamCurrentUser.postValue(Response.createOnSuccess(user))
        }
    }

    /**
     * Flips the stored preference and applies the new value to hideFunds. The visibility stream
     * gets the opposite value: for example, stored false becomes true, funds are hidden, and false
     * is posted.
     */
    fun toggleIncognito() {
        val fundsVisibility = !LocalStorage.preferences.getFundsVisibility()
        LocalStorage.preferences.putFundsVisibility(fundsVisibility)
        showHideFunds(fundsVisibility)
        streamFundVisibility.postValue(!fundsVisibility)
    }

    /**
     * Caches the response. When a callback is given, it gets the response. Otherwise the event
     * stream gets whether the withdraws list is non-empty, with a null list counting as empty and
     * therefore false.
     */
    fun getPendingWithdrawals(callback: ((PendingWithdrawsResponse) -> Unit)? = null) {
        disposable(pendingWithdrawsController.response) {
            pendingWithdrawsResponse = it
            if (callback != null) {
                callback.invoke(it)
            } else {
                val hasPendingWithdrawals = !it?.pendingWithdraws.orEmpty().isNullOrEmpty()
                hasPendingWithdrawalsBasedOnCall.postValue(hasPendingWithdrawals)
            }
        }
        pendingWithdrawsController.fetchData()
    }

    fun clearPendingWithdrawals(){
        pendingWithdrawsResponse = null
    }

    fun fetchPendingWithdrawals() : PendingWithdrawsResponse? {
        return pendingWithdrawsResponse
    }

    /**
     * Status is posted by postBetRadioStatus. This stream is not detached in stopObservation, so
     * the owner's lifecycle alone removes the observer.
     */
    fun observeBetRadio(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        betRadioStatusLiveData.observe(owner, observer)
    }

    fun postBetRadioStatus(betRadioStatus: Boolean?) {
        betRadioStatusLiveData.postValue(betRadioStatus)
    }

    fun observeProfitLoss(owner: LifecycleOwner,
                          observer: Observer<Double?>) {
        streamProfitLossAmount.observe(owner, observer)
    }

    fun observeRegister(owner: LifecycleOwner,
                        observer: Observer<Response<RegisterFieldsModel?>?>) {
        streamRegisterStructure.observe(owner, observer)
    }

    fun observeUser(owner: LifecycleOwner,
                    observer :Observer<Response<UserModelUpdateData>?>) {
        streamCurrentUser.observe(owner, observer)
    }

    fun clearStreamCurrentUser() {
        streamCurrentUser.postValue(null)
    }

    fun observeUserSingleStream(owner: LifecycleOwner,
                                observer :Observer<Response<GenericUserModel?>?>) {
        singleStreamCurrentUser.observe(owner, observer)
    }

    fun observeUserAndFundsChange(owner: LifecycleOwner,
                                  userObserver: Observer<Response<UserModelUpdateData>?>,
                                  fundsChangeObserver: Observer<Boolean>){
        observeUser(owner, userObserver)
        observeFundsChanged(owner, fundsChangeObserver)
    }

    fun observerRegisterUser(owner: LifecycleOwner,
                             observer: Observer<Response<GenericUserModel?>?>) {
        streamRegisteredUser.observe(owner, observer)
    }

    /**
     * @param observer will hold the response with pending withdraws True or False
     * */
    fun observerPendingWithdrawals(owner: LifecycleOwner,
                                   observer: Observer<Boolean>) {
        hasPendingWithdrawalsBasedOnCall.observe(owner, observer)
    }

    fun observeInboxIndicator(owner: LifecycleOwner,
                              observer :Observer<Boolean?>) {
        showInboxIndicatorMutable.observe(owner, observer)
    }

    fun observeFundsVisibility(owner: LifecycleOwner,
                               observer :Observer<Boolean?>) {
        streamFundVisibility.observe(owner, observer)
    }

    private fun observeFundsChanged(owner: LifecycleOwner, observer: Observer<Boolean>) {
        fundsChangedLiveData.observe(owner, observer)
    }

    /**
     * Replaces the list LiveData before observing, so each call gets a stream whose observer is
     * this one only. A menu fetched before this call is not replayed.
     */
    fun observeProductMenuList(owner: LifecycleOwner,
                               observer :Observer<ArrayList<Any>?>) {
        productMenuList = MutableLiveData()
        productMenuList.observe(owner, observer)
    }

    /**
     * Reposts the current session unchanged to both user streams, so observers run their popup
     * checks again. Nothing is posted without a session.
     */
    fun seenPostRegistrationPopUps() {
        NoviAccountStorage.shared.userSession?.let { user ->
            streamCurrentUser.postValue(
                Response.createOnSuccess(
                    UserModelUpdateData(
                        user
                    )
                )
            )
            singleStreamCurrentUser.postValue(Response.createOnSuccess(user))
        }
    }

    /**
     * Each of these observe methods creates a new LiveData before subscribing. The most recent
     * caller is the one that receives the next notification, and earlier observers stop receiving
     * any.
     */
    fun observeTimeLimitsNotification(lifecycleOwner: LifecycleOwner,
                                      observer: Observer<TimeLimitNotificationModel?>) {
        timeLimitNotification = MutableLiveData()
        timeLimitNotification.observe(lifecycleOwner, observer)
    }

    fun observeDepositLimitNotification(lifecycleOwner: LifecycleOwner,
                                        observer: Observer<LimitNotificationModel?>) {
        depositLimitNotification = MutableLiveData()
        depositLimitNotification.observe(lifecycleOwner, observer)
    }

    fun observeLossLimitNotification(lifecycleOwner: LifecycleOwner,
                                     observer: Observer<LossLimitNotificationModel?>) {
        lossLimitNotification = MutableLiveData()
        lossLimitNotification.observe(lifecycleOwner, observer)
    }

    fun observeTurnOverLimitsNotification(lifecycleOwner: LifecycleOwner,
                                          observer: Observer<TimeLimitNotificationModel?>) {
        turnOverLimitNotification = MutableLiveData()
        turnOverLimitNotification.observe(lifecycleOwner, observer)
    }

    fun observeAvailabilityLimitsNotification(lifecycleOwner: LifecycleOwner,
                                              observer: Observer<AvailabilityLimitsNotificationModel?>) {
        availabilityNotification = MutableLiveData()
        availabilityNotification.observe(lifecycleOwner, observer)
    }

    fun observeSessionTimeReached(lifecycleOwner: LifecycleOwner,
                                  observer: Observer<LimitNotification24SessionModel?>) {
        sessionTimeReachedNotification = MutableLiveData()
        sessionTimeReachedNotification.observe(lifecycleOwner, observer)
    }

    fun observeCmsMessageNotification(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<CmsWarningModel?>
    ) {
        cmsMessageNotification.observe(lifecycleOwner, observer)
    }

    /**
     * Resets the amount to null so the profit/loss display is not shown again.
     */
    fun userSeenProfitLoss() {
        streamProfitLossAmount.postValue(null)
    }

    /**
     * These menu flags default to false when there is no session or the server omits them.
     */
    private val isNoviLeagueAvailable: Boolean
        get() = NoviAccountStorage.shared.userSession?.enablePredictionChallenge ?: false

    private val isNoviboardAvailable: Boolean
        get() = NoviAccountStorage.shared.userSession?.showNoviboardSportsbook ?: false

    private val isGiftwheelAvailable: Boolean
        get() = NoviAccountStorage.shared.userSession?.showGiftwheelSportsbook ?: false

    /**
     * Fetches the fraud-detection blackbox id off the main thread and sends it with the
     * transaction details. When the id is null or empty, an EmptyBlackBoxId error is tracked and
     * no request is sent.
     */
    fun sendTransactionActionBlackBoxId(transactionMethod: String, transactionId: String, type: String) {
        viewModelScope.launch {
            val blackBoxId = getBlackBoxId()
            if (!blackBoxId.isNullOrEmpty()) {
                iovationPaymentInfoController.initRequest(blackBoxId, transactionMethod, transactionId, type)
                iovationPaymentInfoController.fetchData()
            } else {
                ErrorTracker.send(LogTypes.ERROR, "BLACK_BOX", "EmptyBlackBoxId")
            }
        }
    }

    /**
     * Stores a currency config built from the server model. A stream error or a missing model
     * falls back to handleCurrencyConfigFallback. The callback runs exactly once per response on
     * every path. The request is made with the lowercase app language.
     */
    fun fetchCurrencySettings(callback: (() -> Unit)? = null) {
        disposable(
            currencyConfigController.response,
            errorAction = {
                handleCurrencyConfigFallback()
                callback?.invoke()
            },
            action = { response ->
                val currencyModel = response?.getOrNull()
                if (currencyModel == null) {
                    handleCurrencyConfigFallback()
                    callback?.invoke()
                } else {
                    NoviAccountStorage.shared.currencyConfig = CurrencyConfig(currencyModel)
                    callback?.invoke()
                }
            },
        )
        currencyConfigController.apply {
            initRequest(NoviLanguageStorage.shared.getAppLocaleOrDefault.language.lowercase())
            fetchData()
        }
    }

    /**
     * Builds the fallback config from the fixed code "mx", the app locale's language and the
     * application context.
     */
    private fun handleCurrencyConfigFallback() {
        NoviAccountStorage.shared.currencyConfig =
            CurrencyConfig(
                "MX".lowercase(),
                NoviLanguageStorage.shared.getAppLocaleOrDefault.language,
                app.applicationContext
            )
    }

    /**
     * Re-authenticates with the stored refresh token. Without a token it emits a TOKENNOTFOUND
     * error on streamErrors and returns without calling callBack. A failed login or an unreadable
     * token leads to logout followed by callBack(null).
     */
    internal fun forceLoginUser(instantCallBack: ((UserLoginModel?) -> Unit)? = null,
                               callBack: (GenericUserModel?) -> Unit) {
        if (LocalStorage.user.getRefreshToken() == null) {
            streamErrors.onNext(
                Notification.createOnNext(NoviException(ExceptionsCode.TOKENNOTFOUND.code, ""))
            )
            return
        }
        // The non-null assertion relies on the null check just above; both read the same stored
        // value.
        val decryptedRefreshToken = cryptoManager.decrypt(
            LocalStorage.user.getRefreshToken()!!,
            NoviAccountStorage.shared.deviceId ?: ""
        )
        if (!decryptedRefreshToken.isNullOrEmpty()) {
            val autoLoginController = AutoLoginController(decryptedRefreshToken, NoviAccountStorage.shared.deviceId.orEmpty(),
                    NoviAccountStorage.shared.deviceInfos, locationInfos)
            disposable(autoLoginController.response) {
                val userData = it.getOrNull()
                if (it.isSuccess && userData != null) {
                    getApplicationHeaders {
                        handleUserLogin(userData, false, enableFingerPrint = false, streamError = false,
                            callBack = callBack)
                    }
                } else {
                    logout {
                        callBack(null)
                    }
                }
            }
            autoLoginController.fetchData()
        } else logout {
            callBack(null)
        }
    }

    /**
     * Writes the flag to the stored session. When the stream already holds a user, the flag is
     * also set on that object and both streams are reposted. With an empty stream, only the
     * session changes.
     */
    private fun showHideFunds(show: Boolean) {
        NoviAccountStorage.shared.userSession?.hideFunds = show
        streamCurrentUser.value?.let { currentValue ->
            currentValue.value?.let { updateData ->
                updateData.userModel.hideFunds = show
                streamCurrentUser.postValue(currentValue)
                // The non-null assertion holds because this runs inside the let on the same
                // currentValue.value.
                singleStreamCurrentUser.postValue(Response.createOnSuccess(currentValue.value!!.userModel))
            }
        }
    }

    /**
     * Applies a login result. It subscribes to account notifications, checks the last deposit,
     * tags analytics with the profile id, and stores the auto-login token, the no-depositor flag
     * and the user state. When isRememberMe is set, it stores the encrypted token. Finally it
     * publishes the session through updateUserModel.
     */
    internal fun handleUserLogin(data: UserLoginModel,
                                isRememberMe: Boolean,
                                enableFingerPrint: Boolean,
                                streamError: Boolean,
                                callBackAfterSBConfig: ((GenericUserModel?) -> Unit)? = null,
                                callBack: (GenericUserModel?) -> Unit) {
        // A login response that is not successful is handled as a logout. The error, with the
        // server's reason, is streamed only when requested, and both callbacks get null.
        if (data.success != true) {
            logout {
                if (streamError) {
                    LoginFailureHandler(true, data, this, callBackAfterSBConfig, callBack)(Unit)
                    return@logout
                }
                callBackAfterSBConfig?.invoke(null)
                callBack(null)
            }
            return
        }
        // Socket observation starts only when the login data includes a server user model.
        data.getServerUserModel()?.let { observeAccountState(it) }
        handleLastDepositFlag()
        if (data.getSession()?.isAuthenticated == true) {
            data.getSession()?.let { session ->
                val profileId = session.profileId
                Optimove.getInstance().setUserId(profileId.toString())
                FirebaseAnalytics.getInstance(app.applicationContext).setUserId(profileId.toString())
            }
            // lastLoginStartTime keeps the first login's time across re-logins. It is set only
            // while null, and only logout or silent logout clears it.
            if (NoviAccountStorage.shared.lastLoginStartTime == null) {
                NoviAccountStorage.shared.lastLoginStartTime = data.getSession()?.lastLogin
            }
        }
        WebActionsManager.actionFinished()
        huaweiWearManager.send(HuaweiMessageModel(HuaweiMessageModelDataTypes.LOGIN, data))
        WebActionsManager.actionFinished()
        NoviAccountStorage.shared.autoLoginToken = data.autoLoginToken
        NoviAccountStorage.shared.showNoDepositors = data.showNoDepositors ?: false
        NoviAccountStorage.shared.userState = data.userState
        // Credentials are saved only for remember-me logins with a non-empty token. They are
        // encrypted with the device id, and enableFingerPrint is stored alongside.
        if (isRememberMe) {
            val autoLoginToken = NoviAccountStorage.shared.autoLoginToken
            if (!autoLoginToken.isNullOrEmpty()) {
                val encryptedToken = cryptoManager.encrypt(autoLoginToken, NoviAccountStorage.shared.deviceId ?: "")
                LocalStorage.user.putCredentials(encryptedToken, enableFingerPrint)
            }
        }
        // Without a session in the login response a new one is fetched first
        val genericUserModel = data.getSession() ?: fetchSession {
            updateUserModel(it, callBackAfterSBConfig, callBack)
        }
        updateUserModel(genericUserModel as? GenericUserModel, callBackAfterSBConfig, callBack)
    }

    /**
     * Stores and publishes the user, then reloads the sportsbook and account configs.
     * callBackAfterSBConfig runs when the sportsbook config arrives, and callBack runs once both
     * configs have arrived. If the headers are empty, they are fetched before the configs.
     */
    private fun updateUserModel(user: GenericUserModel?,
                                callBackAfterSBConfig: ((GenericUserModel?) -> Unit)? = null,
                                callBack: ((GenericUserModel?) -> Unit)? = null) {
        dispatchGroupConfig = DispatchGroup()
        // Both responses are registered on the new group before either fetch starts, so a fast
        // response cannot complete the group before notify is set.
        dispatchGroupDisposable(dispatchGroupConfig, sportsBookConfigController.response) {
            callBackAfterSBConfig?.invoke(user)
        }
        dispatchGroupDisposable(dispatchGroupConfig, accountConfigController.response)
        NoviAccountStorage.shared.userSession = user
        if (user != null) {
            streamCurrentUser.postValue(Response.createOnSuccess(UserModelUpdateData(user)))
            singleStreamCurrentUser.postValue(Response.createOnSuccess(user))
        }
        // A stored user that is not authenticated while a refresh token is saved triggers a
        // re-login. This happens only when a callback exists to receive its result.
        if (user != null && user.isAuthenticated == false
            && LocalStorage.user.getRefreshToken() != null && callBack != null) {
            forceLoginUser(null, callBack)
        }
        saveUserDetails(user)
        dispatchGroupConfig.notify {
            callBack?.invoke(user)
        }
        val configOp = {
            sportsBookConfigController.fetchData()
            accountConfigController.initRequest(null)
            accountConfigController.fetchData()
        }
        if (ConnectionStorage.headers.isEmpty()) {
            getApplicationHeaders(configOp)
        } else {
            configOp()
        }
    }

    /**
     * The first matching branch wins. Nothing is posted when the server does not ask for a warning
     * or the warning is disabled. Null is posted when it is disabled for casino. A cached, enabled
     * warning is posted directly. Otherwise it is fetched.
     */
    internal fun observeCmsWarningState(data: ServerUserModel) {
        val cmsWarning = NoviAccountStorage.shared.cmsWarning
        // The first matching condition decides which notification is posted
        when {
            data.showNotificationWarning != true || cmsWarning?.isDisabled() == true -> Unit
            cmsWarning?.isDisabledForCasino() == true -> postCmsMessageNotification(null)
            cmsWarning?.cachedCmsWarning?.isEnabled == true ->
                postCmsMessageNotification(NoviAccountStorage.shared.cmsWarning?.cachedCmsWarning)
            // Nothing cached yet: the warning is fetched, then stored and posted.
            else -> CmsWarningFetchFallback(emptyArray(), this).invoke(null)
        }
    }

    internal fun postCmsMessageNotification(data: CmsWarningModel?) {
        cmsMessageNotification.postValue(data)
    }

    /**
     * Registers every account notification type with the subscribe manager, then replaces the
     * single state subscription. Each socket event is routed by its type to a session, funds, KYC,
     * inbox, limits or logout action.
     */
    internal fun observeAccountState(user: ServerUserModel) {
        accountSubscribeManager.observeFreeBetStatus(user)
        accountSubscribeManager.observeKycUpdate(user)
        accountSubscribeManager.observeKycCategory(user)
        accountSubscribeManager.observeInboxMessageActivation(user)
        accountSubscribeManager.observeInboxMessageExpiration(user)
        accountSubscribeManager.observePromoCodeChange(user)
        accountSubscribeManager.observeDepositLimit(user)
        accountSubscribeManager.observeTimeLimit(user)
        accountSubscribeManager.observeLossLimit(user)
        accountSubscribeManager.observeSessionTimeReached(user)
        accountSubscribeManager.observeFundsUpdated(user)
        accountSubscribeManager.observeLogout(user)
        accountSubscribeManager.observeSystemLogout(user)
        accountSubscribeManager.observeAMLForms(user)
        accountStateDisposable?.dispose()
        accountStateDisposable = accountSubscribeManager.accountStateSubject.subscribe { subscriber: SocketSubscriber ->
            when (subscriber.value) {
                AccountNotification.kycStatus.type -> {
                    // Socket payloads are Gson LinkedTreeMaps, so booleans arrive as Boolean and
                    // numbers as Double. A missing IsKycValid falls back to the current session's
                    // KYC status.
                    val isKycValid = subscriber.allData?.get("IsKycValid") as? Boolean
                    observeKycStatus(isKycValid ?: !isNotKycVerified)
                }
                AccountNotification.kycCategory.type -> {
                    val isValid = subscriber.allData?.get("IsValid") as? Boolean
                    val status = subscriber.allData?.get("Status") as? Double
                    val categoryId = subscriber.allData?.get("CategoryId") as? Double
                    // Events without all three fields are dropped. The Double values are truncated
                    // to Int before the request; for example, 3.0 becomes 3.
                    if (isValid == null || status == null || categoryId == null) return@subscribe
                    updateKycCategory(categoryId.toInt(), isValid, status.toInt())
                }
                AccountNotification.freebetChange.type -> {
                    observeInboxIndicatorNotification()
                }
                AccountNotification.promoCodeChange.type,
                AccountNotification.inboxMessageActivation.type,
                AccountNotification.inboxMessageExpiration.type -> {
                    observeInboxIndicatorNotification()
                }
                AccountNotification.timeLimitsReached.type -> {
                    // Each limit event first refreshes the user's limits on the server side. The
                    // notification is then built only when the event has a payload.
                    updateLimitSession()
                    val allData = subscriber.allData ?: return@subscribe
                    postTimeLimitsNotification(TimeLimitNotificationModel(allData))
                }
                AccountNotification.lossLimitsReached.type -> {
                    updateLimitSession()
                    val allData = subscriber.allData ?: return@subscribe
                    val lossLimitModel = LossLimitNotificationModel(allData)
                    // A loss-limit event whose first limit is already marked reached is not
                    // posted.
                    if (lossLimitModel.limits?.firstOrNull()?.reached == true) return@subscribe
                    postLossLimitsNotification(lossLimitModel)
                }
                AccountNotification.depositLimitsReached.type -> {
                    updateLimitSession()
                    val limitModel = mapDataToModel(subscriber.allData)
                    // The deposit model is posted only when the payload has no "Type" key. With
                    // that key present, mapDataToModel builds a session model and the cast fails,
                    // so nothing is posted.
                    postDepositLimitNotification(limitModel as? LimitNotificationModel ?: return@subscribe)
                }
                AccountNotification.fundsChanged.type -> {
                    fetchUserFunds()
                }
                AccountNotification.playerLogout.type -> {
                    val clientNotification = subscriber.allData?.get("ClientNotification") as? Boolean
                    val isSystemLogout = subscriber.allData?.get("SystemLogout") as? Boolean
                    handlePlayerLogout().invoke(Pair(clientNotification, isSystemLogout))
                }
                AccountNotification.sessionLimitReached.type -> {
                    val sessionModel = mapDataToModel(subscriber.allData) as? LimitNotification24SessionModel ?: return@subscribe
                    postSessionTimeReached(sessionModel)
                    // Only a reached session limit at step 100.0 forces a system logout. Lower
                    // steps are just posted as notifications.
                    if (sessionModel.sessionInfo.reached == true && sessionModel.sessionInfo.reachedStep == 100.0) {
                        systemLogout()
                    }
                }
                AccountNotification.AmlFormTriggered.type -> {
                    // The form sysname is sent to the server, and the session is refetched after
                    // the response so the AML state from the server reaches the stored user.
                    val formSysname = mapDataFormAMLUpdate(subscriber.allData)
                    disposable(updateAMLFormSessionController.response) {
                        fetchSession { }
                    }
                    updateAMLFormSessionController.initRequest(formSysname)
                    updateAMLFormSessionController.fetchData()
                }
            }
        }
    }

    /**
     * Null data gives an empty string. When the Info map or its formSysname is missing, toString
     * on null yields the text "null". A failed cast returns an empty string.
     */
    private fun mapDataFormAMLUpdate(data: LinkedTreeMap<String, Any?>?): String {
        if (data == null) {
            return ""
        }
        return try {
            val info = data["Info"] as? LinkedTreeMap<*, *>
            info?.get("formSysname").toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * When a system logout comes with a client notification, the UI is notified instead of logging
     * out here. A system logout alone runs systemLogout. Any other logout event logs out only an
     * authenticated user.
     */
    private fun handlePlayerLogout(): (Pair<Boolean?, Boolean?>) -> Unit = { pair ->
        val (clientNotification, isSystemLogout) = pair
        if (isSystemLogout == true && clientNotification == true) {
            postForcePlayerLogout(clientNotification)
        } else if (isSystemLogout == true) {
            systemLogout()
        } else if (NoviAccountStorage.shared.userSession?.isAuthenticated == true) {
            logout()
        }
    }

    private fun observeKycStatus(isKycValid: Boolean) {
        showKYCVerification?.postValue(isKycValid)
    }

    /**
     * The request is initialised before subscribing. A session refetch after the response brings
     * the new category into the stored user.
     */
    private fun updateKycCategory(categoryId: Int, isValid: Boolean, status: Int) {
        kycCategoryController.initRequest(categoryId, isValid, status)
        disposable(kycCategoryController.response) {
            fetchSession { }
        }
        kycCategoryController.fetchData()
    }

    /**
     * The previous subscription is disposed so that repeated inbox-related events leave a single
     * handler. The indicator stream gets userHasMessages from each response.
     */
    private fun observeInboxIndicatorNotification() {
        inboxIndicatorDisposable?.dispose()
        inboxIndicatorDisposable = inboxIndicatorController.response.subscribe {
            showInboxIndicatorMutable.postValue(it.userHasMessages)
        }
        inboxIndicatorController.initRequest()
        inboxIndicatorController.fetchData()
    }

    /**
     * Null users are ignored. Otherwise it stores the new terms version as the open popups, the
     * user's odds type and the session itself.
     */
    internal fun saveUserDetails(user: GenericUserModel?) {
        if (user == null) return
        NoviAccountStorage.shared.openUserPopUps = user.newTncsVersion
        NoviAccountStorage.shared.putOddsRepresentation(OddType(user.oddType, true))
        NoviAccountStorage.shared.userSession = user
    }

    /**
     * The timer is created and started only when no reference exists yet. Its expiry refetches the
     * session after sessionRefreshTimeMilis, that is, 600000 ms. Every call then resets the
     * countdown.
     */
    internal fun resetCountDownTimer() {
        viewModelScope.launch {
            if (countDownTimer == null) {
                val timer = CountDownTimer(sessionRefreshTimeMilis, TimeUnit.MILLISECONDS)
                timer.operation = {
                    fetchSession { }
                }
                countDownTimer = WeakReference(timer)
                countDownTimer?.get()?.start()
            }
            countDownTimer?.get()?.reset()
        }
    }

    /**
     * The blackbox is read on the IO dispatcher and awaited, so callers suspend instead of
     * blocking the main thread.
     */
    private suspend fun getBlackBoxId(): String? {
        var blackBoxId: String? = null
        val response = viewModelScope.async(Dispatchers.IO) {
            blackBoxId = FraudForceManager.getInstance().getBlackbox(app.applicationContext)
        }
        response.await()
        return blackBoxId
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue calls
     * elsewhere.
     */
    fun setInboxLiveData(inboxNotificationVisible: Boolean) {
        showInboxIndicatorMutable.value = inboxNotificationVisible
    }

    /**
     * Builds the menu on the IO dispatcher from the session's three feature flags and posts it to
     * the stream most recently set up by observeProductMenuList.
     */
    fun fetchProductMenu() {
        viewModelScope.launch(Dispatchers.IO) {
            productMenuList.postValue(
                dataFactory.createProductMenu(isNoviLeagueAvailable, isNoviboardAvailable, isGiftwheelAvailable)
            )
        }
    }

    /**
     * The presence of a "Type" key chooses the 24-hour session model; any other payload becomes a
     * generic limit model. Null data yields null.
     */
    private fun mapDataToModel(data: LinkedTreeMap<String, Any?>?): Any? {
        if (data == null) return null
        return if (data.containsKey("Type")) LimitNotification24SessionModel(data) else LimitNotificationModel(data)
    }

    private fun postDepositLimitNotification(data: LimitNotificationModel) {
        depositLimitNotification.postValue(data)
    }

    private fun postLossLimitsNotification(data: LossLimitNotificationModel) {
        lossLimitNotification.postValue(data)
    }

    private fun postTimeLimitsNotification(data: TimeLimitNotificationModel) {
        timeLimitNotification.postValue(data)
    }

    private fun postSessionTimeReached(data: LimitNotification24SessionModel) {
        sessionTimeReachedNotification.postValue(data)
    }

    /**
     * Triggers a limits refresh on the server and ignores the response body.
     */
    private fun updateLimitSession() {
        disposable(updateUserLimitsController.response) { }
        updateUserLimitsController.fetchData()
    }

    /**
     * The value goes to the current observer, and the instance is then replaced. A later event is
     * seen only after observeForcedPlayerLogout is called again.
     */
    private fun postForcePlayerLogout(clientNotification: Boolean?) {
        forcePlayerLogoutMutable.postValue(clientNotification)
        forcePlayerLogoutMutable = MutableLiveData()
    }

    fun observeForcedPlayerLogout(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean?>) {
        forcePlayerLogoutMutable = MutableLiveData()
        forcePlayerLogoutMutable.observe(lifecycleOwner, observer)
    }

    /**
     * After logout, the analytics user id is set back to the app instance id, or to null when that
     * id cannot be read.
     */
    private fun handleFirebaseAnalyticsUserId() {
        FirebaseAnalytics.getInstance(app.applicationContext).apply {
            appInstanceId
                .addOnSuccessListener { setUserId(it) }
                .addOnFailureListener { setUserId(null) }
        }
    }

    /**
     * Returns a handler that adopts the server language only when no local language is set yet,
     * and then reloads currency settings for it. Later calls leave the chosen language unchanged.
     */
    internal fun handleAppLocalLanguageConfiguration(): (String) -> Unit = { serverLanguage ->
        if (NoviLanguageStorage.shared.localAppLanguage == null) {
            NoviLanguageStorage.shared.localAppLanguage = serverLanguage
            fetchCurrencySettings()
        }
    }

    /**
     * Requests the last payment information and ignores the response body here.
     */
    private fun handleLastDepositFlag() {
        disposable(accountLastPaymentController.response) { }
        accountLastPaymentController.fetchData()
    }

    /**
     * Stops the timer and clears the weak reference before the base class clears the model, so no
     * session refetch fires after the model is gone.
     */
    override fun onCleared() {
        countDownTimer?.get()?.stop()
        countDownTimer?.clear()
        super.onCleared()
    }
}
