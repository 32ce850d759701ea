/*
 * Fetches bingo info and pushes the decoded result to subscribers through a PublishSubject.
 * fetchData sends the request, then decodes the body with either kotlinx.serialization or Gson,
 * depending on the configured deserializer type. Each outcome is logged through the library's
 * network logger. On any network or decode failure the current subject is errored and replaced, so
 * subscribers must resubscribe to the new instance after an error. The request's disposable is
 * added to the base controller's disposable container.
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
import novi.norbevel.library.casino.request.BingoInfoRequest
import novi.norbevel.library.casino.response.BingoInfoResponse
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BingoInfoController : BaseController() {

    /**
     * One request object is reused for every fetch.
     */
    private val request = BingoInfoRequest()
    /**
     * A var because fetchData swaps in a new subject after each error. Subscribers holding the old
     * subject receive no further values.
     */
    var response: PublishSubject<BingoInfoResponse> = PublishSubject.create()

    /**
     * Each call starts a new request; calls are not deduplicated, so overlapping fetches can each
     * emit to whatever subject is current.
     */
    override fun fetchData() {
        super.fetchData()
        // The subscribe callback runs once, with either a value or an error; on error the subject
        // is terminated and replaced with a fresh one for later fetches.
        val singleDisposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                response.onError(e)
                response = PublishSubject.create()
                return@subscribe
            }
            // Read once into a local, so both the branch choice and the decoder come from the same
            // instance.
            val deserializer = deserializer
            // When e is null, pair is expected to be present; otherwise the !! throws inside the
            // callback.
            val (body, networkResponse) = pair!!
            // Raw body is only needed for the network log
            val responseBody = if (NoviLibrary.logger != null)
                // The network body is copied and decoded as UTF-8 only for logging. Without a
                // logger it stays empty and the logs carry no body bytes.
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
            // A var because the checks below may replace a success with a failure or a
            // placeholder.
            var result: Result<BingoInfoResponse?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        // kotlinx.serialization needs the whole body as a String, while Gson below
                        // reads from a stream.
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<BingoInfoResponse>(text))
                    } catch (e1: Exception) {
                        Result.failure(e1)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson: DeserializeGson = deserializer.deserializeGson
                    try {
                        // Reader over the body stream; Gson parses directly from it without
                        // building a full String first.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BingoInfoResponse::class.java))
                    } catch (e1: Exception) {
                        Result.failure(e1)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    // Typed as Any? so it can be tested against ServerUserModel, a type unrelated
                    // to BingoInfoResponse.
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        // Updates the shared account server IP, and reports it to the tracker only
                        // for authenticated users; a null baseUrl is sent as "empty".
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
                    // A non-null decode is logged with the real HTTP status code and the raw body.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + BingoInfoResponse::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (BingoInfoResponse::class.java.name == EmptyResponse::class.java.name) {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        result = Result.success(EmptyResponse(null) as BingoInfoResponse)
                    } else {
                        // A null result of any other type is logged with the deserialize error
                        // code and turned into a generic failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                BingoInfoResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + BingoInfoResponse::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // Decode exceptions are logged the same way. The original exception is
                    // replaced by a generic one, so subscribers see only "Deserialzed error".
                    if (NoviLibrary.logger != null) {
                        log(
                            BingoInfoResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + BingoInfoResponse::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e1: JsonParseException) {
                log(BingoInfoResponse::class.java.name + " for: " + e1.message, request.path, e1)
                Utils.logNetwork(
                    "Deserialzed error at : " + BingoInfoResponse::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // On any failure the subject is errored and replaced with a fresh one for later fetches.
            val bingoInfo = result.getOrNull() ?: run {
                response.onError(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
                response = PublishSubject.create()
                return@subscribe
            }
            // Success goes to whichever subject is current at this moment.
            response.onNext(bingoInfo)
        }
        // Tracked so the base controller can cancel the pending request.
        disposable.add(singleDisposable)
    }
}
