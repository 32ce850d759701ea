/*
 * Fetches KYC details as an LCCPDetailsResponse and publishes them on response. fetchData sends
 * the stored request, decodes the body with the kotlinx JSON or Gson decoder that deserializer
 * picks, and logs success or failure. When the model is a ServerUserModel, it records the server
 * IP and reports it for authenticated users. Request errors go to handleException, but decode
 * failures are only logged: the final step emits a successful model and drops a failed one.
 */
package novi.norbevel.library.account.controllers.userAccount.kyc

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.kyc.KycModelRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class KYCController() : BaseController() {

    /**
     * Created once and reused for each fetch; it also supplies the path and base URL used in logs
     * and tracking.
     */
    private val request: KycModelRequest = KycModelRequest()
    /**
     * Without replay, a subscriber only sees results from fetches that complete after it
     * subscribes.
     */
    var response: PublishSubject<LCCPDetailsResponse> = PublishSubject.create()


    override fun fetchData() {
        // Runs the base controller's fetch step before this request is sent.
        super.fetchData()

        val doRequestSingle: Single<Pair<Body, Response>> = doRequest(request = request)

        disposable.add(doRequestSingle.subscribe { result, throwable ->
            throwable?.let {
                // A transport error is handed to handleException and the callback ends before any
                // decoding.
                handleException(error = throwable)
                return@subscribe
            }

            val deserializeConformer = deserializer

            // Safe to unwrap only because the error case returned above; body is decoded, while
            // response is used for logs and the status code.
            val (body, response) = result!!
            // The response text is read only when a logger exists, because it is used only for the
            // log payload.
            val jsonString = if (NoviLibrary.logger != null)
                String(response.body().toByteArray()) else ""

            // Both branches catch decoder exceptions into Result.failure, so a bad body never
            // escapes the callback. Example: Gson on an empty body yields success(null) instead of
            // an exception.
            var deserializedResult: Result<LCCPDetailsResponse?> = when (deserializeConformer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializeConformer.deserializeJson
                    try {
                        // kotlinx decoding works on a String made with the platform default
                        // charset, while the Gson branch reads UTF-8 explicitly.
                        val bodyString = String(body.toByteArray())
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<LCCPDetailsResponse>(bodyString))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializeConformer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, LCCPDetailsResponse::class.java))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
            }
            try {
                // onSuccess hands back the original Result, so reassigning deserializedResult
                // inside it does not trigger the chained onFailure.
                deserializedResult.onSuccess {
                    // The cast to Any? lets the ServerUserModel check compile; the IP is saved for
                    // any such model and tracked only for authenticated users.
                    val serverUser = it as Any?
                    if (serverUser is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = serverUser.serverIp //Save server ip in storage
                        if (serverUser.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                sendToFireBase = true,
                                serverIP = serverUser.serverIp.toString(),
                                userId = serverUser.profileId.toString(),
                                endPoint = request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A non-null model is logged as a success with the response's HTTP status
                    // code.
                    if (it != null) {
                        Utils.logNetwork(tag = "Deserialzed success : ${LCCPDetailsResponse::class.java.name}",
                            data = response,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = jsonString.toByteArray(),
                            error = null,
                            statusCode = response.statusCode
                        )
                    } else if (LCCPDetailsResponse::class.java.name == (EmptyResponse::class.java).name) {
                        deserializedResult = Result.success(EmptyResponse(null) as LCCPDetailsResponse)
                    } else {
                        // A decoded null is logged as a decode error and turned into a failure, so
                        // the emit step below skips it.
                        if (NoviLibrary.logger != null) {
                            log(
                                message = LCCPDetailsResponse::class.java.name + " for: " + deserializedResult.exceptionOrNull()?.message,
                                endPoint = request.path,
                                throwable = Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(tag = "Deserialzed error at : " + LCCPDetailsResponse::class.java.name + "}",
                            data = response,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = jsonString.toByteArray(),
                            error = null,
                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                        )
                        deserializedResult = Result.failure(Throwable("Deserialzed error"))
                    }
                }.onFailure {
                    // Exceptions from either decoder end here; the log keeps their message, but
                    // the Result is replaced with a generic error.
                    if (NoviLibrary.logger != null) {
                        log(
                            message = LCCPDetailsResponse::class.java.name + " for: " + it.message,
                            endPoint = request.path,
                            throwable = Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(tag = "Deserialzed error at : " + LCCPDetailsResponse::class.java.name,
                        data = response,
                        noviRequest = request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = jsonString.toByteArray(),
                        error = null,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                    )
                    deserializedResult = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (error : JsonParseException){
                // Only a JsonParseException thrown while the handlers above run reaches this
                // block, because decoder exceptions are already inside the Result.
                log(
                    message = LCCPDetailsResponse::class.java.name + " for: " + error.message,
                    endPoint = request.path,
                    throwable = error
                )

                Utils.logNetwork(tag = "Deserialzed error at : " + LCCPDetailsResponse::class.java.name,
                    data = response,
                    noviRequest = request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = jsonString.toByteArray(),
                    error = null,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                )

                deserializedResult = Result.failure(Throwable("Deserialzed error"))
            }
            // Only a non-null success is emitted; failures stop here after being logged and are
            // not passed to handleException.
            deserializedResult.getOrNull()?.let {
                this@KYCController.response.onNext(
                    it
                )
            }
        }
        )
    }
}
