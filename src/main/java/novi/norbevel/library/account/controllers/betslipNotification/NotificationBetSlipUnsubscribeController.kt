/*
 * Sends a bet-slip notification unsubscribe request, decodes the reply into a
 * BetSlipTicketNotificationResponse with whichever deserializer is configured, and pushes a Result
 * onto the response subject. initRequest must run first to build the request from a token and bet
 * slip id. fetchData then runs it through doRequest and adds the subscription to the inherited
 * disposable. Errors from doRequest pass through unchanged, while any decoding problem is logged
 * and replaced by a generic failure.
 */
package novi.norbevel.library.account.controllers.betslipNotification

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.NotificationBetSlipUnSubscribeRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipTicketNotificationResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class NotificationBetSlipUnsubscribeController: BaseController() {
    /**
     * Set only by initRequest, so reading it in fetchData before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestToggle: NotificationBetSlipUnSubscribeRequest
    /**
     * Being a PublishSubject, it gives subscribers only the Results emitted after they subscribe,
     * so observers must attach before fetchData.
     */
    var response: PublishSubject<Result<BetSlipTicketNotificationResponse>> = PublishSubject.create()

    override fun fetchData() {
        disposable.add(
            doRequest(requestToggle).subscribe { data, error ->
                error?.let {
                    // Errors reported by doRequest are forwarded as they are and skip the
                    // deserialization logging below.
                    response.onNext(Result.failure(it))
                } ?: run {
                    // With no error, data is taken to be present; the pair holds the body to
                    // decode and the HTTP response used for status and logging.
                    val (body, httpResponse) = data!!
                    val responseName = BetSlipTicketNotificationResponse::class.java.name
                    // The raw body is only kept for network logging when a logger is attached
                    val rawBody = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""

                    // Declared var because the checks below may replace it with a generic failure
                    // or an EmptyResponse success.
                    var deserializedResult: Result<BetSlipTicketNotificationResponse> = when(deserializer.type) {
                        // Each branch turns any exception into Result.failure, so the block below
                        // handles all decode errors in one place.
                        DeserializeConformer.Type.DeserializeJson -> try {
                            Result.success(DeserializeJson.json.decodeFromString(BetSlipTicketNotificationResponse.serializer(), String(body.toByteArray(), Charsets.UTF_8)))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                        DeserializeConformer.Type.DeserializeGson -> try {
                            // Gson reads the body as a UTF-8 stream rather than a prebuilt string.
                            Result.success(deserializer.deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), Charsets.UTF_8), BetSlipTicketNotificationResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }

                    try {
                        // The original exception is only written to the log; callers get a
                        // Throwable with the fixed message instead.
                        if (deserializedResult.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log("$responseName for: ${deserializedResult.exceptionOrNull()?.message}", requestToggle.path, Exception("Deserialzed error"))
                            }
                            // Logged with deserializeErrorCode in place of the HTTP status code.
                            Utils.logNetwork("Deserialzed error at : $responseName", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, requestToggle, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                            deserializedResult = Result.failure(Throwable("Deserialzed error"))
                        } else {
                            val value: Any? = deserializedResult.getOrNull()
                            // For a ServerUserModel, the server IP goes into shared account
                            // storage and is reported for authenticated users, with "empty" sent
                            // when baseUrl is null.
                            if (value is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = value.serverIp
                                if (value.isAuthenticated) {
                                    Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), requestToggle.baseUrl ?: "empty")
                                }
                            }

                            // A decoded non-null value is logged with the real HTTP status code.
                            if (value != null) {
                                Utils.logNetwork("Deserialzed success : $responseName", httpResponse, httpResponse.statusCode, requestToggle, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                            } else if (responseName == EmptyResponse::class.java.name) {
                                // An empty body is a valid answer when an EmptyResponse is expected
                                deserializedResult = Result.success(EmptyResponse(null) as BetSlipTicketNotificationResponse)
                            } else {
                                // A null value that is not an expected EmptyResponse is treated
                                // the same as a decode failure.
                                if (NoviLibrary.logger != null) {
                                    log("$responseName for: ${deserializedResult.exceptionOrNull()?.message}", requestToggle.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork("Deserialzed error at : " + responseName + "}", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, requestToggle, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                                deserializedResult = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } catch (e: JsonParseException) {
                        // Unlike the failure paths above, this log call does not first check that
                        // a logger is attached.
                        log("$responseName for: ${e.message}", requestToggle.path, e)
                        Utils.logNetwork("Deserialzed error at : $responseName", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, requestToggle, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                        deserializedResult = Result.failure(Throwable("Deserialzed error"))
                    }

                    // Single emission point for every case where doRequest reported no error.
                    response.onNext(deserializedResult)
                }
            }
        )
    }

    /**
     * Must be called before fetchData; calling it again replaces the request used by the next
     * fetch.
     */
    fun initRequest(token: String, betSlipId: String) {
        this.requestToggle = NotificationBetSlipUnSubscribeRequest(token, betSlipId)
    }
}
