/*
 * Fetches the casino tournament list and publishes it through a subject. The request is built once
 * with no arguments, so every fetchData call resends the same request. Each reply is decoded into
 * CasinoTournamentsResponse by the JSON or Gson path, whichever the base deserializer selects. The
 * outcome is logged to the network logger, and only a non-null decoded value is emitted. A
 * transport error goes to handleException, errors the current subject and replaces it with a new
 * one.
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
import novi.norbevel.library.casino.request.CasinoTournamentsRequest
import novi.norbevel.library.casino.response.CasinoTournamentsResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoTournamentsController : BaseController() {
    /**
     * Built at construction and reused by every fetch, so no setup call is needed before
     * fetchData.
     */
    private val request = CasinoTournamentsRequest()

    /**
     * Emits each decoded tournament list. After a transport error this property points to a new
     * subject, so listeners must subscribe again through it.
     */
    var response: PublishSubject<CasinoTournamentsResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    handleException(throwable)
                    // The subject terminates on a transport error, so a fresh subject takes its
                    // place for later fetches on this controller.
                    this@CasinoTournamentsController.response.onError(throwable)
                    this@CasinoTournamentsController.response = PublishSubject.create()
                    return@subscribe
                }
                // With no throwable, the pair is expected to hold the body data and the raw
                // response, which the non-null assertion depends on.
                val (data, response) = pair!!

                // When no logger is set, this stays empty and the log calls below attach an empty
                // body.
                val responseString: String =
                    if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

                // Both branches wrap any exception in a failed Result, so a malformed body never
                // throws out of the subscriber.
                var result: Result<CasinoTournamentsResponse> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            val jsonString = String(data.toByteArray(), Charsets.UTF_8)
                            // The body is read as UTF-8 text and decoded in full; a body that does
                            // not match the response model throws and becomes a failure.
                            Result.success(DeserializeJson.json.decodeFromString<CasinoTournamentsResponse>(jsonString))
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream through a UTF-8 reader.
                            val inputStreamReader = InputStreamReader(
                                data.toStream(),
                                StandardCharsets.UTF_8)
                            Result.success(
                                deserializeGson.gson.fromJson(
                                    inputStreamReader,
                                    CasinoTournamentsResponse::class.java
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
                        // A non-null list logs a success entry with the response's status code. A
                        // null value, which Gson can return for a JSON null body, falls to the
                        // last branch and becomes a generic failure logged with the deserialize
                        // error code.
                        if (data != null) {
                            Utils.logNetwork("Deserialzed success : ${CasinoTournamentsResponse::class.java.name}",
                                response, response.statusCode, request, null, LogType.Warning,
                                LogReason.Network, responseString.toByteArray(Charsets.UTF_8))
                        } else if (CasinoTournamentsResponse::class.java.name == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as CasinoTournamentsResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${CasinoTournamentsResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : ${CasinoTournamentsResponse::class.java.name}}",
                                response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                                null, LogType.Warning, LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8))
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("${CasinoTournamentsResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${CasinoTournamentsResponse::class.java.name}",
                            response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                            null, LogType.Warning, LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (error: JsonParseException) {
                    log("${CasinoTournamentsResponse::class.java.name} for: ${error.message}", request.path, error)
                    Utils.logNetwork("Deserialzed error at : ${CasinoTournamentsResponse::class.java.name}",
                        response, LoggingGeneralCodes.deserializeErrorCode.code, request,
                        null, LogType.Warning, LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A failure or null result ends the callback without emitting, so the subject
                // stays open for the next fetch.
                val tournaments = result.getOrNull() ?: return@subscribe
                this@CasinoTournamentsController.response.onNext(tournaments)
            }
        )
    }
}
