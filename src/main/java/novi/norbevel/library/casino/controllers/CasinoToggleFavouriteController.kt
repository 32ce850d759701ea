/*
 * Sends a request that puts a casino game into or takes it out of a player's favourites, then
 * publishes the server's boolean answer. initRequest stores the request that fetchData later
 * sends, so it must be called first. fetchData runs the request through BaseController's doRequest
 * and decodes the body with whichever deserializer the base reports. It logs success or failure to
 * the network logger and pushes only a non-null decoded value to the response subject. Transport
 * errors go to handleException and terminate the current subject, while decoding failures are
 * logged but emit nothing.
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
import novi.norbevel.library.casino.request.CasinoFavouriteToggleRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoToggleFavouriteController : BaseController(
    httpExceptionHandler = CasinoMaintenanceExceptionHandler()
) {
    /**
     * Set only by initRequest; if fetchData runs before that, reading this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: CasinoFavouriteToggleRequest

    /**
     * Subscribers get the decoded boolean here. Because the field is replaced after a transport
     * error, a caller still holding the old subject only sees that error, so it must read this
     * property again to keep listening.
     */
    var response: PublishSubject<Boolean> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The subscription is tracked in the base class's disposable container rather than left
        // unreferenced.
        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    // A transport error ends the response subject, so a fresh one takes its
                    // place for later fetches.
                    handleException(throwable)
                    this@CasinoToggleFavouriteController.response.onError(throwable)
                    this@CasinoToggleFavouriteController.response = PublishSubject.create()
                    return@subscribe
                }
                // When no throwable arrives, the pair is expected to carry the body data and the
                // raw response, so the non-null assertion relies on that.
                val (data, response) = pair!!

                // The raw body is copied into a string only when a logger exists; otherwise the
                // later network log entries receive an empty byte array.
                val responseString: String =
                    if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

                // Exceptions in either branch become a failed Result instead of escaping the
                // subscriber, so every later step can inspect result.
                var result: Result<Boolean> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            val jsonString = String(data.toByteArray(), Charsets.UTF_8)
                            // The whole body is decoded as one string; a body of true or false
                            // gives that value, and any other text throws and becomes a failure.
                            Result.success(DeserializeJson.json.decodeFromString<Boolean>(jsonString))
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // This branch streams the body through a UTF-8 reader instead of first
                            // building a string.
                            val inputStreamReader = InputStreamReader(
                                data.toStream(),
                                StandardCharsets.UTF_8)
                            Result.success(
                                deserializeGson.gson.fromJson(
                                    inputStreamReader,
                                    Boolean::class.javaObjectType
                                )
                            )
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                }

                try {
                    if (result.isSuccess) {
                        val data: Any? = result.getOrNull()
                        // An authenticated user model carries the server IP to store and report
                        if (data is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = data.serverIp

                            if (data.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, data.serverIp.toString(), data.profileId.toString(), request.baseUrl ?: "empty")
                            }
                        }
                        // A decoded true or false logs a success entry with the real status code.
                        // A null value, such as from a JSON null body under Gson, falls to the
                        // last branch, which logs the deserialize error code and turns result into
                        // a failure.
                        if (data != null) {
                            Utils.logNetwork("Deserialzed success : ${Boolean::class.javaObjectType.name}",
                                response, response.statusCode, request, null, LogType.Warning,
                                LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                        } else if (Boolean::class.javaObjectType.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as Boolean)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${Boolean::class.javaObjectType.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : ${Boolean::class.javaObjectType.name}}",
                                response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                                null, LogType.Warning, LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8))
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("${Boolean::class.javaObjectType.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${Boolean::class.javaObjectType.name}",
                            response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                            null, LogType.Warning, LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (error: JsonParseException) {
                    log("${Boolean::class.javaObjectType.name} for: ${error.message}", request.path, error)
                    Utils.logNetwork("Deserialzed error at : ${Boolean::class.javaObjectType.name}",
                        response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                        null, LogType.Warning, LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Only a non-null success reaches subscribers; a decode failure emits nothing and
                // leaves the subject open for the next fetch.
                result.getOrNull()?.let {
                    this@CasinoToggleFavouriteController.response.onNext(it)
                }
            }
        )
    }

    /**
     * Each call replaces the earlier request, so fetchData always sends the arguments of the
     * latest call, nulls included.
     */
    fun initRequest(playerId: Int?, sysname: String?, addToFavs: Boolean) {
        request = CasinoFavouriteToggleRequest(playerId, sysname, addToFavs)
    }
}
