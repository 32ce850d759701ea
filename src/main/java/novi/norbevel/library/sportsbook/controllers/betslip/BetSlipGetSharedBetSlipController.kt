/*
 * Fetches a shared bet slip through BaseController's doRequest, decodes the body into a
 * BetSlipResponse, logs the outcome and emits exactly one Result per completed request on the
 * response subject. The constructor gives BaseController a JSON deserializer and the bet slip HTTP
 * exception handler. initRequest must set the request before fetchData runs. fetchData then turns
 * every decoding problem into the same generic failure and registers its subscription with
 * BaseController's disposable. Server-IP bookkeeping in NoviAccountStorage and Tracker happens
 * only when the decoded value is a ServerUserModel.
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
import novi.norbevel.library.sportsbook.request.betslip.BetSlipGetSharedBetSlipRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Fetches a shared bet slip and publishes each outcome, success or failure, on response instead of
 * throwing.
 */
internal class BetSlipGetSharedBetSlipController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Built by initRequest from the hash value and bet slip id. It also supplies the path used as
     * the log tag and the baseUrl passed on for IP tracking.
     */
    private lateinit var requestToggle: BetSlipGetSharedBetSlipRequest
    /**
     * A PublishSubject keeps no past values, so a subscriber added after a Result is emitted
     * misses it; subscribe before calling fetchData.
     */
    var response = PublishSubject.create<Result<BetSlipResponse>>()

    /**
     * Each call issues a new request and adds its own subscription, so two calls emit two Results.
     */
    override fun fetchData() {

        // A transport error skips body decoding and logging and is passed straight to subscribers
        // as a failure.
        val singleDisposable = doRequest(requestToggle).subscribe { pair, error ->

            if (error != null) {
                this.response.onNext(Result.failure(error))
                return@subscribe
            }
            // result is the body that gets decoded; response supplies the status code and is
            // passed to every network log.
            val (result, response) = pair

            // The raw response body is only kept for network logging
            val responseBody = if (NoviLibrary.logger != null) String(response.body().toByteArray().clone(), Charsets.UTF_8) else ""

            // Decoding is chosen by the deserializer type; both branches turn any exception into a
            // failed Result, so the code below sees a Result rather than a throw.
            var computedResult: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(
                        DeserializeJson.json.decodeFromString<BetSlipResponse>(String(result.toByteArray().clone(), Charsets.UTF_8))
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    // The Gson instance comes from the deserializer handed to BaseController.
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // The Gson path reads result as a stream in UTF-8, while the JSON path
                        // first copies it into a string.
                        val reader = InputStreamReader(result.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // Only JsonParseException is caught here; any other exception thrown while logging or
            // tracking escapes the subscribe callback and no value is emitted.
            try {
                if (computedResult.isSuccess) {
                    // Inside the isSuccess branch isFailure is always false, so value is just
                    // getOrNull(), which can still be null.
                    var value = if (computedResult.isFailure) null else computedResult.getOrNull()
                    // Successful decodes that are a ServerUserModel also store the server IP, and
                    // report it to the tracker only for authenticated users.
                    if (value is ServerUserModel) {
                        // The IP is stored for every decoded ServerUserModel, whether or not the
                        // user is authenticated.
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                requestToggle.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A success with a null value is not passed on as-is: it becomes an
                    // EmptyResponse when that is the target type, otherwise a generic failure.
                    if (value != null) {
                        // A successful decode is logged with the real HTTP status code. The raw
                        // body is attached only when a logger exists; otherwise responseBody is
                        // empty.
                        Utils.logNetwork(
                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            response,
                            response.statusCode,
                            requestToggle,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                        // A successful call without content is expected for empty responses
                        computedResult = Result.success(EmptyResponse(null) as BetSlipResponse)
                    } else {
                        // The detailed log call is skipped when no logger is configured, but
                        // logNetwork still runs.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${BetSlipResponse::class.java.name} for: ${computedResult.exceptionOrNull()?.message}",
                                requestToggle.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // Unlike the success log, this one uses the shared deserialize error code
                        // instead of the HTTP status.
                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            requestToggle,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // The original decoding exception is replaced by a generic "Deserialzed
                        // error", so subscribers never see the parser's message.
                        computedResult = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (computedResult.isFailure) {
                    // Every exception caught by the decoding branches above ends up here, for
                    // example a body cut off mid-object. Its original message is logged before it
                    // is replaced.
                    if (NoviLibrary.logger != null) {
                        log(
                            "${BetSlipResponse::class.java.name} for: ${computedResult.exceptionOrNull()?.message}",
                            requestToggle.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        requestToggle,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                    )
                    // As above, decode failures reach subscribers with the generic message; the
                    // real cause only appears in the log.
                    computedResult = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Unlike the other paths, this log call runs even when no logger is set, and it
                // passes the caught exception itself.
                log("${BetSlipResponse::class.java.name} for: ${e.message}", requestToggle.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    requestToggle,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                computedResult = Result.failure(Throwable("Deserialzed error"))
            }

            // Every path that gets here emits exactly one Result per request.
            this.response.onNext(computedResult)
        }

        // Adding the subscription to disposable lets BaseController cancel the pending request.
        disposable.add(singleDisposable)
    }

    /**
     * Must be called before fetchData, otherwise requestToggle is uninitialized and fetchData
     * throws UninitializedPropertyAccessException.
     */
    fun initRequest(hashValue: String?, betSlipId: String?) {
        // Calling this again replaces the request used by later fetches. It also changes the path
        // and baseUrl that a still-pending callback reads when it logs.
        requestToggle = BetSlipGetSharedBetSlipRequest(hashValue, betSlipId)
    }
}
