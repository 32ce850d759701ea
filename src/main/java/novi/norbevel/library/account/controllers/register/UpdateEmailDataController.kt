/*
 * Sends an UpdateEmailDataRequest, decodes the reply into VerificationModelData and publishes the
 * outcome as a Result on the response subject. Call initRequest before fetchData, because
 * fetchData reads the lateinit request. A transport error goes to handleException and emits
 * nothing. Otherwise the body is decoded with kotlinx.serialization or Gson, chosen by
 * deserializer.type, and each outcome is logged through Utils.logNetwork. Subscribers see every
 * decoding failure only as a generic Throwable, while the underlying message goes to the logs.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.UpdateEmailDataRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class UpdateEmailDataController : BaseController() {
    /**
     * A PublishSubject does not replay, so only subscribers attached before the response arrives
     * receive the Result.
     */
    var response: PublishSubject<Result<VerificationModelData>> = PublishSubject.create()
    /**
     * Set only by initRequest; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: UpdateEmailDataRequest

    override fun fetchData() {
        super.fetchData()
        // The two-argument subscribe reports either the (body, response) pair or a throwable.
        disposable.add(doRequest(request).subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
            } else {
                // The pair is non-null here because no throwable was reported; body is decoded
                // below, and response only feeds the logs.
                val (body, response) = pair!!
                // Raw response text is only kept for network logging when a logger is attached
                val responseText = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""
                // data is a var because later steps may replace the decoded value: a null result
                // can become an EmptyResponse, and any failure becomes a generic Throwable.
                // Exceptions from either decoder are captured as Result.failure rather than
                // thrown.
                var data: Result<VerificationModelData> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        Result.success(
                            DeserializeJson.json.decodeFromString<VerificationModelData>(
                                String(body.toByteArray(), Charsets.UTF_8)))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> try {
                        Result.success(
                            deserializer.deserializeGson.gson.fromJson(
                                InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                VerificationModelData::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                try {
                    data
                        .onSuccess { deserializeModel ->
                            (deserializeModel as? ServerUserModel)?.run {
                                NoviAccountStorage.shared.serverIP = this.serverIp
                                if (this.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        true,
                                        this.serverIp.toString(),
                                        this.profileId.toString(),
                                        request.baseUrl ?: "empty")
                                }
                            }
                            // A successful decode can still yield null, for example when Gson
                            // reads an empty body; non-null values are logged with the HTTP status
                            // code.
                            deserializeModel?.let {
                                Utils.logNetwork(
                                    "Deserialzed success : ${VerificationModelData::class.java.name}",
                                    response,
                                    response.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                            } ?: run {
                                // A missing body is only acceptable when no content is expected
                                if ((VerificationModelData::class.java.name == EmptyResponse::class.java.name)) {
                                    // Taken only when the two class names match; the null result
                                    // is then replaced by an EmptyResponse, so subscribers still
                                    // see success.
                                    data = Result.success(EmptyResponse(null) as VerificationModelData)
                                } else {
                                    // log runs only when a logger is attached, while
                                    // Utils.logNetwork below runs either way, using the
                                    // deserialize error code instead of the HTTP status.
                                    if (NoviLibrary.logger != null) {
                                        log(
                                            "${VerificationModelData::class.java.name} for: ${data.exceptionOrNull()?.message}",
                                            request.path,
                                            Exception("Deserialzed error"))
                                    }
                                    Utils.logNetwork(
                                        "Deserialzed error at : ${VerificationModelData::class.java.name}}",
                                        response,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        LogType.Warning,
                                        LogReason.Network,
                                        responseText.toByteArray(Charsets.UTF_8)
                                    )
                                    // Reassigning data here does not change which handler runs,
                                    // because onSuccess acts on the earlier Result; only the value
                                    // emitted at the end changes.
                                    data = Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        }
                        .onFailure {
                            // The decoder's own exception message reaches only the log, and
                            // subscribers get the generic error set below.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${VerificationModelData::class.java.name} for: ${data.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error"))
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${VerificationModelData::class.java.name}",
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray(Charsets.UTF_8)
                            )
                            data = Result.failure(Throwable("Deserialzed error"))
                        }
                } catch (e: JsonParseException) {
                    // Unlike the handlers above, this log call does not check NoviLibrary.logger;
                    // a JsonParseException thrown while handling the Result becomes the same
                    // generic failure.
                    log(
                        "${VerificationModelData::class.java.name} for: ${e.message}",
                        request.path,
                        e)
                    Utils.logNetwork(
                        "Deserialzed error at : ${VerificationModelData::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    data = Result.failure(Throwable("Deserialzed error"))
                }
                // Emits the final, possibly replaced Result once for each handled response.
                this.response.onNext(data)
            }
        })
    }

    /**
     * Calling this again replaces the request that the next fetchData sends.
     */
    fun initRequest(email: String) {
        this.request = UpdateEmailDataRequest(email)
    }
}
