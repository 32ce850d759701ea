/*
 * Fetches the competition-header market counts for one bet context and publishes each decoded
 * NumberOfMarkets on response. initRequest must be called before fetchData, which sends the
 * request through doRequest and decodes the body with whichever deserializer type is configured.
 * It then logs success or failure through Utils.logNetwork. Failed decodes, null results and Gson
 * parse errors are logged and turned into a failure, so subscribers only receive non-null values,
 * while request errors go to handleException instead. The request subscription is added to
 * disposable so it is released with the controller's other subscriptions.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.request.userBets.OpenBetsCompetitionHeaderRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class OpenBetsCompetitionHeaderController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    private lateinit var request: OpenBetsCompetitionHeaderRequest

    /**
     * A PublishSubject replays nothing, so a subscriber only receives counts emitted after it
     * subscribes.
     */
    var response: PublishSubject<NumberOfMarkets> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The callback receives either a pair of body and raw HTTP response or a throwable, and
        // the pair is dereferenced only after the throwable is known to be null.
        val singleDisposable = doRequest(request).subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@subscribe
            }
            // Reading the deserializer once into a local means both branches below use the same
            // instance.
            val deserializer = deserializer
            val (body, httpResponse) = pair!!
            val modelName = NumberOfMarkets::class.java.name
            // The raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches catch every Exception into Result.failure, so decoding never throws
            // out of the subscriber; the JSON branch decodes from a UTF-8 string, and the Gson
            // branch reads the body stream.
            var result: Result<NumberOfMarkets?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<NumberOfMarkets>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, NumberOfMarkets::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // A failed decode logs its cause to the attached logger, records a warning with
                // the deserialize error code and replaces the original exception with a generic
                // one.
                if (!result.isSuccess) {
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val value: Any? = result.getOrNull()
                    // When the decoded value is a ServerUserModel, its server IP is stored, and
                    // for an authenticated user it is reported to Tracker together with the base
                    // URL, or "empty" when that is null.
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A non-null value is logged with the real HTTP status code, while a null
                    // value counts as an empty success only when the model name is
                    // EmptyResponse's.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as NumberOfMarkets)
                    } else {
                        // Gson returns null for an empty body, so a null for any other model is
                        // logged and failed in the same way as a decode error.
                        if (NoviLibrary.logger != null) {
                            log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // A JsonParseException raised during the checks above ends in the same logging and
                // generic failure as a failed decode.
                log("$modelName for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Failures stop here with only the logs above and no call to handleException, so only
            // successful counts reach response.
            val markets = result.getOrNull() ?: return@subscribe
            response.onNext(markets)
        }
        // Adding the subscription to disposable lets it be disposed together with the controller's
        // other subscriptions.
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the request, so later fetches use the newest bet context id.
     */
    fun initRequest(betContextId: Int) {
        request = OpenBetsCompetitionHeaderRequest(betContextId)
    }
}
