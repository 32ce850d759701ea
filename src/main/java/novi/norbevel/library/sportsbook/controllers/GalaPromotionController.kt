/*
 * Fetches the gala promotion through the base controller's request pipeline, decodes the body into
 * a PromotionGala and pushes it to subscribers of a publish subject. Each fetchData call sends one
 * request. On success, the callback picks the JSON or Gson decoder from the controller's
 * deserializer type, then checks the Result and writes a network log entry for each outcome. Only
 * a non-null decoded value is emitted; decode failures and request errors are logged but never
 * sent to subscribers.
 */
package novi.norbevel.library.sportsbook.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.request.GalaPromotionRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class GalaPromotionController : BaseController(){

    private val request =  GalaPromotionRequest()
    /**
     * A PublishSubject does not replay, so a subscriber must attach before fetchData delivers or
     * it misses the value; the code here never calls onError or onComplete on it.
     */
    var response: PublishSubject<PromotionGala> = PublishSubject.create()

    override fun fetchData() {
        // The success value is a pair of the body and the network response; the raw response is
        // kept so the logs can carry the status code and the raw body.
        val single = doRequest(request)

        val singleDisposable = single.subscribe({ pair ->
            val (body, networkResponse) = pair
            // The raw response body is only read when a logger is attached
            val responseBody = if (NoviLibrary.logger != null) String(networkResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Declared var because the checks below may replace a success with a failure. Both
            // decoder branches catch every Exception, so decoding problems arrive here as a failed
            // Result instead of being thrown.
            var deserializedBodyResult: Result<PromotionGala> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // The serializer is looked up from the shared Json instance's serializers
                        // module, so any contextual serializers registered there are used.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<PromotionGala>(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    try {
                        // The Gson path streams the body through a UTF-8 reader instead of
                        // building a string first. Gson returns null for an empty body, which
                        // becomes a success holding null and is handled by the null check below.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializer.deserializeGson.gson.fromJson(reader, PromotionGala::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (deserializedBodyResult.isSuccess) {
                    val deserialized: Any? = deserializedBodyResult.getOrNull()
                    // If the decoded value is a ServerUserModel, its server IP is stored in
                    // account storage; for authenticated users it is also reported with the
                    // request base URL, or "empty" when that is null.
                    if (deserialized is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = deserialized.serverIp
                        if (deserialized.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, deserialized.serverIp.toString(), deserialized.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A non-null success is logged at Warning level with the real HTTP status
                    // code; the logged body is empty bytes unless a logger is attached.
                    if (deserialized != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + PromotionGala::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (PromotionGala::class.java.name == EmptyResponse::class.java.name) {
                        // A null success is kept as a success only when the target type's class
                        // name equals EmptyResponse's; then an EmptyResponse stands in for the
                        // value.
                        deserializedBodyResult = Result.success(EmptyResponse(null) as PromotionGala)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${PromotionGala::class.java.name} for: ${deserializedBodyResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + PromotionGala::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // Any other null success becomes a failure, so nothing is emitted.
                        deserializedBodyResult = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (deserializedBodyResult.isFailure) {
                    // Decode exceptions from either branch land here. They are logged with the
                    // deserialize error code instead of the HTTP status, and the original
                    // exception is replaced by a generic failure.
                    if (NoviLibrary.logger != null) {
                        log("${PromotionGala::class.java.name} for: ${deserializedBodyResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + PromotionGala::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                    )
                    deserializedBodyResult = Result.failure(Throwable("Deserialzed error"))
                }

            } catch (e: JsonParseException) {
                // Handles a Gson parse exception thrown while processing the result; unlike the
                // branches above, it calls log whether or not a logger is attached.
                log("${PromotionGala::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + PromotionGala::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                deserializedBodyResult = Result.failure(Throwable("Deserialzed error"))
            }

            // Only a successful, non-null result reaches subscribers; every failure path ends
            // silently here.
            deserializedBodyResult.getOrNull()?.let{
                response.onNext(it)
            }
        }, { error ->
            log("${PromotionGala::class.java.name} for: ${error.message}", request.path, Exception(error))
        })

        // Adding the subscription to the base class container ties its lifetime to the
        // controller's disposal.
        disposable.add(singleDisposable)
    }
}
