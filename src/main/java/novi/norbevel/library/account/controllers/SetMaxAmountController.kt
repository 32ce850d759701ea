/*
 * Sends a set-max-amount request for a bet slip combination and turns the HTTP reply into a
 * Result<BetSlipResponse> emitted on the response subject. initRequest must run before fetchData,
 * because fetchData reads the lateinit request; otherwise Kotlin throws
 * UninitializedPropertyAccessException. fetchData subscribes to doRequest and passes transport
 * errors to handleException. It then deserializes the body through the JSON DeserializeConformer,
 * logs the outcome through Utils.logNetwork, and stores the server IP when the payload is a
 * ServerUserModel. The subscription is kept in the disposable inherited from BaseController.
 */
package novi.norbevel.library.account.controllers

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
import novi.norbevel.library.account.request.SetMaxAmountRequest
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

internal class SetMaxAmountController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        deserializer = DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        httpExceptionHandler = betslipHttpExceptionHandler
    ) {

    /**
     * Set only by initRequest and read by fetchData for the call itself, for the deserializer, and
     * for log details such as path and baseUrl.
     */
    private lateinit var request: SetMaxAmountRequest

    /**
     * This code only calls onNext, so failures reach subscribers as Result.failure values rather
     * than stream errors, and late subscribers miss earlier results.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        doRequest(request)
            .subscribe { data, exception ->

                if (exception != null) {
                    // A transport or HTTP error skips deserialization entirely: the handler sees
                    // it first, then subscribers get the original exception.
                    handleException(exception)
                    response.onNext(Result.failure(exception))
                    return@subscribe
                }

                // The body is copied into a UTF-8 string only when a logger is set; without one,
                // rawData is empty and every network log below gets an empty byte array.
                val rawData = NoviLibrary.logger?.let {
                    String(
                        data.second.body().toByteArray().copyOf(),
                        Charsets.UTF_8
                    )
                } ?: ""
                // The deserialize call sits outside the try, so only exceptions raised in the
                // branch logic below reach the JsonParseException handler.
                val deserializeResult: Result<BetSlipResponse> = deserializer.deserialize(data, request)

                try {
                    // A failed Result is logged with the deserialize error code and replaced by a
                    // generic "Deserialzed error" failure, so subscribers lose the original cause;
                    // a success yields its value, which may be null.
                    val result: Any? = if (!deserializeResult.isSuccess) {
                        if (deserializeResult.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${BetSlipResponse::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                                data.second,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawData.toByteArray()
                            )
                            return@subscribe response.onNext(Result.failure(Throwable("Deserialzed error")))
                        }
                        return@subscribe response.onNext(deserializeResult)
                    } else deserializeResult.getOrNull()

                    (result as? ServerUserModel)?.let {
                        // A ServerUserModel payload updates the shared storage's server IP before
                        // anything is emitted, so NoviAccountStorage already holds it when
                        // subscribers react.
                        NoviAccountStorage.shared.serverIP = it.serverIp

                        // Only authenticated users are reported, and a missing baseUrl is sent as
                        // the literal "empty".
                        if (it.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                sendToFireBase = true,
                                serverIP = it.serverIp.toString(),
                                userId = it.profileId.toString(),
                                endPoint = request.baseUrl ?: "empty"
                            )
                        }
                    }

                    if (result != null) {
                        // A non-null value is logged with the real HTTP status code, then falls
                        // through to the final emit of the unchanged Result.
                        Utils.logNetwork(
                            "Deserialzed success : ${BetSlipResponse::class.java.name}",
                            data.second,
                            data.second.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawData.toByteArray()
                        )
                    } else {
                        if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            return@subscribe response.onNext(Result.success(EmptyResponse(null) as BetSlipResponse))
                        }

                        // A successful but null payload is treated as a deserialize failure and
                        // ends with the generic error.
                        if (NoviLibrary.logger != null) {
                            log("${BetSlipResponse::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}${"}"}", data.second, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawData.toByteArray())
                        return@subscribe response.onNext(Result.failure(Throwable("Deserialzed error")))
                    }
                } catch (e: JsonParseException) {
                    // Parse errors thrown while handling the result are logged with the exception
                    // and mapped to the same generic failure.
                    log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        data.second,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawData.toByteArray()
                    )
                    return@subscribe response.onNext(Result.failure(Throwable("Deserialzed error")))
                }

                // Reached only for a successful non-null value; the original Result is passed on
                // as is.
                response.onNext(deserializeResult)
            }
            .run { disposable.add(this) }
    }

    fun initRequest(combinationId: String?, betSlipId: String?) {
        // Replaces any earlier request, so calling this again before fetchData changes what the
        // next fetch sends; both ids may be null and are passed through unchanged.
        request = SetMaxAmountRequest(combinationId, betSlipId)
    }
}
