/*
 * Sends a banker toggle for one bet slip selection and publishes the decoded reply as a Result on
 * a subject. Callers must call initRequest before fetchData, because fetchData reads the lateinit
 * request. fetchData subscribes to doRequest from BaseController and decodes the body with kotlinx
 * serialization or Gson, depending on the deserializer type. It then logs the outcome and may
 * replace the Result with a generic failure before emitting it. Each subscription is added to the
 * controller's disposable container.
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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleBankerRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The JSON deserializer type is fixed here, and the exception handler is passed straight through
 * to BaseController.
 */
class BetSlipToggleBankerController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {
    /**
     * Set only by initRequest; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipToggleBankerRequest

    /**
     * A PublishSubject does not replay, so a subscriber only gets results emitted after it
     * subscribes and should subscribe before fetchData runs.
     */
    var response = PublishSubject.create<Result<BetSlipResponse>>()

    override fun fetchData() {
        // A transport error is forwarded unchanged and skips decoding and all network logging
        // below.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error !== null) {
                this.response.onNext(Result.failure(error))
                return@subscribe
            }
            val deserializer = deserializer
            val (body, httpResponse) = pair!!
            // The raw response text is only kept when a logger is attached
            val rawBody = if (NoviLibrary.logger != null) {
                // This copy of the body is used only for logging; without a logger, the log calls
                // below receive an empty byte array.
                String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }
            // Both branches turn any thrown exception into Result.failure, so decode errors reach
            // the isFailure branch below instead of escaping the callback.
            var result: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Only when the decoded object is a ServerUserModel is its server IP stored,
                    // and it is reported only for authenticated users; a null baseUrl is reported
                    // as "empty".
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
                    // A successful decode is logged at Warning level with the real HTTP status
                    // code and the raw body.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + BetSlipResponse::class.java.name,
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                        // This branch is reached only for a null success value, and only when the
                        // two class names are equal; it substitutes an empty response for the
                        // null.
                        result = Result.success(EmptyResponse(null) as BetSlipResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                BetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + BetSlipResponse::class.java.name + "}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        // A null success value is turned into a generic failure, and the original
                        // message survives only in the log.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // The decode exception's message is logged here and then discarded, so
                    // subscribers see only the generic "Deserialzed error" Throwable, never the
                    // original parse exception.
                    if (NoviLibrary.logger != null) {
                        log(
                            BetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + BetSlipResponse::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this log call is not gated on a logger being
                // attached.
                log(BetSlipResponse::class.java.name + " for: " + e.message, request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + BetSlipResponse::class.java.name,
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // The emitted value is the Result after any of the replacements above.
            this.response.onNext(result)
        }
        // The subscription's lifetime is tied to BaseController's disposable container.
        disposable.add(singleDisposable)
    }

    /**
     * betSlipId defaults to null when it is omitted, and calling this again replaces the request
     * used by later fetchData calls.
     */
    fun initRequest(selectionId: String, betSlipId: String? = null) {
        request = BetSlipToggleBankerRequest(selectionId, betSlipId)
    }
}
