/*
 * Fetches the terms and conditions, decodes the HTTP body into a TermsAndConditions model with
 * whichever deserializer is configured (kotlinx JSON or Gson), logs the outcome to network logging
 * and pushes each decoded model to the response subject. initRequest must run before fetchData,
 * because fetchData reads the lateinit request and would throw
 * UninitializedPropertyAccessException otherwise. Request errors go to the inherited
 * handleException. Decoding failures are logged but never emitted, so subscribers only ever see
 * successfully decoded, non-null models.
 */
package novi.norbevel.library.account.controllers.termsAndConditions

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditions
import novi.norbevel.library.account.request.termsAndConditions.TermsAndConditionsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class TermsAndConditionsController : BaseController() {
    
    /**
     * Set only by initRequest, and read on every fetchData call.
     */
    private lateinit var request: TermsAndConditionsRequest
    /**
     * A PublishSubject replays nothing, so a subscriber only gets models emitted after it
     * subscribes.
     */
    var response: PublishSubject<TermsAndConditions> = PublishSubject.create()
    
    override fun fetchData() {
        super.fetchData()
        // The subscription is kept in disposable, so it can be disposed along with the other
        // subscriptions held there.
        disposable.add(doRequest(request)
            .subscribe { data, error ->
                if (error != null) {
                    // A failed request stops here and nothing is emitted on response.
                    handleException(error)
                    return@subscribe
                }
                val deserializer = deserializer
                // When error is null the data is assumed present, and it is split into the body
                // and the raw HTTP response.
                val (body, httpResponse) = data!!
                val noviRequest: NoviRequest = request
                val responseString = if (NoviLibrary.logger != null)
                    // The raw text is built only when a logger exists; otherwise every network log
                    // below receives empty bytes.
                    String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

                // Decode the body with the configured deserializer
                var result: Result<TermsAndConditions> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            // Any decoding exception becomes a Result.failure instead of escaping
                            // the subscriber.
                            val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                            Result.success(DeserializeJson.json.decodeFromString<TermsAndConditions>(text))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream. For an empty document it
                            // can return null, which gives a success holding null that the null
                            // branches below handle.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, TermsAndConditions::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    // On failure the original exception message is logged first. Then the result
                    // is replaced by a generic failure, so the original exception goes no further
                    // than the logs.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${TermsAndConditions::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + TermsAndConditions::class.java.name,
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val model: Any? = result.getOrNull()
                        // Only a model that is a ServerUserModel stores its server IP. It is also
                        // reported to Tracker when authenticated, with a null baseUrl sent as
                        // "empty".
                        if (model is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = model.serverIp
                            if (model.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    model.serverIp.toString(),
                                    model.profileId.toString(),
                                    noviRequest.baseUrl ?: "empty"
                                )
                            }
                        }
                        if (model != null) {
                            // A decoded model is logged with the real HTTP status code, at Warning
                            // level, just as the error paths are.
                            Utils.logNetwork(
                                "Deserialzed success : " + TermsAndConditions::class.java.name,
                                httpResponse,
                                httpResponse.statusCode,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (TermsAndConditions::class.java.name == EmptyResponse::class.java.name) {
                            // A null value is turned into a success only when the two class names
                            // are equal, by substituting an EmptyResponse.
                            result = Result.success(EmptyResponse(null) as TermsAndConditions)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${TermsAndConditions::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + TermsAndConditions::class.java.name + "}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // Any other null value becomes a failure, so nothing is emitted for
                            // it.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    // A JsonParseException raised inside the branches above is logged together
                    // with the exception itself. It is then turned into the same generic failure.
                    log("${TermsAndConditions::class.java.name} for: ${e.message}", noviRequest.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : " + TermsAndConditions::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Every failure path leaves getOrNull returning null, so only a decoded, non-null
                // model reaches subscribers.
                val model = result.getOrNull()
                if (model != null) {
                    response.onNext(model)

                }
            })

    }

    /**
     * Each call replaces the request with a new one, which the next fetchData call will send.
     */
    fun initRequest() {
        request = TermsAndConditionsRequest()
    }

}
