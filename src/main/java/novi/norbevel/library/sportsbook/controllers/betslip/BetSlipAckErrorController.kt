/*
 * Sends an acknowledgement for a bet slip error and publishes the decoded outcome as a Result on
 * the response subject. initRequest must run before fetchData, because fetchData reads the request
 * it builds. fetchData runs doRequest and decodes the body with the decoder that the deserializer
 * type selects. It logs the outcome, then emits either the decoded BetSlipResponse or a failure.
 * Transport errors are emitted as they arrive, while decoding problems are replaced by a generic
 * "Deserialzed error" failure.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipAcknowledgeError
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The conformer handed to BaseController is built with the DeserializeJson type, which selects the
 * kotlinx JSON branch in fetchData.
 */
class BetSlipAckErrorController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        betslipHttpExceptionHandler
    ) {

    /**
     * PublishSubject only delivers to observers already subscribed when onNext fires, so callers
     * must subscribe before calling fetchData or they miss that result.
     */
    var response =
        PublishSubject.create<Result<BetSlipResponse>>()
    /**
     * This is lateinit, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipAcknowledgeError

    override fun fetchData() {
        // The subscription goes into disposable, so disposing it drops a pending callback. The
        // callback gets either a value pair or an error, never both.
        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                this.response.onNext(Result.failure(error))
                return@subscribe
            }
            // The !! relies on the pair being non-null whenever error is null. data is the body to
            // decode, and response is the raw response that is passed to the network logger.
            val (data, response) = pair!!

            // The body is copied into a string only when a logger is set. Without a logger, the
            // logged body bytes come from an empty string.
            val responseBodydata = if (NoviLibrary.logger != null) {
                String(response.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }

            // Both branches catch every Exception and turn it into Result.failure, so a malformed
            // body leads to the failure branch below rather than a crash.
            val result: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }
                }
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val body = String(data.toByteArray(), Charsets.UTF_8)
                        Result.success(
                            DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), body)
                        )
                    } catch (exception: Exception) {
                        Result.failure(exception)
                    }
                }
            }

            // Turns the raw decode result into what gets emitted. A non-null value is logged at
            // Warning level with the real HTTP status and passed through unchanged. Other outcomes
            // are logged with deserializeErrorCode and become a new Throwable.
            val deserialized: Result<BetSlipResponse> = try {
                if (result.isSuccess) {
                    val deserialized: Any? = result.getOrNull()
                    if (deserialized is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = deserialized.serverIp
                        if (deserialized.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                deserialized.serverIp.toString(),
                                deserialized.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A successful decode always reaches this branch unless the decoder returned
                    // null.
                    if (deserialized != null) {
                        Utils.logNetwork(
                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            response,
                            response.statusCode,
                            request,
                            error = null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseBodydata.toByteArray()
                        )
                        result
                    } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                        Result.success(EmptyResponse(value = null) as BetSlipResponse)
                    } else {
                        // This branch handles a success whose value is null. The log() call is
                        // skipped when no logger is configured, but logNetwork still runs.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBodydata.toByteArray()
                        )
                        // The emitted failure carries only a fixed message, so callers cannot tell
                        // which decode problem occurred.
                        Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A decode failure is handled here. The original exception message is written
                    // to the log, but it is not passed on to subscribers.
                    if (NoviLibrary.logger != null) {
                        log(
                            "${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBodydata.toByteArray()
                    )
                    Result.failure(Throwable("Deserialzed error"))
                }
            } catch (exception: JsonParseException) {
                // parse failures are logged and reported as a deserialization error
                log(
                    ("${BetSlipResponse::class.java.name} for: ${exception.message}"),
                    request.path,
                    exception
                )
                // The status code recorded here is the deserialize error code, not the HTTP status
                // of the response.
                Utils.logNetwork(
                    "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBodydata.toByteArray()
                )
                Result.failure(Throwable("Deserialzed error"))
            }
            // One Result is emitted per completed request. An exception thrown by the logging
            // calls outside the JsonParseException catch would stop this emission.
            this.response.onNext(
                deserialized
            )
        })
    }

    /**
     * Each call replaces the stored request, so the next fetchData uses the latest betSlipId. A
     * null id is passed on to BetSlipAcknowledgeError unchanged.
     */
    fun initRequest(betSlipId: String?) {
        request = BetSlipAcknowledgeError(
            betSlipId = betSlipId
        )
    }
}
