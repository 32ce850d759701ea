/*
 * Loads the market view of one event for a bet context and keeps it current through the cache
 * socket hub. initeRequest must set the bet context before fetchData, which asks for a content
 * timestamp and passes it to fetchDataWithTimeStamp. That method builds the request, decodes the
 * body with the configured Json or Gson deserializer, and pushes each outcome to the response
 * subject. A decoded model gets its composite id and iframe url, and a socket subscriber is then
 * joined for it; later socket events for that subscriber start a new fetch. stopSignalRObservation
 * leaves the hub and clears both socket fields.
 */
package novi.norbevel.library.sportsbook.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.EventRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Passes a maintenance-aware exception handler to the base controller, so request errors reach
 * handleException with that handler.
 */
class EventController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {
    /**
     * Stays null until initeRequest runs; a null id is sent as "0" to the timestamp fetch and as 0
     * in the request.
     */
    private var betContextId: Int? = null
    /**
     * Set on each successful load and compared by equality with socket stream events to decide
     * whether to refetch.
     */
    private var signalRSubScribe: SocketSubscriber? = null
    private lateinit var request: EventRequest
    /**
     * A PublishSubject does not replay, so a subscriber added after an emission misses it and sees
     * only later results.
     */
    var response: PublishSubject<Result<EventMarketViewModel>> = PublishSubject.create()

    /**
     * Null when the configuration or any nested part is missing; fetchDataWithTimeStamp then
     * schedules a retry instead of requesting.
     */
    private fun getContentGroupId(): Int? =
        SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    /**
     * The timestamp lookup is keyed by the bet context id string, and its callback continues the
     * load with the returned timestamp.
     */
    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp(
            betContextId?.toString() ?: "0",
            ContentUpdateTypes.marketviewEvent
        ) {
            fetchDataWithTimeStamp(it)
        }
    }

    /**
     * Leaves the hub before the base cleanup, and nulls signalRDisposable so the next load makes a
     * fresh stream subscription.
     */
    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(socket = it)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }

    fun initeRequest(betContextId: Int) {
        this.betContextId = betContextId
    }

    /**
     * Also entered straight from socket events, so it runs the base fetch setup itself rather than
     * relying on fetchData.
     */
    private fun fetchDataWithTimeStamp(timeStamp: String) {
        super.fetchData()
        // With no content group there is nothing to request: a retry job is queued when the base
        // allows it, and nothing is emitted.
        getContentGroupId() ?: run {
            if (canRetryFetch()) {
                addRetryJob()
            }
            return
        }

        // Stored in the field so the response closure and any later code read the request that was
        // actually sent.
        this.request =
            EventRequest(
                sport = getContentGroupId() ?: 0,
                betContextId = betContextId ?: 0,
                timeStamp = timeStamp
            )
        // On error the exception goes to handleException and then out as a failure, and the pair
        // is never read.
        val singleDisp = doRequest(request).subscribe { pair, error ->
            error?.let {
                handleException(it)
                response.onNext(Result.failure(it))
                return@subscribe
            }
            // Deserialize the body with the configured deserializer and log the outcome
            val deserializeConformer: DeserializeConformer = deserializer
            val noviRequest: NoviRequest = request
            // The non-null assertion depends on doRequest always giving a pair whenever it gives
            // no error.
            val (body: Body, res: Response) = pair!!
            // Built only when a logger is set; otherwise the network log below gets empty bytes.
            val responseString =
                if (NoviLibrary.logger != null) String(res.body().toByteArray(), Charsets.UTF_8) else ""
            // Both deserializer branches turn any thrown exception into a failed Result, so parse
            // errors never escape the subscribe block.
            var result: Result<EventMarketViewModel?> = when (deserializeConformer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializeConformer.deserializeJson
                    try {
                        Result.success(
                            DeserializeJson.json.decodeFromString<EventMarketViewModel>(
                                String(body.toByteArray(), Charsets.UTF_8)
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializeConformer.deserializeGson
                    try {
                        Result.success(
                            deserializeGson.gson.fromJson(
                                InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                EventMarketViewModel::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            val modelName = EventMarketViewModel::class.java.name
            try {
                // The parser's exception is logged and then replaced by a generic "Deserialzed
                // error" throwable, which is what subscribers receive.
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "$modelName for: ${result.exceptionOrNull()?.message}",
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        res,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A decoded model is logged with the response's own status code, while error
                    // logs use the deserialize error code.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            res,
                            res.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as EventMarketViewModel)
                    } else {
                        // Reached when decoding succeeded but produced null, for instance when
                        // Gson reads an empty body; this is treated as a decode failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            res,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("$modelName for: ${e.message}", noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    res,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseString.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // A deserialization failure is emitted as a failure and leaves the previous socket
            // subscriber in place.
            result.exceptionOrNull()?.let {
                response.onNext(Result.failure(it))
            }
            result.getOrNull()?.let {
                // Runs before the model is emitted, so subscribers get it with the composite id
                // already set.
                it.calcCompositeId()
                // Fills the {betContextId} placeholder of the configured event iframe template
                // with this event's id, e.g. "/e/{betContextId}" with 42 becomes "/e/42", as the
                // model's url, which the page's web view loads; a null template gives a null url.
                it.iFrameUrl = ServerWebViewsModel(
                    SportBookStorage.eventIFrame?.replace(
                        "{betContextId}",
                        it.betContextId.toString()
                    )
                )
                // The model is emitted before the socket subscriber is built, so observers get the
                // data first.
                response.onNext(Result.success(it))
                // A missing view key or type becomes an empty string, and a missing content group
                // becomes 0.
                signalRSubScribe =
                    SocketSubscriber(
                        "Event-Page",
                        it.marketViewKey.orEmpty(),
                        it.marketViewType.orEmpty(),
                        HubType.cacheSB,
                        getContentGroupId() ?: 0,
                        1000L
                    )
                signalRSubScribe?.let {
                    WebSocketManager.shared(HubType.cacheSB).joinAtChannel(it)
                }
            }
        }
        disposable.add(singleDisp)
        // Subscribes only when no stream subscription exists or the last one was disposed, so
        // repeated loads do not stack listeners.
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            signalRDisposable =
                WebSocketManager.streamSignalR.subscribe {
                    // The stream is shared by every page, so only events equal to this page's
                    // current subscriber are acted on.
                    if (it == signalRSubScribe) {
                        // With no timestamp, fetchData first asks for a fresh one; otherwise the
                        // event's timestamp is reused directly.
                        if (it.timeStamp.isNullOrEmpty()) {
                            fetchData()
                        } else {
                            fetchDataWithTimeStamp(it.timeStamp ?: "")
                        }
                    }
                }
        }
    }
}
