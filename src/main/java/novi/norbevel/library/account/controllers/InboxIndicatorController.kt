/*
 * Fetches the inbox indicator from the server and publishes the decoded model to subscribers of
 * `response`. `fetchData` sends the request and decodes the body with either kotlinx.serialization
 * or Gson, depending on the deserializer's type. It then logs the outcome and emits only
 * successful, non-null models; failures are logged and dropped. `initRequest` must run before
 * `fetchData`, because `request` is lateinit and reading it earlier throws. Each subscription is
 * added to the base controller's `disposable`.
 */
package novi.norbevel.library.account.controllers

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.InboxIndicatorModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.InboxIndicatorRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class InboxIndicatorController : BaseController() {

    /**
     * Set only by initRequest, and each call replaces it with a fresh instance.
     */
    private lateinit var request: InboxIndicatorRequest

    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData to see the
     * result, and failed fetches emit nothing.
     */
    var response: PublishSubject<InboxIndicatorModel> =
            PublishSubject.create<InboxIndicatorModel>()

    override fun fetchData() {
        super.fetchData()
        // Transport errors go to handleException and end the callback; otherwise the pair is
        // assumed present.
        val singleDisposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            val deserializer = deserializer
            val currentRequest: NoviRequest = request
            val (body, networkResponse) = pair!!
            // Raw body is only kept for logging when a logger is attached
            val responseString = if (NoviLibrary.logger != null)
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

            // Either branch turns any decoding exception into a failed Result instead of letting
            // it escape the subscriber.
            var result: Result<InboxIndicatorModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString(
                                json.serializersModule.serializer<InboxIndicatorModel>(), text))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the body stream, and fromJson can return null
                        // on empty input, which the null check further down handles.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, InboxIndicatorModel::class.java))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
            }

            try {
                // A decoded non-null model is logged with the real HTTP status; a null model or a
                // decode failure is replaced by a generic "Deserialzed error" failure logged under
                // deserializeErrorCode.
                if (result.isSuccess) {
                    val model: Any? = result.getOrNull()
                    // Only when the decoded value is a ServerUserModel is its server IP stored in
                    // shared account storage; tracking also requires an authenticated user, and a
                    // missing baseUrl is sent as "empty".
                    if (model is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = model.serverIp
                        if (model.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, model.serverIp.toString(),
                                    model.profileId.toString(), currentRequest.baseUrl ?: "empty")
                        }
                    }
                    if (model != null) {
                        Utils.logNetwork("Deserialzed success : " + InboxIndicatorModel::class.java.name,
                                networkResponse, networkResponse.statusCode, currentRequest, null,
                                LogType.Warning, LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                    } else if (InboxIndicatorModel::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as InboxIndicatorModel)
                    } else {
                        // The detailed log needs an attached logger, while Utils.logNetwork below
                        // runs either way.
                        if (NoviLibrary.logger != null) {
                            log(InboxIndicatorModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    currentRequest.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : " + InboxIndicatorModel::class.java.name + "}",
                                networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, currentRequest, null,
                                LogType.Warning, LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // Same handling as a null model: log the original exception message, then swap
                    // in the generic failure.
                    if (NoviLibrary.logger != null) {
                        log(InboxIndicatorModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                currentRequest.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : " + InboxIndicatorModel::class.java.name,
                            networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, currentRequest, null,
                            LogType.Warning, LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (ex: JsonParseException) {
                log(InboxIndicatorModel::class.java.name + " for: " + ex.message, currentRequest.path, ex)
                Utils.logNetwork("Deserialzed error at : " + InboxIndicatorModel::class.java.name,
                        networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, currentRequest, null,
                        LogType.Warning, LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Failures stop here without any signal on response, so callers cannot tell a failed
            // fetch from a pending one.
            val model = result.getOrNull()
            if (model != null) {
                response.onNext(model)
            }
        }
        // Keeping the subscription in the base controller's composite lets it be disposed together
        // with the controller.
        disposable.add(singleDisposable)
    }

    /**
     * Must be called before fetchData; calling it again discards the previous request object.
     */
    fun initRequest() {
        request = InboxIndicatorRequest()
    }
}
