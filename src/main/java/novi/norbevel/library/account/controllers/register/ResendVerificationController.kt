/*
 * Asks for a verification code to be sent again and reports the result through an RxJava subject.
 * A caller first builds the request with initRequest and then calls fetchData. fetchData runs the
 * request and decodes the body into a RegistrationResponse with kotlinx serialization or Gson,
 * depending on the configured deserializer. It then logs success or decode failure. A decoded
 * ServerUserModel also updates the stored server IP and may be sent to the tracker. Network errors
 * are pushed with their throwable, and only a decoded non-null value is pushed with a null error.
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
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.register.ResendVerificationCodeRequest
import novi.norbevel.library.account.request.register.VerificationReason
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ResendVerificationController : BaseController() {

    /**
     * Set only by initRequest, so calling fetchData first throws
     * UninitializedPropertyAccessException; fetchData reads it for the call, the tracker URL and
     * every log entry.
     */
    private lateinit var request: ResendVerificationCodeRequest

    /**
     * Each emission fills exactly one side: (value, null) on success or (null, throwable) on a
     * network error. A PublishSubject only delivers to observers already subscribed, so subscribe
     * before calling fetchData.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    /**
     * Replaces any earlier request, and verificationReason is null when omitted.
     */
    fun initRequest(codeType: String, verificationReason: VerificationReason? = null) {
        request = ResendVerificationCodeRequest(codeType, verificationReason)
    }

    override fun fetchData() {
        // The base controller's step runs before the request is issued.
        super.fetchData()
        // The resulting subscription is added to the controller's disposable container through the
        // trailing also.
        doRequest(request)
                .subscribe { result, error ->
                    error?.let {
                        handleException(it)
                        response.onNext(null to it)
                        return@subscribe
                    }

                    val conformer = deserializer
                    // The !! relies on the callback passing a non-null result whenever error is
                    // null.
                    val (body, networkResponse) = result!!
                    // The raw response text is only kept when a logger is present
                    val responseText = if (NoviLibrary.logger != null)
                        // With no logger this text is empty, so every log entry below then carries
                        // an empty byte array.
                        String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

                    // Decoding exceptions are caught into Result.failure rather than thrown, and
                    // the var lets the branches below replace the outcome.
                    var deserializedResult: Result<RegistrationResponse?> = when (conformer.type) {
                        DeserializeConformer.Type.DeserializeJson -> {
                            conformer.deserializeJson
                            try {
                                // The JSON path decodes the whole body as one UTF-8 string.
                                val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                                Result.success(DeserializeJson.json.decodeFromString<RegistrationResponse>(text))
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializeGson = conformer.deserializeGson
                            try {
                                // The Gson path streams the body through a UTF-8 reader instead of
                                // building a string first.
                                val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                                Result.success(deserializeGson.gson.fromJson(reader, RegistrationResponse::class.java))
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                    }

                    val errorMessage = "Deserialzed error"
                    try {
                        if (deserializedResult.isSuccess) {
                            val data: Any? = deserializedResult.getOrNull()
                            // A ServerUserModel result updates the shared server IP even when not
                            // authenticated. Only authenticated users are reported to the tracker,
                            // and "empty" is sent when the request has no base URL.
                            if (data is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = data.serverIp
                                if (data.isAuthenticated)
                                    Tracker.sendServerIPForUser(true, "${data.serverIp}", "${data.profileId}", request.baseUrl ?: "empty")
                            }
                            if (data != null) {
                                // Success is logged with the real HTTP status code, while every
                                // failure path below logs the deserialize error code instead.
                                Utils.logNetwork(
                                    "Deserialzed success : ${RegistrationResponse::class.java.name}",
                                    networkResponse,
                                    networkResponse.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                            } else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name) {
                                deserializedResult = Result.success(EmptyResponse(null) as RegistrationResponse)
                            } else {
                                // A null value that is not treated as an empty response counts as
                                // a decode failure. It is logged, with the text log only when a
                                // logger exists, and then replaced by a failure carrying the
                                // generic message.
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${RegistrationResponse::class.java.name} for: ${deserializedResult.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception(errorMessage)
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${RegistrationResponse::class.java.name}}",
                                    networkResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                                deserializedResult = Result.failure(Throwable(errorMessage))
                            }
                        } else {
                            // A failed decode logs the underlying exception message. It then
                            // replaces that exception with a Throwable holding only the generic
                            // message.
                            if (deserializedResult.isFailure) {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${RegistrationResponse::class.java.name} for: ${deserializedResult.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception(errorMessage)
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${RegistrationResponse::class.java.name}",
                                    networkResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                                deserializedResult = Result.failure(Throwable(errorMessage))
                            }
                        }
                    } catch (e: JsonParseException) {
                        // This handles a Gson JsonParseException thrown in the branches above.
                        // Unlike the other paths, it calls log without checking for a logger
                        // first, and it also converts the result to the generic failure.
                        log("${RegistrationResponse::class.java.name} for: ${e.message}", request.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : ${RegistrationResponse::class.java.name}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        deserializedResult = Result.failure(Throwable(errorMessage))
                    }

                    // Only a successful non-null value is emitted. Decode failures are logged but
                    // produce no emission, so observers hear nothing in that case.
                    deserializedResult.getOrNull()?.let {
                        response.onNext(it to null)
                    }
                }
                .also { disposable.add(it) }
    }
}
