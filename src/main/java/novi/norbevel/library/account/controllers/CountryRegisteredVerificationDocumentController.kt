/*
 * Fetches the country-registered verification document over the network and publishes the decoded
 * outcome to subscribers of response as a Result. initRequest must run before fetchData so that
 * there is a request to send. fetchData subscribes to doRequest and keeps the subscription in the
 * inherited disposable. A transport error goes to handleException; a reply is decoded with
 * whichever parser the deserializer selects and logged through Utils.logNetwork. Decode failures
 * and unexpected null results are turned into a generic failure whose message is "Deserialzed
 * error", and a decoded ServerUserModel also updates the shared account storage's server IP.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CountryRegisteredVerificationDocumentResponse
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.CountryRegisteredVerificationDocumentRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Holds one request at a time, so calling initRequest again replaces the request used by later
 * fetchData calls.
 */
class CountryRegisteredVerificationDocumentController : BaseController() {
    /**
     * PublishSubject replays nothing, so observers must subscribe before fetchData or they miss
     * the result; transport errors are routed to handleException and emit nothing on this subject.
     */
    var response =
        PublishSubject.create<Result<CountryRegisteredVerificationDocumentResponse>>()
    /**
     * This is lateinit, so fetchData throws UninitializedPropertyAccessException if initRequest
     * has not run first.
     */
    private lateinit var request: CountryRegisteredVerificationDocumentRequest

    override fun fetchData() {
        super.fetchData()
        // The callback receives either the reply pair or a throwable, never both, and the
        // subscription's lifetime is tied to the disposable composite.
        disposable.add(
            doRequest(request)
                .subscribe { body, throwable ->
                    when {
                        throwable != null -> {
                            // Only the throwable path skips response entirely, so the outcome of a
                            // failed call must be observed through whatever handleException does.
                            handleException(throwable)
                        }
                        else -> {
                            val deserializer = deserializer
                            // body.first is the payload that gets parsed, while body.second is the
                            // raw network response that supplies the status code and the logged
                            // body.
                            val bytesResponse = body.second
                            // The response body is decoded into text only when a logger is
                            // configured; without one, logRaw is empty and the logging calls below
                            // receive an empty body.
                            val logRaw = run {
                                if (NoviLibrary.logger != null) {
                                    String(bytesResponse.body().toByteArray().clone())
                                } else {
                                    ""
                                }
                            }
                            // Both parser branches catch any Exception, so a malformed payload
                            // arrives here as Result.failure instead of escaping the subscriber.
                            var resultObj: Result<CountryRegisteredVerificationDocumentResponse> =
                                when (deserializer.type) {
                                    DeserializeConformer.Type.DeserializeJson -> {
                                        deserializer.deserializeJson
                                        try {
                                            Result.success(
                                                DeserializeJson.json.decodeFromString<CountryRegisteredVerificationDocumentResponse>(
                                                    String(body.first.toByteArray().clone())
                                                )
                                            )
                                        } catch (e: Exception) {
                                            Result.failure(e)
                                        }
                                    }
                                    // Gson reads the payload as a UTF-8 stream and can return null
                                    // instead of throwing, for example on an empty body, which the
                                    // null branch below handles.
                                    DeserializeConformer.Type.DeserializeGson -> {
                                        val deserializeGson = deserializer.deserializeGson
                                        try {
                                            Result.success(
                                                deserializeGson.gson.fromJson(
                                                    InputStreamReader(
                                                        body.first.toStream(),
                                                        StandardCharsets.UTF_8
                                                    ), CountryRegisteredVerificationDocumentResponse::class.java
                                                )
                                            )
                                        } catch (e: Exception) {
                                            Result.failure(e)
                                        }
                                    }
                                }
                            try {
                                resultObj.apply {
                                    when {
                                        // The parser's exception appears only in the log message;
                                        // subscribers receive a plain Throwable, so they cannot
                                        // inspect the original cause.
                                        isFailure -> {
                                            NoviLibrary.logger?.let {
                                                log(
                                                    "${CountryRegisteredVerificationDocumentResponse::class.java.name} for: ${resultObj.exceptionOrNull()?.message}",
                                                    request.path,
                                                    Exception("Deserialzed error")
                                                )
                                            }
                                            // The deserialize error code is logged here in place
                                            // of the HTTP status, which keeps decode failures
                                            // separable from server errors in the network log.
                                            Utils.logNetwork(
                                                "Deserialzed error at : ${CountryRegisteredVerificationDocumentResponse::class.java.name}",
                                                bytesResponse,
                                                LoggingGeneralCodes.deserializeErrorCode.code,
                                                request,
                                                null,
                                                logType = LogType.Warning,
                                                logReason = LogReason.Network,
                                                logBodyData = logRaw.toByteArray()
                                            )

                                            resultObj =
                                                Result.failure(Throwable("Deserialzed error"))
                                        }
                                        else -> {
                                            // isFailure is already false in this branch, so value is
                                            // just getOrNull(). It is null only when the parser
                                            // returned null.
                                            val value = run {
                                                if (isFailure) {
                                                    return@run null
                                                }
                                                return@run getOrNull()
                                            }
                                            // This storage update is a side effect of the fetch,
                                            // so any successful decode that is a ServerUserModel
                                            // overwrites NoviAccountStorage.shared.serverIP.
                                            if (value is ServerUserModel) {
                                                NoviAccountStorage.shared.serverIP = value.serverIp
                                                // Tracking is sent only for authenticated users, and
                                                // a null baseUrl is reported as the literal "empty".
                                                if (value.isAuthenticated)
                                                    Tracker.sendServerIPForUser(
                                                        true,
                                                        value.serverIp.toString(),
                                                        value.profileId.toString(),
                                                        request.baseUrl ?: "empty"
                                                    )
                                            }
                                            // The success log carries the real HTTP status code,
                                            // for example 200, instead of the deserialize error
                                            // code used on failure.
                                            if (value != null) {
                                                Utils.logNetwork(
                                                    "Deserialzed success : ${CountryRegisteredVerificationDocumentResponse::class.java.name}",
                                                    bytesResponse,
                                                    bytesResponse.statusCode,
                                                    request,
                                                    null,
                                                    logType = LogType.Warning,
                                                    logReason = LogReason.Network,
                                                    logBodyData = logRaw.toByteArray()
                                                )
                                            }
                                            // A null value counts as a failure unless the response
                                            // type's class name matches EmptyResponse. In that
                                            // case, a body that parsed to null becomes a
                                            // successful EmptyResponse(null).
                                            value ?: run {
                                                if (CountryRegisteredVerificationDocumentResponse::class.java.name == EmptyResponse::class.java.name) {
                                                    resultObj =
                                                        Result.success(EmptyResponse(null) as CountryRegisteredVerificationDocumentResponse)
                                                    return@run
                                                }

                                                // This null-result failure logs the same way as the
                                                // parse-failure branch, so in the logs the two cases
                                                // differ only in their messages.
                                                NoviLibrary.logger?.let {
                                                    log(
                                                        "${CountryRegisteredVerificationDocumentResponse::class.java.name} for: ${resultObj.exceptionOrNull()?.message}",
                                                        request.path,
                                                        Exception("Deserialzed error")
                                                    )
                                                }
                                                Utils.logNetwork(
                                                    "Deserialzed error at : ${CountryRegisteredVerificationDocumentResponse::class.java.name}}",
                                                    bytesResponse,
                                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                                    request,
                                                    null,
                                                    logType = LogType.Warning,
                                                    logReason = LogReason.Network,
                                                    logBodyData = logRaw.toByteArray()
                                                )

                                                resultObj =
                                                    Result.failure(Throwable("Deserialzed error"))
                                            }
                                        }
                                    }
                                }
                            } catch (e: JsonParseException) {
                                // Unlike the branches above, this log call runs whether or not
                                // NoviLibrary.logger is set.
                                log(
                                    "${CountryRegisteredVerificationDocumentResponse::class.java.name} for: ${e.message}",
                                    request.path,
                                    e
                                )

                                Utils.logNetwork(
                                    "Deserialzed error at : ${CountryRegisteredVerificationDocumentResponse::class.java.name}",
                                    bytesResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = logRaw.toByteArray()
                                )

                                // A JsonParseException raised while handling the result ends the
                                // same way as a decode failure, with the generic "Deserialzed
                                // error" failure sent downstream.
                                resultObj = Result.failure(Throwable("Deserialzed error"))
                            }
                            // Every reply that reaches this point emits exactly one Result,
                            // success or failure, after all logging and storage side effects have
                            // finished.
                            response.onNext(
                                resultObj as Result<CountryRegisteredVerificationDocumentResponse>
                            )
                        }
                    }
                }
        )
    }

    /**
     * Builds a fresh request with default construction. It must be called before fetchData and can
     * be called again to reset the request.
     */
    fun initRequest() {
        request = CountryRegisteredVerificationDocumentRequest()
    }
}
