/*
 * Fetches the currency configuration for one language and publishes the decoded outcome as a
 * Result on the response subject. initRequest must run before fetchData, because the request field
 * is lateinit and fetchData reads it. fetchData sends the request through the inherited doRequest
 * and decodes the body with kotlinx.serialization or Gson, chosen by the inherited deserializer's
 * type. It then logs success or failure and emits the Result. Network errors and decode failures
 * are emitted as failures rather than thrown, and the subscription is added to the inherited
 * disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.currency

import norbevel.novi.currencymodule.currency.model.CurrencyModel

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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.request.currency.CurrencyConfigRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CurrencyConfigController: BaseController() {
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CurrencyConfigRequest
    /**
     * A PublishSubject delivers only to observers already subscribed when a Result is emitted, so
     * subscribe before calling fetchData or the Result is missed.
     */
    var response: PublishSubject<Result<CurrencyModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // A transport error is emitted as a failure and ends the callback; otherwise the pair is
        // assumed non-null.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // Reads the request field when the response arrives, so a later initRequest call
            // before then changes what gets logged.
            val currentRequest: NoviRequest = request
            val (body, networkResponse) = pair!!
            // Raw response text is only kept when a logger is attached
            val rawBody = if (NoviLibrary.logger != null) String(networkResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches turn any decode exception into a failure Result, so the block below
            // handles every outcome in one place.
            var result: Result<CurrencyModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString(json.serializersModule.serializer<CurrencyModel>(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the body stream, while the kotlinx branch first
                        // copies the whole body into a UTF-8 string.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CurrencyModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    // The server IP is stored only when the decoded value is also a
                    // ServerUserModel, and it is reported only for an authenticated user; a null
                    // baseUrl is sent as "empty".
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                currentRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A null value on success can come from Gson, which returns null for an empty
                    // body.
                    if (value != null) {
                        // A successful decode is logged with the real HTTP status code, whereas
                        // failures use the deserialize error code.
                        Utils.logNetwork(
                            "Deserialzed success : " + CurrencyModel::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            currentRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CurrencyModel::class.java.name == EmptyResponse::class.java.name) {
                        // A null decode counts as success only when the target class name matches
                        // EmptyResponse.
                        result = Result.success(EmptyResponse(null) as CurrencyModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                CurrencyModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                currentRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + CurrencyModel::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            currentRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        // Replaces the original exception with a generic one, so the underlying
                        // message survives only in the log above.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // The detailed log entry is written only when a logger is attached, but
                    // logNetwork below runs either way.
                    if (NoviLibrary.logger != null) {
                        log(
                            CurrencyModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            currentRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + CurrencyModel::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        currentRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    // As in the null case, subscribers receive the generic error and not the
                    // decoder's exception.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Covers a JsonParseException thrown while handling the result; decode-time
                // exceptions were already converted in the branches above.
                log(CurrencyModel::class.java.name + " for: " + e.message, currentRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + CurrencyModel::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    currentRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Each response yields exactly one emission, which is whatever result holds after the
            // rewrites above.
            response.onNext(result)
        }
        // Clearing the inherited container drops a pending request before it emits.
        disposable.add(singleDisposable)
    }

    /**
     * Replaces any earlier request; the new language takes effect on the next fetchData.
     */
    fun initRequest(lang: String) {
        this.request = CurrencyConfigRequest(lang)
    }
}
