/*
 * Sends a request that clears one bet-builder item from a bet slip, decodes the reply as a
 * BetSlipResponse and publishes the outcome on the response subject. The caller must call
 * initRequest before fetchData, because the request field is lateinit and fetchData reads it.
 * fetchData subscribes to doRequest and keeps the subscription in the base class's disposable.
 * Each reply ends in one Result on response: the transport error itself, a generic "Deserialzed
 * error" failure, or the decoded object. Success and failure replies are also sent to network
 * logging along with the raw body.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.sportsbook.request.betslip.BetSlipBetBuilderClearItemRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Passes a conformer built with the JSON type, along with the bet-slip exception handler, to
 * BaseController.
 */
class BetSlipBetBuilderClearItemController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    private lateinit var request: BetSlipBetBuilderClearItemRequest

    /**
     * A PublishSubject only delivers items emitted after subscription, so observers must subscribe
     * before fetchData runs or they miss the result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    /**
     * Calling this again replaces the request that the next fetchData sends; null ids are passed
     * through unchanged.
     */
    fun initRequest(selectionId: String?, betInstanceId: String?, betSlipId: String?) {
        request = BetSlipBetBuilderClearItemRequest(selectionId, betInstanceId, betSlipId)
    }


    override fun fetchData() {
        // The callback gets either a body and response pair or a Throwable.
        disposable.add(doRequest(request).subscribe { pair: Pair<Body, Response>?, e: Throwable? ->

            if (e != null) {
                // Transport errors are forwarded as they are, with no logging, and the rest of the
                // handling is skipped.
                response.onNext(Result.failure(e))
                return@subscribe
            }

            // When e is null the pair is expected to be present; the !! throws inside the callback
            // if it is not.
            val body = pair!!.first
            val httpResponse = pair.second

            // The raw body is only kept when a logger is attached
            val rawString = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray()) else ""
            // Picks the decoder from the conformer's type; each branch catches any Exception and
            // turns it into a failed Result, so parse errors do not escape here.
            val resultObj: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        // String(ByteArray) decodes with the platform default charset, while the
                        // Gson branch reads the stream as UTF-8.
                        Result.success(DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), String(body.toByteArray())))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializer = deserializer.deserializeGson
                    try {
                        Result.success(deserializer.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // The outer try only catches JsonParseException raised while handling the decoded
            // result.
            val objToAdd: Result<BetSlipResponse> = try {
                when {
                    resultObj.isSuccess -> {
                        // Inside the isSuccess branch this always takes the else arm, so objToAdd
                        // is null only when the decoder produced null.
                        val objToAdd: Any? = when {
                            resultObj.isFailure -> null
                            else -> resultObj.getOrNull()
                        }
                        // Remember the server IP reported for the user
                        if (objToAdd is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = objToAdd.serverIp
                            if (objToAdd.isAuthenticated) {
                                // A null baseUrl is reported as the literal "empty".
                                Tracker.sendServerIPForUser(true, "${objToAdd.serverIp}", "${objToAdd.profileId}", request.baseUrl ?: "empty")
                            }
                        }
                        if (objToAdd != null) {
                            // A successful decode is logged with the real HTTP status code and the
                            // raw body.
                            Utils.logNetwork(
                                "Deserialzed success : ${BetSlipResponse::class.java.name}",
                                httpResponse,
                                httpResponse.statusCode,
                                request,
                                null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = rawString.toByteArray()
                            )

                            // The original successful Result is returned unchanged.
                            resultObj
                        } else {

                            when {
                                // Compares class names, so the EmptyResponse substitute is used
                                // only when BetSlipResponse and EmptyResponse share a name.
                                BetSlipResponse::class.java.name == EmptyResponse::class.java.name -> {
                                    Result.success(EmptyResponse(null) as BetSlipResponse)
                                }

                                else -> {
                                    if (NoviLibrary.logger != null) {
                                        log("${BetSlipResponse::class.java.name} for: ${resultObj.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                    }
                                    // The error code here comes from LoggingGeneralCodes instead
                                    // of the HTTP status, which marks the entry as a
                                    // deserialization failure.
                                    Utils.logNetwork(
                                        "Deserialzed error at : ${BetSlipResponse::class.java.name}${"}"}",
                                        httpResponse,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        logType = LogType.Warning,
                                        logReason = LogReason.Network,
                                        logBodyData = rawString.toByteArray()
                                    )

                                    // The original exception is replaced by a generic message, so
                                    // callers see only "Deserialzed error" and the real cause
                                    // appears only in the logs.
                                    Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        }
                    }
                    // A failed decode is logged, and the exception message goes to log only when a
                    // logger is set.
                    resultObj.isFailure -> {
                        if (NoviLibrary.logger != null) {
                            log("${BetSlipResponse::class.java.name} for: ${resultObj.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = rawString.toByteArray()
                        )

                        Result.failure(Throwable("Deserialzed error"))
                    }
                    else -> {
                        resultObj
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this log call is not gated on NoviLibrary.logger.
                log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)

                Utils.logNetwork(
                    "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = rawString.toByteArray()
                )

                Result.failure(Throwable("Deserialzed error"))
            }

            // Each response that reaches this point emits exactly one Result.
            response.onNext(objToAdd)
        })
    }

}
