/*
 * Sends the chatbot request and publishes each outcome as a Result<MessageResponse> on the
 * response subject. fetchData runs the request through the inherited doRequest with a ten-second
 * timeout and reports the status code and time to the optional callback. It then decodes the body
 * with whichever deserializer the base controller has selected. Transport errors, decode errors
 * and empty bodies become failure Results and are logged, and decoded values are logged and passed
 * on. The subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.chatbot

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The callback gets the HTTP status code and the current epoch milliseconds once per completed
 * request, before success or failure is handled; the code is null when there is no data, as on a
 * timeout.
 */
@Suppress("unused")
class ChatbotController(val callback: (( Pair<Int?, Long>) -> Unit)? = null ): BaseController() {

    /**
     * A single request instance is reused for every fetch, and its path and baseUrl appear in the
     * log entries.
     */
    private val request = ChatBotRequest()
    /**
     * A PublishSubject does not replay, so a subscriber must be attached before fetchData
     * completes to receive that call's Result.
     */
    var response: io.reactivex.subjects.PublishSubject<Result<MessageResponse>> = io.reactivex.subjects.PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val disposableSingle = this.doRequest(request)
            // Timeout the API call after 10 seconds if we have no response
            // Timeout exception will occur if that is the case.
            .timeout(10, TimeUnit.SECONDS).subscribe { data, error ->

                this.callback?.invoke(Pair(data?.second?.statusCode, System.currentTimeMillis()))

                // On error the failure is emitted before handleException runs, and the return
                // skips decoding, so data below is only unwrapped when error is null.
                error?.let {
                    response.onNext(Result.failure(it))
                    handleException(it)
                    return@subscribe
                }

                val (body, httpResponse) = data!!
                // The raw response text is only kept for logging when a logger is attached
                val responseString = if (NoviLibrary.logger != null) String(httpResponse.body().toByteArray()) else ""

                // Both branches catch every Exception and wrap it, so decoding problems arrive
                // here as a failure Result rather than a throw.
                val result = when (this.deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson.let {
                            return@let try {
                                val data = String(body.toByteArray())
                                val result: Result<MessageResponse> = Result.success(
                                    DeserializeJson.json.decodeFromString<MessageResponse>(data)
                                )
                                result
                            } catch (exception: Exception) {
                                Result.failure(exception)
                            }
                        }
                    }
                    // The Gson path streams the body as UTF-8, while the Json path first turns the
                    // whole body into a String.
                    DeserializeConformer.Type.DeserializeGson -> {
                        deserializer.deserializeGson.let {
                            return@let try {
                                val result: Result<MessageResponse> = Result.success(
                                    it.gson.fromJson(
                                        InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                        MessageResponse::class.java
                                    )
                                )

                                result

                            } catch (exception: Exception) {
                                Result.failure(exception)
                            }
                        }
                    }
                }

                // Only JsonParseException is caught here, since decoding failures were already
                // converted into Results above.
                val outcome: Result<MessageResponse> = try {
                    // The subscriber gets a generic "Deserialzed error" throwable instead of the
                    // original exception, whose message is only kept in the logger entry when a
                    // logger is attached.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("${MessageResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", this.request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${MessageResponse::class.java.name}",
                            httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request,
                            logType = LogType.Warning, logReason = LogReason.Network, logBodyData = responseString.toByteArray())
                        Result.failure(Throwable("Deserialzed error"))
                    }
                    else {
                        (result.getOrNull() as? ServerUserModel)?.let {
                            // This only runs if the decoded value is also a ServerUserModel; the
                            // server IP is always stored, but it is sent to the tracker only for
                            // authenticated users.
                            NoviAccountStorage.shared.serverIP = it.serverIp
                            if (it.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, it.serverIp.toString(), it.profileId.toString(),
                                    request.baseUrl ?: "empty")
                            }
                        }

                        // A success can still carry null, for example because Gson's fromJson
                        // returns null for an empty body, so the value is checked separately.
                        if (result.getOrNull() != null) {
                            val logName = "Deserialzed success : ${MessageResponse::class.java.name}"
                            // Success entries use the real HTTP status code, while the failure
                            // entries use the deserialize error code.
                            Utils.logNetwork(logName, httpResponse, httpResponse.statusCode,
                                noviRequest = request, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = responseString.toByteArray())
                            result
                        }
                        else {
                            // This comparison is true only when MessageResponse is itself
                            // EmptyResponse; otherwise a null value is treated as a decode error.
                            if (MessageResponse::class.java.name == EmptyResponse::class.java.name) {
                                Result.success(EmptyResponse(null) as MessageResponse)
                            }
                            else {
                                if (NoviLibrary.logger != null) {
                                    log("${MessageResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", this.request.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork("Deserialzed error at : ${MessageResponse::class.java.name}}",
                                    httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request,
                                    logType = LogType.Warning, logReason = LogReason.Network, logBodyData = responseString.toByteArray())

                                Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    }
                } catch (exception: JsonParseException) {
                    // Unlike the branches above, this log call does not check whether a logger is
                    // attached.
                    log("${MessageResponse::class.java.name} for: ${exception.message}", this.request.path, exception)
                    Utils.logNetwork("Deserialzed error at : ${MessageResponse::class.java.name}",
                        httpResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = request,
                        logType = LogType.Warning, logReason = LogReason.Network, logBodyData = responseString.toByteArray())
                    Result.failure(Throwable("Deserialzed error"))
                }

                // Every path that reaches this line emits exactly one Result; the error path
                // already emitted its Result and returned.
                response.onNext(outcome)
            }

        // Keeping the subscription in the inherited container lets it be disposed together with
        // the controller's other subscriptions.
        this.disposable.add(disposableSingle)
    }
}
