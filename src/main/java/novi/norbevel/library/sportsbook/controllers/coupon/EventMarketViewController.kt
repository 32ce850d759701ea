/*
 * Loads the market view of one sportsbook event in two steps. It first looks up a content
 * timestamp for the bet context, then sends an EventRequest built from the configured sports
 * content group, that context and the timestamp. The reply is decoded with whichever deserializer
 * type the base controller selects, each outcome is network-logged, and only a successfully
 * decoded model is pushed to the response subject. initRequest should be called before fetchData
 * so the bet context is set, since otherwise 0 is used. stopSignalRObservation detaches any hub
 * subscriber and clears the socket state it shares with the base controller.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.EventRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * HTTP and transport failures go to the base controller, which is built here with a sportsbook
 * maintenance exception handler.
 */
class EventMarketViewController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()){
    
    // Response subject
    var response = PublishSubject.create<EventMarketViewModel>()
    
    // Request
    private lateinit var request: EventRequest
    
    // SignalR subscriber
    private var signalRSubScribe: SocketSubscriber? = null
    /**
     * Set by initRequest. While it is null, both the timestamp lookup and the request fall back to
     * 0. For example, after initRequest(42) the lookup uses "42" and the EventRequest carries 42.
     */
    private var betContextId: Int? = null
    
    /**
     * The real request is sent from the timestamp callback, not from this method, so nothing is
     * requested if the timestamp lookup never calls back.
     */
    override fun fetchData() {
        super.fetchData()
        this.fetchTimeStamp(
            this.betContextId?.toString() ?: "0", ContentUpdateTypes.marketviewEvent
        ){ timeStamp ->
            this.fetchDataWithTimeStamp(timeStamp)
        }
    }
    
    /**
     * Leaves the cache sportsbook hub before the base cleanup, then clears both references so a
     * later call cannot leave the same subscriber twice.
     */
    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager
                .shared(HubType.cacheSB)
                .leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }
    
    /**
     * Stays null until the sportsbook configuration with its content groups is loaded, and each
     * call rereads storage.
     */
    private fun getContentGroupId() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    
    private fun fetchDataWithTimeStamp(timeStamp: String) {
        super.fetchData()
        // While the configuration is missing and the base controller still allows retries, a retry
        // job is scheduled and this attempt ends. The try counter is reset only after a group id
        // is found.
        if (getContentGroupId() == null && canRetryFetch()) {
            // Configuration not loaded yet, retry later
            addRetryJob()
            return
        }
        // Once retries are exhausted and the id is still null, the fetch stops silently without
        // emitting anything or reporting an error.
        getContentGroupId() ?: return
        fetchDataTries = 0
        request = EventRequest(
            getContentGroupId()!!,
            this.betContextId?:0,
            timeStamp
        )
        
        // doRequest yields either a pair of decoded body and raw HTTP response, or an error. The
        // subscription is added to the shared disposable container.
        disposable.add(doRequest(request)
            .subscribe(
                { response, error ->
                    if (error == null) {
                        val (body, httpResponse) = response
                        // Raw body is only kept for network logging when a logger is set
                        val responseBody = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
                        // Decoding exceptions are captured as Result.failure instead of being
                        // thrown, so the checks below decide what gets emitted.
                        var serialzeJsonResult: Result<EventMarketViewModel> = when (deserializer.type) {
                            DeserializeConformer.Type.DeserializeJson -> {
                                deserializer.deserializeJson
                                try {
                                    Result.success(DeserializeJson.json.decodeFromString<EventMarketViewModel>(String(body.toByteArray(), Charsets.UTF_8)))
                                } catch (exception: Exception) {
                                    Result.failure(exception)
                                }
                            }
                            DeserializeConformer.Type.DeserializeGson -> {
                                val deserializeGson = deserializer.deserializeGson
                                try {
                                    // Gson reads the body as a UTF-8 stream instead of building a
                                    // string first.
                                    Result.success(deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), EventMarketViewModel::class.java))
                                } catch (exception: Exception) {
                                    Result.failure(exception)
                                }
                            }
                        }
                        try {
                            // A failed decode is reported to the library log only when a logger is
                            // set, but it is always sent to network logging with the deserialize
                            // error code.
                            if (serialzeJsonResult.isFailure) {
                                NoviLibrary.logger?.let {
                                    log("${EventMarketViewModel::class.java.name} for: ${serialzeJsonResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork( "Deserialzed error at : ${EventMarketViewModel::class.java.name}",
                                    httpResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning, LogReason.Network,
                                    responseBody.toByteArray(Charsets.UTF_8)
                                )
                                // The parser exception is replaced by a generic failure, so its
                                // message only ever reaches the log.
                                serialzeJsonResult = Result.failure(Throwable("Deserialzed error"))
                            }else{
                                val serverModel: Any? = serialzeJsonResult.getOrNull()
                                // The server IP is stored only when the decoded model is a
                                // ServerUserModel. For authenticated users it is also sent to the
                                // tracker, with "empty" when the request has no base URL.
                                if (serverModel is ServerUserModel) {
                                    NoviAccountStorage.shared.serverIP = serverModel.serverIp
                                    if (serverModel.isAuthenticated) {
                                        Tracker.sendServerIPForUser(true, serverModel.serverIp.toString(), serverModel.profileId.toString(), request.baseUrl ?: "empty")
                                    }
                                }
                                if (serverModel != null){
                                    // Successful decodes are logged with the real HTTP status
                                    // code, but still at Warning level.
                                    Utils.logNetwork(
                                        tag = "Deserialzed success : ${EventMarketViewModel::class.java.name}",
                                        data = httpResponse,
                                        statusCode = httpResponse.statusCode,
                                        noviRequest = request,
                                        error = null,
                                        logType = LogType.Warning, logReason = LogReason.Network,
                                        logBodyData = responseBody.toByteArray(Charsets.UTF_8)
                                    )
                                }else{
                                    // A null decode result becomes an EmptyResponse only if
                                    // EventMarketViewModel resolves to the same class name as
                                    // EmptyResponse. Otherwise it is logged and failed like any
                                    // other decoding error.
                                    val empty = EventMarketViewModel::class.java.name == EmptyResponse::class.java.name
                                    if (empty)
                                        serialzeJsonResult = Result.success(EmptyResponse(null) as EventMarketViewModel)
                                    else{
                                        NoviLibrary.logger?.let {
                                            log("${EventMarketViewModel::class.java.name} for: ${serialzeJsonResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                        }
                                        Utils.logNetwork( "Deserialzed error at : ${EventMarketViewModel::class.java.name}}",
                                            httpResponse,
                                            LoggingGeneralCodes.deserializeErrorCode.code,
                                            request,
                                            null,
                                            LogType.Warning, LogReason.Network,
                                            responseBody.toByteArray(Charsets.UTF_8)
                                        )
                                        serialzeJsonResult = Result.failure(Throwable("Deserialzed error"))
                                    }
                                }
                            }
                        } catch (exception: JsonParseException) {
                            // A JsonParseException raised during the checks above is logged even
                            // without a logger set, unlike the failure branch. It is then turned
                            // into the same generic failure.
                            log("${EventMarketViewModel::class.java.name} for: ${exception.message}", request.path, exception)
                            Utils.logNetwork( "Deserialzed error at : ${EventMarketViewModel::class.java.name}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning, LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                            )
                            serialzeJsonResult = Result.failure(Throwable("Deserialzed error"))
                        }
                        
                        // Only a success reaches subscribers, and decoding failures are never
                        // emitted. Being a PublishSubject, it reaches only those subscribed at
                        // this moment.
                        serialzeJsonResult.getOrNull()?.let { this@EventMarketViewController.response.onNext(it) }
                    } else {
                        // Request errors skip decoding and logging here entirely and go straight
                        // to the base controller's handler.
                        handleException(error)
                    }
                }
            )
        )
    }
    
    
    /**
     * Only stores the context, which takes effect on the next fetchData.
     */
    fun initRequest(betContextId: Int) { this.betContextId = betContextId }
}
