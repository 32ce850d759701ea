/*
 * Fetches an IxrerexConfiguration for a document request and pushes it to subscribers of the
 * response subject. initRequest must run before fetchData, because fetchData reads the lateinit
 * request. fetchData sends the request through doRequest and decodes the body with
 * kotlinx.serialization or Gson, depending on the shared deserializer's type. It logs success or
 * failure through Utils.logNetwork and emits only a decoded non-null value. Transport errors go to
 * handleException, and the subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.account.controllers.ixrerex

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.IxrerexDocumentSettingsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class IxrerexDocumentController: BaseController() {
    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: IxrerexDocumentSettingsRequest
    /**
     * A PublishSubject delivers only to observers already subscribed when onNext fires, so
     * subscribe before calling fetchData or the value is missed.
     */
    var response: PublishSubject<IxrerexConfiguration> = PublishSubject.create()

    /**
     * Each call replaces the previous request, so later fetches use the latest intent, document
     * type and code.
     */
    fun initRequest(intent: String, documentType: String, customDocumentCode: String) {
        request = IxrerexDocumentSettingsRequest(intent, documentType, customDocumentCode)
    }

    override fun fetchData() {
        super.fetchData()

        // On error the callback handles it and returns early, so the pair!! below runs only when
        // error is null.
        val singleDisposable = doRequest(request).subscribe { pair: Pair<Body, Response>?, error: Throwable? ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val conformer = deserializer
            // data is decoded, while rawResponse feeds status codes and logging.
            val (data, rawResponse) = pair!!
            // The raw body is copied to a string only when a logger exists; otherwise the logged
            // body bytes are empty.
            val responseString =
                if (NoviLibrary.logger != null) String(rawResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches turn decoding exceptions into Result.failure, so a malformed body
            // never escapes this block.
            var result: Result<IxrerexConfiguration?> = when (conformer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    val text = String(data.toByteArray(), Charsets.UTF_8)
                    Result.success(DeserializeJson.json.decodeFromString<IxrerexConfiguration>(text))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = conformer.deserializeGson
                    try {
                        // Gson reads straight from the body stream as UTF-8, without building an
                        // intermediate string.
                        val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                        // Gson can return null for an empty body, which sends a successful Result
                        // into the value == null branches below.
                        Result.success(deserializeGson.gson.fromJson(reader, IxrerexConfiguration::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    val model: Any? = value
                    // The decoded value is a IxrerexConfiguration, so this branch only runs if that
                    // type is also a ServerUserModel; then the server IP is stored before logging.
                    if (model is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = model.serverIp
                        // Tracking is sent only for authenticated users, with "empty" standing in
                        // when the request has no baseUrl.
                        if (model.isAuthenticated)
                            Tracker.sendServerIPForUser(true, model.serverIp.toString(), model.profileId.toString(), request.baseUrl ?: "empty")
                    }
                    // A non-null decode is logged with the real HTTP status code, while failures
                    // below use the deserialize error code instead.
                    if (value != null) {
                        Utils.logNetwork("Deserialzed success : ${IxrerexConfiguration::class.java.name}",
                            rawResponse,
                            rawResponse.statusCode, request, logType = LogType.Warning,
                            logReason =  LogReason.Network, logBodyData = responseString.toByteArray())
                    } else if (IxrerexConfiguration::class.java.name == EmptyResponse::class.java.name) {
                        // An empty body is accepted when no content is expected
                        result = Result.success(EmptyResponse(null) as IxrerexConfiguration)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${IxrerexConfiguration::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${IxrerexConfiguration::class.java.name}}",
                            rawResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning,
                            logReason =  LogReason.Network, logBodyData = responseString.toByteArray())
                        // The null result becomes a generic failure; the detail survives only in
                        // the log calls above.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    if (NoviLibrary.logger != null) {
                        log("${IxrerexConfiguration::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : ${IxrerexConfiguration::class.java.name}",
                        rawResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning,
                        logReason =  LogReason.Network, logBodyData = responseString.toByteArray())
                    // The decoder's own exception is replaced by a generic Throwable after its
                    // message has been logged.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("${IxrerexConfiguration::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${IxrerexConfiguration::class.java.name}",
                    rawResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning,
                    logReason =  LogReason.Network, logBodyData = responseString.toByteArray())
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Only a non-null success reaches subscribers; every failure ends silently here, with
            // no onError on the subject.
            result.getOrNull()?.let {
                response.onNext(it)
            }
        }
        // The subscription is kept in the controller's disposable container rather than being left
        // unreferenced.
        disposable.add(singleDisposable)
    }
}
