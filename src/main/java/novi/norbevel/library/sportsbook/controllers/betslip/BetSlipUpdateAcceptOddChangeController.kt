/*
 * Sends a betslip request that changes the accept-odds-change setting, deserializes the reply into
 * a BetSlipResponse and publishes the outcome as a Result on a PublishSubject. Callers must run
 * initRequest before fetchData, because fetchData reads the lateinit request. fetchData subscribes
 * to doRequest from BaseController. It turns transport errors, deserialization failures and null
 * bodies into Result.failure, and it logs each path through Utils.logNetwork. The subscription is
 * added to the inherited disposable, and subscribers attached after an emission miss it because a
 * PublishSubject does not replay.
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
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipUpdateAcceptOddsChangeRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipUpdateAcceptOddChangeController(
    betslipHttpExceptionHandler: BetslipHttpExceptionHandler
) : BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    betslipHttpExceptionHandler
) {
    /**
     * This is set only by initRequest; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipUpdateAcceptOddsChangeRequest
    /**
     * The code here only calls onNext and never onError or onComplete, so failures arrive as
     * Result.failure and the stream stays usable across repeated fetchData calls.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()
    override fun fetchData() {
        val dsp = doRequest(request)
            .subscribe { result, throwable ->
                if (throwable != null) {
                    // A transport error is forwarded unchanged, without any network logging.
                    response.onNext(Result.failure(throwable))
                    return@subscribe
                }
                //handle response
                val (body, rawResponse) = result!!
                // raw body text is only kept for network logging when a logger is attached
                val responseBody = if (NoviLibrary.logger != null) {
                    String(rawResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }
                // The body and the raw response are paired and handed, with the request, to the
                // deserializer configured for JSON in the constructor.
                var responseResult = deserializer.deserialize<BetSlipResponse>(Pair(body, rawResponse), request)
                responseResult = when {
                    //success
                    responseResult.isSuccess -> {
                        try {
                            // Widening to Any? lets the ServerUserModel type check below compile
                            // whatever its relation to BetSlipResponse.
                            val value: Any? = responseResult.getOrNull()
                            if (value is ServerUserModel) {
                                // The server IP is stored in the shared account storage for any
                                // such model. Only authenticated users also report it through
                                // Tracker, with "empty" sent when the request has no baseUrl.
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
                            if (value != null) {
                                // A success is logged at Warning level with the real HTTP status
                                // code, unlike the error paths.
                                Utils.logNetwork("${"Deserialzed success : "}${BetSlipResponse::class.java.name}",
                                    rawResponse,
                                    rawResponse.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseBody.toByteArray(Charsets.UTF_8)
                                )
                                // The deserialized result passes through untouched.
                                responseResult
                            } else if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                                // This is reached only when the value is null and the two class
                                // names are equal, so a missing body counts as success.
                                Result.success(EmptyResponse(null) as BetSlipResponse)
                            } else {
                                // Any other null value becomes a failure. The detailed log needs
                                // an attached logger, but logNetwork runs either way.
                                if (NoviLibrary.logger != null) {
                                    log("${BetSlipResponse::class.java.name} for: ${responseResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork("${"Deserialzed error at : "}${BetSlipResponse::class.java.name}}",
                                    rawResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseBody.toByteArray(Charsets.UTF_8)
                                )
                                // Every failure branch replaces the cause with a new Throwable, so
                                // subscribers see only this message.
                                Result.failure(Throwable("Deserialzed error"))
                            }
                        } catch (e: JsonParseException) {
                            //handle all parsing exceptions in any custom deserialization objects
                            log(BetSlipResponse::class.java.name + " for: ${e.message}", request.path, e)
                            // This catches JsonParseException thrown by custom deserialization
                            // while the value is read in the try block.
                            Utils.logNetwork(
                                "${"Deserialzed error at : "}${BetSlipResponse::class.java.name}",
                                rawResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                            )
                            Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                    //failure
                    responseResult.isFailure -> {
                        // A failed deserialization is logged with deserializeErrorCode instead of
                        // the HTTP status, and its message is logged only when a logger is
                        // attached.
                        if (NoviLibrary.logger != null) {
                            log("${BetSlipResponse::class.java.name} for: ${responseResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("${"Deserialzed error at : "}${BetSlipResponse::class.java.name}",
                            rawResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        Result.failure(Throwable("Deserialzed error"))
                    }
                    else -> responseResult
                }
                // Each fetchData call emits exactly one Result for the subscription, whatever
                // branch was taken.
                response.onNext(responseResult)
            }
        // The subscription is tracked by the inherited disposable so that disposing the controller
        // cancels an in-flight request.
        disposable.add(dsp)
    }


    /**
     * Both arguments are passed through as given, even when null. Calling this again replaces the
     * request used by the next fetchData.
     */
    fun initRequest(oddChangeStrategy: String?, betSlipId: String?) {
        request = BetSlipUpdateAcceptOddsChangeRequest(oddChangeStrategy, betSlipId)
    }
}
