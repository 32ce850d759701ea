/*
 * Loads the market view for one competition and publishes it through the response subject. A
 * caller sets the competition id with initRequest and then calls fetchData. fetchData first asks
 * for a content timestamp and only then builds and sends the request that carries it. The reply
 * body is decoded with either kotlinx JSON or Gson, depending on the configured deserializer type,
 * and the outcome is logged. Both a failed request and a decode error still publish an empty
 * model, so observers get a value either way.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.request.CompetitionRequest
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * HTTP errors passed to handleException go through a SportsbookMaintenanceExceptionHandler.
 */
class CompetitionMarketViewController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * Held so stopSignalRObservation can remove this subscriber from the cacheSB hub.
     */
    private var signalRSubScribe: SocketSubscriber? = null

    /**
     * Gets one model per completed request; as a PublishSubject it only delivers values emitted
     * after an observer subscribes.
     */
    var response: PublishSubject<CompetitionMarketViewModel> = PublishSubject.create()

    /**
     * Null until initRequest is called; fetching then uses 0 both for the timestamp key and for
     * the request.
     */
    private var competition: Int? = null

    /**
     * Assigned in fetchDataWithTimeStamp before the request is sent, and read in the reply handler
     * for the log path and the base URL.
     */
    private lateinit var request: CompetitionRequest

    /**
     * Read fresh from the stored configuration on each access; if any level is missing this is
     * null and the request uses 0.
     */
    private val contentGroupId
        get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId


    /**
     * Leaves the hub before calling super, then clears both references so a later stop does not
     * try to leave the same subscriber again.
     */
    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }

    /**
     * Fetching takes two steps: the timestamp is looked up by the competition id as a string
     * (competition 12 gives "12") and the marketviewCompetition type, and the real request runs
     * only inside that callback.
     */
    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp(
                (competition ?: 0).toString(),
                ContentUpdateTypes.marketviewCompetition
        ) { timestamp ->
            fetchDataWithTimeStamp(timestamp)
        }
    }

    /**
     * Only stores the id and starts no fetch, so it must be called before fetchData.
     */
    fun initRequest(competition: Int) {
        this.competition = competition
    }

    /**
     * super.fetchData runs here too, once for each timestamp callback.
     */
    private fun fetchDataWithTimeStamp(timestamp: String) {
        super.fetchData()

        request = CompetitionRequest(
                contentGroupId ?: 0,
                competition ?: 0,
                timestamp)

        // The callback gets either a (body, response) pair or an error; the disposable is added to
        // disposable so it is cleared with the controller's other subscriptions.
        val couponMarketViewsDisposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                // Emit an empty model so observers still get a value on failure
                response.onNext(CompetitionMarketViewModel())
                handleException(e)
                return@subscribe
            }

            val deserializer = deserializer
            val (body, httpResponse) = pair!!
            // The raw body is built only when a logger is set; otherwise every logNetwork call
            // below receives an empty byte array.
            val rawBody = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
            val modelName = CompetitionMarketViewModel::class.java.name

            // Both branches catch decode exceptions and turn them into failures, so a malformed
            // body never escapes this when.
            var result: Result<Any?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<CompetitionMarketViewModel>(text))
                    } catch (e1: Exception) {
                        Result.failure(e1)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a stream, while the JSON branch first copies the
                        // whole body into a string.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CompetitionMarketViewModel::class.java))
                    } catch (e1: Exception) {
                        Result.failure(e1)
                    }
                }
            }

            try {
                // On failure the original exception message goes to log only when a logger exists,
                // and the result is replaced by a generic "Deserialzed error" throwable.
                if (!result.isSuccess) {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("$modelName for: ${result.exceptionOrNull()?.message}", request.path,
                                    Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : $modelName", httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                                LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A non-null value is logged as a success with the HTTP status code; a null
                    // value is logged as a decode error and turned into a failure.
                    val value = result.getOrNull()
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, value.serverIp.toString(),
                                    value.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    if (value != null) {
                        Utils.logNetwork("Deserialzed success : $modelName", httpResponse,
                                httpResponse.statusCode, request, null,
                                LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as CompetitionMarketViewModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("$modelName for: ${result.exceptionOrNull()?.message}", request.path,
                                    Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : $modelName}", httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                                LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e1: JsonParseException) {
                log("$modelName for: ${e1.message}", request.path, e1)
                Utils.logNetwork("Deserialzed error at : $modelName", httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                        LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Emits an empty model when the result is a failure or null, so after a deserialization
            // error observers still get a value, like the request-error path.
            val model = result.getOrNull() as CompetitionMarketViewModel? ?: CompetitionMarketViewModel()
            response.onNext(model)
        }
        disposable.add(couponMarketViewsDisposable)
    }
}
