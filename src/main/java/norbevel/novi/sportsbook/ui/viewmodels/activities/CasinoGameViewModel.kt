/*
 * View model for a casino game screen that can host a main game (GAME_DEFAULT) and a second game
 * (GAME_EXTRA). handleGameRequest fetches play data, builds the launch URL, records each game's
 * provider and reality-check interval, and posts its favourite state. The interval and demo flag
 * of each game decide whether reality check is enabled on the server and account notifications are
 * subscribed to. Each notification becomes a spannable popup message, and popup clicks send update
 * requests that can finish the screen. The observe functions replace their LiveData, so screens
 * must call them before any values are posted, and the demo setters must run before the game is
 * fetched.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.annotation.SuppressLint
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.managers.PlaytimeReminderHelper
import norbevel.novi.sportsbook.models.casino.models.RealityCheckGameModel
import norbevel.novi.sportsbook.models.casino.models.TypeOfClickForCasinoRealityCheck
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.CasinoFavouritesController
import novi.norbevel.library.casino.controllers.CasinoGameRealityCheckEnableController
import novi.norbevel.library.casino.controllers.CasinoGameRealityCheckUpdateController
import novi.norbevel.library.casino.controllers.CasinoPlayGameController
import novi.norbevel.library.casino.controllers.CasinoToggleFavouriteController
import novi.norbevel.library.casino.models.CasinoPlayGame
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler
import novi.norbevel.library.managers.AccountSubscribeManager
import novi.norbevel.library.signalr.AccountNotification

class CasinoGameViewModel(
    app: VelbetecApplication,
) : BaseViewModel(app) {

    /**
     * PLAY_N_GO must match the provider sysname exactly, while AMUSNET only has to appear in the
     * lowercased provider sysname; the last three keys are read from the INFO map of a
     * reality-check notification.
     */
    companion object {
        const val PLAY_N_GO = "PlayNGo"
        const val AMUSNET = "amusnet"
        const val USER_ALREADY_EXISTS = "User already exists in cache"
        const val INFO = "Info"
        const val MINUTES_PLAYING = "minutesPlaying"
        const val TOTAL_BET = "totalBet"
        const val PNL = "pnL"
    }

    /**
     * Handed to the play-game controller. It finishes the screen with BANNED_FROM_CASINO, using
     * postValue so it may run off the main thread.
     */
    private val exceptionHandler = CasinoBannedExceptionHandler {
        finishActivityLiveData.postValue(CasinoGameFinishResult.BANNED_FROM_CASINO)
    }

    /**
     * Each controller is built on first use, and its response subject is subscribed through
     * subscribeToRequest before its request is started.
     */
    private val casinoPlayGameController: CasinoPlayGameController by lazy { CasinoPlayGameController(exceptionHandler) }
    private val casinoToggleFavouritesController: CasinoToggleFavouriteController by lazy { CasinoToggleFavouriteController() }
    private val casinoFavouritesController: CasinoFavouritesController by lazy { CasinoFavouritesController() }
    private val casinoGameRealityCheckEnableController: CasinoGameRealityCheckEnableController by lazy { CasinoGameRealityCheckEnableController() }
    private val casinoGameRealityCheckUpdateController: CasinoGameRealityCheckUpdateController by lazy { CasinoGameRealityCheckUpdateController() }
    private val accountSubscribeManager: AccountSubscribeManager by lazy { AccountSubscribeManager() }

    /**
     * Filled by setProviderGame from fetched play data and read by isAmusnetGameInDemo, so both
     * stay null until a fetch succeeds.
     */
    private var firstProviderSysname: String? = null
    private var secondProviderSysname: String? = null

    private var firstGameSysname: String? = null

    fun setFirstGameSysname(sysname: String?) {
        firstGameSysname = sysname
    }

    fun getFirstGameSysname() = firstGameSysname

    private var secondGameSysname: String? = null

    fun setSecondGameSysname(sysname: String?) {
        secondGameSysname = sysname
    }

    fun getSecondGameSysname() = secondGameSysname

    /**
     * Set only by the two demo setters, and read when deciding on reality-check subscription and
     * Amusnet demo mode.
     */
    var isMainGameInDemo: Boolean = false
        private set
    var isSecondaryGameInDemo: Boolean = false
        private set
    var isInDoubleGame: Boolean? = false
        private set
    /**
     * -1 means no interval; any value above -1, including 0, counts as set.
     */
    private var gameOneRealityCheckInterval = -1
    private var gameTwoRealityCheckInterval = -1

    /**
     * This boolean is used to check if we must(or not) subscribe on
     * SignalR and listen for realityCheck message.
     * Function actually checks 2 things.
     * (1) for the primary game we must subscribe when non-demo mode and the gameRealityCheck interval is set
     *      and must unsubscribe when primary game is in demo
     * (2) for the secondary game we must subscribe when non-demo mode and the gameRealityCheck interval is set
     *      and must unsubscribe when secondary game is in demo
     */
    private val shouldSubscribeForRealityCheck
        get() = when {
            // If condition
            !hasAlreadySubscribeToRealityCheckSignalR &&
                    ((!isMainGameInDemo && gameOneRealityCheckInterval > -1) ||
                    (!isSecondaryGameInDemo && gameTwoRealityCheckInterval > -1)) -> true

            // Else if
            hasAlreadySubscribeToRealityCheckSignalR &&
                    (isMainGameInDemo || gameOneRealityCheckInterval <= -1) &&
                    (isSecondaryGameInDemo || gameTwoRealityCheckInterval <= -1) -> false

            // Else -> null means do nothing
            else -> null
        }

    /**
     * Set true when the notification subscription starts, and false on unsubscribe or after a
     * successful RESET, so repeated calls to handleRealityCheck neither enable nor unsubscribe
     * twice.
     */
    private var hasAlreadySubscribeToRealityCheckSignalR = false
    var profileId: Int? = null
    private var accountStateDisposable: Disposable? = null

    enum class CasinoGameFinishResult {
        REALITY_CHECK_FINISH,
        BANNED_FROM_CASINO,
    }

    enum class CasinoGameRealityCheckHyperlink {
        GAME_HISTORY,
        RESPONSIBLE_GAMBLING
    }

    enum class CASINO_GAME {
        GAME_DEFAULT,
        GAME_EXTRA
    }

    /**
     * These are vars because each observe function swaps in a fresh instance, which drops any
     * earlier value and leaves older observers on the discarded instance.
     */
    private var toggleFavouritesLiveData = MutableLiveData<Pair<Boolean?, CASINO_GAME>>()

    private var realityCheckLiveData = MutableLiveData<RealityCheckGameModel>()
    private var secondGameSysName = MutableLiveData<Pair<String, CASINO_GAME>>()

    private var finishActivityLiveData = MutableLiveData<CasinoGameFinishResult>()
    private var realityCheckHyperlinks = MutableLiveData<CasinoGameRealityCheckHyperlink>()

    fun observeToggleFavourite(owner: LifecycleOwner, observer: Observer<Pair<Boolean?, CASINO_GAME>>) {
        toggleFavouritesLiveData = MutableLiveData()
        toggleFavouritesLiveData.observe(owner, observer)
    }

    fun observeSecondGameSysname(owner: LifecycleOwner, observer: Observer<Pair<String, CASINO_GAME>>) {
        secondGameSysName = MutableLiveData()
        secondGameSysName.observe(owner, observer)
    }

    fun observePopUpForRealityCheckGame(owner: LifecycleOwner, observer: Observer<RealityCheckGameModel>) {
        realityCheckLiveData = MutableLiveData()
        realityCheckLiveData.observe(owner, observer)
    }

    fun observeHyperlinkForRealityCheckGame(owner: LifecycleOwner, observer: Observer<CasinoGameRealityCheckHyperlink>) {
        realityCheckHyperlinks = MutableLiveData()
        realityCheckHyperlinks.observe(owner, observer)
    }

    fun observeActivityFinish(owner: LifecycleOwner, observer: Observer<CasinoGameFinishResult>) {
        finishActivityLiveData = MutableLiveData()
        finishActivityLiveData.observe(owner, observer)
    }

    var isInFullScreenMode: Boolean? = false

    /**
     * Only the favourite, second game sysname and popup observers are removed here; hyperlink and
     * finish observers stay until LiveData removes them when the owner is destroyed.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        toggleFavouritesLiveData.removeObservers(owner)
        secondGameSysName.removeObservers(owner)
        realityCheckLiveData.removeObservers(owner)
    }

    /**
     * Only builds the message from values already parsed and posts it to the popup observer.
     */
    private fun listenSignalRNotificationForRealityCheck(pnl: Double, totalBet: Double, minutesPlaying: Double) {
        realityCheckLiveData.postValue(RealityCheckGameModel(getRealityCheckMessage(pnl, totalBet, minutesPlaying)))
    }

    @SuppressLint("CheckResult")
    private fun fetchGameData(
        sysname: String?,
        isDemo: Boolean,
        gameType: CASINO_GAME,
        callBackUrl: (CasinoGameDataModel?) -> Unit,
        callBackData: (String?) -> Unit,
    ) {
        // The subscription is made before initRequest and fetchData so the response is not missed,
        // and the handler moves to the main dispatcher before touching callbacks.
        casinoPlayGameController.response.subscribeToRequest { result ->
            viewModelScope.launch(Dispatchers.Main) {
                val data = result.getOrNull()
                // A failed or empty result reaches the caller as null, and no interval, favourite
                // or provider is recorded.
                if (data == null) {
                    callBackUrl.invoke(null)
                    return@launch
                }
                try {
                    // A missing interval becomes -1, so this game is treated as having no reality
                    // check.
                    handleRealityCheck(data.mtRealityCheckInterval ?: -1, gameType)
                    toggleFavouritesLiveData.postValue(Pair(data.gameParams?.isFavorite, gameType))

                    setProviderGame(gameType, data.providerSysname)
                    // Shared by both games, so the last response to arrive sets the limit.
                    PlaytimeReminderHelper.playtimeLimit = data.realityCheckInterval
                    callBackUrl.invoke(
                        CasinoGameDataModel(
                            if (data.providerSysname == PLAY_N_GO) handlePlayNGo(data) else data.frameSrc,
                            data.caption,
                            data.noDemoPlayAllowed,
                            data.isReal,
                            data.gameParams?.isBingoLive
                        )
                    )
                } catch (e: Exception) {
                    // An exception in any earlier step is only printed, so callBackUrl may then
                    // never be invoked.
                    e.printStackTrace()
                }
            }
        }
        // A null sysname is sent as an empty string.
        casinoPlayGameController.initRequest(sysname.orEmpty(), isDemo)
        casinoPlayGameController.fetchData()
    }

    private fun setProviderGame(gameType: CASINO_GAME, provider: String?) {
        if (gameType == CASINO_GAME.GAME_DEFAULT) this.firstProviderSysname = provider else this.secondProviderSysname = provider
    }

    /**
     * Builds a PlayNGo container launch URL from gameParams. The interval text is parsed as whole
     * minutes and multiplied by 60: "15" gives 900, and a missing or non-numeric value falls back
     * to 30, giving 1800.
     */
    private fun handlePlayNGo(data: CasinoPlayGame?): String {
        val gameParams = data?.gameParams
        val realityCheckMinutes = (gameParams?.rcintervaltime?.toIntOrNull() ?: 30) * 60
        return "${gameParams?.launchUrl}/casino/ContainerLauncher?" +
                "pid=${gameParams?.pid}&gid=${gameParams?.gameId}&lang=${gameParams?.language}" +
                "&practice=${gameParams?.mode}&ticket=${gameParams?.sessionId}" +
                "&lobby=window.location.origin + '/redirect?url=promoGameClose/" +
                "&country=${gameParams?.country}&reloadgame=window.location.origin + '/redirect?message=' + " +
                "${data?.gameSysname}&autoplaylimits=1&autoplayreset=1': &rccurrentsessiontime=0" +
                "&rcintervaltime=$realityCheckMinutes&rcaccounthistoryurl=0&rcexiturl=window.location.origin + '/redirect?url=promoGameClose/" +
                "&rchistoryurlmode=open&RemoveExit=true&demo=2&channel=mobile"
    }

    @SuppressLint("CheckResult")
    fun handleGameRequest(
        sysname: String?,
        isDemo: Boolean,
        callback: (CasinoGameDataModel?) -> Unit,
        callbackData: (String?) -> Unit,
        gameType: CASINO_GAME
    ) {
        // Public entry point; it forwards the callbacks and game slot to fetchGameData.
        fetchGameData(sysname, isDemo, gameType, { callback(it) }, { callbackData(it) })
    }

    @SuppressLint("CheckResult")
    fun updateFavourites(sysname: String?, profileId: Int?, casinoGameType: CASINO_GAME) {
        // After the toggle returns, favourites are fetched again so the stored list and the star
        // state match the server.
        casinoToggleFavouritesController.response.subscribeToRequest {
            fetchFavourites(sysname, casinoGameType)
        }
        // The match ignores case. The request's last argument is true when the game is not in the
        // stored list, which includes a null list.
        val favGame = NoviCasinoStorage.shared.favouritesSysNames?.firstOrNull { sysname.equals(it, true) }
        casinoToggleFavouritesController.initRequest(profileId, sysname, favGame == null)
        casinoToggleFavouritesController.fetchData()
    }

    @SuppressLint("CallSuper", "CheckResult")
    private fun fetchFavourites(sysname: String?, casinoGameType: CASINO_GAME, secondGameSysname: String? = null) {
        casinoFavouritesController.response.subscribeToRequest { layoutCategory ->
            NoviCasinoStorage.shared.isFavouritesChanged.invoke(layoutCategory)
            notifyGameIsFavourite().invoke(Pair(sysname, casinoGameType))

            secondGameSysname?.let {
                notifyGameIsFavourite().invoke(Pair(secondGameSysname, CASINO_GAME.GAME_EXTRA))
            }
        }
        casinoFavouritesController.fetchData()
    }

    /**
     * Lets the screen push which game is open in which slot to the second game sysname observer.
     */
    fun postSysnameGameOpen(value: Pair<String, CASINO_GAME>) {
        secondGameSysName.postValue(value)
    }

    /**
     * The interval is stored before the subscription check, because that check reads both games'
     * stored intervals.
     */
    fun handleRealityCheck(gameInterval: Int, gameType: CASINO_GAME) {
        setRealityCheckIntervals().invoke(Pair(gameInterval, gameType))
        handleRealityCheckSubscription()
    }

    /**
     * Returns a function that posts true for the slot when the sysname matches any stored
     * favourite ignoring case; a null list gives false.
     */
    private fun notifyGameIsFavourite(): (Pair<String?, CASINO_GAME>) -> Unit {
        return { pair ->
            val isFav =
                NoviCasinoStorage.shared.favouritesSysNames?.firstOrNull {
                    pair.first.equals(it, true)
                } != null
            toggleFavouritesLiveData.postValue(Pair(isFav, pair.second))
        }
    }

    private fun realityCheckUpdate(key: TypeOfClickForCasinoRealityCheck) {
        casinoGameRealityCheckUpdateController.response.subscribeToRequest {
            // Only a successful RESET finishes the screen and stops listening; other keys just
            // send the update.
            if (it.success == true && key == TypeOfClickForCasinoRealityCheck.RESET) {
                finishActivityLiveData.postValue(CasinoGameFinishResult.REALITY_CHECK_FINISH)
                unsubscribeFromSignalRForRealityCheck()
                hasAlreadySubscribeToRealityCheckSignalR = false
            }
        }
        casinoGameRealityCheckUpdateController.initRequest(key.text)
        casinoGameRealityCheckUpdateController.fetchData()
    }

    private fun realityCheckEnable() {
        casinoGameRealityCheckEnableController.response.subscribeToRequest { response ->
            if (response.success == true || response.error?.message == USER_ALREADY_EXISTS) {
                subscribeToSignalRforRealityCheck()
            }
        }
        casinoGameRealityCheckEnableController.initRequest()
        casinoGameRealityCheckEnableController.fetchData()
    }

    private fun subscribeToSignalRforRealityCheck() {
        // A null profileId is sent as 0. The earlier disposable is disposed first so only one
        // listener handles notifications.
        accountSubscribeManager.observeRealityCheck(profileId ?: 0)
        accountStateDisposable?.dispose()
        hasAlreadySubscribeToRealityCheckSignalR = true

        val accountStateSubject = accountSubscribeManager.accountStateSubject
        accountStateDisposable = accountStateSubject.subscribe {
            if (it.value == AccountNotification.realityCheck.type) {
                // pnl and totalBet arrive as strings and are parsed to Double, so "12.5" gives
                // 12.5 and "abc" or a missing key gives 0.0. minutesPlaying must already be a
                // Double, and any other type gives 0.0.
                val info = (it.allData?.get(INFO) as? Map<*, *>)
                info?.let {
                    val pnl = info[PNL]?.let { pnl -> (pnl as? String)?.toDoubleOrNull() ?: 0.0 } ?: 0.0
                    val totalBet = info[TOTAL_BET]?.let { totalBet -> (totalBet as? String)?.toDoubleOrNull() ?: 0.0 } ?: 0.0
                    val minutesPlaying = info[MINUTES_PLAYING] as? Double ?: 0.0

                    listenSignalRNotificationForRealityCheck(pnl, totalBet, minutesPlaying)
                }
            }
        }
    }

    private fun unsubscribeFromSignalRForRealityCheck() {
        hasAlreadySubscribeToRealityCheckSignalR = false
        accountSubscribeManager.removeRealityCheckSubscription()
    }

    private fun getRealityCheckMessage(
        pnl: Double,
        totalBet: Double,
        minutesPlaying: Double
    ): SpannableStringBuilder {
        // A pnl of zero counts as lost. All amounts are shown as absolute values, so only this
        // word carries the sign: pnl -25.0, totalBet 100.0 and minutes 47.9 read as 47 minutes,
        // 100 bet, lost 25.
        val wonOrLost = app.getString(if (pnl > 0) R.string.reality_check_message_won else R.string.reality_check_message_lost)
        val gameHistory = app.getString(R.string.reality_check_game_history)
        val responsibleGambling = app.getString(R.string.reality_check_responsible_gambling)
        // The two link texts are formatted into this part, and the clickable spans below are
        // attached to those same strings.
        val value = app.getString(R.string.reality_check_message_part_three, gameHistory, responsibleGambling)

        return SpannableStringBuilder()
                .append(app.getString(R.string.reality_check_message_part_one_new))
                .append(" ${abs(minutesPlaying).toInt()} ${app.getString(R.string.reality_check_message_minutes)}, ")
                .append(app.getString(R.string.reality_check_message_part_two_new))
                .append(" ${abs(totalBet).currencyFormatted()}")
                .append(" $wonOrLost ${abs(pnl).currencyFormatted()}. ")
                .append(value)
                .withClickableSpan(gameHistory) {
                    handleHyperlink(CasinoGameRealityCheckHyperlink.GAME_HISTORY)
                }
                .withClickableSpan(responsibleGambling) {
                    handleHyperlink(CasinoGameRealityCheckHyperlink.RESPONSIBLE_GAMBLING)
                }
    }

    /**
     * Posts the clicked link so the screen can open the matching page.
     */
    private fun handleHyperlink(hyperlink: CasinoGameRealityCheckHyperlink) {
        when (hyperlink) {
            CasinoGameRealityCheckHyperlink.GAME_HISTORY -> {
                realityCheckHyperlinks.postValue(CasinoGameRealityCheckHyperlink.GAME_HISTORY)
            }
            CasinoGameRealityCheckHyperlink.RESPONSIBLE_GAMBLING -> {
                realityCheckHyperlinks.postValue(CasinoGameRealityCheckHyperlink.RESPONSIBLE_GAMBLING)
            }
        }
    }

    /**
     * Worked cases: not yet subscribed, main game real with interval 30 gives true, so reality
     * check is enabled; already subscribed, main game in demo and second interval -1 gives false,
     * so listening stops; not subscribed with both intervals -1 gives null, so nothing happens.
     */
    private fun handleRealityCheckSubscription() {
        shouldSubscribeForRealityCheck?.let {
            when {
                it -> realityCheckEnable()
                !it -> unsubscribeFromSignalRForRealityCheck()
            }
        }
    }

    /**
     * Returns a setter that writes the first interval for GAME_DEFAULT and the second for any
     * other slot.
     */
    private fun setRealityCheckIntervals(): (Pair<Int, CASINO_GAME>) -> Unit {
        return {
            if (it.second == CASINO_GAME.GAME_DEFAULT) {
                gameOneRealityCheckInterval = it.first
            } else {
                gameTwoRealityCheckInterval = it.first
            }
        }
    }

    /**
     * getQueryParameter returns null when the parameter is absent.
     */
    private fun getUrlParamValue(url: String, paramName: String): String? = Uri.parse(url).getQueryParameter(paramName)

    fun setMainGameIsInDemo(isInDemo: Boolean) {
        isMainGameInDemo = isInDemo
    }

    fun setSecondaryGameIsInDemo(isInDemo: Boolean) {
        isSecondaryGameInDemo = isInDemo
    }

    private val refererMap = mapOf<String, String>("Referer" to "https://native.betting.example/")

    /**
     * The same fixed single-entry map is returned on every call.
     */
    fun getRefererAdditionalHeaders() = refererMap

    /**
     * Given to the popup as its click handler, and forwards each click type to realityCheckUpdate.
     */
    val handleClickFromRealityCheckPopUp: (TypeOfClickForCasinoRealityCheck) -> Unit = {
        realityCheckUpdate(it)
    }

    fun setIsDoubleGame(isDoubleGame: Boolean) {
        isInDoubleGame = isDoubleGame
    }

    fun isQuickSpin(): (String) -> Boolean {
        return {
            try {
                val gameCodeName = getUrlParamValue(it, "gameCodeName")
                gameCodeName?.contains("_qsp") == true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * True only when the slot's demo flag is set and its recorded provider contains "amusnet" in
     * any case; before a successful fetch the provider is null, so the result is false.
     */
    fun isAmusnetGameInDemo(gameType: CASINO_GAME): Boolean {
        return if (gameType == CASINO_GAME.GAME_DEFAULT) {
            isMainGameInDemo && firstProviderSysname?.lowercase()?.contains(AMUSNET) == true
        } else {
            isSecondaryGameInDemo && secondProviderSysname?.lowercase()?.contains(AMUSNET) == true
        }
    }

    /**
     * Subscribes to a controller's response, replacing an earlier subscription to the same
     * response.
     */
    private fun <T : Any> Subject<T>.subscribeToRequest(action: (T) -> Unit) = disposable(this, action)
}
