/*
 * Sends a request that selects handling options for a bet slip and emits the decoded outcome on
 * the `response` subject. You must call `initRequest` before `fetchData`, because `fetchData`
 * reads the lateinit `request`. `fetchData` subscribes to `doRequest` and decodes the body with
 * the shared JSON decoder or Gson, depending on the deserializer type. It records success or
 * failure through `Utils.logNetwork` and publishes a `Result` instead of signalling an error. The
 * conformer handed to the base controller is built with the JSON type.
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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.HandlingOptions
import novi.norbevel.library.sportsbook.request.betslip.SelectHandlingOptionsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipSelectHandlingOptController(
    betslipHttpExceptionHandler: BetslipHttpExceptionHandler,
) : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Assigned only by `initRequest`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var request: SelectHandlingOptionsRequest
    /**
     * Subscribers receive only results emitted after they subscribe. Failures arrive as
     * `Result.failure` through `onNext`, so the subject never terminates and can carry results of
     * later fetches.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        val disposable = doRequest(request).subscribe { data, error ->
            if (error != null) {
                // Transport errors are forwarded unchanged, and the return skips all decoding and
                // logging.
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // `data` is assumed non-null whenever `error` is null. `first` supplies the body to
            // decode, and `second` is the response passed to the network log.
            val _response = data!!.second
            // The raw body text is built only when a logger is configured; otherwise an empty
            // string is what gets logged.
            val rawData = if (NoviLibrary.logger != null)
                _response.body().toByteArray().toString(Charsets.UTF_8)
            else ""
            // Parse the body with whichever deserializer the controller is configured for
            val result: Result<BetSlipResponse> = when (deserializer.type) {
                // Decode exceptions are captured as a failed `Result`, so they reach the failure
                // branch below instead of escaping the subscriber.
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(DeserializeJson.json.decodeFromString<BetSlipResponse>(data.first.toByteArray().toString(Charsets.UTF_8)))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> try {
                    // Gson reads the body as a UTF-8 stream rather than from a decoded string.
                    val reader = InputStreamReader(data.first.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializer.deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }

            // A successful decode of a non-null value passes through unchanged. Every other
            // outcome is logged with the deserialize error code and replaced by a generic failure.
            val resultData: Result<BetSlipResponse> = try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    // The cast succeeds only if the decoded object is also a `ServerUserModel`. In
                    // that case its server IP is stored, and for authenticated users it is
                    // reported to `Tracker` with the base URL, or "empty" when none is set.
                    val iServerUserModel: ServerUserModel? = value as? ServerUserModel
                    if (iServerUserModel != null) {
                        NoviAccountStorage.shared.serverIP = iServerUserModel.serverIp
                        if (iServerUserModel.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, iServerUserModel.serverIp.toString(), iServerUserModel.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            _response,
                            _response.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawData.toByteArray(Charsets.UTF_8))
                        result
                    } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                        Result.success(EmptyResponse(null) as BetSlipResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                            _response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawData.toByteArray(Charsets.UTF_8))
                        // The new `Throwable` carries only a fixed message; the original cause is
                        // logged but not passed to subscribers.
                        Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A failed decode, such as malformed JSON, ends up here with its exception
                    // message logged.
                    if (NoviLibrary.logger != null) {
                        log("${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        _response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawData.toByteArray(Charsets.UTF_8))
                    Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    _response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawData.toByteArray(Charsets.UTF_8))
                Result.failure(Throwable("Deserialzed error"))
            }
            // Each completed request emits one `Result` for its subscribers.
            response.onNext(resultData)
        }
        // Tracked by the base controller's composite, so disposing that container cancels an
        // in-flight request.
        this.disposable.add(disposable)
    }

    /**
     * Call this before each fetch. Calling it again replaces the request used by the next
     * `fetchData`, and `betSlipId` may be null.
     */
    fun initRequest(handlingOptions: HandlingOptions, betSlipId: String?) {
        request = SelectHandlingOptionsRequest(handlingOptions, betSlipId)
    }
}
