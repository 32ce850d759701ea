/*
 * Fetches the application headers, parses them into a HeadersResponse with the configured
 * deserializer, logs the outcome, stores a good result in ConnectionStorage and then hands it to
 * subscribers of response. The parse-and-log steps match AccountLastPaymentController, but failure
 * is reported differently: both request errors and parse failures call onError on response. Once
 * that happens the PublishSubject is terminated, so later fetches on the same controller cannot
 * deliver anything through it. Subscribers must be attached before fetchData, since nothing is
 * replayed.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.HeadersResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.GetApplicationHeadersRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ApplicationHeadersController : BaseController() {
    private val request: GetApplicationHeadersRequest = GetApplicationHeadersRequest()
    /**
     * Emits bare HeadersResponse values rather than Result wrappers, so a failure can reach
     * subscribers only as an onError.
     */
    var response: PublishSubject<HeadersResponse>

    init {
        response = PublishSubject.create()
    }

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                // After handleException has seen the request error, it is also forwarded to
                // subscribers, which terminates the subject.
                response.onError(error)
                return@subscribe
            }
            val body = pair.first
            //Work around to try to log as early as possible the original response
            val originJson = if (NoviLibrary.logger != null) {
                // Only decoded when a logger exists, since the string is used just for the logged
                // body bytes.
                String(pair.second.body().toByteArray(), Charsets.UTF_8)
            } else ""
            // Declared var so the branches below can replace it; both deserializer types are
            // covered, so a value is always produced.
            var result: Result<HeadersResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.onDeserialize<HeadersResponse>(body)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    deserializer.deserializeGson.onDeserialize<HeadersResponse>(body)
                }
            }
            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    // Non-null only when the parsed headers model is also a ServerUserModel; its
                    // server IP is then stored, and tracked for an authenticated user.
                    val serverUserModel = value as? ServerUserModel
                    serverUserModel?.let {
                        NoviAccountStorage.shared.serverIP = it.serverIp
                        if (it.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                serverIP = it.serverIp.toString(),
                                userId = it.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }

                    if (value == null) {
                        // Compares class names, so a null success survives only if HeadersResponse
                        // were EmptyResponse itself; otherwise it is turned into a failure.
                        if (HeadersResponse::class.java.name == EmptyResponse::class.java.name) {
                            result =
                                Result.success(EmptyResponse(value = null) as HeadersResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${HeadersResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error"))
                            }
                            // The log entry carries the library's deserialize error code rather
                            // than the HTTP status.
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${HeadersResponse::class.java.name}}",
                                data = pair.second,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                error = null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = originJson.toByteArray()
                            )
                            // The generic failure drops the deserializer's own exception; its
                            // message appears only in the log call above.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        // A good parse is logged with the actual HTTP status code, at Warning
                        // level like the error entries.
                        Utils.logNetwork(
                            tag = "Deserialzed success : ${HeadersResponse::class.java.name}",
                            data = pair.second,
                            statusCode = pair.second.statusCode,
                            noviRequest = request,
                            error = null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = originJson.toByteArray()
                        )
                    }
                } else if (result.isFailure) {
                    // A failed parse is logged the same way as a null value and then replaced by
                    // the generic failure.
                    if (NoviLibrary.logger != null) {
                        log("${HeadersResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${HeadersResponse::class.java.name}",
                        data = pair.second,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        error = null,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = originJson.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Covers a JsonParseException raised while the parsed result is handled, treating
                // it as a parse failure.
                log("${HeadersResponse::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(tag = "Deserialzed error at : ${HeadersResponse::class.java.name}",
                    data = pair.second,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest = request,
                    error = null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = originJson.toByteArray()
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Failures error the subject, as request errors do, so a subscriber waiting for
            // headers is signalled when parsing fails.
            result.getOrNull()?.let { response ->
                ConnectionStorage.updateHeaders(response)
                // The lambda parameter shadows the field, so the subject is reached through the
                // qualified this; ConnectionStorage is updated before any subscriber runs, and a
                // failed or null result errors the subject instead.
                this@ApplicationHeadersController.response.onNext(response)
            } ?: response.onError(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
        }
        // Registers the subscription with the inherited disposable, as in the other controller.
        disposable.add(singleDisposable)
    }
}
