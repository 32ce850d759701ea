/*
 * Sends a logout request and publishes the outcome on a subject. fetchData runs the base setup,
 * issues the request through doRequest, and on the callback either forwards the transport error or
 * parses the payload into a JsonElement with whichever deserializer the base controller is
 * configured with (kotlinx JSON or Gson). Parse outcomes are reported through Utils.logNetwork,
 * and the subscription is added to the base controller's disposable container so it is released
 * with it. Subscribers must attach to response before calling fetchData, because a PublishSubject
 * does not replay items emitted before subscription.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonElement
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
import novi.norbevel.library.account.request.LogoutRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class LogoutController : BaseController() {

    /**
     * Built once per controller and reused by every fetchData call; it is also the request handed
     * to the logging calls.
     */
    private val request = LogoutRequest()
    /**
     * Emits one item per completed request; being a var, callers can swap in a new subject, but
     * only a subject assigned before the callback fires receives that result.
     */
    var response = PublishSubject.create<kotlin.Result<JsonElement?>>()

    /**
     * The base fetchData runs first, then the request is subscribed; the result arrives
     * asynchronously in the callback below.
     */
    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request)
                .subscribe { pair, error ->

                    if (error != null) {
                        // Transport errors go to the base handler and then out as a failure; the
                        // early return skips all parsing, so no deserialize logging happens for
                        // them.
                        handleException(error)

                        response.onNext(kotlin.Result.failure(error))

                        return@subscribe
                    }

                    val deserializer: DeserializeConformer = deserializer
                    // For this callback exactly one of pair and error is non-null, so after the
                    // error check pair can be unwrapped; its second element is the raw response
                    // used for status and logging.
                    val (_, rawResponse) = pair!!
                    val sentRequest: NoviRequest = request
                    var body: String
                    // The body text is only materialized when a logger is configured, sparing the
                    // byte copy otherwise; it is used solely as logging data.
                    if (NoviLibrary.logger != null) {
                        body = String(rawResponse.body().toByteArray())
                    } else {
                        body = ""
                    }

                    // The parser is chosen by deserializer.type; each branch catches any exception
                    // and wraps it in a failure, so parse errors never escape the subscriber.
                    @Suppress("UNCHECKED_CAST")
                            var parsedData = when (deserializer.type) {

                        DeserializeConformer.Type.DeserializeJson -> {
                            val deserializer = deserializer.deserializeJson

                            try {
                                // Kotlin's String(ByteArray) decodes as UTF-8, and the shared Json
                                // instance parses the text into a generic JsonElement tree.
                                val dataString = String(pair.first.toByteArray())

                                kotlin.Result.success(DeserializeJson.json.decodeFromString<JsonElement>(dataString))

                            } catch (e: Exception) {
                                kotlin.Result.failure(e)
                            }
                        }

                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializer = deserializer.deserializeGson

                            try {
                                // Gson reads straight from the payload stream as UTF-8 instead of
                                // building an intermediate string first.
                                kotlin.Result.success(deserializer.gson.fromJson(
                                        InputStreamReader(
                                                pair.first.toStream(),
                                                StandardCharsets.UTF_8
                                        ),
                                        JsonElement::class.java
                                ))

                            } catch (e: Exception) {
                                kotlin.Result.failure(e)
                            }
                        }
                    }

                    // Post-processing of the parse result; a JsonParseException thrown here is
                    // logged and turned into a generic failure.
                    try {
                        if (parsedData.isSuccess) {
                            val succeed = if (parsedData.isFailure) {
                                null
                            } else {
                                parsedData.getOrNull()
                            }

                            if (succeed is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = succeed?.serverIp

                                if (succeed?.isAuthenticated == true) {
                                    Tracker.sendServerIPForUser(
                                            true,
                                            succeed?.serverIp.toString(),
                                            succeed.profileId.toString(),
                                            sentRequest.baseUrl ?: "empty"
                                    )
                                }
                            }

                            // A non-null parse is logged with the real HTTP status code, at
                            // Warning level like the error paths.
                            if (succeed != null) {
                                Utils.logNetwork(
                                        "Deserialzed success : ${JsonElement::class.java.name}",
                                        rawResponse,
                                        rawResponse.statusCode,
                                        sentRequest,
                                        logType = LogType.Warning,
                                        logReason = LogReason.Network,
                                        logBodyData = body.toByteArray()
                                )

                            } else {
                                if (JsonElement::class.java.name == EmptyResponse::class.java.name) {
                                    parsedData = kotlin.Result.success(EmptyResponse(null) as JsonElement)
                                } else {
                                    // The local log call runs only when a logger is set, while
                                    // logNetwork below runs either way.
                                    NoviLibrary.logger?.let {
                                        log(
                                                "${JsonElement::class.java.name} for: ${parsedData.exceptionOrNull()?.message}",
                                                sentRequest.path,
                                                Exception("Deserialzed error")
                                        )
                                    }

                                    // The deserialize error code replaces the HTTP status here, so
                                    // parse failures can be told apart from server responses in
                                    // the network log.
                                    Utils.logNetwork(
                                            "Deserialzed error at : ${JsonElement::class.java.name}}",
                                            rawResponse,
                                            LoggingGeneralCodes.deserializeErrorCode.code,
                                            sentRequest,
                                            logType = LogType.Warning,
                                            logReason = LogReason.Network,
                                            logBodyData = body.toByteArray()
                                    )

                                    // The underlying cause was already logged above, so the result
                                    // is replaced with a generic failure message.
                                    parsedData = kotlin.Result.failure(Throwable("Deserialzed error"))
                                }
                            }

                        } else if (parsedData.isFailure) {
                            // log the error if it fails
                            NoviLibrary.logger?.let {

                                log(
                                        "${JsonElement::class.java.name} for: ${parsedData.exceptionOrNull()?.message}",
                                        sentRequest.path,
                                        Exception("Deserialzed error")
                                )
                            }

                            // Same reporting as the null-result path: deserialize error code
                            // instead of the HTTP status.
                            Utils.logNetwork(
                                    "Deserialzed error at : ${JsonElement::class.java.name}",
                                    rawResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    sentRequest,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = body.toByteArray()
                            )

                            parsedData = kotlin.Result.failure(Throwable("Deserialzed error"))
                        }
                    } catch (ex: JsonParseException) {
                        log("${JsonElement::class.java.name} for: ${ex.message}", sentRequest.path, ex)

                        Utils.logNetwork(
                                "Deserialzed error at : ${JsonElement::class.java.name}",
                                rawResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                sentRequest,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = body.toByteArray()
                        )

                        parsedData = kotlin.Result.failure(Throwable("Deserialzed error"))
                    }

                    // Always emits a success wrapping getOrNull, so parse failures reach
                    // subscribers as success(null); for example malformed JSON yields a failure
                    // here and is published as success with a null value. Only transport errors
                    // arrive as failure.
                    response.onNext(kotlin.Result.success(parsedData.getOrNull()))

                }
        // Ties the subscription's lifetime to the base controller's container so it can be
        // disposed with the controller.
        disposable.add(singleDisposable)
    }
}
