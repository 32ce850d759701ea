/*
 * Sends a verification request and turns the reply into a JsonObject that subscribers receive
 * through a PublishSubject. A caller builds the request with initRequest and then calls fetchData.
 * fetchData sends the request through the base controller's doRequest and parses the body with the
 * parser that the deserializer's type selects. It logs the outcome and emits one pair per reply. A
 * request error or a parse exception reaches subscribers as an error pair.
 */
package novi.norbevel.library.account.controllers.register

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.register.SendVerificationRequest
import novi.norbevel.library.account.request.register.VerificationReason
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Sends a verification request and publishes the parsed JSON body, or the error, on
 * `response`.
 */
class SendVerificationController: BaseController() {

    /**
     * Each emission has exactly one non-null side. A request or parse error emits (null, error),
     * and a parsed body emits (json, null).
     */
    var response : PublishSubject<Pair<JsonObject?, Throwable?>> = PublishSubject.create()

    /**
     * Only initRequest sets this, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SendVerificationRequest

    /**
     * Calling this again replaces the request that the next fetchData sends.
     */
    fun initRequest(verificationReason: VerificationReason? = null){
        request = SendVerificationRequest(verificationReason)
    }
    override fun fetchData() {
        super.fetchData()

        val singleDisposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                // The base handler sees the error before subscribers do. Returning early keeps the
                // parsing below from running without a pair.
                handleException(e)
                response.onNext(Pair(null, e))
                return@subscribe
            }
            // The pair is treated as non-null here because the error case has already returned.
            val (body: Body, fuelResponse: Response) = pair!!
            val noviRequest: NoviRequest = request
            // The raw response text is only read when a logger is attached
            val responseText = if (NoviLibrary.logger != null)
                // This text is only a log payload for the Utils.logNetwork calls below, so without
                // a logger they receive an empty byte array.
                String(fuelResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Parse exceptions are caught into Result.failure rather than thrown, so the checks
            // below decide how a failure is reported.
            var result: Result<JsonObject> = when (deserializer.type) {
                // Decodes the whole body to a UTF-8 string, then parses it with a new default
                // Gson.
                DeserializeConformer.Type.DeserializeJson -> try {
                    val text = String(body.toByteArray(), Charsets.UTF_8)
                    Result.success(Gson().fromJson(text, JsonObject::class.java))
                } catch (ex: Exception) {
                    Result.failure(ex)
                }
                // Streams the body through a UTF-8 reader into the deserializer's own Gson
                // instance instead of a default one.
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, JsonObject::class.java))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    // Gson returns null for an empty body, so a successful Result can still hold
                    // null, and the branches below handle that case separately.
                    val value: Any? = result.getOrNull()
                    // For a ServerUserModel, the server IP is stored in NoviAccountStorage.
                    // Tracker is only told when the user is authenticated, and it receives "empty"
                    // when baseUrl is null.
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A parsed object is logged with the real HTTP status, such as 200. The
                    // failure logs below pass deserializeErrorCode in its place.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + JsonObject::class.java.name,
                            fuelResponse,
                            fuelResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (JsonObject::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as JsonObject)
                    } else {
                        // This log call only runs when a logger is attached, unlike the
                        // JsonParseException handler below.
                        if (NoviLibrary.logger != null) {
                            log(
                                JsonObject::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + JsonObject::class.java.name + "}",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        // Replacing the result means a null parse reaches subscribers as this
                        // generic error.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // The parse exception's message is logged here, and the exception itself is
                    // then replaced by a generic error.
                    if (NoviLibrary.logger != null) {
                        log(
                            JsonObject::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + JsonObject::class.java.name,
                        fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (ex: JsonParseException) {
                // A JsonParseException thrown inside the checks above ends as the same generic
                // failure as the other parse errors.
                log(JsonObject::class.java.name + " for: " + ex.message, noviRequest.path, ex)
                Utils.logNetwork(
                    "Deserialzed error at : " + JsonObject::class.java.name,
                    fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Parse failures reach subscribers as (null, error), the same as request errors.
            val jsonObject = result.getOrNull()
            if (jsonObject != null) {
                response.onNext(Pair(jsonObject, null))
            } else {
                // The fallback Throwable covers a success whose value is null, because
                // exceptionOrNull returns null in that case.
                response.onNext(Pair(null, result.exceptionOrNull() ?: Throwable("Deserialzed error")))
            }
        }
        // Adds the subscription to the base controller's disposable, so it stays held with the
        // controller.
        disposable.add(singleDisposable)
    }
}
