/*
 * Sends an accept-transition request and turns the reply into a TransitionResponse that is pushed
 * to subscribers of response. initRequest must run before fetchData, because the request is read
 * inside fetchData. The reply body is decoded with kotlinx serialization or Gson, depending on the
 * inherited deserializer's type. The outcome is then checked and logged through Utils.logNetwork.
 * Only successfully decoded, non-null results are emitted. Transport errors go to handleException,
 * and decode failures are logged and dropped.
 */
package novi.norbevel.library.sportsbook.controllers.transition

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
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.request.transition.AcceptTransitionRequest
import novi.norbevel.library.sportsbook.response.TransitionResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class AcceptTransitionController : BaseController() {

    /**
     * Assigned only by initRequest; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AcceptTransitionRequest
    /**
     * A PublishSubject does not replay, so only observers subscribed before a reply arrives
     * receive it; nothing here ever sends onError or onComplete on it.
     */
    var response: PublishSubject<TransitionResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The single yields a pair of decoded body source and raw network response, unpacked
        // below.
        val single = doRequest(request)
        val singleDisposable = single
            .subscribe { pair, e: Throwable? ->
                if (e != null) {
                    // A request error stops here, so nothing is emitted on response.
                    handleException(e)
                    return@subscribe
                }
                val noviRequest: NoviRequest = request
                // When e is null the single succeeded, so the pair is present.
                val (body, networkResponse) = pair!!
                // Raw body is only kept for the network logger
                val rawBody = if (NoviLibrary.logger != null) {
                    // The body is copied into a string only when a logger exists; otherwise the
                    // logged bytes are empty.
                    String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }

                // Both branches catch their own exceptions into a Result, so decoding never throws
                // out of the subscriber.
                var result: Result<TransitionResponse> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            // Decodes the whole body as UTF-8 text first, then parses it with the
                            // shared kotlinx Json instance.
                            val text = String(body.toByteArray(), Charsets.UTF_8)
                            val json = DeserializeJson.json
                            Result.success(json.decodeFromString<TransitionResponse>(text))
                        } catch (ex: Exception) {
                            Result.failure(ex)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Streams the body through a UTF-8 reader into Gson; Gson returns null
                            // for an empty document, which leads to the null branch below.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, TransitionResponse::class.java))
                        } catch (ex: Exception) {
                            Result.failure(ex)
                        }
                    }
                }

                // Only JsonParseException is caught here; other exceptions thrown during logging
                // or tracking propagate out of the subscriber.
                try {
                    // The decoder's exception message reaches only the logger; the Result keeps a
                    // generic Throwable instead.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${TransitionResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // Network logging runs whether or not a logger is set, using the
                        // deserialize error code rather than the HTTP status.
                        Utils.logNetwork(
                            "Deserialzed error at : ${TransitionResponse::class.java.name}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        // Typed as Any? so the ServerUserModel type check below can be written
                        // against a TransitionResponse value.
                        val jsonResponse: Any? = result.getOrNull()
                        if (jsonResponse is ServerUserModel) {
                            // The server IP is stored for every ServerUserModel, but it is
                            // reported to Tracker only for authenticated users.
                            NoviAccountStorage.shared.serverIP = jsonResponse.serverIp
                            if (jsonResponse.isAuthenticated) {
                                // A null baseUrl is reported as the literal "empty".
                                Tracker.sendServerIPForUser(
                                    true,
                                    "${jsonResponse.serverIp}",
                                    "${jsonResponse.profileId}",
                                    noviRequest.baseUrl ?: "empty"
                                )
                            }
                        }
                        if (jsonResponse != null) {
                            // A successful decode is logged with the response's real status code.
                            Utils.logNetwork(
                                "Deserialzed success : ${TransitionResponse::class.java.name}",
                                networkResponse,
                                networkResponse.statusCode,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else if (TransitionResponse::class.java.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as TransitionResponse)
                        } else {
                            // Reached when decoding produced null, for example an empty body read
                            // through Gson; this is treated the same as a decode failure.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${TransitionResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${TransitionResponse::class.java.name}}",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (ex: JsonParseException) {
                    // Unlike the branches above, this path calls log without checking for a
                    // logger.
                    log("${TransitionResponse::class.java.name} for: ${ex.message}", noviRequest.path, ex)
                    Utils.logNetwork(
                        "Deserialzed error at : ${TransitionResponse::class.java.name}",
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Any failure ends here without emitting, so subscribers of response see only
                // successful results.
                val transitionResponse = result.getOrNull() ?: return@subscribe
                response.onNext(transitionResponse)
            }

        // Registers the subscription in the inherited disposable container.
        disposable.add(singleDisposable)
    }

    /**
     * Must be called before fetchData; each call replaces the request with a fresh
     * AcceptTransitionRequest.
     */
    fun initRequest() {
        request = AcceptTransitionRequest()
    }
}
