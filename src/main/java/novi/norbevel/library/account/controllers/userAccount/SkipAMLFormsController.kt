/*
 * Sends a skip request for one named form and publishes the decoded user model, or a failure, on a
 * PublishSubject. `initRequest` must run before `fetchData`, because `fetchData` reads the
 * `lateinit` request and would otherwise throw `UninitializedPropertyAccessException`. `fetchData`
 * runs `doRequest`, decodes the body with whichever deserializer type is configured (kotlinx JSON
 * or Gson), stores the returned server IP, logs the outcome and emits a single Result. Request
 * errors are passed to `handleException` and skip decoding, logging and emission here.
 */
package novi.norbevel.library.account.controllers.userAccount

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
import novi.norbevel.library.account.request.userAccount.SkipAMLFormRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SkipAMLFormsController : BaseController() {

    /**
     * Set only by `initRequest`; `fetchData` reads it for the request itself, for `baseUrl` in
     * tracking and for `path` in logs.
     */
    private lateinit var request: SkipAMLFormRequest
    /**
     * A PublishSubject does not replay, so a subscriber must attach before `fetchData` completes
     * or it misses that result.
     */
    var response: PublishSubject<Result<ServerUserModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a response pair or an error, never both; on error `pair` is not
        // usable, hence the early return.
        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }

            // The raw response body is only captured when a logger is attached
            val responseBody = if (NoviLibrary.logger != null) String(pair.second.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches turn any decoding exception into `Result.failure`, so a malformed body
            // reaches the failure branch below rather than escaping the callback.
            val data: Result<ServerUserModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        // pair.first holds the body used for decoding; pair.second is the raw response,
                        // used only for logging and the status code.
                        val json = String(pair.first.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<ServerUserModel>(json))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads from a stream over the same body bytes that the JSON branch
                        // turns into a String.
                        val reader = InputStreamReader(pair.first.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, ServerUserModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                when {
                    data.isSuccess -> {
                        // A success can still hold null, because Gson's `fromJson` returns null
                        // for an empty body; the null case is handled further down.
                        val res = data.getOrNull()
                        if (res is ServerUserModel) {
                            // The server IP is stored for every decoded model, but tracking is
                            // sent only for authenticated users, with "empty" standing in for a
                            // null base URL.
                            NoviAccountStorage.shared.serverIP = res.serverIp
                            if(res.isAuthenticated)
                                Tracker.sendServerIPForUser(true, "${res.serverIp}", "${res.profileId}", request.baseUrl?: "empty")
                        }

                        if (res != null) {
                            // A successful decode is logged with the real HTTP status code, while
                            // the failure paths log a fixed deserialize error code instead.
                            Utils.logNetwork(
                                "Deserialzed success : ${ServerUserModel::class.java.name}",
                                pair.second,
                                pair.second.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                            )
                            response.onNext(Result.success(res))
                        } else {
                            if (ServerUserModel::class.java.name == EmptyResponse::class.java.name) {
                                response.onNext(Result.success(EmptyResponse() as ServerUserModel))
                                return@subscribe
                            }

                            if (NoviLibrary.logger != null)
                                log(
                                    "${ServerUserModel::class.java.name} for: ${data.exceptionOrNull()?.message}",
                                    request.path, Exception("Deserialzed error")
                                )
                            // A null model is treated like a decode failure: it is logged with the
                            // deserialize error code and the captured body, which is empty when no
                            // logger is attached.
                            Utils.logNetwork(
                                "Deserialzed error at : ${ServerUserModel::class.java.name}}",
                                pair.second,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                            )
                            // Callers get only a generic message; the underlying exception text
                            // appears only in the log call above.
                            response.onNext(Result.failure(Throwable("Deserialzed error")))
                        }
                    }
                    // Reached when either decoding branch caught an exception; that exception's
                    // message goes to the log, not to subscribers.
                    data.isFailure -> {
                        if (NoviLibrary.logger != null)
                            log(
                                "${ServerUserModel::class.java.name} for: ${data.exceptionOrNull()?.message}",
                                request.path, Exception("Deserialzed error"))
                        Utils.logNetwork(
                            "Deserialzed error at : ${ServerUserModel::class.java.name}",
                            pair.second,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        response.onNext(Result.failure(Throwable("Deserialzed error")))
                    }
                }
            } catch (e: JsonParseException) {
                // A JsonParseException raised while the result is handled is reported the same way
                // as a failed decode: logged, then emitted as the generic failure.
                log("${ServerUserModel::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${ServerUserModel::class.java.name}",
                    pair.second,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                response.onNext(Result.failure(Throwable("Deserialzed error")))
            }
        })
    }

    fun initRequest(
        formSystemName: String,
    ) {
        // Calling this again replaces the stored request, so the next `fetchData` sends the new
        // form name.
        this.request = SkipAMLFormRequest(formSystemName)
    }
}
