/*
 * Sends a card settings request, decodes the reply into an IxrerexConfiguration and publishes it
 * to subscribers of the response subject. initRequest must run before fetchData, since fetchData
 * reads the lateinit request. Inside the subscriber, the pair's first element is decoded with
 * either kotlinx JSON or Gson, depending on the inherited deserializer. The second element
 * supplies the status code and network log data. Decode failures and null bodies are logged and
 * turned into failed Results, and only a non-null configuration reaches the subject.
 */
package novi.norbevel.library.account.controllers.ixrerex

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
import novi.norbevel.library.account.request.kyc.IxrerexCardSettingsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class IxrerexCardController : BaseController() {
    /**
     * Set only by initRequest; reading it first throws UninitializedPropertyAccessException.
     */
    private lateinit var request: IxrerexCardSettingsRequest
    /**
     * PublishSubject delivers only values emitted after subscribing. Failures never call onError
     * here, so subscribers just receive nothing.
     */
    var response: PublishSubject<IxrerexConfiguration> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val disposable = doRequest(request).subscribe { it, throwable ->
            if (throwable != null) {
                // Request errors stop here, and nothing is decoded or emitted.
                handleException(throwable)
                return@subscribe
            }
            // Raw response text is only kept for network logging when a logger is present
            val responseBody = if (NoviLibrary.logger != null) String(it.second.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches decode it.first, the raw body, into IxrerexConfiguration; any exception
            // is captured as a failed Result rather than thrown, so the checks below see it.
            val deserializeResult: Result<Any?> = when (deserializer.type) {
                // A decode exception becomes Result.failure rather than escaping the subscriber.
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(
                        DeserializeJson.json.decodeFromString<IxrerexConfiguration>(
                            String(it.first.toByteArray(), Charsets.UTF_8)
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                // Gson reads a stream over the same first element, so neither branch depends on
                // responseBody, which may be empty when no logger is set.
                DeserializeConformer.Type.DeserializeGson -> try {
                    val deserialize = deserializer.deserializeGson
                    Result.success(
                        deserialize.gson.fromJson(
                            InputStreamReader(
                                it.first.toStream(),
                                StandardCharsets.UTF_8
                            ), IxrerexConfiguration::class.java
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }

            // Only a JsonParseException thrown inside this block becomes a failure; other
            // exceptions propagate out of the subscriber.
            val result: Result<Any?> = try {
                if (deserializeResult.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("${IxrerexConfiguration::class.java.name} for: " + deserializeResult.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${IxrerexConfiguration::class.java.name}", it.second, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, responseBody.toByteArray())
                    // The original exception message is kept only in the log; the returned failure
                    // carries a generic message.
                    Result.failure(Throwable("Deserialzed error"))
                } else {
                    // IxrerexConfiguration is decoded here, so this branch only runs if the decoded
                    // object is also a ServerUserModel; it then stores the server IP and, for
                    // authenticated users, reports it to the tracker.
                    if (deserializeResult.getOrNull() is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = (deserializeResult.getOrNull() as ServerUserModel).serverIp
                        if ((deserializeResult.getOrNull() as ServerUserModel).isAuthenticated) {
                            Tracker.sendServerIPForUser(true, (deserializeResult.getOrNull() as ServerUserModel).serverIp.toString(), (deserializeResult.getOrNull() as ServerUserModel).profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    // A successful decode can still be null; for example, Gson's fromJson returns
                    // null for an empty body.
                    if(deserializeResult.getOrNull() != null) {
                        // Success is logged with the real status code, unlike failures, which use
                        // the deserialize error code.
                        Utils.logNetwork("Deserialzed success : ${IxrerexConfiguration::class.java.name}", it.second, it.second.statusCode, request, null, LogType.Warning, LogReason.Network, responseBody.toByteArray())
                        deserializeResult
                    } else {
                        // A null body counts as success only when the target class name equals
                        // EmptyResponse's, in which case a placeholder instance is returned.
                        if (IxrerexConfiguration::class.java.name == EmptyResponse::class.java.name) {
                            Result.success(EmptyResponse(null) as IxrerexConfiguration)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${IxrerexConfiguration::class.java.name} for: " + deserializeResult.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${IxrerexConfiguration::class.java.name}}",
                                it.second,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray()
                            )
                            // Any other null body is treated like a decode failure.
                            Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }
            } catch (e: JsonParseException) {
                log("${IxrerexConfiguration::class.java.name} for: " + e.message, request.path, e)
                Utils.logNetwork("Deserialzed error at : ${IxrerexConfiguration::class.java.name}", it.second, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, responseBody.toByteArray())
                Result.failure(Throwable("Deserialzed error"))
            }
            // Every failed Result yields null here, so the emission below is skipped.
            val configuration = result.getOrNull() as IxrerexConfiguration?
            if (configuration != null) {
                response.onNext(configuration)
            }
        }
        // The subscription is kept in the disposable container inherited from BaseController.
        disposable.let { this.disposable.add(it) }
    }

    /**
     * Builds the request used by the next fetchData. Calling it again replaces the earlier
     * request, and null arguments are passed on unchanged.
     */
    fun initRequest(cardId: String?, cardKycStatus: Int?) {
        request = IxrerexCardSettingsRequest(cardId, cardKycStatus)
    }
}
