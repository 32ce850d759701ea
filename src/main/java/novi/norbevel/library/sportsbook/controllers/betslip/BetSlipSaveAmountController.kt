/*
 * Sends a save-amounts request for a bet slip and turns the HTTP reply into a
 * BetSlipSaveAmountsResponse for subscribers of response. initRequest must run before fetchData,
 * because fetchData reads a lateinit request that would otherwise throw
 * UninitializedPropertyAccessException. fetchData subscribes to doRequest and decodes the body
 * with the base controller's deserializer, which the constructor sets up for JSON. It then logs
 * the outcome and emits only a successful, non-null result. Failures are logged and dropped rather
 * than sent to subscribers, and the subscription is tracked in the inherited disposable.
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
import novi.norbevel.library.sportsbook.internal.models.bets.SaveAmountsModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSaveAmountsResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipSaveAmountsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipSaveAmountController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    betslipHttpExceptionHandler
) {

    /**
     * Set only by initRequest; each call replaces the previous request.
     */
    private lateinit var betSlipSaveAmountsRequest: BetSlipSaveAmountsRequest
    /**
     * A PublishSubject keeps no replay, so only observers subscribed before a reply arrives
     * receive it.
     */
    var response: PublishSubject<BetSlipSaveAmountsResponse> = PublishSubject.create()

    override fun fetchData() {
        disposable.add(
            doRequest(betSlipSaveAmountsRequest).subscribe { pair ->
                val (body, httpResponse) = pair
                // The raw body is copied only when a logger exists; otherwise an empty string is
                // what logNetwork later receives.
                val rawBody = if (NoviLibrary.logger != null) {
                    String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
                } else {
                    ""
                }
                val className = BetSlipSaveAmountsResponse::class.java.name

                // Both branches catch every Exception into Result.failure, so decoding errors
                // never escape the when and are handled by the checks below.
                var result: Result<BetSlipSaveAmountsResponse> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString(BetSlipSaveAmountsResponse.serializer(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    // The Gson path reads the body as a UTF-8 stream instead of first building a
                    // String.
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, BetSlipSaveAmountsResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                // Captures the response, request and raw body, and always logs at Warning level
                // with a Network reason, even for a successful decode.
                fun logNetwork(message: String, code: Int) {
                    Utils.logNetwork(
                        message,
                        httpResponse,
                        code,
                        betSlipSaveAmountsRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                }

                // The message uses the exception stored in result, which is absent when decoding
                // succeeded but produced null.
                fun logDeserializeFailure() {
                    if (NoviLibrary.logger != null) {
                        log(
                            "$className for: ${result.exceptionOrNull()?.message}",
                            betSlipSaveAmountsRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                }

                try {
                    if (result.isSuccess) {
                        val data = result.getOrNull()
                        (data as? ServerUserModel)?.let { serverUser ->
                            NoviAccountStorage.shared.serverIP = serverUser.serverIp
                            // Only authenticated users are reported, and a null baseUrl is sent as
                            // "empty".
                            if (serverUser.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    "${serverUser.serverIp}",
                                    "${serverUser.profileId}",
                                    betSlipSaveAmountsRequest.baseUrl ?: "empty"
                                )
                            }
                        }
                        // A successful non-null decode logs the real HTTP status, while every
                        // failure path logs deserializeErrorCode instead.
                        if (data != null) {
                            logNetwork("Deserialzed success : $className", httpResponse.statusCode)
                        } else if (className == EmptyResponse::class.java.name) {
                            // An empty body is a valid result when the expected type is EmptyResponse
                            result = Result.success(EmptyResponse(null) as BetSlipSaveAmountsResponse)
                        } else {
                            logDeserializeFailure()
                            logNetwork("Deserialzed error at : $className}", LoggingGeneralCodes.deserializeErrorCode.code)
                            // This replaces the original result with a generic Throwable, so later
                            // code cannot see why decoding failed.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        logDeserializeFailure()
                        logNetwork("Deserialzed error at : $className", LoggingGeneralCodes.deserializeErrorCode.code)
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // This logs the caught exception itself, then marks the result failed in the
                    // same way as the other error paths.
                    log("$className for: ${e.message}", betSlipSaveAmountsRequest.path, e)
                    logNetwork("Deserialzed error at : $className", LoggingGeneralCodes.deserializeErrorCode.code)
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Any failure makes getOrNull return null, so the lambda returns early and nothing
                // is emitted. Subscribers see neither errors nor completion.
                response.onNext(result.getOrNull() ?: return@subscribe)
            })
    }

    /**
     * This must be called before fetchData. A nullable betSlipId is passed to the request
     * unchanged.
     */
    fun initRequest(saveAmountList: List<SaveAmountsModel>, betSlipId: String?) {
        betSlipSaveAmountsRequest = BetSlipSaveAmountsRequest(saveAmountList, betSlipId)
    }
}
