/*
 * Fetches an array of SearchResult for a caller-supplied path and publishes it on the response
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * fetchData runs the request through doRequest and decodes the body with either kotlinx JSON or
 * Gson, depending on the deserializer type. It logs every outcome through Utils.logNetwork and
 * emits only non-null decoded arrays. Transport errors go to handleException. Decode failures are
 * logged and emit nothing.
 */
package novi.norbevel.library.test_exceptions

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
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class TestErrorController : BaseController() {

    /**
     * Reading this before initRequest has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var request: TestErrorRequest
    /**
     * A PublishSubject is hot, so subscribers only see arrays emitted after they subscribe, and
     * nothing is emitted for any failed fetch.
     */
    var response: PublishSubject<Array<SearchResult>> = PublishSubject.create<Array<SearchResult>>()

    override fun fetchData() {
        super.fetchData()

        // The subscription is added to disposable so it is tracked with the controller's other
        // subscriptions.
        disposable.add(
            doRequest(request).subscribe { pair, error ->
                if (error != null) {
                    // Transport errors skip decoding, logging and emission entirely.
                    handleException(error)
                    return@subscribe
                }
                val deserializer = deserializer
                // The pair is non-null whenever error is null; the !! throws NullPointerException
                // otherwise.
                val (body, networkResponse) = pair!!
                // The class name feeds the log messages and the comparison with EmptyResponse
                // below.
                val className = Array<SearchResult>::class.java.name
                // The raw response text is only needed for logging
                val responseString = if (NoviLibrary.logger != null) {
                    String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }

                // This is a var because the checks below can replace a decoded value with a
                // generic "Deserialzed error" failure.
                var result: Result<Array<SearchResult>?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            val bodyString = String(body.toByteArray(), Charsets.UTF_8)
                            // Decode exceptions are wrapped into Result.failure rather than
                            // thrown, so both decoder branches are handled by the same block
                            // below.
                            Result.success(DeserializeJson.json.decodeFromString<Array<SearchResult>>(bodyString))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            // Gson returns null for an empty document, which the success path
                            // below treats as a decode error rather than a value.
                            Result.success(deserializeGson.gson.fromJson(reader, Array<SearchResult>::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                // This try catches Gson's JsonParseException raised while the result is handled
                // and logged.
                try {
                    if (result.isSuccess) {
                        val value: Any? = result.getOrNull()
                        if (value is ServerUserModel) {
                            // The server IP is stored for every decoded ServerUserModel. It is
                            // reported to Tracker only for authenticated users, with the base URL
                            // or "empty" when that is null.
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
                        if (value != null) {
                            // A success is logged with the real HTTP status code, still as
                            // LogType.Warning.
                            Utils.logNetwork(
                                "Deserialzed success : $className",
                                networkResponse,
                                networkResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (className == EmptyResponse::class.java.name) {
                            @Suppress("UNCHECKED_CAST")
                            result = Result.success(EmptyResponse(null) as Array<SearchResult>)
                        } else {
                            // The library log call only happens when a logger is configured, but
                            // logNetwork below always runs.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "$className for: ${result.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            // A decode error is logged with deserializeErrorCode in place of the
                            // HTTP status.
                            Utils.logNetwork(
                                "Deserialzed error at : $className}",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // The result is replaced by a generic failure, so the null value never
                            // reaches subscribers.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        // The decoder's own exception message appears only in this log text. The
                        // result itself is then replaced by a generic failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$className for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $className",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // A JsonParseException is logged the same way as a failed decode, with its
                    // message and the request path.
                    log("$className for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : $className",
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Only non-null arrays are emitted. Every failure is silent to subscribers of
                // response.
                val results = result.getOrNull()
                if (results != null) {
                    response.onNext(results)
                }
            }
        )
    }

    /**
     * Each call replaces the request, so the next fetchData uses the new path. TestErrorRequest
     * always sends a GET to exactly this path.
     */
    fun initRequest(path: String) {
        request = TestErrorRequest(path)
    }
}
