/*
 * Fetches a sportsbook event's notification list and publishes the decoded array to subscribers.
 * initRequest must run first to build the request that fetchData sends. The HTTP body is decoded
 * either with kotlinx.serialization or with Gson, as chosen by the inherited deserializer's type.
 * Each outcome is logged through Utils.logNetwork, and only a successfully decoded array is pushed
 * into the response subject.
 */
package novi.norbevel.library.sportsbook.controllers.notification

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.EventNotification
import novi.norbevel.library.sportsbook.request.notifications.NotificationsListRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class NotificationListController : BaseController() {
    /**
     * Set only by initRequest; fetchData reads it without a check, so calling fetchData first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var request: NotificationsListRequest

    /**
     * A PublishSubject replays nothing, so a caller must subscribe before fetchData, or it misses
     * the emission for that fetch.
     */
    var response = PublishSubject.create<Array<EventNotification>>()
        private set

    fun initRequest(
        eventsysname: String,
        betContextID: Int,
        token: String,
        deviceId: String
    ) {
        request = NotificationsListRequest(eventsysname, betContextID, token, deviceId)
    }

    /**
     * Swaps in a new subject without completing the old one, so existing subscribers just stop
     * receiving items and must read response again and resubscribe.
     */
    fun reset() {
        response = PublishSubject.create<Array<EventNotification>>()
    }

    override fun fetchData() {
        super.fetchData()

        // The callback receives either the body/response pair or an error; returning after
        // handleException makes sure the non-null assertion on pair below runs only on the success
        // path.
        val singleDisposable = doRequest(request).subscribe { pair: Pair<Body, Response>?, ex: Throwable? ->
            if (ex != null) {
                handleException(ex)
                return@subscribe
            }

            val deserializer = deserializer
            val (body, httpResponse) = pair!!
            // Raw response text is only needed for logging
            val stringBody = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

            // Both decoder branches catch every Exception and wrap it in Result.failure, so
            // malformed JSON is routed into the logging below instead of escaping the callback.
            var result: Result<Array<EventNotification>> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val json = DeserializeJson.json
                        // The body bytes are copied and read as UTF-8 text, then decoded with the
                        // shared Json instance from DeserializeJson.
                        Result.success(json.decodeFromString<Array<EventNotification>>(String(body.toByteArray().clone(), Charsets.UTF_8)))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the body stream rather than from a String copy.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, Array<EventNotification>::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // A decoded, non-null array is logged with the real HTTP status; every failure path
            // logs the deserialize error code instead and replaces the result with a generic
            // "Deserialzed error" failure, so the original exception's message survives only in
            // the log call.
            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    (value as? ServerUserModel)?.apply {
                        NoviAccountStorage.shared.serverIP = this.serverIp

                        if (this.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                this@apply.isAuthenticated,
                                this@apply.serverIp.toString(),
                                "${this@apply.profileId}",
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (value != null) {
                        Utils.logNetwork("Deserialzed success : ${Array<EventNotification>::class.java.name}", httpResponse, httpResponse.statusCode, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = stringBody.toByteArray())
                    } else if (Array<EventNotification>::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as Array<EventNotification>)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${Array<EventNotification>::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${Array<EventNotification>::class.java.name}}", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = stringBody.toByteArray())
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    if (NoviLibrary.logger != null) {
                        log("${Array<EventNotification>::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${Array<EventNotification>::class.java.name}", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = stringBody.toByteArray())
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("${Array<EventNotification>::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${Array<EventNotification>::class.java.name}", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = stringBody.toByteArray())
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Failures are never passed to onError; subscribers receive nothing for a failed
            // fetch, and the subject stays open for later fetches.
            val data: Array<EventNotification>? = result.getOrNull()
            data?.apply {
                response.onNext(data)
            }
        }
        // Adding the subscription to the inherited disposable container lets the base controller
        // cancel an in-flight request.
        disposable.add(singleDisposable)
    }
}
