/*
 * Keeps one SignalR hub connection for a fixed set of hub types, tracks channel subscriptions and
 * routes incoming messages to subscribers. startWebSocket runs on a private single-thread
 * dispatcher under a lock. It builds the HubConnection once, registers the "SendTimestamps" and
 * "sendChange" handlers and the lifecycle callbacks, waits for session cookies, then starts the
 * connection and a 5000 ms init timer. Joins made before the hub is Connected wait in pendingJoins
 * and are replayed by the connected callback; sent joins live in previousJoins. Stop, restart and
 * timeout paths move previousJoins back into pendingJoins so subscriptions survive reconnects.
 * Incoming changes are matched against previousJoins and pushed to WebSocketManager.streamSignalR.
 */
package novi.bluebrown.library.signalr

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.velbetec.novilogger.managers.PrintLogger
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.newSingleThreadContext
import com.github.signalr4j.client.ConnectionState
import com.github.signalr4j.client.hubs.HubProxy
import novi.bluebrown.library.signalr.client.DebugLogger
import novi.bluebrown.library.signalr.client.hubs.HubConnection
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.extensions.add
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter
import novi.norbevel.library.extensions.foreachContinued
import novi.norbevel.library.http_exceptions.SignalrExceptionHandlerConformer
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRFrameworkResponse
import novi.norbevel.library.signalr.SignalRMachineState
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.signalr.WebSocketManagerConformer
import novi.norbevel.library.signalr.exceptions.QueryTimeStampException
import novi.norbevel.library.signalr.exceptions.QueryTimeStampExceptionType
import novi.norbevel.library.signalr.io.SignalRRequest
import novi.norbevel.library.signalr.url
import novi.norbevel.library.sportsbook.QueryTimestampsSignalRModel
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.utils.CountDownTimer
import novi.norbevel.library.utils.CronJob

/**
 * hubTypes must not be empty, because the dispatcher name and the connection URL both use
 * hubTypes.first(); an empty array throws while the object is being constructed.
 */
class SignalRFrameWorkManager(
    private val hubTypes: Array<HubType>,
    private val url: String) : WebSocketManagerConformer {

    /**
     * Cleared each time a map-shaped sendChange message arrives.
     */
    override var isFakeUpdate: Boolean = false

    /**
     * State is forced to STOPPED first so the BACKGROUND guard in startWebSocket does not end the
     * attempt.
     */
    override fun startWebSocketAfterBG() {
        state.set(SignalRMachineState.STOPPED)
        startWebSocket("BG come")
    }

    /**
     * Calls queue on the single-thread dispatcher and also synchronize on lock, so attempts run
     * one at a time. Each guard below ends the attempt without side effects beyond the state
     * change made just before them.
     */
    override fun startWebSocket(from: String) {
        connectionJob = CoroutineScope(coroutineDispatcher).async {
            synchronized(lock) {
                if (state.get() == SignalRMachineState.BACKGROUND) {
                    return@async
                }
                // Set before the guards, so an attempt that returns early still leaves the state
                // as CONTINUED.
                state.set(SignalRMachineState.CONTINUED)
                val customFirebaseKeys = mapOf(
                    "Triggered" to from,
                    "Hubtypes" to hubTypes.joinToString { it.nameType },
                    "ServeIP" to (NoviAccountStorage.shared.serverIP ?: "unknown"),
                    "UserId" to "${NoviAccountStorage.shared.userSession?.profileId ?: 0}"
                )
                // An attempt is already in flight; it is marked at start and cleared by the
                // connected, closed, error, handshake-failure, remote-close and stop paths.
                if (underConnection.get()) {
                    return@async
                }
                // With isConnected true, a null connection also passes this check, because its
                // null state is not Disconnected.
                if (isConnected == true && hubConnection.get()?.state != ConnectionState.Disconnected) {
                    return@async
                }
                if (hubConnection.get()?.state == ConnectionState.Connecting) {
                    return@async
                }
                val logger = DebugLogger()
                // The connection and its handlers are built only when none exists; an existing
                // connection is reused with the handlers it already has.
                if (hubConnection.get() == null) {
                    hubConnection.set(
                        HubConnection(
                            getUrl(hubTypes.first()),
                            url,
                            true,
                            logger
                        )
                    )
                    // The connection URL comes from the first hub type, and one proxy is created
                    // for all hub names.
                    hubProxy = hubConnection.get()?.createHubProxy(*hubTypes.map { it.nameType }.toTypedArray())
                    // Both message handlers are registered on every hub the connection holds.
                    hubConnection.get()?.getmHubs()?.forEach { _, proxy ->
                        proxy!!.on("SendTimestamps", { message: Any? ->
                            PrintLogger.simpleLog("SendTimestamps",message.toString())
                            // A reply is matched to a queryTimestamps callback by its RequestId.
                            // The callback runs once and is then removed. Non-map or empty replies
                            // are ignored. An unknown id finds no callback, and removing it has no
                            // effect.
                            val items =  message as? LinkedTreeMap<String,Any?>
                            if(!items.isNullOrEmpty()) {
                                val key = items["RequestId"]?.toString()
                                val result = queryTImeStamps[key]
                                result?.invoke(items)
                                queryTImeStamps.remove(key)
                            }
                        }, Any::class.java)

                        // Routing is chosen by configuration. If cacheSB is present, every message
                        // goes to the sportsbook handler. Otherwise, with cache or account
                        // present, the raw message's HubType picks the handler, and any other
                        // value goes to both. With none of these hub types, the message is
                        // dropped.
                        proxy.on("sendChange", { message: Any? ->
                            if (message is LinkedTreeMap<*, *>) {
                                isFakeUpdate = false
                                Log.e(TAG, " receive data : $message")
                                // Restarting the inactivity countdown on every change keeps its
                                // reconnect action from firing while data keeps flowing.
                                resetCountDownTimer()
                                @Suppress("UNCHECKED_CAST")
                                val messageNormalized =
                                    (message as LinkedTreeMap<String, Any?>).capitalizeFirstKeyLetter()
                                if (hubTypes.contains(HubType.cacheSB)) {
                                    handleSportBookMessage(messageNormalized)
                                } else if (hubTypes.contains(HubType.cache) || hubTypes.contains(HubType.account)) {
                                    when (message["HubType"]) {
                                        HubType.cache.nameType -> handleSportBookMessage(messageNormalized)

                                        HubType.account.nameType -> handleAccountMessage(messageNormalized)

                                        else -> {
                                            handleSportBookMessage(messageNormalized)
                                            handleAccountMessage(messageNormalized)
                                        }
                                    }

                                }
                            }
                        }, Any::class.java)
                    }
                    // Lifecycle callbacks and the state watcher are attached once for each new
                    // connection object.
                    observeHubConnection()
                    observeHubConnectionState()
                }
                // wait until the session cookies for the hub url are available
                while (true) {
                    if (!ConnectionStorage.areCookiesNull() && !ConnectionStorage.getCookiesForUrlOrDefault(
                            getUrl(hubTypes.first())
                        ).isNullOrEmpty()
                    ) {
                        break
                    }
                    Thread.sleep(500)
                }
                // A flag left by an earlier connect, close or stop belongs to a finished attempt,
                // so it is cleared and only this attempt's connect or close can void its timer.
                invalidatedWSSTimer.set(false)
                // Marks the attempt as in flight before start() so concurrent join or start calls
                // see it.
                underConnection.set(true)
                hubConnection.get()?.start()
                // The init timer restarts the connection if no connected, closed,
                // handshake-failure or remote-close callback voids it within wssInitStampTimeOut.
                starWSStCountDownTimer()
            }
        }
        connectionJob?.start()
    }

    /**
     * Records the given state, drops the connection so the next start builds a fresh one with new
     * handlers, and voids the init timer so a late firing does nothing.
     */
    override fun stopWebsocket(from: SignalRMachineState) {
        state.set(from)
        underConnection.set(false)
        handshakeJob?.cancel()
        // Sent subscriptions are handed back to pendingJoins through the add extension, so the
        // next connect replays them.
        pendingJoins.add(previousJoins)
        previousJoins.clear()
        observationCronJob.stop()
        hubConnection.get()?.stop()
        countDownTimer?.get()?.stop()
        hubConnection.set(null)
        countDownWSSInitTimer?.get()?.get()?.stop()
        countDownWSSInitTimer?.get()?.clear()
        invalidatedWSSTimer.set(true)
        isConnected = false
    }

    /**
     * Merges pending entries in and returns the live map itself, so changes made by callers affect
     * this manager.
     */
    override fun getPreviousJoins(): ConcurrentHashMap<String, SocketSubscriber> {
        previousJoins.add(pendingJoins)
        return previousJoins
    }

    /**
     * Everything is queued and a start is requested when there is no connection, or when the hub
     * is Disconnected but isConnected is still true. In every other state each subscriber goes
     * through join, which queues it unless the hub is Connected.
     */
    override fun joinAtChannels(data: List<SocketSubscriber>) {
        if (hubConnection.get() == null ||
                (hubConnection.get()?.state == ConnectionState.Disconnected && isConnected)
            ) {
            data.forEach {
                pendingJoins[it.toString()] = it
            }
            startWebSocket("join with List<SocketSubscriber> null hub")
            return
        }
        data.forEach {
            join(it)
        }
    }

    /**
     * Subscribers are keyed by toString(), so two with equal strings replace each other.
     * Disconnected or missing connections trigger a start. Connecting and Reconnecting only queue,
     * because the connected callback replays the queue.
     */
    override fun joinAtChannel(socket: SocketSubscriber) {
        if (hubConnection.get() == null) {
            pendingJoins[socket.toString()] = socket
            startWebSocket("join with SocketSubscriber null hub")
            return
        }
        if (hubConnection.get()?.state == ConnectionState.Disconnected) {
            pendingJoins[socket.toString()] = socket
            startWebSocket("join with SocketSubscriber disconnected hub")
            return
        }
        if (hubConnection.get()?.state == ConnectionState.Connecting) {
            pendingJoins[socket.toString()] = socket
            return
        }
        if (hubConnection.get()?.state == ConnectionState.Reconnecting) {
            pendingJoins[socket.toString()] = socket
            return
        }
        join(socket)
    }

    /**
     * Only Connected or Reconnecting hubs get the query. A missing connection and Disconnected
     * throw Disconnected, and Connecting throws UnderConnection.
     */
    @Throws(IOException::class, QueryTimeStampException::class)
    override fun queryTimestamps(
        data: QueryTimestampsSignalRModel,
        callBack: (LinkedTreeMap<String, Any?>) -> Unit
    ) {
        if(hubConnection.get()?.state == null) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.Disconnected)
        }
        if (hubConnection.get()?.state == ConnectionState.Disconnected && isConnected == true) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.Disconnected)
        }
        if (hubConnection.get()?.state == ConnectionState.Disconnected) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.Disconnected)
        }
        if (hubConnection.get()?.state == ConnectionState.Connecting) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.UnderConnection)
        }
        // The callback is stored before invoking, so even a fast reply finds it. If no hub matches
        // the lowercased name, nothing is sent and the callback stays stored.
        queryTImeStamps[data.RequestId] = callBack
        this.hubConnection.get()?.getmHubs()?.get(data.hubType.nameType.lowercase())?.let {
            Log.e(TAG, " QueryTimestamps $data")
            it.invoke(
                "QueryTimestamps",
                data
            )
        }
    }

    /**
     * ConcurrentHashMap iteration tolerates leaveSubscriber removing entries during the loop.
     */
    override fun leaveSubscribers(page: String) {
        previousJoins.forEach { entry ->
            val socket = entry.value
            if (page == socket.page) {
                leaveSubscriber(socket)
            }
        }
    }

    /**
     * The entry is dropped from previousJoins only while Connected. The leave invoke is still sent
     * whenever the hub is found, and pendingJoins is left untouched.
     */
    override fun leaveSubscriber(socket: SocketSubscriber) {
        if (hubConnection.get()?.state == ConnectionState.Connected) {
            previousJoins.remove(socket.toString())
        }
        this.hubConnection.get()?.getmHubs()?.get(socket.hubType.nameType.lowercase())?.let {
            Log.e(TAG, " leave from ${socket.key}:${socket.value}")
            it.invoke("leave", socket.key, socket.value)
        }
    }

    /**
     * Stops with STOPPED, then after one second on the IO dispatcher requeues the joins and starts
     * again. stopWebsocket clears the connection, so the start branch is taken unless a connection
     * was set during that second.
     */
    override fun restartConnection(from: String) {
        stopWebsocket(SignalRMachineState.STOPPED)
        CoroutineScope(Dispatchers.IO).async {
            delay(1000)
            pendingJoins.add(previousJoins)
            previousJoins.clear()
            if (hubConnection.get() == null) {
                startWebSocket(from)
                return@async
            }
            hubConnection.get()?.stop()
            resetCountDownTimer()
        }
    }


    /**
     * The cron operation is assigned only while the job is stopped, and the job is started again
     * on every call. Each run starts a new attempt when the hub reads Disconnected; a null
     * connection falls to the empty branch.
     */
    private fun observeHubConnectionState() {
        if (observationCronJob.hasStoped()) {
            observationCronJob.operation = {
                when (hubConnection.get()?.state) {
                    ConnectionState.Disconnected -> {
                        pendingJoins.add(previousJoins)
                        startWebSocket("observeHubConnectionState disconnected")
                    }

                    else -> {

                    }
                }
            }
        }
        observationCronJob.start()
    }

    /**
     * If invalidatedWSSTimer is already true, the connection settled before the timer was created;
     * no timer is made and the flag is reset. Otherwise, a 5000 ms timer is created that this
     * class references only weakly.
     */
    private fun starWSStCountDownTimer() {
        if (invalidatedWSSTimer.get() == false) {
            countDownWSSInitTimer = AtomicReference(
                WeakReference(
                    CountDownTimer(
                        wssInitStampTimeOut,
                        TimeUnit.MILLISECONDS
                    ).apply {
                        this.operation = timerOperation@{
                            // A connect or close happened while the timer ran; the flag is
                            // consumed so it voids only this one firing.
                            if (invalidatedWSSTimer.get()) {
                                invalidatedWSSTimer.set(false)
                                return@timerOperation
                            }
                            invalidatedWSSTimer.set(false)
                            // On timeout, stopping with STARTED followed by restartConnection two
                            // seconds later gives three seconds in total before startWebSocket
                            // runs again.
                            stopWebsocket(SignalRMachineState.STARTED)
                            CoroutineScope(Dispatchers.IO).async {
                                delay(2000)
                                restartConnection("signalR init timer finished")
                            }
                        }
                    })
            )
            countDownWSSInitTimer?.get()?.get()?.start()
        } else {
            invalidatedWSSTimer.set(false)
        }
    }

    /**
     *  receive all signalR data and inform relevant sub classes
     */
    private fun handleSportBookMessage(message: LinkedTreeMap<String, Any?>) {
        // Only messages with string Key and Type are forwarded. Example: Key "x" and Type "y"
        // reach every subscriber whose key is "x" and whose value is "y", provided its
        // isUpdateAvailiable() is true. A missing Timestamp stores null.
        val key = message["Key"] as? String
        val messageType = message["Type"] as? String
        val timeStamp = message["Timestamp"] as? String
        if (key != null && messageType != null) {
            val response = SignalRFrameworkResponse(key, messageType)
            previousJoins
                .asSequence()
                .filter {
                    it.value.key == response.Key &&
                            it.value.value == response.Type
                }
                .forEach {
                    val socketModel = it.value
                    if (socketModel.isUpdateAvailiable()) {
                        socketModel.timeStamp = timeStamp
                        socketModel.allData = message
                        // The subscriber is published before updateData() runs on it.
                        WebSocketManager.streamSignalR.onNext(socketModel)
                        socketModel.updateData()
                    }
                }
        }
    }

    /**
     * UserId wins over SessionId when it is a string. The id only gates delivery; matching uses
     * Type alone against each subscriber's value, with no update check and no updateData call.
     */
    private fun handleAccountMessage(message: LinkedTreeMap<String, Any?>) {
        val adminId = message["UserId"] as? String ?: message["SessionId"] as? String
        val messageType = message["Type"] as? String
        if (adminId != null && messageType != null) {
            previousJoins
                .asSequence()
                .filter {
                    it.value.value == messageType
                }
                .forEach {
                    val socketModel = it.value
                    socketModel.allData = message
                    WebSocketManager.streamSignalR.onNext(socketModel)
                }
        }
    }

 /**
  * join the subscriber's channel on its hub
  * keep it pending until the join has been sent
  */
    private fun join(socket: SocketSubscriber) {
        // Recording in previousJoins first means a later stop or restart requeues this subscriber.
        previousJoins[socket.toString()] = socket
        // The subscription stays pending unless the invoke below runs on a connected hub, so it is
        // replayed on the next connect.
        if ((hubConnection.get()?.state != ConnectionState.Connected) || hubConnection.get() == null) {
            pendingJoins[socket.toString()] = socket
        }
        // If no hub matches the lowercased hub name, nothing is sent and the pending entry added
        // above remains.
        this.hubConnection.get()?.getmHubs()?.get(socket.hubType.nameType.lowercase())?.let {
            Log.e(TAG, " join at ${socket.key}:${socket.value}")
            it.invoke("join", socket.key, socket.value)
            // State is re-read after the invoke, so a subscriber is cleared from the queue only if
            // the hub is still Connected.
            if (hubConnection.get()?.state == ConnectionState.Connected) {
                pendingJoins.remove(socket.toString())
            }
        }
    }
  /**
   * register observer for sync data
   * as register signalR client callbacks
   */
    private fun observeHubConnection() {
        // Registers callbacks on the current connection only, and starts the inactivity countdown.
        resetCountDownTimer()
        hubConnection.get()?.onNegotiationEnd {
            val negotiationResponse = hubConnection.get()?.mNegotitationResponse
        }
        // Clears the in-flight flag and voids the init timer before replaying queued joins.
        hubConnection.get()?.connected {
            underConnection.set(false)
            countDownWSSInitTimer?.get()?.get()?.stop()
            countDownWSSInitTimer?.get()?.clear()
            invalidatedWSSTimer.set(true)
            isConnected = true


            // Replays the queued joins; join removes each one from pendingJoins once its invoke
            // has been sent on a connected hub.
            pendingJoins.forEach {
                join(it.value)
            }
            Log.d("SignalR", "Connected")
            resetCountDownTimer()
        }
        // Marking the connection as in flight makes startWebSocket return early during reconnect.
        hubConnection.get()?.reconnecting {
            underConnection.set(true)
            Log.d("SignalR", "reconnecting")
        }
        hubConnection.get()?.onTimeOutReconnecting {
            underConnection.set(false)
            this@SignalRFrameWorkManager.isConnected = false
        }
        // Clears the flags and voids the init timer without restarting; a later restart comes from
        // the state watcher or the inactivity countdown seeing Disconnected.
        hubConnection.get()?.closed {
            underConnection.set(false)
            Log.d("SignalR", "Connected")
            countDownWSSInitTimer?.get()?.get()?.stop()
            countDownWSSInitTimer?.get()?.clear()
            invalidatedWSSTimer.set(true)
            this@SignalRFrameWorkManager.isConnected = false
        }
        // Cancels the pending start and any earlier retry. After one second it drops the
        // connection so the next start rebuilds it. STOPPED is checked before and after a further
        // two-second wait, so a stop during either wait ends the retry.
        hubConnection.get()?.handShakeFailed {
            underConnection.set(false)
            countDownWSSInitTimer?.get()?.get()?.stop()
            countDownWSSInitTimer?.get()?.clear()
            invalidatedWSSTimer.set(true)
            connectionJob?.cancel()
            handshakeJob?.cancel()
            handshakeJob = CoroutineScope(Dispatchers.IO).async {
                delay(1000)
                this@SignalRFrameWorkManager.isConnected = false
                hubConnection.set(null)
                System.gc()
                if (state.get() == SignalRMachineState.STOPPED) return@async
                delay(2000)
                if (state.get() == SignalRMachineState.STOPPED) return@async
                startWebSocket("hubConnection handShakeFailed")
            }
        }
        // Same flag handling as a handshake failure, but after two seconds it calls
        // restartConnection, which waits another second before starting.
        hubConnection.get()?.setOnRemoteClose {
            underConnection.set(false)
            countDownWSSInitTimer?.get()?.get()?.stop()
            countDownWSSInitTimer?.get()?.clear()
            invalidatedWSSTimer.set(true)
            CoroutineScope(Dispatchers.IO).async {
                connectionJob?.cancel()
                handshakeJob?.cancel()

                this@SignalRFrameWorkManager.isConnected = false
                hubConnection.set(null)
                System.gc()
                if (state.get() == SignalRMachineState.STOPPED) return@async
                delay(2000)
                if (state.get() == SignalRMachineState.STOPPED) return@async
                restartConnection("hubConnection setOnRemoteClose")
            }
        }
        // Only logs transitions.
        hubConnection.get()?.stateChanged { previous, new ->
            Log.e(
                TAG,
                " previous state -> $previous | new state -> $new"
            )
            if (new == ConnectionState.Disconnected) {
                Log.d("SignalR", "Disconnected")
            }
        }
        // Requeues the joins and stops the connection without clearing it, so the next
        // startWebSocket reuses this connection and its handlers.
        hubConnection.get()?.onTimeOutReconnecting {
            underConnection.set(false)
            countDownWSSInitTimer?.get()?.get()?.stop()
            countDownWSSInitTimer?.get()?.clear()
            invalidatedWSSTimer.set(true)
            pendingJoins.add(previousJoins)
            hubConnection.get()?.stop()
            previousJoins.clear()
            this@SignalRFrameWorkManager.isConnected = false
            startWebSocket("hubConnection onTimeOutReconnecting")
            resetCountDownTimer()
        }

        // Only clears the in-flight flag; no restart is made here.
        hubConnection.get()?.error {
            underConnection.set(false)
            Log.d("SignalR", "Hub connection error")
        }
    }

    // The hub's own endpoint; its session cookies are the ones the connection sends
    private fun getUrl(hubType: HubType): String = hubType.url

    /**
     * The result is multiplied by 1000 and read as milliseconds, so 10 becomes a 10 000 ms
     * countdown. With account present, resetCountDownTimer returns before calling this.
     */
    private fun getDelayTimeMilis(): Long {
        return if (hubTypes.contains(HubType.account)) {
            900
        } else {
            10
        }
    }

    /**
     * Created once and reset on activity. It is weakly referenced and stays null when the account
     * hub is configured, so reset does nothing then.
     */
    private var countDownTimer: WeakReference<CountDownTimer>? = null
    private var countDownWSSInitTimer: AtomicReference<WeakReference<CountDownTimer>>? = null
    /**
     * The timer is created lazily on first use. Each call restarts the countdown, so the operation
     * runs only after a full period without messages or connects.
     */
    private fun resetCountDownTimer() {
        if (countDownTimer == null) {
            if (hubTypes.contains(HubType.account)) return
            countDownTimer = WeakReference(
                CountDownTimer(
                    getDelayTimeMilis() * 1000,
                    TimeUnit.MILLISECONDS
                ).apply {
                    // Example: 10 s pass with no sendChange and the hub is Disconnected. The joins
                    // are requeued, the connection is stopped, the countdown restarts and a new
                    // attempt is queued.
                    this.operation = timerOperation@{

                        // A Connected or Connecting hub is left alone; the countdown is not reset
                        // here, so it fires again only after the next reset.
                        if (hubConnection.get()?.state == ConnectionState.Connected) return@timerOperation
                        if (hubConnection.get()?.state == ConnectionState.Connecting) return@timerOperation
                        pendingJoins.add(previousJoins)
                        previousJoins.clear()
                        hubConnection.get()?.stop()
                        resetCountDownTimer()
                        startWebSocket("countDownTimer")

                        // After the restart, pending subscriptions other than account ones are
                        // refreshed and pushed to the stream right away instead of waiting for new data.
                        pendingJoins.foreachContinued(invokeItem = {
                            it.updateData()
                            WebSocketManager.streamSignalR.onNext(it)
                        }, continueCondition = {
                            it.hubType == HubType.account
                        })
                    }})
        }
        countDownTimer?.get()?.reset()
    }

    override fun requestMethod(
        request: SignalRRequest,
        responseCallBack: (Result<JsonObject>) -> Unit
    ) {
    }

    override fun requestMethod(
        request: SignalRRequest,
        exceptionHandler: SignalrExceptionHandlerConformer,
        responseCallBack: (Result<JsonObject>) -> Unit
    ) {
    }

    //      sockets
    private val hubConnection = AtomicReference<HubConnection?>(null)

    private var hubProxy: HubProxy? = null

    //      interval hold timers cons
    private var connectionJob: Job? = null
    /**
     * The delayed retry after a handshake failure; it is cancelled by stopWebsocket and by the
     * next failure.
     */
    private var handshakeJob: Job? = null

    //      flags
    private var isConnected: Boolean = false


    //    delayed joins
    private val previousJoins = ConcurrentHashMap<String, SocketSubscriber>()
    /**
     * Subscriptions waiting for a connected hub; both subscription maps are keyed by the
     * subscriber's toString().
     */
    private val pendingJoins = ConcurrentHashMap<String, SocketSubscriber>()
    // queue
    private val coroutineDispatcher = newSingleThreadContext(hubTypes.first().nameType + UUID.randomUUID())

    //      mechanism & state
    private val state = AtomicReference(SignalRMachineState.STARTED)

    private val TAG = "SignalR ${hubTypes.firstOrNull()?.nameType}"
    /**
     * Watches connection state; its operation is assigned in observeHubConnectionState.
     */
    private val observationCronJob = CronJob(10, true, false)
    /**
     * Keyed by RequestId; an entry is removed only when a SendTimestamps reply carrying that id
     * arrives.
     */
    private val queryTImeStamps = mutableMapOf<String?, ((LinkedTreeMap<String, Any?>) -> Unit)>()
    /**
     * Taken only by startWebSocket.
     */
    private val lock = Object()
    /**
     * True means the next init-timer firing or creation must be ignored; each use resets it to
     * false.
     */
    private val invalidatedWSSTimer = AtomicBoolean(false)
    /**
     * In milliseconds, matching the unit passed to the init timer.
     */
    private val wssInitStampTimeOut: Long = 5000
    /**
     * True from start() until a lifecycle callback or stop ends the attempt.
     */
    private val underConnection = AtomicBoolean(false)
}
