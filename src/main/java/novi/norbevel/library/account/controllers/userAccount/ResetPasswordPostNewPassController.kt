/*
 * Sends a new password together with its reset token, device details and optional location, then
 * decodes the reply and pushes it to subscribers. initRequest must run before fetchData, because
 * fetchData reads the lateinit request. fetchData subscribes to doRequest and decodes the body
 * with kotlinx JSON or Gson, as chosen by deserializer.type. It records each outcome through
 * Utils.logNetwork and emits only a non-null decoded value on response. Transport errors go to
 * handleException, while decode failures are only logged and emit nothing.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetPasswordResponse
import novi.norbevel.library.account.request.userAccount.ResetPasswordPostNewPassRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ResetPasswordPostNewPassController : BaseController() {
    /**
     * A PublishSubject replays nothing, so callers must subscribe before fetchData or they miss
     * the single emission.
     */
    var response: PublishSubject<RequestPasswordResetPasswordResponse> = PublishSubject.create()

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException, so fetchData
     * depends on initRequest having run first.
     */
    private lateinit var request: ResetPasswordPostNewPassRequest

    fun initRequest(
        password: String,
        passwordResetToken: String,
        deviceId: String,
        deviceInfos: DeviceInfos,
        locationInfos: LocationInfos?
    ) {
        // Each call replaces the previous request, and fetchData uses whichever request was set
        // last; locationInfos may be null.
        request = ResetPasswordPostNewPassRequest(
            password = password,
            passwordResetToken = passwordResetToken,
            deviceId = deviceId,
            deviceInfos = deviceInfos,
            locationInfos = locationInfos
        )
    }

    override fun fetchData() {
        super.fetchData()
        // The subscription is added to disposable, so disposing that container cancels a pending
        // request and its callback.
        doRequest(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
            } else {
                // This assumes doRequest supplies a result whenever error is null; the body is
                // decoded and networkResponse is kept only for logging.
                val (body, networkResponse) = result!!
                val typeName = RequestPasswordResetPasswordResponse::class.java.name
                // The raw body is only kept for network logging when a logger is installed
                val rawBody = if (NoviLibrary.logger != null) {
                    String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }
                // This is a var because later steps overwrite it with a generic failure or an
                // EmptyResponse. Each decoder branch catches any Exception and turns it into a
                // failure, so decode errors do not escape the callback.
                var parsed: Result<Any?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(
                            json.decodeFromString(
                                json.serializersModule.serializer<RequestPasswordResetPasswordResponse>(), text
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream. On an empty body Gson
                            // returns null rather than throwing, which sends the flow to the
                            // null-value branch below instead of the failure branch.
                            val reader = InputStreamReader(body.toStream(), Charsets.UTF_8)
                            Result.success(
                                deserializeGson.gson.fromJson(reader, RequestPasswordResetPasswordResponse::class.java)
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    // On a decode failure, the original exception's message goes only into the log
                    // call. The result is then replaced with a plain "Deserialzed error" failure,
                    // so the cause is not kept.
                    if (parsed.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$typeName for: ${parsed.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $typeName",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        parsed = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val value = parsed.getOrNull()
                        // This runs only when the decoded value is a ServerUserModel. Its server
                        // IP is stored in the shared account storage, and for an authenticated
                        // user it is also sent to Tracker, with "empty" passed when baseUrl is
                        // null.
                        if (value is ServerUserModel) {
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
                        if (value != null) {
                            // A success is logged with the real HTTP status code instead of the
                            // deserialize error code, but still at the Warning level.
                            Utils.logNetwork(
                                "Deserialzed success : $typeName",
                                networkResponse,
                                networkResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else if (typeName == EmptyResponse::class.java.name) {
                            // A null decode is accepted as an empty success only when the target
                            // type name equals EmptyResponse's name.
                            parsed = Result.success(EmptyResponse(null))
                        } else {
                            // For any other type, a null value is treated like a decode failure:
                            // it is logged and replaced with a failure.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "$typeName for: ${parsed.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : $typeName}",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            parsed = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    // Unlike the branches above, this log call is not guarded by a
                    // NoviLibrary.logger check.
                    log("$typeName for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : $typeName",
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    parsed = Result.failure(Throwable("Deserialzed error"))
                }
                // A failure yields null here, so nothing is emitted and subscribers get no signal
                // for decode errors; for example, a malformed body only produces log entries.
                val returnValue = parsed.getOrNull() as RequestPasswordResetPasswordResponse?
                if (returnValue != null) {
                    response.onNext(returnValue)
                }
            }
        }.also(disposable::add)
    }
}
