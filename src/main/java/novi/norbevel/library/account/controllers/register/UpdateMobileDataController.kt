/*
 * Sends a request to update the user's phone code and mobile number, and publishes the decoded
 * verification result to subscribers. initRequest must run before fetchData, because fetchData
 * reads the request property. fetchData subscribes to doRequest and sends transport errors to
 * handleException. Otherwise it passes the body to deserializeVerificationModelData, which decodes
 * it with the engine that deserializer selects, logs the outcome and emits a Result on the
 * response subject. Decoding problems arrive as failed Results rather than thrown exceptions.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.UpdateMobileDataRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class UpdateMobileDataController : BaseController() {
    /**
     * Set only by initRequest; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: UpdateMobileDataRequest

    /**
     * A PublishSubject passes on only the events emitted after a subscriber attaches, so subscribe
     * before calling fetchData.
     */
    var response: PublishSubject<Result<VerificationModelData>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // When error is set, handleException runs and nothing is emitted on response for that
        // call.
        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            // The pair is assumed non-null whenever error is null.
            val (data, response) = pair!!
            // Always yields a Result, so decoding failures reach subscribers through onNext, not
            // handleException.
            val result = deserializeVerificationModelData(request, response, data)

            this.response.onNext(result)
        })
    }

    private fun deserializeVerificationModelData(
        request: NoviRequest,
        response: Response,
        data: Body
    ): Result<VerificationModelData> {
        // The class name is used in log messages and compared against EmptyResponse's name below.
        val modelName = VerificationModelData::class.java.name
        // The raw response body is only needed when a logger is attached
        val responseString = if (NoviLibrary.logger != null) {
            String(response.body().toByteArray(), Charsets.UTF_8)
        } else {
            ""
        }

        // The branch follows deserializer.type, and each branch catches every exception into
        // Result.failure, so decoding itself never throws out of this method.
        var result: Result<VerificationModelData> = when (deserializer.type) {
            DeserializeConformer.Type.DeserializeJson -> {
                deserializer.deserializeJson
                try {
                    // The whole body is read into a UTF-8 string before kotlinx decoding.
                    val text = String(data.toByteArray(), Charsets.UTF_8)
                    Result.success(DeserializeJson.json.decodeFromString<VerificationModelData>(text))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            DeserializeConformer.Type.DeserializeGson -> {
                val deserializeGson = deserializer.deserializeGson
                try {
                    // Gson parses directly from a UTF-8 reader over the body stream, without
                    // building a string first.
                    val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializeGson.gson.fromJson(reader, VerificationModelData::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }

        try {
            if (result.isSuccess) {
                val value: Any? = result.getOrNull()
                if (value is ServerUserModel) {
                    // The server IP is stored before the tracker call, and only authenticated
                    // users are reported to the tracker.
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
                // A decoded non-null value is logged with the real HTTP status code.
                if (value != null) {
                    Utils.logNetwork(
                        "Deserialzed success : $modelName",
                        response,
                        response.statusCode,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                } else if (modelName == EmptyResponse::class.java.name) {
                    // A null value for the EmptyResponse model is turned into a successful empty
                    // instance instead of an error.
                    result = Result.success(EmptyResponse(null) as VerificationModelData)
                } else {
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    // Any other null value is logged under the deserialize error code and becomes
                    // a generic failure that drops the original detail.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } else if (result.isFailure) {
                if (NoviLibrary.logger != null) {
                    log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                }
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseString.toByteArray(Charsets.UTF_8)
                )
                // A decoding failure is first logged with its original message, when a logger
                // exists, and then replaced by the same generic failure.
                result = Result.failure(Throwable("Deserialzed error"))
            }
        } catch (e: JsonParseException) {
            // A JsonParseException thrown while handling the result is logged and converted the
            // same way, so this method returns instead of throwing it.
            log("$modelName for: ${e.message}", request.path, e)
            Utils.logNetwork(
                "Deserialzed error at : $modelName",
                response,
                LoggingGeneralCodes.deserializeErrorCode.code,
                request,
                null,
                LogType.Warning,
                LogReason.Network,
                responseString.toByteArray(Charsets.UTF_8)
            )
            result = Result.failure(Throwable("Deserialzed error"))
        }
        return result
    }

    fun initRequest(phoneCode: String, mobile: String) {
        // Overwrites any earlier request, so the next fetchData sends the latest phone code and
        // number.
        request = UpdateMobileDataRequest(phoneCode, mobile)
    }
}
