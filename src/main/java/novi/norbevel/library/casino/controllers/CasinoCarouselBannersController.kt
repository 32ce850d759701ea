/*
 * Fetches the casino carousel banners and publishes the decoded result. initRequest must run
 * before fetchData, which sends the stored request through doRequest and turns the body into a
 * CasinoCarouselBannersResponse with either kotlinx JSON or Gson, depending on the deserializer's
 * type. Each outcome is logged through Utils.logNetwork. Only a non-null decoded value reaches
 * observers, as onNext on the response subject. A transport error reaches them as onError, after
 * which the subject is replaced, while a decoding failure is logged and dropped.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.request.CasinoCarouselBannersRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoCarouselBannersController : BaseController() {

    //
    // Variables
    //

    private lateinit var request: CasinoCarouselBannersRequest
    /**
     * PublishSubject only delivers events emitted after subscription, so observers must subscribe
     * before fetchData's callback fires; because the field is reassigned after an error, observers
     * holding the old instance get no later values and must read the field again.
     */
    var response: PublishSubject<CasinoCarouselBannersResponse> = PublishSubject.create()

    //
    // Life cycle
    //

    override fun fetchData() {
        super.fetchData()

        // The subscription goes into the disposable container inherited from BaseController, so it
        // shares that container's disposal with the controller's other subscriptions.
        disposable.add(doRequest(request).subscribe { response, error ->
            if (error != null) {
                handleException(error)
                // A request error terminates the subject with onError, so a fresh one takes its
                // place for later fetches on this controller.
                this.response.onError(error)
                this.response = PublishSubject.create()
                return@subscribe
            } else {
                val deserializer = deserializer
                // On the non-error path the pair is assumed present, and the `!!` throws inside
                // the callback if it is not.
                val (body, httpResponse) = response!!
                val className = CasinoCarouselBannersResponse::class.java.name
                // Raw body is only kept when a logger is attached
                val rawBody = if (NoviLibrary.logger != null) {
                    // The raw text is decoded from the HTTP body separately from the parsed body,
                    // so the network log can attach exactly what the server sent.
                    String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
                } else {
                    ""
                }

                // Each branch catches every Exception from decoding, so a malformed body becomes a
                // Result.failure here instead of escaping the callback; result is a var because
                // the checks below may overwrite it.
                var result: Result<CasinoCarouselBannersResponse?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                            Result.success(DeserializeJson.json.decodeFromString<CasinoCarouselBannersResponse>(text))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads through a UTF-8 reader over the body stream. Gson's
                            // fromJson returns null for empty input, which arrives below as a
                            // success holding null.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, CasinoCarouselBannersResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                // A JsonParseException thrown anywhere in this block is logged the same way as the
                // other failures and also turns result into the generic failure.
                try {
                    if (result.isSuccess) {
                        val value = result.getOrNull()
                        val model: Any? = value
                        // If the decoded value is a ServerUserModel, its server IP is saved to
                        // account storage, and for authenticated users it is sent to Tracker
                        // together with the request's base URL, or "empty" when that is null.
                        if (model is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = model.serverIp
                            if (model.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    model.serverIp.toString(),
                                    model.profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                            }
                        }
                        // Success is logged with the real HTTP status code, whereas every failure
                        // path below passes the deserialize error code instead.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : $className",
                                httpResponse,
                                httpResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else if (className == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as CasinoCarouselBannersResponse)
                        } else {
                            // log is only called when a logger is attached, but logNetwork below
                            // runs either way.
                            if (NoviLibrary.logger != null) {
                                log("$className for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : $className}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            // The decoding exception is replaced by a generic Throwable, so its
                            // message survives only in the log call above.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("$className for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $className",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    log("$className for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : $className",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A failed or null result ends the callback quietly: the subject receives neither
                // onNext nor onError, so observers are never told that decoding failed.
                val value = result.getOrNull()
                if (value == null) {
                    return@subscribe
                } else {
                    this.response.onNext(value)
                }
            }
        })
    }

    /**
     * This must be called before fetchData, otherwise reading the lateinit request throws
     * UninitializedPropertyAccessException; calling it again replaces the request used by later
     * fetches.
     */
    fun initRequest(originRequest: OriginRequest) {
        this.request = CasinoCarouselBannersRequest(originRequest)
    }

}
