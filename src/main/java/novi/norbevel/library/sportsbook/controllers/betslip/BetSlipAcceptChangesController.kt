/*
 * Sends a bet-slip accept-changes request, turns the reply into a `Result<BetSlipResponse>` and
 * pushes it to `response` subscribers. Call `initRequest` before `fetchData`, because `fetchData`
 * reads the request that `initRequest` builds. The callback in `fetchData` deserializes the body,
 * logs success or failure through `Utils.logNetwork`, and emits exactly one result per fetch.
 * Errors reach subscribers as `Result.failure` values, never as stream errors. The constructor
 * gives the base class a `DeserializeJson` conformer.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import kotlin.Result
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipAcceptChangesRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipAcceptChangesController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
        BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Built only by `initRequest`. Calling `fetchData` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var request: BetSlipAcceptChangesRequest

    /**
     * A `PublishSubject` replays nothing, so a subscriber must attach before `fetchData`
     * completes. Because failures arrive as `Result.failure`, the subject never terminates and can
     * serve repeated fetches.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    /**
     * Subscribes to `doRequest` and adds the subscription to the shared `disposable` container, so
     * disposing that container cancels an in-flight request.
     */
    override fun fetchData() {
        val singleDisposable = doRequest(request)
                .subscribe { pair, throwable ->
                    var result: Result<BetSlipResponse>

                    // A transport or HTTP error is passed on as-is, with no deserialization or
                    // network logging.
                    if (throwable != null) {
                        result = Result.failure(throwable)
                    } else {
                        // With no throwable the pair is expected to be present. It splits into the
                        // raw body handed to the deserializer and the HTTP response used for
                        // logging.
                        val (body, httpResponse) = pair!!
                        // The body text is built only when a logger is configured. Otherwise an
                        // empty string goes into the network logs.
                        val bodyAsString = if (NoviLibrary.getLogger() != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
                        // The branch follows the conformer's type. Both branches return a `Result`
                        // and do not throw, so a bad body shows up as `result.isFailure`.
                        result = when (deserializer.type) {
                            DeserializeConformer.Type.DeserializeJson -> deserializer.deserializeJson
                                    .onDeserialize<BetSlipResponse>(body)
                            DeserializeConformer.Type.DeserializeGson -> deserializer.deserializeGson
                                    .onDeserialize<BetSlipResponse>(body)
                        }

                        try {

                            if (result.isFailure) {
                                if (NoviLibrary.getLogger() != null)
                                    log(BetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                                Utils.logNetwork(
                                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                                        httpResponse,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        LogType.Warning,
                                        LogReason.Network,
                                        bodyAsString.toByteArray()
                                )

                                // The deserializer's own exception is replaced by a generic
                                // "Deserialzed error" throwable. Subscribers see only that
                                // message, and the real cause appears only in the logs above.
                                result = Result.failure(Throwable("Deserialzed error"))
                            } else {

                                val body: Any? = result.getOrNull()

                                // When the body is a `ServerUserModel`, its server IP is saved in
                                // the shared account storage. For authenticated users it is also
                                // reported to `Tracker`, with "empty" standing in for a missing
                                // base URL.
                                if (body is ServerUserModel) {
                                    NoviAccountStorage.shared.serverIP = body.serverIp
                                    if (body.isAuthenticated) {
                                        Tracker.sendServerIPForUser(true, body.serverIp.toString(), body.profileId.toString(),
                                                request.baseUrl ?: "empty")
                                    }
                                }

                                // A non-null body counts as success and is logged with the real
                                // HTTP status code instead of the deserialize error code.
                                if (body != null) {
                                    Utils.logNetwork(
                                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                                            httpResponse,
                                            httpResponse.statusCode,
                                            request,
                                            null,
                                            LogType.Warning,
                                            LogReason.Network,
                                            bodyAsString.toByteArray()
                                    )
                                } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                                    result = Result.success(EmptyResponse(null) as BetSlipResponse)
                                } else {
                                    // A successful deserialization that yielded null is treated
                                    // like a failed one: it is logged and replaced by the same
                                    // generic failure.
                                    if (NoviLibrary.getLogger() != null)
                                        log(BetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                                    Utils.logNetwork(
                                            "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                            httpResponse,
                                            LoggingGeneralCodes.deserializeErrorCode.code,
                                            request,
                                            null,
                                            LogType.Warning,
                                            LogReason.Network,
                                            bodyAsString.toByteArray()
                                    )

                                    result = Result.failure(Throwable("Deserialzed error"))
                                }
                            }


                        } catch (e: JsonParseException) {
                            // Unlike the branches above, this log call is not guarded by a logger
                            // check.
                            log(BetSlipResponse::class.java.name + " for: " + e.message, request.path, e)
                            Utils.logNetwork(
                                    "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                                    httpResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    bodyAsString.toByteArray()
                            )

                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                    // Every path, including the transport-error path, reaches this single
                    // emission, so each fetch produces exactly one value.
                    response.onNext(result)
                }
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the previous request. A null `betSlipId` is passed through to the request
     * unchanged.
     */
    fun initRequest(betSlipId: String?) {
        request = BetSlipAcceptChangesRequest(betSlipId)
    }
}
