/*
 * Sends the password-reset fields request and turns its reply into a ResetPasswordModel that is
 * pushed to listeners through a subject. fetchData sends the request through the base controller.
 * It decodes the body with either kotlinx.serialization or Gson, depending on the configured
 * deserializer type. It then logs the outcome and, for server user payloads, stores and reports
 * the server IP. Only a decoded, non-null model reaches the subject: transport errors go to
 * handleException, and decoding problems are logged and then dropped.
 */
package novi.norbevel.library.account.controllers.userAccount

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
import novi.norbevel.library.account.models.ResetPasswordModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.ResetPasswordFieldsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ResetPasswordFieldController : BaseController() {
    private val request: ResetPasswordFieldsRequest = ResetPasswordFieldsRequest()

    /**
     * A PublishSubject has no replay, so a subscriber must attach before the reply arrives or it
     * misses the value. This class never calls onError on it, so failures show up only in the
     * logs.
     */
    var response: PublishSubject<ResetPasswordModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { pair: Pair<Body, Response>?, exception: Throwable? ->
            if (exception != null) {
                handleException(exception)
                // Returning here skips deserialization, so nothing is emitted for a failed
                // request.
                return@subscribe
            }

            // The local copy makes the type check and the Gson access below read the same
            // deserializer instance.
            val deserializer = deserializer
            val (body, serverResponse) = pair!!
            // Raw response text is only needed when a logger is attached
            val responseText = if (NoviLibrary.logger != null)
                // When no logger is set this text stays empty, so every network log call below
                // gets an empty payload.
                String(serverResponse.body().toByteArray(), Charsets.UTF_8) else ""

            // Both branches catch every Exception and wrap it in a Result, so a malformed body
            // becomes a failure instead of escaping the callback. The result is a var because the
            // checks below may replace it.
            var result: Result<ResetPasswordModel?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<ResetPasswordModel>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream, while the kotlinx branch first
                        // builds the whole string.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, ResetPasswordModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Only ServerUserModel instances update the shared account storage. The IP is
                    // stored even when the user is not authenticated, but tracking is sent only
                    // for authenticated users, with "empty" standing in for a missing base URL.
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
                    // A decoded non-null value is logged with the server's real status code. The
                    // error paths below log deserializeErrorCode instead.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + ResetPasswordModel::class.java.name,
                            serverResponse,
                            serverResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (ResetPasswordModel::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as ResetPasswordModel)
                    } else {
                        // A null result that does not take the empty-response branch is treated
                        // like a decode failure: it is logged and replaced by a generic failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                ResetPasswordModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + ResetPasswordModel::class.java.name + "}",
                            serverResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // The original exception message survives only in the log; the result gets a
                    // generic Throwable in its place.
                    if (NoviLibrary.logger != null) {
                        log(
                            ResetPasswordModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + ResetPasswordModel::class.java.name,
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Catches a JsonParseException thrown from the checks above. This log call is not
                // guarded by the logger check, unlike the others.
                log(ResetPasswordModel::class.java.name + " for: " + e.message, request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + ResetPasswordModel::class.java.name,
                    serverResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // Any failure leaves null here and ends the callback, so subscribers of response
            // receive nothing for it.
            val deserializedData: ResetPasswordModel = result.getOrNull() ?: return@subscribe
            response.onNext(deserializedData)
        }
        // Adds the subscription to the controller's shared disposable set so it is released
        // together with the others.
        disposable.add(singleDisposable)
    }
}
