/*
 * Cancels pending withdrawals for a list of payment action ids, decodes the server reply into a
 * JsonObject, logs the outcome and pushes successful results to subscribers. initRequest has to
 * run before fetchData, because fetchData reads the request that initRequest stores. The request
 * callback picks a decoder from the configured deserializer type. It turns the decoded value into
 * a Result, logs success or a deserialize error, and emits only successful values on response.
 * Request errors go to handleException, and decode failures are only logged, so subscribers to
 * response never receive an error signal from this class.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonObject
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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.CancelWithdrawsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CancelWithdrawController : BaseController() {

    /**
     * Set only in initRequest; reading it earlier throws UninitializedPropertyAccessException, so
     * fetchData before initRequest fails.
     */
    private lateinit var request: CancelWithdrawsRequest
    /**
     * Being a PublishSubject, it delivers only values emitted after a subscriber attaches, so
     * observers must subscribe before fetchData completes or they miss the result.
     */
    var response: PublishSubject<JsonObject> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val subscription =
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    // On a request error nothing is decoded or emitted; handling is left entirely
                    // to handleException.
                    handleException(throwable)
                    return@subscribe
                }
                val noviRequest: NoviRequest = request
                // The first element is the body that gets decoded; the second is the server
                // response, used only for logging and its status code.
                val (body, serverResponse) = pair!!
                // The raw response text is built only when a logger is configured; without one it
                // stays empty and the logNetwork calls below get no response bytes.
                val responseString = if (NoviLibrary.logger != null)
                    String(serverResponse.body().toByteArray(), Charsets.UTF_8) else ""

                // Both branches catch every Exception and wrap it in Result.failure, so a
                // malformed body never throws out of the subscribe callback.
                var result: Result<JsonObject> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            val text = String(body.toByteArray(), Charsets.UTF_8)
                            Result.success(DeserializeJson.json.decodeFromString<JsonObject>(text))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream as UTF-8 instead of
                            // building a String first, as the JSON branch does.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, JsonObject::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (result.isSuccess) {
                        val value: Any? = result.getOrNull()
                        // Remember the server IP of the user and report it when authenticated
                        if (value is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = value.serverIp
                            if (value.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    value.serverIp.toString(),
                                    value.profileId.toString(),
                                    noviRequest.baseUrl ?: "empty"
                                )
                            }
                        }
                        // On success, the log carries the real HTTP status code. The failure paths
                        // below log LoggingGeneralCodes.deserializeErrorCode instead, so log
                        // entries for the two cases can be told apart by code.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : " + JsonObject::class.java.name,
                                serverResponse,
                                serverResponse.statusCode,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (JsonObject::class.java.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as JsonObject)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    JsonObject::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + JsonObject::class.java.name + "}",
                                serverResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // The original exception is swapped for a generic Throwable here. The
                            // cause's message survives only in the log call above, and that call
                            // runs only when a logger is set.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                JsonObject::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + JsonObject::class.java.name,
                            serverResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        // Decoding failures from either branch end up here, with the same generic
                        // failure and logging as the null-value case.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    log(JsonObject::class.java.name + " for: " + e.message, noviRequest.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : " + JsonObject::class.java.name,
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Only a successful result is emitted; every failure path ends here with nothing
                // sent to response.
                result.getOrNull()?.let { response.onNext(it) }
            }
        // The subscription is added to the base class's disposable so it can be disposed with the
        // controller rather than outliving it.
        disposable.add(subscription)
    }

    fun initRequest(paymentActionIds: List<Int>) {
        // Each call replaces the stored request, so the next fetchData sends the latest list of
        // ids.
        this.request = CancelWithdrawsRequest(paymentActionIds)
    }
}
