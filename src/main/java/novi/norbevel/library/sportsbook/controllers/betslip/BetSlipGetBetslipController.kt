/*
 * Fetches one bet slip by id and reports the outcome as a Result on the response subject, with
 * failures sent as values and never as stream errors. initRequest must run before fetchData,
 * because fetchData reads the lateinit request. fetchData sends the request through the inherited
 * doRequest and deserializes the reply with the JSON conformer. Each outcome is logged, and the
 * final Result is emitted from a single point unless the empty-response branch returns early.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import kotlin.text.Charsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipGetBetSlipRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The base controller receives a JSON deserializer and the bet slip HTTP exception handler, and
 * fetchData uses both through doRequest and deserializer.
 */
class BetSlipGetBetslipController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * Calling fetchData before initRequest throws UninitializedPropertyAccessException, because
     * this field is lateinit.
     */
    private lateinit var request: BetSlipGetBetSlipRequest
    /**
     * A PublishSubject delivers only to observers that are already subscribed, so callers must
     * subscribe before fetchData completes. Errors arrive as Result.failure rather than onError,
     * so the subject stays usable for later fetches.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    fun initRequest(betSlipId: String) {
        // Each call replaces the previous request, so the next fetchData uses the most recent id.
        this.request = BetSlipGetBetSlipRequest(betSlipId)
    }

    override fun fetchData() {
        val single = doRequest(request)
        // RxJava calls this callback with either a value or a throwable. The subscription is added
        // to the inherited disposable container.
        disposable.add(single.subscribe { pair, throwable: Throwable? ->
            throwable?.let {
                // Request errors are forwarded unchanged, with no logging or deserialization.
                response.onNext(Result.failure(it))
            } ?: run {
                // A null throwable means the Single succeeded, so the pair is non-null here.
                val (bodyResponseString, fuelResponse) = pair!!
                // Raw response body, only read when a logger is attached
                val responseString = if (NoviLibrary.logger != null)
                    String(fuelResponse.body().toByteArray(), Charsets.UTF_8) else ""
                // The deserializer receives the whole response pair along with the request, and
                // its Result may be replaced below before it is emitted.
                var deserializeResult: Result<BetSlipResponse> = deserializer.deserialize(
                    response = pair,
                    request = request
                )

                try {

                    if (deserializeResult.isSuccess) {
                        // The value is widened to Any? so the ServerUserModel type check below
                        // compiles against a BetSlipResponse result.
                        val result: Any? = deserializeResult.getOrNull()

                        if (result is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = result.serverIp
                            // Only authenticated users are reported to the tracker. A null baseUrl
                            // is sent as the text empty.
                            if (result.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    sendToFireBase = true,
                                    serverIP = "${result.serverIp}",
                                    userId = "${result.profileId}",
                                    request.baseUrl ?: "empty"
                                )
                            }
                        }

                        // A non-null success is only logged here and then emitted unchanged at the
                        // end.
                        if (result != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${BetSlipResponse::class.java.name}",
                                fuelResponse,
                                fuelResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else {

                            // This branch runs only when the two class names are equal. It emits
                            // an EmptyResponse and returns early, skipping the final emission.
                            if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {

                                this.response.onNext(Result.success(EmptyResponse(null) as BetSlipResponse))
                                return@subscribe
                            } else {

                                // show context at the message
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${BetSlipResponse::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }

                                // The deserialize error code is logged in place of the HTTP status
                                // code.
                                Utils.logNetwork(
                                    "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                    fuelResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseString.toByteArray(Charsets.UTF_8)
                                )

                                // The deserializer's exception is replaced by a generic failure,
                                // so subscribers see only this message while the original message
                                // goes to the log above.
                                deserializeResult =
                                    Result.failure(Throwable("Deserialzed error"))
                            }
                        }

                    } else {

                        // show context at the message
                        if (NoviLibrary.logger != null) {
                            // Detailed logging happens only when a logger is attached, but
                            // logNetwork below runs regardless.
                            log(
                                "${BetSlipResponse::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )

                        // As in the null-result case, subscribers receive a generic failure rather
                        // than the deserializer's own exception.
                        deserializeResult =
                            Result.failure(Throwable("Deserialzed error"))

                    }
                } catch (e: JsonParseException) {

                    // show context at the message
                    log(
                        "${BetSlipResponse::class.java.name} for: ${e.message}",
                        request.path,
                        e
                    )

                    // Unlike the other error paths, this catch logs through log without checking
                    // for a logger.
                    Utils.logNetwork(
                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    deserializeResult =
                        Result.failure(Throwable("Deserialzed error"))
                }

                // Every path that reaches this line emits exactly one Result for this response.
                response.onNext(deserializeResult)
            }
        })
    }
}
