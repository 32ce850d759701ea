/*
 * Sends a contact-settings request and republishes the decoded UserContactSettingsPostModel on the
 * response subject. Call initRequest before fetchData, because fetchData reads the lateinit
 * request and throws if it was never set. The fetchData callback routes transport errors to
 * handleException. It decodes the body with kotlinx JSON or Gson, chosen by deserializer.type, and
 * logs failures through log and Utils.logNetwork. Only a non-null decoded model is emitted; any
 * decode failure ends the callback silently.
 */
package novi.norbevel.library.account.controllers.userAccount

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.request.userAccount.SetContactSettingsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SetContactSettingsController : BaseController() {

    /**
     * Set only by initRequest; each call replaces the previous request.
     */
    private lateinit var request: SetContactSettingsRequest

    /**
     * A PublishSubject gives subscribers only models emitted after they subscribe, and this class
     * never sends an error or completion on it.
     */
    var response =
        PublishSubject.create<UserContactSettingsPostModel>()

    override fun fetchData() {
        super.fetchData()
        // The callback receives either an error or a pair of body and Fuel response, never both.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val deserializer = deserializer
            val noviRequest: NoviRequest = request
            // A non-null pair is assumed here once error is null; a null pair would throw a
            // NullPointerException.
            val (body, fuelResponse) = pair!!
            // Raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null)
                String(fuelResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
            val modelName = UserContactSettingsPostModel::class.java.name

            // Wrapping each decoder in Result turns its exceptions into failures instead of
            // letting them escape the callback. For example, a body of "abc" under DeserializeJson
            // throws inside decodeFromString and becomes Result.failure.
            var result: Result<UserContactSettingsPostModel?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<UserContactSettingsPostModel>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson returns null for an empty body rather than throwing, so an empty
                        // reply yields Result.success(null), which is handled by the null branch
                        // below.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, UserContactSettingsPostModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // The original exception message is logged first and then replaced by a generic
                // Throwable, so the cause does not survive past this block.
                if (!result.isSuccess) {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // Passes the deserialize error code in place of the HTTP status, so these
                        // entries can be told apart from normal responses.
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    val value: Any? = result.getOrNull()
                    // A ServerUserModel result updates the shared server IP. For authenticated
                    // users it also reports that IP and the profile id, falling back to "empty"
                    // when baseUrl is null.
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
                        // A successful decode is logged with the real HTTP status code, and also
                        // at LogType.Warning.
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            fuelResponse,
                            fuelResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as UserContactSettingsPostModel)
                    } else {
                        // Reached when decoding succeeded but produced null, such as the
                        // empty-body Gson case. It is logged as a deserialize error and turned
                        // into a failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the branches above, this call to log is not gated on NoviLibrary.logger
                // being non-null.
                log("$modelName for: ${e.message}", noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Every failed result returns here without emitting, so subscribers of response see
            // nothing for that request.
            val model = result.getOrNull() ?: return@subscribe
            response.onNext(model)
        }
        // Adding the subscription to disposable ties its lifetime to that container rather than
        // leaving it unmanaged.
        disposable.add(singleDisposable)
    }

    fun initRequest(
        email: Boolean,
        phone: Boolean,
        sms: Boolean,
    ) {
        // The flags pass straight through in email, phone, sms order, and a new request replaces
        // any earlier one.
        request = SetContactSettingsRequest(email, phone, sms)
    }
}
