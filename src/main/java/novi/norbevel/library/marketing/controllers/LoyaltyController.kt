/*
 * Loads loyalty data for a lobby game code and publishes the decoded result to observers.
 * `initRequest` must run before `fetchData`, because `fetchData` reads the lateinit request on its
 * first line. `fetchData` subscribes to `doRequest`, decodes the body with either kotlinx
 * serialization or Gson depending on the deserializer type, logs the outcome through
 * `Utils.logNetwork`, and emits only non-null successes on `response`. Errors raised by the
 * request stream itself are only logged, and each subscription is added to `disposable`.
 */
package novi.norbevel.library.marketing.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.marketing.models.LoyaltyResponse
import novi.norbevel.library.marketing.request.LoyaltyRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class LoyaltyController : BaseController() {

    /**
     * Only `initRequest` assigns this. Calling `fetchData` before it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var request: LoyaltyRequest

    /**
     * Emits one value per successful fetch and nothing on failure. As a `PublishSubject`, it
     * delivers only to observers that subscribed before the emission.
     */
    val response: PublishSubject<LoyaltyResponse> = PublishSubject.create()

    override fun fetchData() {
        doRequest(request).subscribe({
            val deserializer = deserializer
            // `body` is what gets decoded, while `networkResponse` supplies the status code and
            // the data for every network log entry below.
            val (body, networkResponse) = it
            // The raw body is only kept for the network log when a logger is attached
            val responseText = if (NoviLibrary.logger != null)
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

            // The deserializer's type picks the parser. Any exception thrown while decoding
            // becomes a failed `Result` instead of escaping the callback. This is a `var` because
            // the checks below may replace it with a generic failure or a substitute value.
            var result: Result<LoyaltyResponse?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // The serializer comes from the json instance's serializers module, so any
                        // contextual serializers registered there apply to `LoyaltyResponse`.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<LoyaltyResponse>(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream rather than building a string
                        // first.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, LoyaltyResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    val parsed: Any? = result.getOrNull()
                    // If the decoded value is also a `ServerUserModel`, its server IP is stored on
                    // the shared account storage. For authenticated users the IP is also sent to
                    // `Tracker`, with "empty" standing in when the request has no `baseUrl`.
                    if (parsed is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = parsed.serverIp
                        if (parsed.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                parsed.serverIp.toString(),
                                parsed.profileId.toString(),
                                request.baseUrl ?: "empty")
                        }
                    }
                    // A non-null success is logged as a Warning entry carrying the real HTTP
                    // status code.
                    if (parsed != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + LoyaltyResponse::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8))
                    } else if (LoyaltyResponse::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse() as LoyaltyResponse)
                    } else {
                        // This branch handles a success whose value is null, for example Gson
                        // returning null for an empty body. It is treated as a failure: it is
                        // logged under the deserialize error code rather than the HTTP status, and
                        // it is replaced by a generic failure.
                        if (NoviLibrary.logger != null) {
                            log(LoyaltyResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + LoyaltyResponse::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A decode exception is written to the library log only when a logger is
                    // attached. It always goes to the network log, though. The original exception
                    // is then swapped for a generic "Deserialzed error", so its message survives
                    // only in these logs.
                    if (NoviLibrary.logger != null) {
                        log(LoyaltyResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + LoyaltyResponse::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log(LoyaltyResponse::class.java.name + " for: " + e.message, request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + LoyaltyResponse::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Only a non-null value is forwarded to subscribers. Every failure path ends here with
            // nothing emitted.
            result.getOrNull()?.let { response ->
                this.response.onNext(response)
            }
        }, { e ->
            log(LoyaltyResponse::class.java.name + " for: " + e.message, request.path, Exception(e))
        }).also { disposable.add(it) }
    }

    /**
     * Each call replaces the request used by later `fetchData` calls. Subscriptions that are
     * already running keep reading the field, so they will see the new request.
     */
    fun initRequest(lobbyGameCode: String) {
        request = LoyaltyRequest(lobbyGameCode)
    }
}
