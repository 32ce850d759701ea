/*
 * Fetches a bet-builder betslip over the network and publishes the decoded outcome to subscribers
 * as a Result. A caller must call initRequest before fetchData, because fetchData reads the
 * request field and hands it to doRequest. The reply body is decoded with kotlinx serialization or
 * Gson, depending on the deserializer type given to the base constructor. Decode failures are
 * logged and replaced by a generic failure. Transport errors go to handleException and are
 * forwarded unchanged.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.BetBuilderRequest
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The exception handler is only passed on to BaseController, and the deserializer is built with
 * the DeserializeJson type, so fetchData normally takes the kotlinx branch.
 */
class BetBuilderController internal constructor(
    betslipHttpExceptionHandler: BetslipHttpExceptionHandler
) : BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {
    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException, as lateinit does.
     */
    private lateinit var request: BetBuilderRequest

    /**
     * Only onNext is called here, so failures arrive as Result.failure values rather than as
     * stream errors, and subscribers only see results emitted after they subscribe.
     */
    var response = PublishSubject.create<Result<BetSlipResponse>>()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a pair or an error; on error the cause is handled, passed on as
        // it is, and no decoding happens.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // Without an error the pair is expected to be present; the body is decoded, while the
            // network response is kept only for logging.
            val (body, networkResponse) = pair!!
            // The raw body is only kept when a logger is attached
            val rawBody = if (NoviLibrary.logger != null) {
                String(networkResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            val responseName = BetSlipResponse::class.java.name

            // Both branches catch any exception into Result.failure, so a malformed body becomes a
            // failed Result instead of escaping the callback.
            var result: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    val json = String(body.toByteArray(), Charsets.UTF_8)
                    // The body bytes are read as UTF-8 text and decoded with the generated
                    // BetSlipResponse serializer.
                    Result.success(DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), json))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> try {
                    // Gson reads straight from the body stream through a UTF-8 reader instead of
                    // building a string first.
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializer.deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }

            // A JsonParseException thrown during this post-processing is logged the same way and
            // also becomes the generic failure.
            try {
                // On a failed decode, the logger gets the original message and the network log
                // gets the deserialize error code. The cause is then replaced, so subscribers only
                // see "Deserialzed error".
                if (!result.isSuccess) {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$responseName for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $responseName",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        // Stores the server IP in shared account storage. For authenticated users
                        // it also reports the IP to Tracker with the request base URL, or "empty"
                        // when that is null.
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A decoded value is logged with the real HTTP status code rather than the
                    // deserialize error code.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $responseName",
                            networkResponse,
                            networkResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (responseName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as BetSlipResponse)
                    } else {
                        // A null value for any response type other than EmptyResponse is treated
                        // like a decode failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$responseName for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $responseName}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("$responseName for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $responseName",
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // One Result is emitted for each reply that reaches this callback, after all logging
            // is done.
            response.onNext(result)
        }
        // Kept in the inherited disposable so the pending subscription is held alongside the
        // controller's others.
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the previous request, so a later fetchData uses the newest ids. Either id
     * may be null and is passed through as given.
     */
    fun initRequest(betContextId: Int?, betSlipId: String?) {
        request = BetBuilderRequest(betContextId, betSlipId)
    }
}
