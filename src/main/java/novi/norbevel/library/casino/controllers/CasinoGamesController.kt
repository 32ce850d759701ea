/*
 * Fetches casino layout games over HTTP and pushes each decoded result to subscribers through a
 * PublishSubject. initRequest must run first to build the request; fetchData then sends it with
 * doRequest and decodes the body with the configured deserializer, either kotlinx JSON or Gson,
 * into a Result. It then logs the outcome through Utils.logNetwork and emits only successful
 * values on response. Transport errors go to handleException and terminate the current subject.
 * Each request subscription is added to the shared disposable container.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.casino.request.CasinoGamesRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoGamesController(
    casinoExceptionHandler: CasinoBannedExceptionHandler,
) : BaseController(
    httpExceptionHandler = casinoExceptionHandler
) {

    /**
     * Being lateinit, calling fetchData before initRequest throws
     * UninitializedPropertyAccessException on first access.
     */
    private lateinit var request: CasinoGamesRequest

    /**
     * Kept as a var because it is replaced after an error, so subscribers holding the earlier
     * instance see no later emissions and must subscribe to the new one.
     */
    var response: PublishSubject<CasinoLayoutGamesResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        // RxJava's BiConsumer subscribe delivers either a success value or an error, so exactly
        // one of res and ex is non-null here.
        val singleDisposable = single.subscribe { res, ex ->
            if (ex != null) {
                handleException(ex)
                // An error terminates the PublishSubject, so a fresh one takes its place for
                // later fetches on this controller.
                response.onError(ex)
                response = PublishSubject.create()
                return@subscribe
            }
            // Safe to force-unwrap only because the error case returned above; the pair carries
            // the raw body and the HTTP response used for logging.
            val (body, httpResponse) = res!!
            // The body is copied to a string only when a logger is configured; otherwise the
            // network logs below carry an empty payload.
            val responseLog = if (NoviLibrary.logger != null) {
                String(httpResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            val typeName = CasinoLayoutGamesResponse::class.java.name

            // Decode the body with whichever deserializer is configured
            var result: Result<CasinoLayoutGamesResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        // Parse failures are wrapped as Result.failure instead of escaping the
                        // subscriber, so they reach the shared logging branch below.
                        Result.success(DeserializeJson.json.decodeFromString<CasinoLayoutGamesResponse>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads directly from the body stream, decoding it as UTF-8.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CasinoLayoutGamesResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // A JsonParseException raised anywhere in this block is logged and turned into the
            // same generic failure as the other error paths.
            try {
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Runs only if the decoded object is also a ServerUserModel: it stores the
                    // server IP, and sends tracking only for authenticated users, passing "empty"
                    // when baseUrl is null.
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
                    // A non-null decode is logged at warning level with the real HTTP status code,
                    // not the deserialization error code.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $typeName",
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseLog.toByteArray(Charsets.UTF_8)
                        )
                    } else if (typeName == EmptyResponse::class.java.name) {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        result = Result.success(EmptyResponse(null) as CasinoLayoutGamesResponse)
                    } else {
                        // A successful decode that yields null is treated as a deserialization
                        // error, logged with deserializeErrorCode in place of the HTTP status.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$typeName for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $typeName}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseLog.toByteArray(Charsets.UTF_8)
                        )
                        // The original exception is replaced by a generic one, so its message
                        // survives only in the log entry above.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A parse failure takes the same logging path as a null result and ends in the
                    // same generic failure.
                    if (NoviLibrary.logger != null) {
                        log(
                            "$typeName for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $typeName",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseLog.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("$typeName for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $typeName",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseLog.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Only successful values are emitted; deserialization failures send nothing, so
            // subscribers get no signal and the subject stays open.
            result.getOrNull()?.let { response.onNext(it) }
        }
        // Tracking the subscription lets the controller dispose of in-flight requests together
        // with its other subscriptions.
        disposable.add(singleDisposable)
    }

    /**
     * Replaces any earlier request, so the next fetchData uses these limits; null arguments are
     * passed through to CasinoGamesRequest unchanged.
     */
    fun initRequest(
        layoutLimit: String?,
        gamesLimit: String?,
        originRequest: OriginRequest?
    ) {
        request = CasinoGamesRequest(
            layoutLimit,
            gamesLimit,
            originRequest
        )
    }
}
