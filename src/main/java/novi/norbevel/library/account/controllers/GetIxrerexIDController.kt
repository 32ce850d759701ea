/*
 * Requests the Ixrerex configuration through the inherited doRequest and republishes the decoded
 * IxrerexConfiguration on the response subject. The body is decoded with kotlinx.serialization or
 * Gson, depending on deserializer.type, and the outcome is wrapped in a Result. That Result is
 * then checked. A null or failed decode is logged through log and Utils.logNetwork and turned into
 * a generic failure, while a good decode is logged as a success. Only a non-null configuration is
 * emitted, and request errors go to handleException instead. Nothing is emitted until fetchData is
 * called, and each resulting subscription is kept in the inherited disposable.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.IxrerexIdSettingsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Fetches the Ixrerex configuration and publishes each successfully decoded result on response;
 * failures never reach subscribers.
 */
class GetIxrerexIDController : BaseController() {

    /**
     * One request object is reused by every fetchData call; its path and baseUrl also feed the log
     * messages and the tracker call.
     */
    private val request = IxrerexIdSettingsRequest()
    /**
     * PublishSubject does not replay, so only subscribers attached before a fetch completes
     * receive the configuration, and no error or completion is ever signalled on it.
     */
    var response = PublishSubject.create<IxrerexConfiguration>()


    /**
     * Runs the base fetch logic first, then issues the request; each call starts a new request and
     * adds another subscription to disposable.
     */
    override fun fetchData() {
        super.fetchData()
        
        doRequest(request).subscribe { pair, error: Throwable? ->
            if (error != null) {
                // Request-level errors stop here: handleException receives them and nothing is
                // emitted on response.
                handleException(error)
            } else {
                // This local response shadows the subject field of the same name, which is why the
                // emission below goes through this.response.
                val (body: Body, response: Response) = pair
                // The raw response text is only kept for logging when a logger is attached
                val responseText = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""
                // Decoding never throws out of this block, because each strategy catches any
                // exception into Result.failure; it is var because the checks below may replace it
                // with a generic failure.
                var completionSuccess: Result<Any> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        val json = DeserializeJson.json
                        // The kotlinx path reads the whole body into a UTF-8 string, while the
                        // Gson path streams it through a reader.
                        Result.success(json.decodeFromString<IxrerexConfiguration>(String(body.toByteArray(), Charsets.UTF_8)))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            Result.success(
                                deserializeGson.gson.fromJson(
                                    InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                    IxrerexConfiguration::class.java
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                
                // Any JsonParseException thrown while the result is inspected is logged and turned
                // into the same generic failure as a bad decode.
                try {
                    if (completionSuccess.isSuccess) {
                        // The decoded value is always a IxrerexConfiguration, so this
                        // ServerUserModel branch is taken only if that type is a ServerUserModel.
                        if (completionSuccess.getOrNull() is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = (completionSuccess.getOrNull() as ServerUserModel).serverIp
                            if ((completionSuccess.getOrNull() as ServerUserModel).isAuthenticated)
                                Tracker.sendServerIPForUser(
                                    true,
                                    (completionSuccess.getOrNull() as ServerUserModel).serverIp.toString(),
                                    (completionSuccess.getOrNull() as ServerUserModel).profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                        }
                        // Gson's fromJson returns null instead of throwing for an empty body, so a
                        // success can still hold null; for example, an empty body under the Gson
                        // strategy gives Result.success(null), is logged here as a deserialize
                        // error and becomes a failure, so nothing is published.
                        if (completionSuccess.getOrNull() == null) {
                            // Compares fully qualified class names, so a null result counts as an
                            // empty success only when the target type is EmptyResponse itself.
                            if (IxrerexConfiguration::class.java.name == EmptyResponse::class.java.name) {
                                completionSuccess = Result.success(EmptyResponse(null))
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${IxrerexConfiguration::class.java.name} for: ${completionSuccess.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                // Logged with the deserialize error code instead of the HTTP
                                // status; the attached payload is empty when no logger is set,
                                // since responseText is blank then.
                                Utils.logNetwork(
                                    "Deserialzed error at : ${IxrerexConfiguration::class.java.name}}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    this.request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )

                                // The cause is replaced by a generic throwable, so the original
                                // message survives only in the log text.
                                completionSuccess = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else {
                            // A good decode is also logged, this time with the real HTTP status
                            // code.
                            Utils.logNetwork(
                                "Deserialzed success : ${IxrerexConfiguration::class.java.name}",
                                response,
                                response.statusCode,
                                this.request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray(Charsets.UTF_8)
                            )

                        }
                    } else if (completionSuccess.isFailure) {
                        // A failed decode from either strategy takes the same logging path as a
                        // null result.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${IxrerexConfiguration::class.java.name} for: ${completionSuccess.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${IxrerexConfiguration::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            this.request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        completionSuccess = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // Unlike the branches above, this log call is not gated on NoviLibrary.logger.
                    log(
                        "${IxrerexConfiguration::class.java.name} for: ${e.message}",
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : ${IxrerexConfiguration::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        this.request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    completionSuccess = Result.failure(Throwable("Deserialzed error"))
                }
                
                // getOrNull yields null for any failure, so only a non-null successful decode
                // reaches subscribers.
                val ixrerexConfiguration: IxrerexConfiguration? = completionSuccess.getOrNull() as IxrerexConfiguration?

                if (ixrerexConfiguration != null) {
                    this.response.onNext(ixrerexConfiguration)
                }
                
                

            }
        }.let {
            // The subscription is collected in the inherited disposable along with the
            // controller's other subscriptions.
            disposable.add(it)
        }
    }
}
