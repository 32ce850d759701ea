/*
 * Requests BetRadio service information and pushes each successfully parsed BetRadioServiceInfo to
 * subscribers of `response`. The request object is created with the controller, so `fetchData` can
 * run at once with no setup call. The body is parsed with kotlinx.serialization or with Gson,
 * depending on the inherited `deserializer`, and the outcome is captured as a Result. Each outcome
 * is logged. Null values and parse failures are replaced by a generic failure, and only non-null
 * successes are emitted.
 */
package novi.norbevel.library.sportsbook.controllers.betradio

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
import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.request.betRadio.BetRadioServiceRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetRadioServiceController: BaseController() {

    /**
     * Built once with no arguments and reused for every fetchData call.
     */
    private var request = BetRadioServiceRequest()

    /**
     * A PublishSubject has no replay, so an observer that subscribes after a fetch finishes misses
     * that value.
     */
    val response : PublishSubject<BetRadioServiceInfo> = PublishSubject.create()


    override fun fetchData() {
        // The subscription has only a success callback. Each emission is split into the body
        // content and the raw response, and the subscription is stored in the inherited
        // `disposable` container.
        disposable.add(doRequest(request).subscribe { (content, response) ->
            val data = BetRadioServiceInfo::class.java
            // The logged body is read only when a logger is configured. Otherwise the log calls
            // get an empty byte array.
            val contentString = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""
            // The configured deserializer type picks the parser. Any exception during parsing
            // becomes Result.failure instead of propagating.
            var deserialized: Result<BetRadioServiceInfo?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(DeserializeJson.json.decodeFromString<BetRadioServiceInfo>(String(content.toByteArray(), Charsets.UTF_8)))
                } catch (error: Exception) {
                    Result.failure(error)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(content.toStream(), StandardCharsets.UTF_8)
                        // Gson yields null for an empty body. This produces Result.success(null),
                        // which is handled by the null branches below.
                        Result.success(deserializeGson.gson.fromJson(reader, data))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
            }

            try {
                if (deserialized.isSuccess) {
                    val value: Any? = deserialized.getOrNull()
                    // Check first if the object is a ServerUserModel so as to check authenticated
                    // and if so, report the server ip. Update also NoviAccount's ServerIP
                    if(value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if(value.isAuthenticated) {
                            // When the request has no baseUrl, the tracker receives "empty" as the
                            // URL.
                            Tracker.sendServerIPForUser(true, "${value.serverIp}", "${value.profileId}", request.baseUrl ?: "empty")
                        }
                    }

                    if (value != null) {
                        // A parsed value is logged as a success together with the actual response
                        // status code.
                        Utils.logNetwork("Deserialzed success : ${data.name}" , response,
                            response.statusCode , request , null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                    } else if (data.name == EmptyResponse::class.java.name) {
                        deserialized = Result.success(EmptyResponse(null) as BetRadioServiceInfo)
                    } else {
                        // A success holding null is treated as an error. It is logged with
                        // deserializeErrorCode instead of the HTTP status and converted to a
                        // failure, so nothing is emitted.
                        if (NoviLibrary.logger != null) {
                            log("${data.name} for: ${deserialized.exceptionOrNull()?.message}" , request.path , Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${data.name}}" , response,
                            LoggingGeneralCodes.deserializeErrorCode.code, request , null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                        deserialized = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (deserialized.isFailure) {
                    // A parser failure is logged with its original message. It is then replaced by
                    // a generic "Deserialzed error" failure.
                    if (NoviLibrary.logger != null) {
                        log("${data.name} for: ${deserialized.exceptionOrNull()?.message}" , request.path , Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${data.name}" , response,
                        LoggingGeneralCodes.deserializeErrorCode.code, request , null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                    deserialized = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (error : JsonParseException) {
                // Handles a Gson JsonParseException raised inside the processing block by logging
                // it and marking the result as failed.
                log("${data.name} for: ${error.message}" , request.path , error)
                Utils.logNetwork("Deserialzed error at : ${data.name}" , response,
                    LoggingGeneralCodes.deserializeErrorCode.code, request , null, LogType.Warning, LogReason.Network, contentString.toByteArray())
                deserialized = Result.failure(Throwable("Deserialzed error"))
            }

            // Nothing is emitted when the server provided an empty body or badly formatted json
            deserialized.getOrNull()?.let {
                // Only a non-null successful value reaches subscribers. Failures end here after
                // logging and produce no emission or error signal.
                this@BetRadioServiceController.response.onNext(it)
            }
        })
    }
}
