/*
 * Fetches the delayed-referral state of a bet slip and emits the outcome as a Result on the public
 * response subject. Callers must call initRequest before fetchData, because fetchData reads the
 * request set there. fetchData subscribes to the base controller's doRequest, decodes the body
 * with the deserializer type the controller holds, and logs the result to the network log. Each
 * completed call emits exactly one Result, either the decoded BetSlipResponse or a failure.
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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipQueryDelayedReferral
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Passes a JSON-type conformer and the bet slip exception handler up to BaseController, which
 * supplies doRequest, deserializer and disposable.
 */
internal class BetSlipQueryDelayedReferralController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        httpExceptionHandler = betslipHttpExceptionHandler
    ) {

    /**
     * Assigned only in initRequest; calling fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipQueryDelayedReferral

    /**
     * A PublishSubject does not replay, so a subscriber must attach before fetchData completes or
     * it misses that Result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()


    /**
     * Each call starts a new request and adds one more emission to response, so repeated calls
     * produce one Result each in completion order.
     */
    override fun fetchData() {
        // The single reports either a throwable or a value. When error is set, it is forwarded
        // unchanged and nothing is logged here.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                // Leaves the callback so the code below, which unwraps pair, never runs on the
                // error path.
                return@subscribe
            }
            // Held as NoviRequest so the logging calls below receive the request through its base
            // type.
            val betSlipRequest: NoviRequest = request
            // Reached only when error is null, so the pair is present.
            val (body, httpResponse) = pair!!
            // raw response text is only kept for the network log when a logger is set
            val responseString = if (NoviLibrary.logger != null)
                // When no logger is set this stays empty, so every network log below receives an
                // empty byte array as the response text.
                String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Declared var because the later branches may replace a decoded value with a generic
            // failure or an EmptyResponse.
            var deserializeResult: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    // Any exception from reading or parsing the body is caught and turned into a
                    // failure, so it never escapes the subscriber.
                    try {
                        val bodyString = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(
                            DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), bodyString)
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream instead of first building a
                        // String.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // Only JsonParseException is caught here; other exceptions thrown during logging leave
            // the callback before anything is emitted.
            try {
                when {
                    deserializeResult.isSuccess -> {
                        // This branch runs only on success, so rs is simply the decoded value,
                        // which may still be null.
                        val rs: Any? = if (deserializeResult.isFailure) null
                        else deserializeResult.getOrNull()
                        // The IP is stored for every ServerUserModel, but the tracker call runs
                        // only for authenticated users, with "empty" used when baseUrl is null.
                        if (rs is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = rs.serverIp
                            if (rs.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    rs.serverIp.toString(),
                                    rs.profileId.toString(),
                                    betSlipRequest.baseUrl ?: "empty"
                                )
                            }
                        }

                        // Success is logged with the real HTTP status code.
                        if (rs != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${BetSlipResponse::class.java.name}",
                                httpResponse,
                                httpResponse.statusCode,
                                betSlipRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            deserializeResult = Result.success(EmptyResponse() as BetSlipResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${
                                        deserializeResult.exceptionOrNull()?.message
                                    }",
                                    betSlipRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            // Logs the deserialize error code in place of the HTTP status, so the
                            // log shows a decoding problem rather than a server status.
                            Utils.logNetwork(
                                "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                betSlipRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // The null result is turned into a generic failure, so subscribers see
                            // only this message.
                            deserializeResult = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                    // Decoding failures are logged the same way as a null result, and the original
                    // exception appears only in the log message.
                    deserializeResult.isFailure -> {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${BetSlipResponse::class.java.name} for: ${
                                    deserializeResult.exceptionOrNull()?.message
                                }",
                                betSlipRequest.path,
                                Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            betSlipRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        // The parser's exception is replaced, so a subscriber cannot tell a JSON
                        // error from a Gson error.
                        deserializeResult = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this log call is not guarded by a logger check.
                log("${BetSlipResponse::class.java.name} for: ${e.message}", betSlipRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    betSlipRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseString.toByteArray(Charsets.UTF_8)
                )
                deserializeResult = Result.failure(Throwable("Deserialzed error"))
            }

            // Emits whichever Result is left after the branches above: the decoded value, an
            // EmptyResponse, or a generic failure.
            response.onNext(deserializeResult)
        }
        // Keeping the disposable lets the base controller cancel a request that is still running.
        disposable.add(singleDisposable)
    }


    fun initRequest(betSlipId: String?) {
        // Builds a new request on each call, so the next fetchData uses the latest betSlipId,
        // which may be null.
        request = BetSlipQueryDelayedReferral(betSlipId)
    }
}
