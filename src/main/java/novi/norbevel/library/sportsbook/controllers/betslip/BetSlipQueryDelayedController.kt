/*
 * Runs a delayed bet-slip query for one bet-slip id and publishes the outcome as a Result on the
 * response subject. initRequest must run first to build the request. fetchData then sends it
 * through doRequest, decodes the body into a BetSlipResponse with the configured deserializer
 * type, and post-processes the outcome: it logs it, records server details for authenticated users
 * and replaces decode failures with a generic error. Callers learn the outcome only through
 * response, so they must subscribe before the result is emitted.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipQueryDelayed
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Passes the JSON deserializer setting and the bet-slip exception handler to BaseController, which
 * the deserializer, disposable and doRequest calls below rely on.
 */
class BetSlipQueryDelayedController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        betslipHttpExceptionHandler
    ) {

    /**
     * Set only by initRequest; fetchData reads it, so calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipQueryDelayed
    /**
     * A PublishSubject replays nothing, so a subscriber that attaches after onNext never sees that
     * Result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        // The subscription goes into disposable so it can be disposed along with the controller's
        // other work.
        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    // Transport errors reach subscribers unchanged, while decode errors further
                    // down are swapped for a generic Throwable.
                    response.onNext(Result.failure(throwable))
                    return@subscribe
                }
                // This is read when the response arrives, so if initRequest runs again while the
                // request is in flight, the logs below report the newer request.
                val noviRequest: NoviRequest = request
                // With no throwable, the pair holds the body to decode and the HTTP response that
                // supplies the status code and log details.
                val (body, httpResponse) = pair!!
                // Raw body is only kept for logging when a logger is configured
                val rawBody = if (NoviLibrary.logger != null) {
                    String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
                } else {
                    ""
                }
                // This is a var because the post-processing below may replace a failure, or a
                // success with no value, with a different Result.
                var result: Result<BetSlipResponse> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        // Any decode exception is caught and turned into a failed Result, so the
                        // when expression itself never throws.
                        try {
                            val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                            Result.success(DeserializeJson.json.decodeFromString<BetSlipResponse>(text))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads the body as a UTF-8 stream rather than building a String
                            // first.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    // On failure the parser's message goes into the log text, but subscribers only
                    // get "Deserialzed error". For example, a truncated body yields a parser
                    // exception that is logged with deserializeErrorCode and then replaced.
                    if (!result.isSuccess) {
                        if (result.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + BetSlipResponse::class.java.name,
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        val value: Any? = result.getOrNull()
                        // The runtime type check lets the server IP be stored from any decoded
                        // value that is a ServerUserModel, and it is reported to Tracker only when
                        // the user is authenticated.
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
                        // A decoded value is logged with the real HTTP status code instead of the
                        // deserialize error code, and the result is left as it is.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : " + BetSlipResponse::class.java.name,
                                httpResponse,
                                httpResponse.statusCode,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            // A success with a null value is kept only when the two class names
                            // compare equal, and then it becomes a success holding
                            // EmptyResponse(null).
                            result = Result.success(EmptyResponse(null) as BetSlipResponse)
                        } else {
                            // Otherwise a success with no value is logged and reported exactly
                            // like a decode failure.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + BetSlipResponse::class.java.name + "}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    // Catching JsonParseException here covers the post-processing block, and
                    // unlike the branches above it calls log without checking whether a logger is
                    // configured.
                    log(BetSlipResponse::class.java.name + " for: " + e.message, noviRequest.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : " + BetSlipResponse::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // A single emission carries the final Result, whether that is the decoded value or
                // the generic failure.
                response.onNext(result)
            })
    }

    /**
     * The id, which may be null, is passed straight to the request, and each call replaces the
     * request that the next fetchData sends.
     */
    fun initRequest(betSlipId: String?) {
        request = BetSlipQueryDelayed(betSlipId)
    }
}
