/*
 * Sends the bet slip update request through the base controller and republishes each outcome as a
 * Result on a subject, so errors reach subscribers as values rather than as stream errors.
 * fetchData subscribes to doRequest, turns a transport error straight into a failure, and
 * otherwise decodes the body into a BetSlipResponse with either kotlinx JSON or Gson, depending on
 * the deserializer type. Decoding failures and null results are logged with the raw body and
 * replaced by a generic failure, while successes are logged with the HTTP status code. Callers
 * must subscribe to response before calling fetchData, since a PublishSubject does not replay
 * earlier emissions.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.StandardCharsets
import kotlin.Result
import kotlin.text.Charsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipUpdateForChangesRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The handler is passed to the base class together with a deserializer set up for the
 * DeserializeJson type.
 */
class BetSlipUpdateForChangesController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(DeserializeConformer(DeserializeConformer.Type.DeserializeJson), betslipHttpExceptionHandler) {

    /**
     * A single request instance is reused by every fetch and also supplies the path and base URL
     * written to the logs.
     */
    private val request: BetSlipUpdateForChangesRequest = BetSlipUpdateForChangesRequest()
    /**
     * Failures are sent with onNext as Result.failure rather than onError, so the subject stays
     * open for later fetches.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        // The callback gets either a result or a throwable, and a non-null throwable is forwarded
        // as a failure without any decoding.
        val singleDisposable = doRequest(request).subscribe { result, throwable ->
            if (throwable != null) {
                response.onNext(Result.failure(throwable))
                return@subscribe
            }
            // This local response shadows the subject field, which is why the final emission uses
            // this.response.
            val (data, response) = result!!
            // The raw body is only needed for logging
            val rawResponseString =
                if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

            // Which branch runs depends on the deserializer's type. Both branches catch every
            // Exception and wrap it into a Result, so decoding errors never escape the when.
            var dataToDeserializeSuccess: Result<BetSlipResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        Result.success(
                            DeserializeJson.json.decodeFromString(
                                BetSlipResponse.serializer(),
                                String(data.toByteArray(), Charsets.UTF_8)
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from the data stream as UTF-8 instead of first
                        // building the whole body as a string.
                        val reader: Reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, BetSlipResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // A decoding failure is logged with its original message, but subscribers only
                // receive the generic error built below.
                if (dataToDeserializeSuccess.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            BetSlipResponse::class.java.name + " for: " + dataToDeserializeSuccess.exceptionOrNull()?.message,
                            request.path, Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + BetSlipResponse::class.java.name, response,
                        LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                        LogType.Warning, LogReason.Network, rawResponseString.toByteArray(Charsets.UTF_8)
                    )
                    // The specific exception is dropped here, so it is visible only in the log and
                    // in the network record.
                    dataToDeserializeSuccess = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val resultData: Any? = dataToDeserializeSuccess.getOrNull()

                    // The server IP is stored only when the decoded object is also a
                    // ServerUserModel. Tracking is sent only for authenticated users, with a null
                    // base URL reported as "empty".
                    if (resultData is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = resultData.serverIp
                        if (resultData.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                "${resultData.serverIp}",
                                "${resultData.profileId}",
                                request.baseUrl ?: "empty"
                            )
                        }
                    }

                    // A successful decode is recorded with the real HTTP status code instead of
                    // the deserialize error code.
                    if (resultData != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + BetSlipResponse::class.java.name, response,
                            response.statusCode, request, null,
                            LogType.Warning, LogReason.Network, rawResponseString.toByteArray(Charsets.UTF_8)
                        )
                    } else {
                        // A null value counts as a success only when BetSlipResponse has the same
                        // class name as EmptyResponse. In every other case it is logged and turned
                        // into the generic failure.
                        dataToDeserializeSuccess =
                            if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) Result.success(EmptyResponse(null) as BetSlipResponse)
                            else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        BetSlipResponse::class.java.name + " for: " + dataToDeserializeSuccess.exceptionOrNull()?.message,
                                        request.path, Exception("Deserialzed error")
                                    )
                                }

                                Utils.logNetwork(
                                    "Deserialzed error at : " + BetSlipResponse::class.java.name + "}", response,
                                    LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                                    LogType.Warning, LogReason.Network, rawResponseString.toByteArray(Charsets.UTF_8)
                                )
                                Result.failure(Throwable("Deserialzed error"))
                            }

                    }
                }
            } catch (ex: JsonParseException) {
                // Only a JsonParseException thrown by the logging and tracking steps above is
                // caught here, because decoding exceptions were already wrapped by the when
                // branches.
                log("${BetSlipResponse::class.java.name} for: ${ex.message}", request.path, ex)
                Utils.logNetwork(
                    "Deserialzed error at : " + BetSlipResponse::class.java.name, response,
                    LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                    LogType.Warning, LogReason.Network, rawResponseString.toByteArray(Charsets.UTF_8)
                )

                dataToDeserializeSuccess = Result.failure(Throwable("Deserialzed error"))
            }

            this.response.onNext(dataToDeserializeSuccess)
        }
        // The subscription is added to the base controller's disposable container so that it can
        // be disposed together with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }

}
