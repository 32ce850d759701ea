/*
 * Sends a notification subscription request for a token and device id and turns the HTTP reply
 * into a NotificationSubscription that is pushed to observers of response. initRequest has to run
 * before fetchData, because fetchData reads the request it builds. fetchData either schedules a
 * retry on error or decodes the body with kotlinx JSON or Gson, depending on the deserializer's
 * type. It then logs the outcome and emits only a successful, non-null value. The request's
 * subscription is added to disposable so it is released together with the controller's other work.
 */
package novi.norbevel.library.sportsbook.controllers.notification

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.NotificationSubscription
import novi.norbevel.library.sportsbook.request.notifications.NotificationsSubscribeRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class NotificationSubscribeController : BaseController() {

    /**
     * Lateinit, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException when this field is read.
     */
    private lateinit var request: NotificationsSubscribeRequest
    /**
     * A PublishSubject replays nothing, so an observer must subscribe before fetchData's reply
     * arrives to receive it. Errors are never sent here, so the subject stays open for later
     * fetches.
     */
    var response: PublishSubject<NotificationSubscription> = PublishSubject.create()

    /**
     * Each call replaces the previous request, and the next fetchData sends the latest token and
     * device id.
     */
    fun initRequest(token: String, deviceId: String) {
        request = NotificationsSubscribeRequest(token, deviceId)
    }


    override fun fetchData() {
        super.fetchData()
        // The callback gets either a reply pair or an error. The returned subscription is handed
        // to disposable so it can be cleared with the controller.
        this.doRequest(this.request).subscribe { it, err ->
            if (err != null && canRetryFetch()) {
                addRetryJob()
            } else {
                val deserializer = this.deserializer
                // Any error reaching this branch (retries exhausted or not allowed) carries no
                // pair, so a failed request with no retry left returns here without publishing.
                val pair = it ?: return@subscribe
                // This local copy is typed as NoviRequest and supplies path and baseUrl to the
                // logging calls below.
                val request: NoviRequest = this.request
                val (body, httpResponse) = pair
                // The raw body is copied to a string only when a logger is set. Otherwise the
                // network logs below receive an empty byte array.
                val responseString = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
                // Declared var because the later steps replace a decoded value or an error with a
                // generic failure.
                var result: Result<NotificationSubscription> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            val bodyString = String(body.toByteArray(), Charsets.UTF_8)
                            val json = DeserializeJson.json
                            // Decoding errors are caught and kept as Result.failure, so they reach
                            // the logging steps below instead of escaping the callback.
                            Result.success(json.decodeFromString<NotificationSubscription>(bodyString))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            // Gson reads straight from the body stream as UTF-8. Its parse errors
                            // are also wrapped into Result.failure.
                            Result.success(deserializeGson.gson.fromJson(reader, NotificationSubscription::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    if (result.isSuccess) {
                        val value = result.getOrNull()
                        // Keeps the server IP of the user model and reports it for authenticated users
                        if (value is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = value.serverIp
                            if (value.isAuthenticated) {
                                // A null baseUrl is reported as the literal text "empty".
                                Tracker.sendServerIPForUser(
                                    true,
                                    value.serverIp.toString(),
                                    value.profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                            }
                        }
                        // On a decoded non-null value, the real HTTP status code is logged
                        // together with the response text.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : " + NotificationSubscription::class.java.name,
                                httpResponse,
                                httpResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (NotificationSubscription::class.java.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as NotificationSubscription)
                        } else {
                            // Logging through log happens only when a logger is configured, but
                            // logNetwork below always runs.
                            if (NoviLibrary.logger != null) {
                                log(
                                    NotificationSubscription::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            // The log entry carries deserializeErrorCode in place of the HTTP
                            // status, so decode failures can be told apart from server errors.
                            Utils.logNetwork(
                                "Deserialzed error at : " + NotificationSubscription::class.java.name + "}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // The original exception is logged above and then replaced by a
                            // generic "Deserialzed error" failure.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        // This branch handles a decode exception from either parser. Its message
                        // is logged first and then swapped for the generic failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                NotificationSubscription::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + NotificationSubscription::class.java.name,
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // Unlike the branches above, this call logs without checking whether
                    // NoviLibrary.logger is set.
                    log(NotificationSubscription::class.java.name + " for: " + e.message, request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : " + NotificationSubscription::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // Failures are dropped here, so observers of response only ever receive
                // successfully decoded subscriptions and never an error signal.
                if (!result.isFailure) {
                    val subscription = result.getOrNull()
                    if (subscription != null) {
                        response.onNext(subscription)
                    }
                }
            }
        }.let { disposable.add(it) }
    }
}
