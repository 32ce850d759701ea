/*
 * Fetches the casino road map and emits the decoded result, typed as CasinoTournamentsResponse,
 * through a hot PublishSubject. fetchData sends the request with the inherited doRequest and
 * decodes the body with kotlinx.serialization or Gson, as the inherited deserializer type selects.
 * It then logs the outcome through Utils.logNetwork and emits the value with onNext. A transport
 * error ends the current subject with onError and installs a fresh one, so callers must re-read
 * response to keep listening. A decode failure is only logged and emits nothing. Each request's
 * subscription goes into the inherited disposable container.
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
import novi.norbevel.library.casino.request.CasinoRoadMapRequest
import novi.norbevel.library.casino.response.CasinoTournamentsResponse
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoRoadMapController : BaseController() {

    /**
     * Built once and reused by every fetchData call; it is also read as a NoviRequest for its path
     * and base URL when logging.
     */
    private val request = CasinoRoadMapRequest()

    /**
     * Hot subject with no replay: a value reaches only subscribers already attached. It is a var
     * because the transport error path replaces it.
     */
    var response: PublishSubject<CasinoTournamentsResponse> = PublishSubject.create<CasinoTournamentsResponse>()

    /**
     * Runs the base implementation, then starts one request; all decoding and emitting happens in
     * its callback.
     */
    override fun fetchData() {
        super.fetchData()
        // This is the actual request to the server
        val singleDisposable: Disposable = doRequest(request).subscribe { data, error ->
            if (error != null) {
                handleException(error)
                // After onError the subject is finished, so a fresh one takes its place for later
                // fetches.
                response.onError(error)
                // The old subject is errored before the field is replaced, so a subscriber that
                // re-reads response inside its onError handler still gets the terminated subject,
                // not the new one.
                response = PublishSubject.create()
                return@subscribe
            }

            val noviRequest: NoviRequest = request
            // Past the error check, data is taken as non-null: the body is decoded, and the
            // network response supplies the status code and log payload.
            val (body, networkResponse) = data!!
            // Raw body text is only needed when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }

            // Both branches catch their own exceptions into a failed Result, so the checks below
            // never see a decode exception thrown.
            var result: Result<CasinoTournamentsResponse?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // kotlinx path copies the body into a UTF-8 string and decodes it with the
                        // serializer from the shared Json instance's module.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<CasinoTournamentsResponse>(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson path streams the body; Gson can return null rather than throw, for
                        // example on an empty body, which leads to the null-value branch below.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CasinoTournamentsResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // A non-null value is logged as a success with the real status code. A null value,
                // unless the EmptyResponse name check matches, or a failed decode, is logged with
                // the deserialize error code and becomes a generic failure that drops the original
                // exception.
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Only when the decoded object is also a ServerUserModel is its server IP
                    // stored, and only for an authenticated user is it reported together with the
                    // base URL, or "empty" when that URL is null.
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
                            "Deserialzed success : " + CasinoTournamentsResponse::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CasinoTournamentsResponse::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as CasinoTournamentsResponse)
                    } else {
                        // The log call needs a logger, but Utils.logNetwork still runs without
                        // one, with an empty payload.
                        if (NoviLibrary.logger != null) {
                            log(
                                CasinoTournamentsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + CasinoTournamentsResponse::class.java.name + "}",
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
                            CasinoTournamentsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + CasinoTournamentsResponse::class.java.name,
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
                // Decoders already wrap their own exceptions, so this catch only handles a
                // JsonParseException thrown from within the logging block above.
                log(CasinoTournamentsResponse::class.java.name + " for: " + e.message, noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + CasinoTournamentsResponse::class.java.name,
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

            // A failed result returns without calling onNext or onError, so subscribers see
            // nothing from this fetch and the subject stays open for the next one.
            val responseObj: CasinoTournamentsResponse = result.getOrNull() ?: return@subscribe
            response.onNext(responseObj)
        }
        // Collected into the inherited disposable container with the controller's other
        // subscriptions.
        disposable.add(singleDisposable)
    }
}
