/*
 * Sends a session request, decodes the reply into a ServerUserModel and pushes the outcome to
 * subscribers of `response` as a Result. `initRequest` has to run before either fetch method,
 * because both read the lateinit `request`. In `fetchData` the body is decoded with kotlinx JSON
 * or Gson, depending on the deserializer type, and the attempt is logged. On success the server IP
 * is stored, and authenticated users are tracked before the result is emitted.
 * `fetchWithOutUpdateObserver` sends the same request but only handles errors and emits nothing.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.SessionRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SessionController : BaseController() {

    /**
     * Set only by initRequest; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SessionRequest
    /**
     * A PublishSubject replays nothing, so only observers subscribed before a fetch completes
     * receive its Result.
     */
    var response: PublishSubject<Result<ServerUserModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either an error or data; each completed call ends in exactly one
        // emission to `response`, on either branch.
        disposable.add(doRequest(request).subscribe { data, error ->
            if (error != null) {
                handleException(error)
                response.onNext(Result.failure(error))
            } else {
                val modelName = ServerUserModel::class.java.name
                val deserializer = deserializer
                // Data is assumed non-null whenever no error was reported.
                val (body, networkResponse) = data!!
                // raw response body, only kept when a logger is attached
                val responseBody = if (NoviLibrary.logger != null) {
                    // With no logger attached this stays empty, so the network log calls below
                    // receive an empty byte array.
                    String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }

                // Logs the failure message from the Result, but only when a logger is present.
                fun errorLog(result: Result<ServerUserModel>) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "$modelName for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                }

                // runCatching turns any exception thrown while decoding into a failure Result
                // instead of letting it propagate.
                var result: Result<ServerUserModel> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> Result.runCatching {
                        DeserializeJson.json.decodeFromString<ServerUserModel>(
                            String(body.toByteArray(), Charsets.UTF_8)
                        )
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        Result.runCatching {
                            // Gson's fromJson returns null for empty input, which leads to the
                            // null-model branch below rather than a failure.
                            deserializeGson.gson.fromJson(
                                InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                ServerUserModel::class.java
                            )
                        }
                    }
                }

                try {
                    // A failure replaces the original decoding exception with a generic Throwable,
                    // so subscribers never see the underlying cause.
                    if (!result.isSuccess) {
                        errorLog(result)
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8),
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val model = result.getOrNull()
                        // The server IP is written to shared storage before the result is emitted,
                        // so subscribers can read it when they receive the success.
                        model?.let {
                            // save data
                            NoviAccountStorage.shared.serverIP = it.serverIp

                            // track player events
                            if (it.isAuthenticated) {
                                // A null baseUrl is sent as the literal text "empty".
                                Tracker.sendServerIPForUser(
                                    true,
                                    it.serverIp.toString(),
                                    it.profileId.toString(),
                                    request.baseUrl ?: "empty",
                                )
                            }
                        }

                        // logging
                        if (model != null) {
                            // The success entry carries the real HTTP status code, whereas failure
                            // entries carry the deserialize error code.
                            Utils.logNetwork(
                                "Deserialzed success : $modelName",
                                networkResponse,
                                networkResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8),
                            )
                        } else if (modelName == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as ServerUserModel)
                        } else {
                            // This branch covers a successful decode that produced null, which is
                            // logged and emitted as a failure like a decode error.
                            errorLog(result)
                            Utils.logNetwork(
                                "Deserialzed error at : $modelName}",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8),
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    // This handler logs through `log` unconditionally, unlike errorLog, which
                    // checks for a logger first.
                    log(
                        "$modelName for: ${e.message}",
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8),
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Emits the final Result, which may have been replaced by a generic failure in any
                // of the branches above.
                response.onNext(result)
            }
        })
    }

    /*
    * Sends the request without emitting the outcome to [response]
    * */
    fun fetchWithOutUpdateObserver() {
        // The decoded data is ignored; errors go only to handleException, and `response` receives
        // nothing.
        disposable.add(doRequest(request).subscribe { _, error ->
            error?.let {
                handleException(it)
            }
        })
    }

    // init request
    fun initRequest(lang: String?, isLocked: Boolean = false) {
        // Calling this again replaces the request used by later fetches; isLocked defaults to
        // false.
        request = SessionRequest(lang, isLocked)
    }
}
