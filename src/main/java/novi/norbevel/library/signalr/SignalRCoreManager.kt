/*
 * Keeps one SignalR hub connection for the given hub types: it builds the connection with cookies
 * taken from stored request headers, starts it on its own single thread, sends requests and joins
 * through it, and passes pushed messages on to matching subscribers. Subscribers move between two
 * maps: pendingJoins holds those waiting for a connected hub, and previousJoins holds those
 * already sent "Join". On stop, restart or disconnect, previousJoins is folded back into
 * pendingJoins, and the observation job joins them again once the state is CONNECTED. Two CronJobs
 * poll the connection state, and every update payload calls resetCountDownTimer.
 */
package novi.norbevel.library.signalr

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.Subscription
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.newSingleThreadContext
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.RequestHeaders
import novi.norbevel.library.extensions.add
import novi.norbevel.library.extensions.capitalizeFirstKeyLetter
import novi.norbevel.library.extensions.compactMap
import novi.norbevel.library.extensions.foreachContinued
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.http_exceptions.SignalrExceptionHandlerConformer
import novi.norbevel.library.signalr.exceptions.QueryTimeStampException
import novi.norbevel.library.signalr.exceptions.QueryTimeStampExceptionType
import novi.norbevel.library.signalr.exceptions.SignalRExceptions
import novi.norbevel.library.signalr.exceptions.SignalRExecuteExceptionTypes
import novi.norbevel.library.signalr.io.SignalRRequest
import novi.norbevel.library.sportsbook.QueryTimestampsSignalRModel
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.utils.CronJob
import com.velbetec.novilogger.managers.PrintLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

@Suppress("UNCHECKED_CAST")
class SignalRCoreManager(
    private val hubTypes: Array<HubType>,
    private val url: String,
    private val method: String,
    private val allowQueryTimeStamp: Boolean = false,
    private val initCookiesCheck: (String?) -> Boolean
) : WebSocketManagerConformer {
    /**
     * Set back to false each time an update payload arrives on the hub.
     */
    override var isFakeUpdate: Boolean = false
    /**
     * Both handler subscriptions are kept so they can be unsubscribed before a new connection
     * registers its handlers, and again on stop or restart.
     */
    private var subscriptionForQueryTimeStamps: Subscription? = null
    private var subscriptionForUpdates: Subscription? = null

    // Account hubs are checked less often than the others
    private fun getDelayTimeMilis(): Long {
        return if (hubTypes.contains(HubType.account)) {
            900L
        } else {
            10L
        }
    }

    /**
     * A single named thread per manager, so the bodies of startWebSocket run one at a time.
     * hubTypes must not be empty, because first() throws on an empty array.
     */
    private val coroutineDispatcher =
        newSingleThreadContext(hubTypes.first().nameType + UUID.randomUUID())
    /**
     * Null until initConnectionInstance hands back a connection, and set back to null by
     * stopWebsocket and restartConnection.
     */
    internal val hubConnection = AtomicReference<HubConnection?>(null)

    /**
     * Both maps are keyed by socket.toString(), so a second subscriber with the same string
     * replaces the first instead of being added.
     */
    private val previousJoins = ConcurrentHashMap<String, SocketSubscriber>()
    internal val pendingJoins = ConcurrentHashMap<String, SocketSubscriber>()
    internal val isConnected = AtomicBoolean(false)
    /**
     * True from the moment a build begins until the build callback runs, including any one-second
     * cookie retries, so only one build chain is in flight.
     */
    private val isBuildingConnection = AtomicBoolean(false)
    internal val TAG = "SignalR ${hubTypes.firstOrNull()?.nameType}"

    override fun startWebSocketAfterBG() {
        startWebSocket("BG come")
    }

    /**
     * Runs on the dedicated thread under the lock. A CONNECTING or CONNECTED hub is left alone, a
     * missing hub is built and then started, and any other existing hub (for example DISCONNECTED)
     * is started again.
     */
    override fun startWebSocket(from: String) {
        CoroutineScope(coroutineDispatcher).async {
            try {
                lock.lock()
                if (hubConnection.get()?.connectionState == HubConnectionState.CONNECTING) {
                    isConnected.set(hubConnection.get()?.connectionState == HubConnectionState.CONNECTED)
                    return@async
                }

                if (hubConnection.get()?.connectionState == HubConnectionState.CONNECTED) {
                    isConnected.set(hubConnection.get()?.connectionState == HubConnectionState.CONNECTED)
                    return@async
                }

                if (hubConnection.get() == null) {
                    // A second caller that arrives while a build is still waiting for cookies
                    // returns here instead of starting another build.
                    if (!isBuildingConnection.compareAndSet(false, true)) return@async
                    // The lock covers only this call. If cookies are not ready, the retries run
                    // later on the IO dispatcher, outside the lock, and the callback runs there as
                    // well.
                    this@SignalRCoreManager.initConnectionInstance {
                        hubConnection.set(it)
                        isBuildingConnection.set(false)
                        isConnected.set(hubConnection.get()?.connectionState == HubConnectionState.CONNECTED)
                        // Observation is started before start(), so the first CONNECTING or
                        // CONNECTED state is seen by the polling job.
                        this@SignalRCoreManager.observeHubConnection()
                        it.start()
                    }
                    return@async
                }
                hubConnection.get()?.start()
            } finally {
                lock.unlock()
            }

        }.start()
    }

    /**
     * Previous joins are copied into pendingJoins first, so the next connection joins them again.
     * Disposing executeDisposables drops in-flight invocations, and their callbacks are never
     * called.
     */
    override fun stopWebsocket(from: SignalRMachineState) {
        previousJoins.forEach { k, v ->
            pendingJoins[k] = v
        }
        observationCronJob.stop()
        wssCronJob.stop()
        previousJoins.clear()
        hubConnection.get()?.stop()
        hubConnection.set(null)
        isConnected.set(false)
        executeDisposables.dispose()
        subscriptionForUpdates?.unsubscribe()
        subscriptionForQueryTimeStamps?.unsubscribe()
    }

    override fun requestMethod(
        request: SignalRRequest,
        responseCallBack: (Result<JsonObject>) -> Unit
    ) {
        this.requestSignalRMethod(request, responseCallBack)
    }

    /**
     * Successes go to responseCallBack and failures go only to exceptionHandler, so
     * responseCallBack never receives a failure.
     */
    override fun requestMethod(
        request: SignalRRequest,
        exceptionHandler: SignalrExceptionHandlerConformer,
        responseCallBack: (Result<JsonObject>) -> Unit
    ) {
        this.requestSignalRMethod(request = request, callBack = {
            if (it.isSuccess) {
                responseCallBack(it)
                return@requestSignalRMethod
            }
            exceptionHandler.handleException(request, it)
        })
    }

    /**
     * Returns the live internal map after merging pendingJoins into it with the add extension, so
     * any change the caller makes also changes this manager's state.
     */
    override fun getPreviousJoins(): ConcurrentHashMap<String, SocketSubscriber> {
        previousJoins.add(pendingJoins)
        return previousJoins
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so
     * requestSignalRMethod replaces it before adding a new subscription.
     */
    private var executeDisposables = CompositeDisposable()

    /**
     * Fails at once unless the hub is CONNECTED and the method name is non-empty. Otherwise the
     * hub invocation is subscribed, and the callback gets the JsonObject or the error. Exceptions
     * thrown while setting up the call are also turned into a failure.
     */
    private fun requestSignalRMethod(
        request: SignalRRequest,
        callBack: (Result<JsonObject>) -> Unit
    ) {
        try {
            if (this.hubConnection.get()?.connectionState != HubConnectionState.CONNECTED) {
                callBack(Result.failure(Exception("connection is not active")))
                return
            }

            if (request.method.rawValue.isEmpty()) {
                callBack(
                    Result.failure(
                        SignalRExceptions.SignalRExecuteExceptions(SignalRExecuteExceptionTypes.EmptyMethod)
                    )
                )
                return
            }

            val value = request.getBody()
            val subscription: Disposable? =
                this.hubConnection.get()?.invoke(
                    JsonObject::class.java,
                    request.method.rawValue,
                    value
                )
                    ?.subscribe(
                        {
                            callBack(Result.success(it))
                        }) {
                        NoviLibrary.logger?.simple("request: $value, method: ${request.method}, error: ${it.message}", true)
                        callBack(Result.failure(it))
                    }


            // Needed after stopWebsocket or restartConnection, which dispose the container.
            if (this.executeDisposables.isDisposed) this.executeDisposables = CompositeDisposable()
            subscription?.let {
                this.executeDisposables.add(
                    subscription
                )
            }

        } catch (e: Exception) {
            callBack(Result.failure(e))
        }
    }

    override fun joinAtChannels(data: List<SocketSubscriber>) {
        data.forEach(::joinAtChannel)
    }

    /**
     * A missing or DISCONNECTED hub queues the subscriber and starts a connection. A CONNECTING
     * hub only queues it, and the observation job joins it once the hub is CONNECTED. Any other
     * state joins right away.
     */
    override fun joinAtChannel(socket: SocketSubscriber) {
        if (this.hubConnection.get() == null) {
            this.pendingJoins[socket.toString()] = socket
            startWebSocket("join with SocketSubscriber hubconnection null")
            return
        }

        if (this.hubConnection.get()?.connectionState == HubConnectionState.DISCONNECTED) {
            this.pendingJoins[socket.toString()] = socket
            startWebSocket("join with SocketSubscriber disconnected hub")
            return
        }

        if (this.hubConnection.get()?.connectionState == HubConnectionState.CONNECTING) {
            this.pendingJoins[socket.toString()] = socket
            return
        }

        join(socket)
    }

    /**
     * Maps a RequestId to its callback. Entries are written on the caller's thread and removed
     * inside the SendTimestamps handler coroutines.
     */
    private var queryTimeStamps: MutableMap<String?, ((LinkedTreeMap<String, Any?>) -> Unit)> =
        mutableMapOf()

    /**
     * The callback is stored before the invocation so that a fast reply still finds it. The reply
     * arrives only through the SendTimestamps handler, which is registered only when
     * allowQueryTimeStamp is true, so otherwise the callback is never called.
     */
    @Throws(IOException::class, QueryTimeStampException::class)
    override fun queryTimestamps(
        data: QueryTimestampsSignalRModel,
        callBack: (LinkedTreeMap<String, Any?>) -> Unit
    ) {

        if (this.hubConnection.get() == null) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.Disconnected)
        }

        if (this.hubConnection.get()?.connectionState == HubConnectionState.DISCONNECTED) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.Disconnected)
        }

        if (this.hubConnection.get()?.connectionState == HubConnectionState.CONNECTING) {
            throw QueryTimeStampException(QueryTimeStampExceptionType.UnderConnection)
        }

        queryTimeStamps[data.RequestId] = callBack
        this.hubConnection.get()?.invoke("QueryTimestamps", data)
    }

    /**
     * Pending entries for the page are dropped without contacting the server. Joined entries are
     * removed and sent "Leave", and invoke errors are ignored. Removing entries from a
     * ConcurrentHashMap while iterating it is allowed.
     */
    override fun leaveSubscribers(page: String) {
        this.pendingJoins.entries.removeAll { it.value.page == page }
        this.previousJoins.forEach { key, socket ->
            if (page == socket.page) {
                this.previousJoins.remove(key)

                try {
                    this.hubConnection.get()?.invoke("Leave", socket.key, socket.value)
                } catch (_: Exception) {

                }
            }
        }
    }

    override fun leaveSubscriber(socket: SocketSubscriber) {
        previousJoins.remove(socket.toString())
        pendingJoins.remove(socket.toString())

        try {
            hubConnection.get()?.invoke("Leave", socket.key, socket.value)
        } catch (_: Exception) {

        }
    }

    /**
     * Tears down the current hub and folds joined subscribers back into pendingJoins. After a 2000
     * ms delay on the IO dispatcher it calls startWebSocket, which builds a fresh hub because the
     * reference is now null.
     */
    override fun restartConnection(from: String) {
        executeDisposables.dispose()
        subscriptionForUpdates?.unsubscribe()
        subscriptionForQueryTimeStamps?.unsubscribe()
        resetCountDownTimer()
        pendingJoins.add(previousJoins)
        previousJoins.clear()
        hubConnection.get()?.stop()
        hubConnection.set(null)
        CoroutineScope(Dispatchers.IO).async {
            delay(2000)
            startWebSocket(from)
        }
    }

    /**
     * Cookies come from the stored headers for the first hub type, falling back to the default
     * base-URL cookies. initCookiesCheck returning true means wait, and the check is retried every
     * second until it returns false.
     */
    private fun initConnectionInstance(callBack: (HubConnection) -> Unit) {
        val cookies = SignalRConnectionStorage.shared.hubHeaders[hubTypes.first()]?.get(
            RequestHeaders.Cookie.value
        ) ?: ConnectionStorage.defaultBaseUrlCookies

        val needToWaitInformation = initCookiesCheck(cookies)

        // Cookies are not ready yet, try again a second later
        if (needToWaitInformation) {
            CoroutineScope(Dispatchers.IO).async {
                delay(1000)
                initConnectionInstance(callBack)
            }
            return
        }

        // The builder uses the constructor's hub url. The local url declared on the next line
        // shadows it from there on and supplies only the cookie domain.
        val builder = HubConnectionBuilder.create(url)
        val url = URL(ConnectionManagerStorage.shared.baseUrl)
        // The cookie header is split into name/value pairs. For example, "sid=abc;lang=en" gives
        // two cookies. A part with no "=" is skipped. For "a=b=c" the value is "b=c". A
        // cookie the builder rejects is dropped instead of failing the connection.
        val ck = cookies?.split(";")?.compactMap {
            val parts = it.split("=", limit = 2)
            if (parts.size < 2) return@compactMap null
            try {
                Cookie.Builder().domain(url.host).path("/")
                    .name(parts.first())
                    .value(parts[1]).httpOnly()
                    .secure().build()

            } catch (e: Exception) {
                null
            }
        }



        // Every request gets the same prebuilt cookie list whatever its URL. Cookies sent back in
        // responses are only counted in a log and are not stored.
        builder.setHttpClientBuilderCallback {
            it.cookieJar(object : CookieJar {
                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    return ck ?: listOf()
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    PrintLogger.simpleLog("Nerio FTW", "${cookies.size} cookies")
                }
            })
        }

        val hubConnection = builder.build()
        subscriptionForUpdates?.unsubscribe()
        // Each payload is handled in its own IO coroutine, and payloads that are not LinkedTreeMap
        // are ignored. Keys are capitalized before both handlers look up fields such as "Key" or
        // "UserId".
        subscriptionForUpdates = hubConnection.on(method, { payload ->
            CoroutineScope(Dispatchers.IO).async {
                if (payload is LinkedTreeMap<*, *>) {
                    isFakeUpdate = false
                    Log.e(TAG, this@SignalRCoreManager.javaClass.name + " receive data : " + payload)
                    this@SignalRCoreManager.resetCountDownTimer()
                    val message = (payload as LinkedTreeMap<String, Any?>).capitalizeFirstKeyLetter()
                    handleSportBookMessage(message)
                    handleAccountMessage(message)
                }
            }
        }, Any::class.java)

        if (this@SignalRCoreManager.allowQueryTimeStamp == false) {
            callBack(hubConnection)
            return
        }

        subscriptionForQueryTimeStamps?.unsubscribe()
        // Answers to QueryTimestamps are routed back to their callbacks by RequestId
        subscriptionForQueryTimeStamps = hubConnection.on("SendTimestamps", { payload ->
            CoroutineScope(Dispatchers.IO).async {
                if (payload is LinkedTreeMap<*, *>) {
                    val value = (payload as LinkedTreeMap<String, Any?>).capitalizeFirstKeyLetter()
                    val requestId = value["RequestId"]?.toString()
                    queryTimeStamps[requestId]?.let {
                        it(value)
                    }
                    queryTimeStamps.remove(requestId)
                }
            }
        }, Any::class.java)

        callBack(hubConnection)
    }

    /**
     * The account id must be present but is not used for matching: every joined subscriber whose
     * value equals Type receives the message. For example, {Type: "Balance", UserId: "7"} is sent
     * to all subscribers with value "Balance".
     */
    internal fun handleAccountMessage(message: LinkedTreeMap<String, Any?>) {
        val accountId = message["UserId"] as? String ?: message["SessionId"] as? String
        val type = message["Type"] as? String

        if (type == null || accountId == null) return

        previousJoins
            .asSequence()
            .filter { it.value.value == type }
            .forEach {
                it.value.allData = message
                WebSocketManager.streamSignalR.onNext(it.value)
            }
    }

    /**
     * Subscribers match when their key equals response.Key and their value equals
     * response.realType. Only those whose isUpdateAvailiable() returns true get the timestamp
     * (which may be null) and the data, are emitted, and then have updateData called.
     */
    internal fun handleSportBookMessage(message: LinkedTreeMap<String, Any?>) {
        val key = message["Key"] as? String
        val type = message["Type"] as? String
        val timeStamp = message["Timestamp"] as? String

        if (key == null || type == null) return
        val response = SignalRCoreResponse(key, type)
        previousJoins
            .asSequence()
            .filter { it.value.key == response.Key && it.value.value == response.realType }
            .forEach {
                if (it.value.isUpdateAvailiable() == true) {
                    it.value.timeStamp = timeStamp
                    it.value.allData = message
                    WebSocketManager.streamSignalR.onNext(it.value)
                    it.value.updateData()
                }
            }
    }

    /**
     * The subscriber is recorded as joined only if invoke does not throw. Otherwise it goes back
     * to pendingJoins for another try.
     */
    private fun join(socket: SocketSubscriber) {
        try {
            this.hubConnection.get()?.invoke("Join", socket.key, socket.value)
            this.previousJoins[socket.toString()] = socket
        } catch (_: Exception) {
            this.pendingJoins[socket.toString()] = socket
        }
    }

    /**
     * The operation is installed only while the job is stopped, but start() runs on every call.
     * After a background stop the reference is null, and a null state falls into the else branch.
     */
    internal fun observeHubConnection() {
        if (observationCronJob.hasStoped()) {
            observationCronJob.setOperation {
                if (WebSocketManager.isBackground.get()) this@SignalRCoreManager.stopWebsocket(
                    SignalRMachineState.BACKGROUND
                )
                when (this@SignalRCoreManager.hubConnection.get()?.connectionState) {
                    HubConnectionState.CONNECTED -> {
                        this@SignalRCoreManager.isConnected.set(true)
                        // The loop works over a snapshot, and the live map is cleared afterwards.
                        val pendingJoins = ConcurrentHashMap(this@SignalRCoreManager.pendingJoins)
                        pendingJoins.forEach { (_, u) ->
                            join(u)
                        }
                        this@SignalRCoreManager.pendingJoins.clear()
                        android.util.Log.d("SignalR", "Connected")
                        this@SignalRCoreManager.resetCountDownTimer()
                    }
                    HubConnectionState.CONNECTING -> {
                        this@SignalRCoreManager.pendingJoins.add(ConcurrentHashMap(this@SignalRCoreManager.previousJoins))
                        this@SignalRCoreManager.previousJoins.clear()
                        this@SignalRCoreManager.isConnected.set(false)
                        this@SignalRCoreManager.resetCountDownTimer()
                    }
                    HubConnectionState.DISCONNECTED -> {
                        val status = Fuel.get("${this@SignalRCoreManager.url}negotiate").response()
                        this@SignalRCoreManager.pendingJoins.add(ConcurrentHashMap(this@SignalRCoreManager.previousJoins))
                        this@SignalRCoreManager.previousJoins.clear()
                        android.util.Log.d("SignalR", "DISCONNECTED")
                        this@SignalRCoreManager.isConnected.set(false)
                        if (status.second.statusCode != HttpStatusCode.SUCCESS.value) {
                            this@SignalRCoreManager.stopWebsocket(SignalRMachineState.BACKGROUND)
                            return@setOperation
                        }
                        this@SignalRCoreManager.startWebSocket(from = "HubConnectionState DISCONNECTED")
                    }
                    else -> {
                        this@SignalRCoreManager.pendingJoins.add(ConcurrentHashMap(this@SignalRCoreManager.previousJoins))
                        this@SignalRCoreManager.previousJoins.clear()
                        this@SignalRCoreManager.isConnected.set(false)
                    }
                }
            }
        }

        observationCronJob.start()
    }

    private var observationCronJob: CronJob = CronJob(2, true, false)
    /**
     * Its interval comes from getDelayTimeMilis: 900 for account hubs and 10 for all others.
     */
    private val wssCronJob: CronJob = CronJob(getDelayTimeMilis(), true, false)
    private var lock = ReentrantLock()

    /**
     * Installs the operation only while the job is stopped, and calls start(true) on every call,
     * including from each update payload, each CONNECTED or CONNECTING poll, and
     * restartConnection.
     */
    internal fun resetCountDownTimer() {
        if (wssCronJob.hasStoped()) {
            wssCronJob.setOperation {
                this@SignalRCoreManager.hubConnection.get()?.let {
                    // Acts only on an existing hub that is DISCONNECTED. Joined subscribers go
                    // back to pending, and startWebSocket runs asynchronously on the manager's
                    // thread. The pending subscribers are then handed to foreachContinued with an
                    // update-and-emit action and a predicate on the account hub type.
                    if (it.connectionState == HubConnectionState.DISCONNECTED) {
                        hubConnection.get()?.stop()
                        this@SignalRCoreManager.resetCountDownTimer()
                        this@SignalRCoreManager.pendingJoins.add(this@SignalRCoreManager.previousJoins)
                        this@SignalRCoreManager.previousJoins.clear()
                        this@SignalRCoreManager.startWebSocket(from = "wssCronJob")
                        this@SignalRCoreManager.pendingJoins.foreachContinued(
                            { subscriber ->
                                subscriber.updateData()
                                WebSocketManager.streamSignalR.onNext(subscriber)
                            },
                            { socket -> socket.hubType == HubType.account }
                        )

                    }
                }

            }
        }
        wssCronJob.start(true)
    }
}
