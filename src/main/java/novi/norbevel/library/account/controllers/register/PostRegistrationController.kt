/*
 * Sends the post-registration submit request and turns its reply into a RegistrationResponse
 * pushed to the response subject. initRequest must run first, because it builds the request that
 * fetchData sends. fetchData subscribes to the request, decodes the body with whichever backend
 * the deserializer selects, and logs the outcome. Each completed request emits one pair: network
 * errors and decode failures both arrive as a null response plus a Throwable. Callers should
 * subscribe before calling fetchData, or they miss the emission.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.registration.RegisterStepFiveRequestData
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils
import unnamed.PostRegistrationSubmitModelRequest

class PostRegistrationController : BaseController() {
    /**
     * Set only by initRequest, so calling fetchData first makes the first read of request throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: PostRegistrationSubmitModelRequest
    /**
     * Each emission pairs a parsed response with null, or null with the request or parse error.
     * Subscribers only see pairs emitted after they subscribe.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // value and error are exclusive here: a request error is handled and forwarded, and the
        // return skips all parsing and logging below.
        val singleDisposable = doRequest(request).subscribe { value, error ->
            if (error != null) {
                handleException(error)
                response.onNext(Pair(null, error))
                return@subscribe
            }
            // Safe to unwrap because the error branch above already returned, so a successful
            // callback carries the body and the raw response.
            val (body, fuelResponse) = value!!
            // Raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null)
                String(fuelResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
            // Deserialize with the configured backend
            var result: Result<RegistrationResponse> = when (deserializer.type) {
                // Decoding failures are captured as Result.failure instead of thrown, so the block
                // below decides the logging and the emitted error for both backends.
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<RegistrationResponse>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the body stream; on an empty body Gson's
                        // fromJson returns null rather than throwing, which ends up in the null
                        // branch further down.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, RegistrationResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "${RegistrationResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    // A failed decode is reported with the deserialize error code, not the HTTP
                    // status, together with the raw text captured above.
                    Utils.logNetwork(
                        "Deserialzed error at : " + RegistrationResponse::class.java.name,
                        fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    // The parser's exception is replaced with a generic Throwable, so subscribers
                    // see only the fixed message and not the parser detail.
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val parsed: Any? = result.getOrNull()
                    // When the decoded object is a ServerUserModel, its server IP is stored; the
                    // tracker call also needs isAuthenticated, and a null baseUrl is sent as
                    // "empty".
                    if (parsed is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = parsed.serverIp
                        if (parsed.isAuthenticated) Tracker.sendServerIPForUser(
                            true,
                            parsed.serverIp.toString(),
                            parsed.profileId.toString(),
                            request.baseUrl ?: "empty"
                        )
                    }
                    if (parsed != null) {
                        // Success is logged with the real HTTP status code from the response.
                        Utils.logNetwork(
                            "Deserialzed success : " + RegistrationResponse::class.java.name,
                            fuelResponse,
                            fuelResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name) {
                        // Only in this branch is a null decode turned into a success, by
                        // substituting an EmptyResponse with a null argument.
                        result = Result.success(EmptyResponse(null) as RegistrationResponse)
                    } else {
                        // A null result that is not an EmptyResponse is treated as a decode error,
                        // with the same logging and generic failure as a thrown parse error.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${RegistrationResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + RegistrationResponse::class.java.name + "}",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Catches a JsonParseException raised while the result is processed above; it is
                // logged and converted to the same generic failure.
                log("${RegistrationResponse::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + RegistrationResponse::class.java.name,
                    fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // A non-null result is pushed to subscribers. After a deserialize failure, the
            // error is emitted on response.
            val response = result.getOrNull()
            // The local val shadows the property, so this.response is needed to reach the subject.
            if (response != null) {
                this.response.onNext(Pair(response, null))
            } else {
                // The fallback Throwable covers a Result that is neither a value nor an exception,
                // so subscribers always get a non-null error when the response is null.
                this.response.onNext(Pair(null, result.exceptionOrNull() ?: Throwable("Deserialzed error")))
            }
        }
        // Registering the subscription with the inherited disposable container keeps it from being
        // left running on its own.
        disposable.add(singleDisposable)
    }

    fun initRequest(data: RegisterStepFiveRequestData?) {
        // Replaces any earlier request; a null data argument is passed through unchanged to the
        // request constructor.
        request = PostRegistrationSubmitModelRequest(data)
    }

}
