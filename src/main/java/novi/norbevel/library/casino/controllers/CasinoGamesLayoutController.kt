/*
 * Loads a casino games layout from the server and publishes the decoded LayoutFlat through a
 * PublishSubject. Callers run initRequest to build the request, then fetchData, which sends it
 * with the inherited doRequest, decodes the body with kotlinx serialization or Gson as the
 * inherited deserializer selects, logs the outcome, and emits either onNext with the layout or
 * onError. Each error ends the current subject and replaces it, so observers must read response
 * again after a failure.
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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.models.LayoutFlat
import novi.norbevel.library.casino.request.CasinoGamesLayoutRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoGamesLayoutController: BaseController(httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {

    /**
     * Set only by initRequest; calling fetchData first fails with
     * UninitializedPropertyAccessException when doRequest reads it.
     */
    private lateinit var request: CasinoGamesLayoutRequest
    /**
     * A PublishSubject sends values only to observers subscribed at the time, so a layout emitted
     * before subscribing is not replayed.
     */
    var response: PublishSubject<LayoutFlat> = PublishSubject.create()

    // REQUEST DATA FUNC
    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        // The callback receives either a (body, httpResponse) pair or a throwable, never both, so
        // the pair is force-unwrapped only after the throwable check.
        val singleDisposable = single.subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
                // onError ends this PublishSubject, so a fresh one takes its place for later
                // fetchData calls; observers subscribe to response again to receive them.
                response.onError(throwable)
                response = PublishSubject.create()
                return@subscribe
            }
            val (body, httpResponse) = pair!!
            // Raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Decoding exceptions are caught as Result.failure, not thrown from the callback. For
            // example, malformed JSON makes decodeFromString throw, the failure goes to the else
            // branch below, a deserialize error code is logged, and observers get onError with
            // "Deserialzed error".
            var result: Result<LayoutFlat> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<LayoutFlat>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        // Gson returns null for an empty body, which gives a success holding null;
                        // the null checks below handle that case.
                        Result.success(deserializeGson.gson.fromJson(reader, LayoutFlat::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            // Gson's JsonParseException raised during the checks below is caught at the end and
            // turned into the same generic failure.
            try {
                if (result.isSuccess) {
                    val data = result.getOrNull()
                    (data as? ServerUserModel)?.let { user ->
                        NoviAccountStorage.shared.serverIP = user.serverIp
                        // Only an authenticated user's server IP and profile id are reported to
                        // Tracker; the stored server IP is updated either way, with "empty" sent
                        // when baseUrl is null.
                        if (user.isAuthenticated == true) {
                            Tracker.sendServerIPForUser(true, user.serverIp.toString(), user.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A null value becomes EmptyResponse only when LayoutFlat's class name equals
                    // EmptyResponse's; otherwise it is logged and replaced with a generic failure.
                    if (data != null) {
                        Utils.logNetwork("Deserialzed success : " + LayoutFlat::class.java.name, httpResponse, httpResponse.statusCode, request, null,
                            LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                    } else if (LayoutFlat::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as LayoutFlat)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(LayoutFlat::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : " + LayoutFlat::class.java.name + "}", httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                            LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                        // The original exception is dropped here, so observers see only the
                        // generic message.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    if (NoviLibrary.logger != null) {
                        log(LayoutFlat::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : " + LayoutFlat::class.java.name, httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                        LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log(LayoutFlat::class.java.name + " for: " + e.message, request.path, e)
                Utils.logNetwork("Deserialzed error at : " + LayoutFlat::class.java.name, httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                    LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // A failed parse ends the subject with onError, as a request error does, and a fresh one
            // takes its place for later fetchData calls; the detailed cause appears only in the
            // logs above.
            val flat = result.getOrNull() ?: run {
                response.onError(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
                response = PublishSubject.create()
                return@subscribe
            }
            response.onNext(flat)
        }
        // The subscription is kept in the inherited disposable so it can be disposed with the
        // controller's other work.
        disposable.add(singleDisposable)
    }

    // REQUESTS
    fun initRequest(layout: String?, gamesLimit: String?, gamesOffset: String?, mode: String?, providers: String?, originRequest: OriginRequest?) {
        // Each later fetchData call reuses this request until initRequest is called again.
        request = CasinoGamesLayoutRequest(layout, gamesLimit, gamesOffset, mode, providers, originRequest)
    }

}
