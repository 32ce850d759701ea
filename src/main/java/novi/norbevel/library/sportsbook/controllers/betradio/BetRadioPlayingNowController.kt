/*
 * Fetches the BetRadio "playing now" data from a polling URL, turns the response body into a
 * PlayingNow object and pushes each usable result to subscribers of `response`. `initRequest` must
 * run before `fetchData`, since it creates the request that `fetchData` sends. The body is parsed
 * with kotlinx.serialization or with Gson, depending on the inherited `deserializer`, and any
 * parse exception is captured in a Result. The outcome is logged, and the result is then either
 * kept or replaced by a generic failure. Failures are only logged and are never emitted.
 */
package novi.norbevel.library.sportsbook.controllers.betradio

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
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow
import novi.norbevel.library.sportsbook.request.betRadio.BetRadioPlayingNowRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetRadioPlayingNowController : BaseController() {

    /**
     * Set only by initRequest. Calling fetchData before it throws, because Kotlin fails when an
     * uninitialized lateinit property is read.
     */
    private lateinit var request: BetRadioPlayingNowRequest

    /**
     * A PublishSubject does not replay values, so only observers subscribed before a fetch
     * completes receive its PlayingNow.
     */
    val response: PublishSubject<PlayingNow> = PublishSubject.create()

    /**
     * Each call replaces the previous request, so later fetchData calls poll the newest URL.
     */
    fun initRequest(pollingUrl: String) {
        request = BetRadioPlayingNowRequest(pollingUrl)
    }

    override fun fetchData() {
        // Each emission is destructured into the body content and the raw response. The
        // subscription is stored in the inherited `disposable` container.
        disposable.add(doRequest(request).subscribe({ (content, response) ->
            val data = PlayingNow::class.java
            // The body text is built only when a logger exists. Otherwise the network log calls
            // below receive an empty byte array.
            val contentString = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""
            // The branch taken depends on the configured deserializer type. In both branches,
            // exceptions are turned into Result.failure instead of escaping the subscriber.
            var deserialized: Result<PlayingNow?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(DeserializeJson.json.decodeFromString<PlayingNow>(String(content.toByteArray(), Charsets.UTF_8)))
                } catch (error: Exception) {
                    Result.failure(error)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(content.toStream(), StandardCharsets.UTF_8)
                        // Gson's fromJson returns null for an empty body. That gives
                        // Result.success(null), which the null checks below handle.
                        Result.success(deserializeGson.gson.fromJson(reader, data))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
            }

            try {
                if (deserialized.isSuccess) {
                    val value: Any? = deserialized.getOrNull()
                    // Check first if the object is a ServerUserModel so as to check authenticated
                    // and if so, report the server ip. Update also NoviAccount's ServerIP
                    if(value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if(value.isAuthenticated) {
                            // If the request has no baseUrl, the literal "empty" is sent in its
                            // place.
                            Tracker.sendServerIPForUser(true, "${value.serverIp}", "${value.profileId}", request.baseUrl ?: "empty")
                        }
                    }

                    if (value != null) {
                        // A parsed value is logged with the real HTTP status code.
                        Utils.logNetwork("Deserialzed success : ${data.name}", response,
                            response.statusCode, request, null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                    } else if (data.name == EmptyResponse::class.java.name) {
                        deserialized = Result.success(EmptyResponse(null) as PlayingNow)
                    } else {
                        // This is the success-with-null case. The error log uses
                        // deserializeErrorCode rather than the HTTP status. The result then
                        // becomes a failure, so nothing is emitted.
                        if (NoviLibrary.logger != null) {
                            log("${data.name} for: ${deserialized.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${data.name}}", response,
                            LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                        deserialized = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (deserialized.isFailure) {
                    // The parser's own message is logged here. The result is then replaced by a
                    // generic "Deserialzed error" failure, so callers never see the original
                    // exception.
                    if (NoviLibrary.logger != null) {
                        log("${data.name} for: ${deserialized.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${data.name}", response,
                        LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                    deserialized = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (error : JsonParseException) {
                // Catches a Gson JsonParseException thrown inside the block above and logs it the
                // same way as the failure branch.
                log("${data.name} for: ${error.message}", request.path, error)
                Utils.logNetwork("Deserialzed error at : ${data.name}", response,
                    LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                deserialized = Result.failure(Throwable("Deserialzed error"))
            }

            // Nothing is emitted when the server provided an empty body or badly formatted json
            deserialized.getOrNull()?.let {
                // Only reached for a non-null success, so subscribers never receive null or error
                // signals.
                this@BetRadioPlayingNowController.response.onNext(it)
            }
        }, { error ->
            log("${PlayingNow::class.java.name} for: ${error.message}", request.path, Exception(error))
        }))
    }
}
