/*
 * Subscribes a bet slip to ticket notifications and publishes every outcome as a Result on
 * response. initRequest must run first to build the request from a token and bet slip id.
 * fetchData then sends that request through doRequest, decodes the body with the configured JSON
 * decoder, logs the outcome, and emits either the decoded BetSlipTicketNotificationResponse or a
 * failure. Subscribers see network errors as well as decoding errors, and decoding errors are
 * reduced to a generic message. Each subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.NotificationBetSlipSubscribeRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipTicketNotificationResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

internal class NotificationBetSlipSubscribeController: BaseController() {

    /**
     * Accessing this before initRequest has run throws UninitializedPropertyAccessException when
     * fetchData reaches doRequest.
     */
    private lateinit var requestToggle: NotificationBetSlipSubscribeRequest

    /**
     * Carries both successes and failures. As a PublishSubject, it only reaches observers
     * subscribed before the callback fires.
     */
    var response:PublishSubject<Result<BetSlipTicketNotificationResponse>> = PublishSubject.create()

    override fun fetchData() {
        // Sends the request built by initRequest. Repeated calls without a new initRequest send
        // the same token and bet slip id again.
        val disposable: Disposable =
            doRequest(requestToggle)
                .subscribe(fun(doReq: Pair<Body, Response>?, throwable: Throwable?) {
                    if (throwable != null) {
                        // A transport error is forwarded to subscribers with its original
                        // exception, and nothing is logged for it.
                        response.onNext(Result.failure(throwable))
                        return
                    }

                    // This local response shadows the subject field, which is why the final emit
                    // uses the qualified this.
                    val (body, response) = doReq!!
                    // Raw body text is kept only when a logger exists; otherwise the logs below
                    // receive zero bytes.
                    val logWriter: String =
                        if (NoviLibrary.logger != null) String(response.body().toByteArray()) else ""

                    // Decode the body with whichever deserializer is configured
                    var result: Result<BetSlipTicketNotificationResponse> = when (deserializer.type) {
                        DeserializeConformer.Type.DeserializeJson -> try {
                            // The generated serializer is passed explicitly, and any decode
                            // exception is captured as a failed Result.
                            Result.success(
                                DeserializeJson.json.decodeFromString(
                                    BetSlipTicketNotificationResponse.serializer(),
                                    String(body.toByteArray())
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializeGson: DeserializeGson = deserializer.deserializeGson
                            try {
                                // Gson decodes from the stream as UTF-8 and can yield null, for
                                // example on an empty body. That case falls to the null branch
                                // below.
                                Result.success(
                                    deserializeGson.gson.fromJson(
                                        InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                        BetSlipTicketNotificationResponse::class.java
                                    )
                                )
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                    }

                    try {
                        if (result.isSuccess) {
                            val data = result.getOrNull()
                            // This applies only if the decoded object's runtime type is also a
                            // ServerUserModel. In that case its IP is stored and, for
                            // authenticated users, reported to the tracker, with "empty" used for
                            // a missing baseUrl.
                            if (data is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = data.serverIp
                                if (data.isAuthenticated)
                                    Tracker.sendServerIPForUser(
                                        true,
                                        "${data.serverIp}",
                                        "${data.profileId}",
                                        requestToggle.baseUrl ?: "empty"
                                    )
                            }
                            if (data != null) {
                                // Success is logged at Warning level with the real HTTP status
                                // code and the raw body copy.
                                Utils.logNetwork(
                                    "Deserialzed success : " + BetSlipTicketNotificationResponse::class.java.name,
                                    response,
                                    response.statusCode,
                                    requestToggle,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    logWriter.toByteArray()
                                )
                            } else if (BetSlipTicketNotificationResponse::class.java.name == EmptyResponse::class.java.name) {
                                // A null decode becomes an EmptyResponse only when the target
                                // class name equals EmptyResponse's.
                                result = Result.success(EmptyResponse(null) as BetSlipTicketNotificationResponse)
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        BetSlipTicketNotificationResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                        requestToggle.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                // Otherwise a null decode is logged with the deserialize error
                                // code in place of the HTTP status. It is then turned into a
                                // generic failure, which is still emitted below.
                                Utils.logNetwork(
                                    "Deserialzed error at : " + BetSlipTicketNotificationResponse::class.java.name + "}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    requestToggle,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    logWriter.toByteArray()
                                )
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else if (result.isFailure) {
                            // The decoder's message reaches the library log only when a logger is
                            // set, but logNetwork runs regardless.
                            if (NoviLibrary.logger != null) {
                                log(
                                    BetSlipTicketNotificationResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    requestToggle.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + BetSlipTicketNotificationResponse::class.java.name,
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                requestToggle,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                logWriter.toByteArray()
                            )
                            // Subscribers receive only the generic message; the decoder's
                            // exception is not kept in the Result.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } catch (e: JsonParseException) {
                        // A JsonParseException raised while handling the result is logged with its
                        // own exception and converted to the same generic failure.
                        log(BetSlipTicketNotificationResponse::class.java.name + " for: " + e.message, requestToggle.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : " + BetSlipTicketNotificationResponse::class.java.name,
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            requestToggle,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logWriter.toByteArray()
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                    // Each path that reaches this line emits exactly one Result, either the
                    // decoded value or a failure.
                    this@NotificationBetSlipSubscribeController.response.onNext(result)
                })
        // Adding the subscription to the base controller's container lets it be disposed along
        // with the controller.
        disposable.let { this.disposable.add(it) }
    }

    /**
     * Must be called before fetchData. Calling it again replaces the request used by the next
     * fetch.
     */
    fun initRequest(token:String,betSlipId:String){
        requestToggle = NotificationBetSlipSubscribeRequest(token, betSlipId)
    }
}
