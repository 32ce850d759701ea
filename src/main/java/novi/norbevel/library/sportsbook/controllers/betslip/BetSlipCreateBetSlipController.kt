/*
 * Sends a bet slip creation request and publishes its outcome on `response` as a Kotlin `Result`.
 * `fetchData` subscribes to `doRequest` and passes transport errors straight through as failures.
 * Otherwise it deserializes the body into `BetSlipResponse`, and parse failures, null success
 * values and `JsonParseException` each become one generic failure after being logged. A
 * `ServerUserModel` result also updates the stored server IP and may notify the tracker. Because
 * `PublishSubject` does not replay, callers must subscribe to `response` before calling
 * `fetchData` to see the result.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipCreateBetslipRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipCreateBetSlipController : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson)) {
    /**
     * One request instance is reused on every `fetchData` call, and its `path` and `baseUrl` feed
     * every log and tracker call below.
     */
    private val request = BetSlipCreateBetslipRequest()
    /**
     * Gets at most one `Result` per `fetchData` call: once on the error path, or once at the end
     * of the callback.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        disposable.add(this.doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // With no error the pair is asserted present; a null pair would throw inside the
            // subscriber instead of reaching `response`.
            val (body, httpResponse) = pair!!
            // The raw response body is only kept for logging when a logger is set
            val responseString = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
            var responseSuccess: BetSlipResponse? = null
            // Declared `var` because the branches below may replace it with a generic failure or
            // an `EmptyResponse` success.
            var result = deserializer.deserialize<BetSlipResponse>(Pair(body, httpResponse), request)
            try {
                when {
                    result.isSuccess -> responseSuccess = result.getOrNull()

                    result.isFailure -> {
                        if (NoviLibrary.logger != null) {
                            log("${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",request.path, Exception("Deserialzed error") )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}" ,
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseString.toByteArray(Charsets.UTF_8))

                        // The original parse exception is dropped, so subscribers get the same
                        // "Deserialzed error" message for every parse failure, while
                        // `responseSuccess` stays null.
                        result = Result.Companion.failure(Throwable("Deserialzed error"))
                    }
                }

                // A success whose value is null skips the `ServerUserModel` branch and reaches the
                // else branch below.
                if (result.isSuccess) {
                    when (responseSuccess) {
                        is ServerUserModel -> {
                            // The server IP is stored for every `ServerUserModel`, but the tracker
                            // is told only for authenticated users; a null `baseUrl` is sent as
                            // "empty".
                            NoviAccountStorage.shared.serverIP = responseSuccess.serverIp
                            if(responseSuccess.isAuthenticated) {
                                Tracker.sendServerIPForUser(true,responseSuccess.serverIp.toString(),responseSuccess.profileId.toString(),request.baseUrl ?: "empty")
                            }
                        }
                    }

                    if (responseSuccess != null) {
                        // Success is logged with the real HTTP status code, unlike the failure
                        // logs, which use the deserialize error code.
                        Utils.logNetwork(
                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            httpResponse,
                            httpResponse.statusCode,
                            request,
                            null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseString.toByteArray(Charsets.UTF_8))
                    } else {
                        // A null success value is accepted only when the two class names match, in
                        // which case an `EmptyResponse(null)` takes its place.
                        if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as BetSlipResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path, Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = responseString.toByteArray(Charsets.UTF_8))

                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the earlier log calls, this one runs whether or not a logger is set.
                log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseString.toByteArray(Charsets.UTF_8))

                result = Result.failure(Throwable("Deserialzed error"))
            }

            this.response.onNext(result)
        })
    }
}
