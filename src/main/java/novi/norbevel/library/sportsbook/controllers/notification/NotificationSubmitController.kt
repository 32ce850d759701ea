/*
 * Sends a notification topic subscription request and publishes the decoded subscription result to
 * subscribers. initRequest stores the request, and fetchData sends it and decodes the body with
 * Gson or kotlinx.serialization, depending on the configured deserializer. The decoded outcome is
 * carried as a Result, logged through the network logger, and emitted on response only when
 * decoding yields a value. Transport errors go to handleException instead of response, and decode
 * failures are logged but never emitted.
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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.EventNotificationSubscriptionResult
import novi.norbevel.library.sportsbook.request.notifications.NotificationsSubmitRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class NotificationSubmitController: BaseController() {
    /**
     * Set only by initRequest, so initRequest must run before fetchData or reading this lateinit
     * property throws.
     */
    private lateinit var request: NotificationsSubmitRequest
    /**
     * Receives only successfully decoded results, never errors. A PublishSubject does not replay,
     * so observers must subscribe before fetchData completes.
     */
    var response: PublishSubject<EventNotificationSubscriptionResult> = PublishSubject.create()

    fun initRequest(betContextId: Int, eventsysname: String, topics: List<String>, token: String, deviceId: String) {
        request = NotificationsSubmitRequest(betContextId, eventsysname, topics, token, deviceId)
    }

    override fun fetchData() {
        super.fetchData()

        // The result pair holds the raw body data first and the HTTP result second. An error on
        // the request stops processing here.
        disposable.add(doRequest(request).subscribe { result, error ->

            if (error != null) {
                handleException(error)
                return@subscribe
            }

            val deserializer = deserializer
            val rawData = result!!.first
            val httpResult = result.second

            // Copies the body to text only when a logger is configured. Otherwise the network logs
            // below receive empty body bytes.
            val bodyText = if (NoviLibrary.logger != null) String(httpResult.body().toByteArray().copyOf(), charset = Charsets.UTF_8) else ""

            // Each branch catches its own exceptions into Result.failure, so decode errors reach
            // the onFailure handler below rather than the outer catch.
            var mappedResult: Result<Any?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(rawData.toStream(), StandardCharsets.UTF_8)
                        // Gson's fromJson returns null when the reader holds no JSON content,
                        // which leads to the null branch in onSuccess.
                        Result.success(deserializeGson.gson.fromJson(reader, EventNotificationSubscriptionResult::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(rawData.toByteArray().copyOf(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<EventNotificationSubscriptionResult>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                mappedResult.onFailure { error ->
                    if (NoviLibrary.logger != null) {
                        log("${EventNotificationSubscriptionResult::class.java.name} for: ${error.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${EventNotificationSubscriptionResult::class.java.name}", data = httpResult, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyText.toByteArray())
                    // Replaces the decoder's exception with a generic failure, so later code sees
                    // only this message.
                    mappedResult = Result.failure(Throwable("Deserialzed error"))
                }.onSuccess { result ->
                    if(result is ServerUserModel)  {
                        NoviAccountStorage.shared.serverIP = result.serverIp
                        if(result.isAuthenticated == true) {
                            Tracker.sendServerIPForUser(true, result.serverIp.toString(), result.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A non-null value keeps its success result and is logged with the real HTTP
                    // status code, while a null value falls through to the checks below.
                    if (result != null) {
                        Utils.logNetwork("Deserialzed success : ${EventNotificationSubscriptionResult::class.java.name}", data = httpResult, statusCode = httpResult.statusCode, noviRequest = request, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyText.toByteArray())
                    } else if(EventNotificationSubscriptionResult::class.java.name == EmptyResponse::class.java.name) {
                        mappedResult = Result.success(EmptyResponse(null))
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${EventNotificationSubscriptionResult::class.java.name} for: ${mappedResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${EventNotificationSubscriptionResult::class.java.name}}", data = httpResult, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyText.toByteArray())
                        // A null value of any other type becomes a failure, logged with the
                        // deserialize error code instead of the HTTP status.
                        mappedResult = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("${EventNotificationSubscriptionResult::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${EventNotificationSubscriptionResult::class.java.name}", data = httpResult, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyText.toByteArray())
                mappedResult = Result.failure(Throwable("Deserialzed error"))
            }

            // getOrNull gives null for any failure and for a null success, and that null exits
            // silently without emitting.
            val newData = mappedResult.getOrNull() as EventNotificationSubscriptionResult?
            newData?:return@subscribe

            response.onNext(newData)

        })
    }
}
