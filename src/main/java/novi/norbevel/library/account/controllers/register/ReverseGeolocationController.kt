/*
 * Turns a string into a reverse-geolocation request, sends it and publishes the decoded address,
 * or a failure, on a subject. `initRequest` must run first to set the request. Each `fetchData`
 * call then subscribes to `doRequest` and, for each result, decodes the body with whichever
 * deserializer is configured (kotlinx JSON or Gson). It logs the outcome and emits one `Result` to
 * `response`. Decoding failures are emitted as failures with a fixed message, but transport errors
 * are emitted as a success holding an empty address.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.registration.ReverseGeolocationAddress
import novi.norbevel.library.account.request.register.ReverseGeolocationRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Holds the request between `initRequest` and `fetchData`, and exposes results only through
 * `response`.
 */
class ReverseGeolocationController : BaseController() {
    /**
     * Being a `PublishSubject`, it hands each `Result` only to observers already subscribed when
     * it is emitted, so observers must subscribe before `fetchData`.
     */
    var response = PublishSubject.create<Result<ReverseGeolocationAddress>>()
    /**
     * Reading it in `fetchData` before `initRequest` has run throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var request: ReverseGeolocationRequest

    /**
     * The subscription is added to `disposable`, so each call adds a new one and each completed
     * request emits on `response`.
     */
    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest(request).subscribe { responseBody, throwable ->
            if (throwable != null) {
                // Subscribers see `Result.success` with a null-filled address rather than a
                // failure. It is emitted before `handleException`, so observers react first.
                response.onNext(Result.success(ReverseGeolocationAddress(null)))
                handleException(throwable)
                return@subscribe
            }

            val deserializedError = "Deserialzed error"
            // When `throwable` is null the pair is expected to be present, so `!!` throws if it is
            // not.
            val (body, originalResponse) = responseBody!!
            // The raw body is converted to text only when a logger is configured, because it is
            // used only in the log calls below.
            val responseStr = if (NoviLibrary.logger != null) originalResponse.body().toByteArray().toString(Charsets.UTF_8) else ""

            // `var`, because the checks below may replace it with a success or a generic failure.
            var deserializedResult: Result<ReverseGeolocationAddress> = when(deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> deserializer.deserializeJson.run {
                    // Any exception from decoding is captured as `Result.failure` instead of
                    // escaping the subscriber.
                    try {
                        val json = DeserializeJson.json
                        val deserializerValue: ReverseGeolocationAddress = json.decodeFromString(
                            json.serializersModule.serializer<ReverseGeolocationAddress>(),
                            body.toByteArray().toString(Charsets.UTF_8))
                        Result.success(deserializerValue)
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }

                DeserializeConformer.Type.DeserializeGson -> deserializer.deserializeGson.run {
                    try {
                        // Gson reads straight from the body stream as UTF-8. A body that Gson
                        // reads as JSON null gives a null value inside a success, which the null
                        // branch below handles.
                        Result.success(gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), ReverseGeolocationAddress::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (deserializedResult.isSuccess) {
                    val deserializedObj = deserializedResult.getOrNull()
                    (deserializedObj as? ServerUserModel)?.apply {
                        NoviAccountStorage.shared.serverIP = serverIp
                        if (isAuthenticated) {
                            Tracker.sendServerIPForUser(isAuthenticated, serverIp.toString(), profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A non-null success is logged with the real HTTP status code and kept
                    // unchanged.
                    if (deserializedObj != null) {
                        Utils.logNetwork("Deserialzed success : ${ReverseGeolocationAddress::class.java.name}",
                            originalResponse,
                            originalResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseStr.toByteArray())
                    } else {
                        // A null success is accepted only when the target type's class name equals
                        // `EmptyResponse`'s. It is then replaced with an empty `EmptyResponse`.
                        if (ReverseGeolocationAddress::class.java.name == EmptyResponse::class.java.name)
                            deserializedResult = Result.success(EmptyResponse(null) as ReverseGeolocationAddress)
                        else {
                            if (NoviLibrary.logger != null) {
                                log("${ReverseGeolocationAddress::class.java.name + " for: "}${deserializedResult.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception(deserializedError))
                            }

                            Utils.logNetwork("Deserialzed error at : ${ReverseGeolocationAddress::class.java.name}}",
                                originalResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseStr.toByteArray())

                            // The emitted failure carries only the fixed message, so the original
                            // decoder error survives only in the log.
                            deserializedResult = Result.failure(Throwable(deserializedError))
                        }
                    }
                } else if (deserializedResult.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("${ReverseGeolocationAddress::class.java.name + " for: "}${deserializedResult.exceptionOrNull()?.message}",
                            request.path,
                            Exception(deserializedError))
                    }

                    Utils.logNetwork("Deserialzed error at : ${ReverseGeolocationAddress::class.java.name}",
                        originalResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseStr.toByteArray())

                    deserializedResult = Result.failure(Throwable(deserializedError))
                }
            } catch (e: JsonParseException) {
                log("${ReverseGeolocationAddress::class.java.name + " for: "}${e.message}",
                    request.path,
                    e)

                Utils.logNetwork("Deserialzed error at : ${ReverseGeolocationAddress::class.java.name}",
                    originalResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseStr.toByteArray())

                deserializedResult = Result.failure(Throwable(deserializedError))
            }

            // Exactly one `Result` is emitted per successful response, whichever path set
            // `deserializedResult`.
            response.onNext(deserializedResult)
        })
    }

    /**
     * Must be called before `fetchData`. Calling it again replaces the request used by later
     * fetches.
     */
    fun initRequest(data: String) {
        request = ReverseGeolocationRequest(data)
    }
}
