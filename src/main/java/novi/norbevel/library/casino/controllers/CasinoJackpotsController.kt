/*
 * Fetches jackpot data and pushes each decoded Jackpots value to the response subject. initRequest
 * must run before fetchData, because fetchData reads the lateinit request. fetchData subscribes to
 * doRequest and adds the subscription to disposable. A transport error goes to handleException and
 * then to subscribers as onError. The body is decoded with either kotlinx serialization or Gson,
 * chosen by the deserializer type. A decode failure is logged and nothing is emitted.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.models.Jackpots
import novi.norbevel.library.casino.request.CasinoJackpotsRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoJackpotsController: BaseController(httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {

    /**
     * Set only by initRequest; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var request : CasinoJackpotsRequest
    /**
     * This is a var so it can be swapped after an error; anyone still holding the old, terminated
     * subject receives nothing from later fetches.
     */
    var response: PublishSubject<Jackpots> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a pair or an error, so when error is null the pair is
        // force-unwrapped below.
        disposable.add(doRequest(request).subscribe { pair: Pair<Body, Response>?, error: Throwable? ->
            if (error != null) {
                handleException(error)
                // onError terminates the subject, so after one failed request a fresh one takes
                // its place for later fetches on this controller.
                response.onError(error)
                response = PublishSubject.create()
                return@subscribe
            }
            // Read once into a local so that the type check and the Gson branch use the same
            // deserializer value.
            val deserializer = deserializer
            val (body, httpResponse) = pair!!
            // The raw response text is only captured when a logger is attached
            val responseText = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Each branch catches any Exception and wraps it as a failure, so a decode error turns
            // into a Result rather than escaping the callback.
            var result: Result<Jackpots> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        // The JSON branch reads the whole body into one UTF-8 string, whereas the
                        // Gson branch at 62 streams the body through a reader.
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<Jackpots>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson: DeserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, Jackpots::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                // Any failure is logged with deserializeErrorCode and replaced by a generic
                // Throwable, so the original exception message goes no further than the log.
                if (!result.isSuccess) {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("${Jackpots::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${Jackpots::class.java.name}", httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    val value: Any? = result.getOrNull()
                    // Server user responses update the stored server IP
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A non-null decoded value is logged with the HTTP status code as its code,
                    // still under LogType.Warning.
                    if (value != null) {
                        Utils.logNetwork("Deserialzed success : ${Jackpots::class.java.name}", httpResponse,
                            httpResponse.statusCode, request, null, LogType.Warning, LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8))
                    } else if (Jackpots::class.java.name == EmptyResponse::class.java.name) {
                        // An empty body is a valid result when an empty response is expected
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        result = Result.success(EmptyResponse(null) as Jackpots)
                    } else {
                        // A successful but null result, as Gson's fromJson returns for an empty
                        // body, is treated the same as a decode failure.
                        if (NoviLibrary.logger != null) {
                            log("${Jackpots::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${Jackpots::class.java.name}}", httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this logs without first checking whether a logger is
                // attached.
                log("${Jackpots::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${Jackpots::class.java.name}", httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // A failed result gives null here, so the callback returns without emitting;
            // subscribers receive only successfully decoded Jackpots and get no signal for decode
            // errors.
            response.onNext(result.getOrNull() ?: return@subscribe)

        })
    }

    /**
     * Calling this again replaces the request that the next fetchData uses.
     */
    fun initRequest(originRequest: OriginRequest) {
        request = CasinoJackpotsRequest(originRequest)
    }
}
