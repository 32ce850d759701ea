/*
 * Fetches short-term casino promotions and publishes each outcome as a Result on the response
 * subject. initRequest must run before fetchData, because fetchData sends the stored request
 * through doRequest. It then deserializes the body with whichever deserializer type is configured
 * and writes success or error entries to the network log. Transport errors and deserialization
 * problems reach subscribers as failures, and a good body arrives as a success.
 */
package novi.norbevel.library.casino.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.response.CasinoShortTermPromResponse
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.request.ShortTermRequestConformer
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ShortTermPromController(private val shortTermRequestConformer: ShortTermRequestConformer) : BaseController() {
    /**
     * Set only by initRequest, and being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: NoviRequest

    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so results emitted
     * before a subscription are not replayed.
     */
    var response: PublishSubject<Result<CasinoShortTermPromResponse>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val single = doRequest(request)

        val singleDisposable = single.subscribe { pair, err ->
            err?.let {
                // A transport or HTTP error is handled by the base controller, then forwarded as a
                // failure, and the return skips all deserialization below.
                handleException(it)
                response.onNext(Result.failure(it))
                return@subscribe
            }

            // With the two-argument subscribe, a null error means the pair was emitted, so the
            // non-null assertion holds on this path.
            val (data, httpResponse) = pair!!

            // The raw body is only kept for network logging when a logger is attached
            val responseBody = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Declared var because later branches replace it with a generic failure or with an
            // EmptyResponse success.
            var deserialized = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.onDeserialize<CasinoShortTermPromResponse>(data)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    deserializer.deserializeGson.onDeserialize<CasinoShortTermPromResponse>(data)
                }
            }

            try {
                // On any deserializer failure the original exception's message goes only to the
                // optional logger, and subscribers get a Throwable whose message is just
                // "Deserialzed error".
                if (deserialized.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(CasinoShortTermPromResponse::class.java.name + " for: ${deserialized.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                        )
                    }

                    Utils.logNetwork(
                            "Deserialzed error at : " + CasinoShortTermPromResponse::class.java.name,
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request, null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                    )

                    deserialized = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val deserializedResponse: Any? = deserialized.getOrNull()

                    // Typed as Any? so this check compiles, and it takes effect only when the
                    // response object is a ServerUserModel; then the server IP is stored, and for
                    // authenticated users it is reported with the base URL or "empty" when that
                    // URL is null.
                    if (deserializedResponse is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = deserializedResponse.serverIp

                        if (deserializedResponse.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, "${deserializedResponse.serverIp}", "${deserializedResponse.profileId}", request.baseUrl ?: "empty")
                        }
                    }

                    if (deserializedResponse != null) {
                        // A successful parse is still logged, with the real HTTP status code,
                        // under LogType.Warning.
                        Utils.logNetwork(
                                "Deserialzed success : " + CasinoShortTermPromResponse::class.java.name,
                                httpResponse,
                                httpResponse.statusCode,
                                request, null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CasinoShortTermPromResponse::class.java.name == EmptyResponse::class.java.name) {
                        // The name comparison matches only when the response class is
                        // EmptyResponse itself, so a null body then becomes success with
                        // EmptyResponse(null) instead of an error.
                        deserialized = Result.success(EmptyResponse(null) as CasinoShortTermPromResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            // Here the Result is a success holding null, so exceptionOrNull() is
                            // null and the message reads "...CasinoShortTermPromResponse for:
                            // null".
                            log(CasinoShortTermPromResponse::class.java.name + " for: ${deserialized.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(
                                "Deserialzed error at : " + CasinoShortTermPromResponse::class.java.name + "}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                        )

                        deserialized = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Only a JsonParseException thrown inside the try block lands here, and unlike the
                // branches above it calls log without checking for an attached logger.
                log(CasinoShortTermPromResponse::class.java.name + " for: " + e.message,
                        request.path,
                        e
                )

                Utils.logNetwork(
                        "Deserialzed error at : " + CasinoShortTermPromResponse::class.java.name,
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request, null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                )

                deserialized = Result.failure(Throwable("Deserialzed error"))
            }

            // Each path through the try or catch leaves deserialized set, so one Result is emitted
            // per completed request.
            response.onNext(deserialized)
        }

        // Kept with the controller's other subscriptions so the in-flight request can be disposed
        // together with them.
        disposable.add(singleDisposable)
    }

    /**
     * Builds the request from the conformer for the given sysname and source. Calling it again
     * replaces the request used by later fetchData calls.
     */
    fun initRequest(sysname: String?, source: PromotionSource) {
        request = shortTermRequestConformer.fetchRequest(sysname, source)
    }

}
