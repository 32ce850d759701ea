/*
 * Submits an AML form and publishes the decoded reply as a Result on a PublishSubject. initRequest
 * must run before fetchData, because fetchData reads the lateinit request and would otherwise
 * throw UninitializedPropertyAccessException. fetchData sends the request through the inherited
 * doRequest and hands transport errors to handleException. A reply is decoded with
 * kotlinx.serialization or Gson, depending on the shared deserializer setting, then logged through
 * Utils.logNetwork, and any decode failure is swapped for a generic one. The final Result, success
 * or failure, is pushed to subscribers of response, and the subscription is kept in the inherited
 * disposable.
 */
package novi.norbevel.library.account.controllers.userAccount

import android.annotation.SuppressLint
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
import novi.norbevel.library.account.models.AMLFormRequest
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse
import novi.norbevel.library.account.request.userAccount.AMLSubmitRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Silences Android lint's warning about unused Rx subscribe results for the whole class.
 */
@SuppressLint("CheckResult")
class AMLSubmitController : BaseController() {
    /**
     * Has no default value and is assigned only in initRequest.
     */
    private lateinit var request: AMLSubmitRequest
    /**
     * Emits one Result per decoded reply, while transport errors go to handleException and emit
     * nothing here; as a PublishSubject, a subscriber that attaches after an emission does not
     * receive it.
     */
    var response: PublishSubject<Result<RequestPasswordResetGenericResponse>> =
        PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback receives either a (body, HTTP response) pair or an error e, and the pair is
        // only read when e is null.
        doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            // This local Result shadows the subject of the same name, which is why the last step
            // reaches the subject through this.response.
            var response: Result<RequestPasswordResetGenericResponse>?=null
            val body = pair.first
            val urlresponse = pair.second
            // The raw body text is built only when a logger exists; otherwise every logNetwork
            // call below receives an empty byte array as its body data.
            var rowData = ""
            if (NoviLibrary.logger != null)
                rowData = String(
                    urlresponse.body().toByteArray().clone(), StandardCharsets
                        .UTF_8
                )


            // Picks the decoder from the shared deserializer configuration, and each branch turns
            // any exception thrown while decoding into Result.failure rather than letting it
            // escape the callback.
            when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    val sConferm = deserializer.deserializeJson
                    response = try {
                        // Decodes the body bytes as a UTF-8 string with the shared kotlinx Json
                        // instance; sConferm from the line above is not used on this path.
                        Result.success(DeserializeJson.json.decodeFromString<RequestPasswordResetGenericResponse>(String(body.toByteArray().clone(), StandardCharsets.UTF_8)))
                    } catch (e : Exception) {
                        Result.failure(e)
                    }
                }
               DeserializeConformer.Type.DeserializeGson -> {
                    val sConferm = deserializer.deserializeGson
                    // Gson reads the body as a UTF-8 character stream instead of first building a
                    // string.
                    response = try {
                        Result.success(sConferm.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets
                            .UTF_8), RequestPasswordResetGenericResponse::class.java))
                    } catch (e : Exception) {
                        Result.failure(e)
                    }
                }
            }
                    try {
                        if(response!!.isSuccess) {
                            val successResponse = response.getOrNull()
                            // Runs only when the decoded object is also a ServerUserModel: its
                            // serverIp goes into the shared account storage, and an authenticated
                            // user is reported to Tracker with the request's baseUrl, or the text
                            // "empty" when that is null.
                            if(successResponse is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = successResponse.serverIp
                                if(successResponse.isAuthenticated) {
                                    Tracker.sendServerIPForUser(true,
                                        successResponse.serverIp.toString(),
                                        successResponse.profileId.toString(),
                                        request.baseUrl ?: "empty")
                                }
                            }
                            // A success holding a non-null value is logged with the real HTTP
                            // status code.
                            if (successResponse != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${RequestPasswordResetGenericResponse::class.java.name}",
                                urlresponse,
                                urlresponse.statusCode,
                                request,
                                null,
                                logReason = LogReason.Network,
                                logType = LogType.Warning,
                                logBodyData = rowData.toByteArray()
                            )
                            } else {
                                // A success holding null is kept only when the target class name
                                // equals EmptyResponse's, and is then replaced by
                                // EmptyResponse(null); in every other case it is logged and turned
                                // into a failure.
                                if(RequestPasswordResetGenericResponse::class.java.name == EmptyResponse::class.java.name) {
                                    response = Result.success(EmptyResponse(null) as RequestPasswordResetGenericResponse)
                                } else {
                                    if (NoviLibrary.logger != null) log("${RequestPasswordResetGenericResponse::class.java.name} for: ${response.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                    Utils.logNetwork(
                                        "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}}",
                                        urlresponse,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        logReason = LogReason.Network,
                                        logType = LogType.Warning,
                                        logBodyData = rowData.toByteArray()
                                    )
                                    response = Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        } else {
                            // Logs with the deserialize error code instead of the HTTP status and
                            // replaces the original exception. For example, if Gson throws on a
                            // malformed body, decoding yields Result.failure(e), and subscribers
                            // then get a failure whose message is the fixed "Deserialzed error".
                            // e's own message reaches only the log call, and only when a logger is
                            // set.
                            if(response.isFailure) {
                                if (NoviLibrary.logger != null) log("${RequestPasswordResetGenericResponse::class.java.name} for: ${response.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                Utils.logNetwork(
                                    "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}",
                                    urlresponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    logReason = LogReason.Network,
                                    logType = LogType.Warning,
                                    logBodyData = rowData.toByteArray()
                                )
                                response = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    }catch (jE: JsonParseException) {
                        // Only Gson's JsonParseException is caught around this post-processing; it
                        // is logged without the logger check used elsewhere and also becomes the
                        // generic failure.
                        log("${RequestPasswordResetGenericResponse::class.java.name} for: ${jE.message}", request.path, jE)
                        Utils.logNetwork(
                            "Deserialzed error at : ${RequestPasswordResetGenericResponse::class.java.name}",
                            urlresponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            logReason = LogReason.Network,
                            logType = LogType.Warning,
                            logBodyData = rowData.toByteArray()
                        )
                        response = Result.failure(Throwable("Deserialzed error"))
                    }
            // Pushes the final Result to subscribers, so both successes and failures arrive as
            // events.
            response?.let { this.response.onNext(it) }
        }?.let {
            // Keeps the subscription in the inherited disposable container.
            disposable.add(
                it
            )
        }
    }

    /**
     * Wraps the form data in an AMLSubmitRequest; calling it again replaces the request used by
     * later fetchData calls.
     */
    fun initRequest(sysname: AMLFormRequest){
        this.request = AMLSubmitRequest(sysname)
    }

}
