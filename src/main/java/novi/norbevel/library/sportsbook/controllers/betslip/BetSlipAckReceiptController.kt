/*
 * Sends a bet-slip acknowledgement request and publishes the decoded reply as a Result on a
 * subject. initRequest must run before fetchData, because fetchData reads the request field.
 * fetchData runs the request through the inherited doRequest, decodes the body with kotlinx
 * serialization or Gson depending on the deserializer type, then logs the outcome. Every failure
 * reaches subscribers as a failed Result instead of being thrown, and each response produces
 * exactly one emission.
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
import novi.norbevel.library.sportsbook.request.betslip.BetSlipAckReceiptRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The deserializer is fixed to the kotlinx JSON type here, so only the DeserializeJson branch of
 * fetchData runs for this controller.
 */
class BetSlipAckReceiptController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    betslipHttpExceptionHandler
) {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipAckReceiptRequest
    /**
     * A PublishSubject does not replay, so subscribers must attach before fetchData's reply
     * arrives. Reassigning this var leaves existing subscribers on the old subject.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create<Result<BetSlipResponse>>()

    override fun fetchData() {
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // When error is null, pair is expected to be non-null; the body is destructured into
            // decoded data and the raw response used for logging.
            val (data, respBody) = pair!!
            // Raw response text is only read when a logger is attached
            val responseText = if (NoviLibrary.logger != null) String(respBody.body().toByteArray(), Charsets.UTF_8) else ""
            val className = BetSlipResponse::class.java.name

            // Closes over respBody, request and responseText, and logs under the deserialize error
            // code at Warning level. With no logger attached, it sends empty bytes because
            // responseText is "".
            fun logDeserializeError(message: String) {
                Utils.logNetwork(
                    message, respBody, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                    LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8)
                )
            }

            // This is a var because the checks below may replace it with a generic failure.
            var deserialized: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    // Decode exceptions are caught and wrapped, so they reach the isFailure branch
                    // instead of escaping the subscriber.
                    val text = String(data.toByteArray(), Charsets.UTF_8)
                    Result.success(DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), text))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the data stream rather than from a String copy.
                        val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // Only JsonParseException is caught here; any other exception from the checks below is
            // not caught by this try.
            try {
                if (deserialized.isSuccess) {
                    val model: Any? = deserialized.getOrNull()
                    // A decoded ServerUserModel updates the shared server IP. Authenticated users
                    // are also reported to Tracker, with a null baseUrl sent as "empty".
                    if (model is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = model.serverIp
                        if (model.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                model.serverIp.toString(),
                                model.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A non-null success is logged with the HTTP status code and passed on
                    // unchanged.
                    if (model != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $className", respBody, respBody.statusCode, request, null,
                            LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (className == EmptyResponse::class.java.name) {
                        deserialized = Result.success(EmptyResponse(null) as BetSlipResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("$className for: ${deserialized.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        logDeserializeError("Deserialzed error at : $className}")
                        // The original decode error is replaced by a generic Throwable, so its
                        // message appears only in the logs, not to subscribers.
                        deserialized = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (deserialized.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("$className for: ${deserialized.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    logDeserializeError("Deserialzed error at : $className")
                    deserialized = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("$className for: ${e.message}", request.path, e)
                logDeserializeError("Deserialzed error at : $className")
                deserialized = Result.failure(Throwable("Deserialzed error"))
            }

            // Runs on every non-error path, so each response emits exactly one Result.
            response.onNext(deserialized)
        }
        // Registering the subscription lets BaseController's disposable cancel an in-flight
        // request.
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the previous request, so the next fetchData uses the latest arguments;
     * betSlipId may be null.
     */
    fun initRequest(keepSelections: Boolean, betSlipId: String?) {
        request = BetSlipAckReceiptRequest(keepSelections, betSlipId)
    }
}
