/*
 * Sends a clear request for one bet slip and reports the outcome on the `response` subject.
 * `initRequest` must run before `fetchData`, because `fetchData` reads the `lateinit` request.
 * `fetchData` subscribes to the single returned by `doRequest` and deserializes the body as
 * `BetSlipResponse`. It logs each outcome and emits one `Result` on `response`. Deserialization
 * problems reach subscribers only as a generic "Deserialzed error" failure, while the details go
 * to the logs.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipClearRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

internal class BetSlipClearController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        betslipHttpExceptionHandler
    ) {
    /**
     * A `PublishSubject` delivers only to observers subscribed when `onNext` fires, so observers
     * must subscribe before `fetchData`'s result arrives. Failures are sent as `Result.failure`
     * through `onNext`, and the subject is never completed, so it stays usable for repeated
     * fetches.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()
    /**
     * Reading this before `initRequest` has run throws `UninitializedPropertyAccessException`.
     */
    private lateinit var request: BetSlipClearRequest

    override fun fetchData() {
        val single = doRequest(request)
        val singleDisposable = single.subscribe { result, throwable ->
            if (throwable != null) {
                // Network errors reach subscribers through `onNext` wrapped as a failure, not
                // through `onError`, so the subject is not terminated.
                response.onNext(Result.failure(throwable))
                return@subscribe
            }

            val (data, networkResult) = result
            // The body is copied into a string only when a logger is configured. Otherwise the log
            // calls below receive the bytes of an empty string.
            val isUsingLog = NoviLibrary.logger != null
            val responseString =
                if (isUsingLog) String(networkResult.body().toByteArray().clone()) else ""
            var deserialized: Result<Any?> = this@BetSlipClearController.deserializer.deserialize<BetSlipResponse>(result, request)

            try {
                if (deserialized.isSuccess) {
                    val value: Any? = deserialized.getOrNull()
                    // When the decoded value is a `ServerUserModel`, its server IP is stored. For
                    // authenticated users the IP is also reported to the tracker, with the base
                    // URL replaced by "empty" when it is null.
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
                    // A non-null value is logged with the real HTTP status code and left in
                    // `deserialized` unchanged, so it is emitted as a success.
                    if (value != null) {
                        Utils.logNetwork(
                            tag = "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            data = networkResult,
                            statusCode = networkResult.statusCode,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseString.toByteArray()
                        )
                    } else {
                        deserialized = if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            Result.success(EmptyResponse(null) as BetSlipResponse)
                        }else {
                            // When decoding succeeds but yields null, the error is logged and
                            // replaced by a generic failure. The text log needs a logger; the
                            // network log is written either way.
                            if (isUsingLog) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${deserialized.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                data = networkResult,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = responseString.toByteArray()
                            )
                            Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }else if (deserialized.isFailure) {
                    if (isUsingLog) {
                        log(
                            "${BetSlipResponse::class.java.name} for: ${deserialized.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        data = networkResult,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseString.toByteArray()
                    )
                    // The original exception is dropped here, so subscribers see only "Deserialzed
                    // error". Its message survives only in the text log, when a logger is set.
                    deserialized = Result.failure(Throwable("Deserialzed error"))
                }
            }catch (error: JsonParseException) {
                log(
                    "${BetSlipResponse::class.java.name} for: ${error.message}",
                    request.path,
                    error
                )
                Utils.logNetwork(
                    tag = "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                    data = networkResult,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest = request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseString.toByteArray()
                )
                deserialized = Result.failure(Throwable("Deserialzed error"))
            }

            // deserialized is typed Result<Any?>, but every branch leaves it holding either a
            // BetSlipResponse or a failure, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            response.onNext(deserialized as Result<BetSlipResponse>)

        }
        // The subscription is kept in `disposable` instead of being discarded, so it can be
        // disposed together with the others held there.
        disposable.add(singleDisposable)
    }

    /**
     * Calling this again replaces the request, so the next `fetchData` clears the newly given slip
     * id. A null id is passed through to `BetSlipClearRequest` as is.
     */
    fun initRequest(betSlipId: String?) {
        this.request = BetSlipClearRequest(betSlipId)
    }
}
