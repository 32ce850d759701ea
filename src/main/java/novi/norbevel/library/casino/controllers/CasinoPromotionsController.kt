/*
 * Fetches casino promotions from the server and pushes each decoded CasinoPromotionsResponse to
 * subscribers of a hot RxJava subject. fetchData sends the request through the inherited doRequest
 * and decodes the body with either kotlinx.serialization or Gson, as the inherited deserializer
 * type selects. It logs success or failure through Utils.logNetwork, then either emits the value
 * with onNext or ends the current subject with onError. A PublishSubject cannot emit again once it
 * has errored, so the response property is swapped for a fresh subject on each error path, and
 * callers must re-read response after a failure to keep listening.
 */
package novi.norbevel.library.casino.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.request.CasinoPromotionsRequest
import novi.norbevel.library.casino.response.CasinoPromotionsResponse
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoPromotionsController : BaseController() {

    /**
     * One request object is built per controller and reused by every fetchData call; it is also
     * read back as a NoviRequest for its path and base URL in the logs.
     */
    private val request = CasinoPromotionsRequest()

    /**
     * Hot subject: only subscribers present when a value is emitted receive it, and nothing is
     * replayed. It is a var because both error paths replace it.
     */
    var response: PublishSubject<CasinoPromotionsResponse> = PublishSubject.create()

    /**
     * Runs the base implementation first, then starts one request whose callback runs the decode,
     * log and emit steps below.
     */
    override fun fetchData() {
        super.fetchData()

        // Request to the server
        val singleDisposable: Disposable = doRequest(request).subscribe { data, error ->
            if (error != null) {
                handleException(error)
                // onError ends the subject for good, so a fresh subject is set for later
                // fetchData calls to emit through.
                val failedSubject = response
                response = PublishSubject.create()
                // The old subject is errored only after the field points at the new one, so a
                // subscriber that re-reads response inside its onError handler already gets the
                // fresh subject.
                failedSubject.onError(error)
                return@subscribe
            }

            val noviRequest: NoviRequest = request
            // Past the error check, data is taken as non-null and split into the body to decode
            // and the network response used for the status code and logging.
            val (body, networkResponse) = data!!
            // Raw body text is only needed when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }

            // Decode exceptions are caught into a failed Result instead of being thrown, so the
            // checks below see the same shape whichever decoder ran.
            var result: Result<CasinoPromotionsResponse?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // kotlinx path: the body is copied into a UTF-8 string and decoded with
                        // the serializer looked up in the shared Json instance's module.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<CasinoPromotionsResponse>(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson path reads the body as a stream; Gson can return null instead of
                        // throwing, for example on an empty body, which leads to the null-value
                        // branch below.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CasinoPromotionsResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // A non-null value is logged as a success with the real status code. A null value,
                // unless the EmptyResponse name check matches, is logged with the deserialize
                // error code. In each failure case result is replaced by a generic Throwable, so
                // subscribers never see the original exception.
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Side effect only when the decoded object is also a ServerUserModel: its
                    // server IP is stored and, for an authenticated user, reported along with the
                    // request's base URL, or "empty" when that URL is null.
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
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + CasinoPromotionsResponse::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CasinoPromotionsResponse::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as CasinoPromotionsResponse)
                    } else {
                        // Only the log call is guarded by the logger check; Utils.logNetwork runs
                        // either way, with an empty payload when no logger is attached.
                        if (NoviLibrary.logger != null) {
                            log(
                                CasinoPromotionsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + CasinoPromotionsResponse::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            CasinoPromotionsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + CasinoPromotionsResponse::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Both decoders already turn their own exceptions into failed results, so this
                // catch only sees a JsonParseException thrown from within the logging block above.
                log(CasinoPromotionsResponse::class.java.name + " for: " + e.message, noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + CasinoPromotionsResponse::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // A failed result ends the subject with onError, as a transport error does, and a fresh
            // subject is set for later fetchData calls.
            val responseObj: CasinoPromotionsResponse = result.getOrNull() ?: run {
                // Uses the same swap-then-error order as the transport error path; a missing
                // exception falls back to the generic deserialize error.
                val failedSubject = response
                response = PublishSubject.create()
                failedSubject.onError(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
                return@subscribe
            }
            // Reached only with a non-null value, so current subscribers get exactly one onNext
            // for each successful fetch.
            response.onNext(responseObj)
        }
        // Collected into the inherited disposable container alongside the controller's other
        // subscriptions.
        disposable.add(singleDisposable)
    }
}
