/*
 * Requests a poker game launch for a lobby game code and pushes the decoded CasinoPlayGame to
 * subscribers of response. initRequestWith must run before fetchData, because fetchData reads the
 * lateinit request both when sending and when handling the reply. fetchData sends the request
 * through doRequest. It decodes the body with either kotlinx.serialization or Gson, chosen by
 * deserializer.type, and reports the outcome through Utils.logNetwork and log. Only a successful
 * non-null result is emitted; every failure is logged and then dropped, so subscribers never
 * receive an error event.
 */
package novi.norbevel.library.marketing.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.Result
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.models.CasinoPlayGame
import novi.norbevel.library.marketing.request.PokerOnlineRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class PokerOnlineController : BaseController() {

    /**
     * Reading this before initRequestWith has run throws UninitializedPropertyAccessException.
     */
    private lateinit var request: PokerOnlineRequest

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so callers
     * must subscribe before fetchData completes.
     */
    val response: PublishSubject<CasinoPlayGame> = PublishSubject.create()

    fun initRequestWith(lobbyGameCode: String) {
        request = PokerOnlineRequest(lobbyGameCode)
    }

    override fun fetchData() {
        // Adding the subscription to disposable ties its lifetime to the controller's disposable
        // container; only an onNext handler is supplied here.
        disposable.add(doRequest(request).subscribe {
            val deserializer = deserializer
            // request is read again here, when the reply arrives, and this value is used in every
            // log call below.
            val currentRequest = request
            // The pair yields the body to decode and the HTTP response used for status codes and
            // logging.
            val (body, httpResponse) = it
            // Raw response text is only needed when a logger is attached
            val logString = if (NoviLibrary.logger != null)
                // Without a logger, every logNetwork call below receives an empty byte array.
                String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Declared var because the checks below may replace a decoded result with a generic
            // failure.
            var result: Result<CasinoPlayGame> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // Any decoding exception, such as malformed JSON or a field mismatch, is
                        // caught below and becomes Result.failure.
                        Result.success(json.decodeFromString<CasinoPlayGame>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        // Gson returns null for an empty body, so this can yield a success holding
                        // null, which the null check further down handles.
                        Result.success(deserializeGson.gson.fromJson(reader, CasinoPlayGame::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    // Typed as Any? so the ServerUserModel check compiles; that check matches only
                    // if the decoded object is also a ServerUserModel.
                    val value: Any? = result.getOrNull()
                    // Remember the server the user is bound to
                    if (value is ServerUserModel) {
                        // The server IP is stored for every decoded ServerUserModel, but tracking
                        // is sent only for authenticated users, with "empty" standing in for a
                        // null baseUrl.
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                currentRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (value != null) {
                        // A success is logged with the real HTTP status, while the failure paths
                        // use the deserialize error code instead.
                        Utils.logNetwork(
                            "Deserialzed success : " + CasinoPlayGame::class.java.name,
                            httpResponse,
                            httpResponse.statusCode,
                            currentRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logString.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CasinoPlayGame::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as CasinoPlayGame)
                    } else {
                        // This is the success-with-null case, for example an empty body decoded by
                        // Gson; it is logged and turned into a failure so nothing is emitted.
                        if (NoviLibrary.logger != null) {
                            log(
                                CasinoPlayGame::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                currentRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + CasinoPlayGame::class.java.name + "}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            currentRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logString.toByteArray(Charsets.UTF_8)
                        )
                        // The replacement carries only the generic message; the original cause
                        // survives only in the log text above.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // The original exception message goes into the log line before the result is
                    // replaced with the generic failure.
                    if (NoviLibrary.logger != null) {
                        log(
                            CasinoPlayGame::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            currentRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + CasinoPlayGame::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        currentRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        logString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this calls log without first checking
                // NoviLibrary.logger.
                log(CasinoPlayGame::class.java.name + " for: " + e.message, currentRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + CasinoPlayGame::class.java.name,
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    currentRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    logString.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Every failure path ends in Result.failure, so getOrNull returns null and subscribers
            // receive nothing for that fetch.
            result.getOrNull()?.let { responseData ->
                this.response.onNext(responseData)
            }
        })
    }
}
