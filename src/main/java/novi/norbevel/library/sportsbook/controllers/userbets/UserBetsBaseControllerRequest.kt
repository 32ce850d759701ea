/*
 * Keeps a user's open-bet list current by joining socket channels for every open bet and
 * re-requesting the list when those channels report changes. Each conformer class gets one shared
 * controller, which takes its update and refresh requests from that conformer. Callers register a
 * callback with signalRSubscribe. Each socket update is routed either to a throttled update
 * request or to a throttled refresh request. Every parsed response goes to all callbacks and then
 * re-subscribes to the bets it contains, so the joined channels follow the latest list until
 * stopObservation is called.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import com.velbetec.novilogger.managers.PrintLogger
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.extensions.contains
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

class UserBetsBaseControllerRequest(private val conformer: BetsUpdateConformer) : BaseController() {

    companion object {
        // to achieve singleton pattern per caller
        val typeMarket = "MARKET"
        val typeMarketSettle = "MARKETSETTLE"
        val typeCashout = "CASHOUTSETTINGS"
        val typePartialCashout = "CASHOUT"
        val globalKey: String = "global"
        /**
         * Keyed by the conformer's runtime class name, so two conformer instances of the same
         * class share one controller, and the conformer passed first stays in use.
         */
        private var instances = mutableMapOf<String, UserBetsBaseControllerRequest>()
        fun shared(conformer: BetsUpdateConformer): UserBetsBaseControllerRequest {
            if (instances[conformer::class.java.name] == null) {
                instances[conformer::class.java.name] = UserBetsBaseControllerRequest(conformer)
            }
            return instances[conformer::class.java.name]!!
        }

        fun trySafeGet(conformer: BetsUpdateConformer): UserBetsBaseControllerRequest? {
            return instances[conformer::class.java.name]
        }
    }

    private var refreshDisposable: Disposable? = null
    private var refreshJob: Job? = null
    private var updateDisposable: Disposable? = null
    private var updateJob: Job? = null
    private val signalRSubscribers: MutableList<SocketSubscriber> = mutableListOf()
    private val callBacks = HashMap<String, (OpenBetsModel, String) -> Unit>()
    /**
     * Throttle window in milliseconds, shared by update and refresh requests.
     */
    private val delay = 1500L
    /**
     * Bet ids marked as cashed out, mapped to their items so their channels can be left later.
     */
    private var cashedOutItems: MutableMap<String, OpenBetItem> = mutableMapOf()
    /**
     * Both windows start 1500 ms after construction, so throttled updates and refreshes that
     * arrive sooner are dropped.
     */
    private var updateForChangesDelayTime = AtomicLong(System.currentTimeMillis() + delay)
    private var refreshDelayTime = AtomicLong(System.currentTimeMillis() + delay)

    fun appendCashedOutId(betItemID: String, openBetItem: OpenBetItem) {
        cashedOutItems[betItemID] = openBetItem
    }

    fun resetCashedOutIds() {
        cashedOutItems.clear()
    }

    /**
     * Callbacks, cashed-out items and the entry in the shared instances map are kept, so a later
     * signalRSubscribe can resume observation.
     */
    fun stopObservation() {

        refreshJob?.cancel()
        updateJob?.cancel()
        refreshDisposable?.dispose()
        updateDisposable?.dispose()
        signalRSubscribers.forEach { WebSocketManager.shared(HubType.cache).leaveSubscriber(it) }
        signalRSubscribers.clear()

        signalRDisposable?.dispose()

    }

    fun signalRSubscribe(openBetModel: OpenBetsModel, key: String, callBack: (OpenBetsModel, String) -> Unit) {
        // The list is rebuilt from the given model, so after this call it holds only the
        // subscribers of these bets.
        signalRSubscribers.clear()
        callBacks[key] = callBack
        openBetModel.openBets?.items?.forEach { item ->
            item.betDefinitions?.forEach {

                // Each bet definition gets four channels: MARKET by market id, MARKETSETTLE by
                // market instance id and CASHOUTSETTINGS by bet context id on cacheSB, and CASHOUT
                // by bet context id on cache. All four are joined through the cache manager.
                val subscriberCache = SocketSubscriber("User-Open-Bets", it.marketId.toString(), value = typeMarket, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
                val subscriberCache1 = SocketSubscriber("User-Open-Bets", it.marketInstanceId.toString(), value = typeMarketSettle, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
                val subscriberCache3 = SocketSubscriber("User-Open-Bets", it.betContextId.toString(), value = typeCashout, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
                val subscriberCache4 = SocketSubscriber("User-Open-Bets", it.betContextId.toString(), value = typePartialCashout, hubType = HubType.cache, contentId = it.betContextId, 1000L)

                signalRSubscribers.add(subscriberCache4)
                signalRSubscribers.add(subscriberCache)
                signalRSubscribers.add(subscriberCache1)
                signalRSubscribers.add(subscriberCache3)
                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberCache)
                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberCache1)
                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberCache3)
                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberCache4)
            }

            // Each item also gets a CASHOUT channel keyed by the item id itself.
            val subscriberNovi = SocketSubscriber("User-Open-Bets", item.id.toString(), value = typePartialCashout, hubType = HubType.cache, contentId = item.id, 1000L)
            signalRSubscribers.add(subscriberNovi)
            WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberNovi)
        }
        // Replaces the stream subscription, so only one update handler is active per controller.
        signalRDisposable?.dispose()
        signalRDisposable = WebSocketManager.streamSignalR.subscribe(signalRUpdateAction())
    }

    /**
     * handleBetsResponse and doRefreshRequest both call signalRSubscribe once per callback with
     * the same model. With two callbacks the channels are joined twice, and the list ends up with
     * the second call's subscribers.
     */
    fun handleBetsResponse(data: OpenBetsModel, type: String) {

        // If any item has finished settling, a refresh is requested with the type used both as key
        // and as source.
        if (data.openBets?.items?.contains { it.isSettlementComplete == true } == true) {
            refresh(type)(type)
        }

        callBacks.forEach { (key, callBack) ->
            callBack(data, type)
            shared(conformer).signalRSubscribe(data, key, callBack)
        }
    }

    /**
     * Updates are ignored unless they equal a subscriber in the current list.
     */
    private fun signalRUpdateAction(): (SocketSubscriber) -> Unit = { socketUpdate ->
        if (signalRSubscribers.contains(socketUpdate)) {

            val listener = mutableListOf<Pair<(String) -> kotlin.Boolean, (String) -> kotlin.Unit>>()
            // The two predicates share no value, so each update runs at most one handler. MARKET,
            // CASHOUTSETTINGS and MARKETSETTLE go to update(); CASHOUT and "global" go to refresh,
            // keyed by the update's key.
            listener.add(Pair({ type -> type == typeMarket || type == typeCashout || type == typeMarketSettle }, this.update()))
            listener.add(Pair({ type -> type == typePartialCashout || type == globalKey }, refresh(socketUpdate.key)))

            listener.forEach {
                val (first, second) = it
                if (first(socketUpdate.value)) {
                    second(socketUpdate.value)
                }
            }
        }
    }

    private fun update(): (String) -> Unit = { type: String ->
        if (type == typeMarketSettle) {
            doUpdateRequest(0L, type)
        } else {
            // Example: a request at t=10000 moves the window to 11500, so a MARKET update at 11000
            // is only logged and dropped.
            if (updateForChangesDelayTime.get() > System.currentTimeMillis()) {
                PrintLogger.simpleLog("UserBetsBaseController", "updateForChangesDelayTime")

            } else {
                updateForChangesDelayTime.set(System.currentTimeMillis() + delay)
                // Disposing first means that a response still pending from the previous update is
                // discarded.
                updateDisposable?.dispose()
                val updateRequest = conformer.getUpdateRequest(type)
                updateDisposable = doRequest(updateRequest).subscribe { (data, response) ->
                    val resDeserialized = deserializer.deserialize<OpenBetsModel>(Pair(data, response), updateRequest)
                    resDeserialized.getOrNull()?.let {
                        handleBetsResponse(it, type)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the previous job keeps only the latest scheduled update. The request runs on the
     * IO dispatcher after the given delay.
     */
    private fun doUpdateRequest(delay: Long, from: String) {
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            delay(delay)
            updateDisposable?.dispose()
            val updateRequest = conformer.getUpdateRequest(from)
            updateDisposable = doRequest(conformer.getUpdateRequest(from)).subscribe { (data, response) ->
                val resDeserialized = deserializer.deserialize<OpenBetsModel>(Pair(data, response), updateRequest)
                resDeserialized.getOrNull()?.let {
                    handleBetsResponse(it, from)
                }
            }
        }
    }

    /**
     * The key identifies the bet whose channel fired, while from is the update type. Both are
     * checked only after the refresh window has passed.
     */
    private fun refresh(key: String): (String) -> Unit = { from: String ->
        if (refreshDelayTime.get() > System.currentTimeMillis()) {
            PrintLogger.simpleLog("UserBetsBaseController", "refreshDelayTime")
        } else {
            // A CASHOUT update for a bet marked through appendCashedOutId sends no request and
            // leaves the window unchanged. After 2000 ms, that bet's channels are left and its
            // mark is dropped.
            if (from == typePartialCashout && cashedOutItems.containsKey(key)) {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(2000)
                    cashedOutItems[key]?.let {
                        removeBetItemObservation()(it)
                    }
                    cashedOutItems.remove(key)
                }
            } else {
                // random extra wait before the refresh request
                val dynamicDelay = (0..30).random().toLong()
                // The window uses dynamicDelay as milliseconds, while the request waits
                // dynamicDelay × 100 ms. Example: dynamicDelay 12 gives a 1512 ms window and a
                // 1200 ms wait. Over the range 0–30, the window is 1500–1530 ms and the wait is
                // 0–3000 ms.
                refreshDelayTime.set(System.currentTimeMillis() + dynamicDelay + delay)
                doRefreshRequest(dynamicDelay * 100, from)
            }
        }
    }

    /**
     * Cancelling the previous job means that only the most recent pending refresh is sent.
     */
    private fun doRefreshRequest(delay: Long, from: String) {
        refreshJob?.cancel()
        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            delay(delay)
            refreshDisposable?.dispose()
            val getRefreshRequest = conformer.getRefreshRequest(from)
            refreshDisposable = doRequest(getRefreshRequest).subscribe { (data, response) ->
                val resDeserialized = deserializer.deserialize<OpenBetsModel>(Pair(data, response), getRefreshRequest)
                // A response that fails to deserialize is dropped silently, and the callbacks are
                // not called.
                resDeserialized.getOrNull()?.let { model ->
                    callBacks.forEach { (key, callBack) ->
                        resetCashedOutIds()
                        // Cashed-out marks are cleared before each callback, so a fresh list
                        // starts with no bets marked.
                        callBack(model, from)
                        shared(conformer).signalRSubscribe(model, key, callBack)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the subscribers with the same arguments used in signalRSubscribe, then removes and
     * leaves them by those rebuilt values. Any change to the subscriber layout there must be
     * mirrored here.
     */
    private fun removeBetItemObservation(): (OpenBetItem) -> Unit = { betItem: OpenBetItem ->

        betItem.betDefinitions?.forEach {

            val subscriberCache = SocketSubscriber("User-Open-Bets", it.marketId.toString(), value = typeMarket, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
            val subscriberCache1 = SocketSubscriber("User-Open-Bets", it.marketInstanceId.toString(), value = typeMarketSettle, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
            val subscriberCache3 = SocketSubscriber("User-Open-Bets", it.betContextId.toString(), value = typeCashout, hubType = HubType.cacheSB, contentId = it.betContextId, 1000L)
            val subscriberCache4 = SocketSubscriber("User-Open-Bets", it.betContextId.toString(), value = typePartialCashout, hubType = HubType.cache, contentId = it.betContextId, 1000L)

            signalRSubscribers.remove(subscriberCache4)
            signalRSubscribers.remove(subscriberCache)
            signalRSubscribers.remove(subscriberCache1)
            signalRSubscribers.remove(subscriberCache3)

            // Leaving goes through the cache manager even for cacheSB subscribers, matching how
            // they were joined.
            WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriberCache)
            WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriberCache1)
            WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriberCache3)
            WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriberCache4)
        }

        val subscriberNovi = SocketSubscriber("User-Open-Bets", betItem.id.toString(), value = typePartialCashout, hubType = HubType.cache, contentId = betItem.id, 1000L)
        signalRSubscribers.remove(subscriberNovi)
        WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriberNovi)
    }
}
