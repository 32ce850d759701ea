/*
 * Checks a password reset token with the server and publishes the decoded reply to observers of
 * `response`. `initRequest` must run before `fetchData`, because `fetchData` reads the lateinit
 * `request`. `fetchData` subscribes to `doRequest` and decodes the body with kotlinx JSON or Gson,
 * depending on `deserializer.type`. It logs success or failure through `Utils.logNetwork` and
 * emits on `response` only when decoding yields a non-null object. The subscription is added to
 * the inherited `disposable` container.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse
import novi.norbevel.library.account.request.userAccount.PeekPasswordResetTokenRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class PeekPasswordResetTokenController : BaseController() {

    /**
     * Set only by initRequest; reading it in fetchData before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: PeekPasswordResetTokenRequest

    /**
     * PublishSubject delivers only to observers already subscribed when onNext runs, so subscribe
     * before fetchData. Transport errors go to handleException and decode failures emit nothing,
     * so no error reaches this subject.
     */
    var response: PublishSubject<RequestPasswordResetGenericResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val disposable = doRequest(request).subscribe { responsePair, throwable ->

            throwable?.let {
                // A transport failure is handed to handleException and the callback stops, so
                // responsePair is never touched on that path.
                handleException(it)
                return@subscribe
            }

            // Shadows the field with a local, so the rest of the callback uses one request value
            // even if initRequest replaces the field meanwhile.
            val request = request
            // Relies on the pair being non-null whenever throwable is null; otherwise the !!
            // throws inside the callback.
            val (body, response) = responsePair!!

            // The body text for logging is built only when a logger is set; otherwise it is an
            // empty string and logBodyData is an empty byte array.
            val responseToLog = if (NoviLibrary.logger != null) response.body().toByteArray().decodeToString() else ""
            // Declared var because the success and failure branches below may replace it with a
            // failure, and the final getOrNull reads the replaced value.
            var decodedBody: Result<RequestPasswordResetGenericResponse?> = when (deserializer.type) {
                // Any parse exception is wrapped in Result.failure here rather than thrown, so it
                // reaches the onFailure branch.
                DeserializeConformer.Type.DeserializeJson -> try {
                    val bodyString = body.toByteArray().decodeToString()
                    Result.success(DeserializeJson.json.decodeFromString<RequestPasswordResetGenericResponse>(bodyString))
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
                // Gson reads from a UTF-8 stream and can return null, for example on an empty
                // body, which is why the Result holds a nullable type and a null branch follows.
                DeserializeConformer.Type.DeserializeGson -> try {
                    val bodyData = body.toStream()
                    val reader = InputStreamReader(bodyData, Charsets.UTF_8)
                    val json = deserializer.deserializeGson.gson
                    Result.success(json.fromJson(reader, RequestPasswordResetGenericResponse::class.java))
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
            }

            try {
                decodedBody
                    .onSuccess {
                        // Only when the decoded object is a ServerUserModel is the server IP
                        // stored, and reported when isAuthenticated is true.
                        if (it is ServerUserModel) {
                            // set server ip
                            NoviAccountStorage.shared.serverIP = it.serverIp
                            // report server ip for authenticated users
                            if (it.isAuthenticated)
                                Tracker.sendServerIPForUser(
                                    true,
                                    it.serverIp.toString(),
                                    it.profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                        }

                        // A non-null decode is logged with the real HTTP status code.
                        if (it != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${RequestPasswordResetGenericResponse::class.java.name}",
                                response,
                                response.statusCode,
                                request,
                                null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = responseToLog.toByteArray()
                            )
                        } else {
                            // A null body counts as success only when the target type is
                            // EmptyResponse. In that case an EmptyResponse is emitted and the
                            // callback returns before any error logging.
                            if(RequestPasswordResetGenericResponse::class.java.name == EmptyResponse::class.java.name) {
                                return@subscribe this@PeekPasswordResetTokenController.response.onNext(EmptyResponse(null) as RequestPasswordResetGenericResponse)
                            }

                            if (NoviLibrary.logger != null) {
                                log("${RequestPasswordResetGenericResponse::class.java.name} for: ${decodedBody.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }

                            // A null decode is logged with the deserialize error code in place of
                            // the HTTP status.
                            Utils.logNetwork(
                                "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}}",
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = responseToLog.toByteArray()
                            )
                            // Turning the result into a failure makes the final getOrNull return
                            // null, so nothing is emitted.
                            decodedBody = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                    .onFailure {
                        // The log helper is skipped without a logger, but logNetwork below still
                        // runs.
                        if (NoviLibrary.logger != null) {
                            log("${RequestPasswordResetGenericResponse::class.java.name} for: ${it.message}", request.path, Exception("Deserialzed error"))
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseToLog.toByteArray()
                        )
                        decodedBody = Result.failure(Throwable("Deserialzed error"))
                    }
            } catch (exception: JsonParseException) {
                // Catches a JsonParseException raised inside the onSuccess or onFailure blocks;
                // parse errors from decoding were already wrapped in Result above.
                log("${RequestPasswordResetGenericResponse::class.java.name} for: ${exception.message}", request.path, exception)
                Utils.logNetwork(
                    "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseToLog.toByteArray()
                )

                decodedBody = Result.failure(Throwable("Deserialzed error"))
            }

            // Emits only a non-null success that was not replaced by a failure above.
            decodedBody.getOrNull()?.let {
                // propagate response
                this@PeekPasswordResetTokenController.response.onNext(it)
            }
        }

        // Registering the subscription lets BaseController dispose it along with its other work.
        this.disposable.add(disposable)
    }

    /**
     * A later call replaces the token used by the next fetchData.
     */
    fun initRequest(passwordresettoken: String) {
        request = PeekPasswordResetTokenRequest(passwordresettoken)
    }

}
