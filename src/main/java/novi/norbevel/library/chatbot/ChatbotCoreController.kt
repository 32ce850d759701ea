/*
 * Sends one chatbot request, turns the reply into a Result of MessageResponse and publishes it on
 * the response subject. fetchData runs the stored request through doRequest with a ten-second
 * timeout. When the call ends, the optional callback is told first. Errors then go to subscribers
 * and handleException, while bodies are decoded with kotlinx serialization or Gson, chosen by the
 * deserializer's type. Decode failures and null models are logged and replaced by a generic
 * "Deserialzed error" failure before the single emission, and the subscription is kept in
 * disposable.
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
import kotlin.Result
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
 * The callback gets the HTTP status code, or null when there is no response pair, plus the
 * wall-clock milliseconds at completion. It runs for both success and error, before either is
 * handled.
 */
class ChatbotCoreController(val callback: ((Pair<Int?,Long>)->Unit)? = null): BaseController(){

    /**
     * The same request object is reused by every fetchData call.
     */
    private val request = ChatBotCoreRequest()

    /**
     * A PublishSubject replays nothing, so a subscriber only gets results emitted after it
     * subscribes.
     */
    var response: PublishSubject<Result<MessageResponse>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // If nothing arrives within 10 seconds, the Single fails with a timeout error, which takes
        // the error branch below.
        val single = doRequest(request).timeout(10, TimeUnit.SECONDS)

        val singleDisposable = single.subscribe { pair, error ->

            if(callback != null){

                callback.invoke(Pair(pair?.second?.statusCode,System.currentTimeMillis()))

            }

            if(error != null){
                // Subscribers get the failure before handleException runs.
                response.onNext(Result.failure(error))
                handleException(error)
            }else{

                val deserializer = deserializer
                // These locals hide the fields of the same names, which is why the final emission
                // needs the qualified this.
                val request = this@ChatbotCoreController.request
                val body = pair!!.first
                val response = pair.second
                var jsonLog = ""

                // The raw body text is built only when a logger exists; it is attached to every
                // network log call below.
                if (NoviLibrary.logger != null)
                    jsonLog = String(response.body().toByteArray(), Charsets.UTF_8)

                var deserializeValue: Result<MessageResponse> = when(deserializer.type){
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            // Decode exceptions are caught into a failed Result rather than
                            // thrown, so the checks below see them.
                            Result.success(DeserializeJson.json.decodeFromString<MessageResponse>(String(body.toByteArray(), Charsets.UTF_8)))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            val stream = body.toStream()
                            val reader = InputStreamReader(stream, StandardCharsets.UTF_8)
                            // If Gson returns null, this becomes a success holding null, which the
                            // null check further down handles.
                            val model = deserializeGson.gson.fromJson(reader, MessageResponse::class.java)
                            Result.success(model)
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (!deserializeValue.isSuccess) {
                        // Parsing itself failed: report it and replace the cause with a generic error
                        if (deserializeValue.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${MessageResponse::class.java.name} for: ${deserializeValue.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }

                            Utils.logNetwork(
                                "Deserialzed error at : ${MessageResponse::class.java.name}",
                                response, LoggingGeneralCodes.deserializeErrorCode.code,
                                request, null, LogType.Warning, LogReason.Network, jsonLog.toByteArray()
                            )
                            // The original exception is dropped, so subscribers only see the
                            // generic message.
                            deserializeValue = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        val deserialized = if (deserializeValue.isFailure) null else deserializeValue.getOrNull()
                        // This branch acts only when the decoded model is also a ServerUserModel.
                        // It stores the server IP and, for authenticated users, reports it with
                        // the base URL, or "empty" when there is none.
                        if (deserialized is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = deserialized.serverIp

                            if (deserialized.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, "${(deserialized).serverIp}", "${(deserialized).profileId}",
                                    request.baseUrl ?: "empty")
                            }
                        }
                        if (deserialized != null) {
                            // A decoded model is logged with the real status code, unlike the
                            // error paths, which use the deserialize error code.
                            Utils.logNetwork(
                                "Deserialzed success : ${MessageResponse::class.java.name}", response, response.statusCode,
                                request, null, LogType.Warning, LogReason.Network, jsonLog.toByteArray()
                            )
                        } else {

                            // A null model is accepted only when MessageResponse is the
                            // EmptyResponse class, and then becomes EmptyResponse(null); otherwise
                            // it is handled like a decode failure.
                            if (MessageResponse::class.java.name == EmptyResponse::class.java.name) {
                                deserializeValue = Result.success(EmptyResponse(null) as MessageResponse)
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${MessageResponse::class.java.name} for: ${deserializeValue.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }

                                Utils.logNetwork(
                                    "Deserialzed error at : ${MessageResponse::class.java.name}}",
                                    response, LoggingGeneralCodes.deserializeErrorCode.code,
                                    request, null, LogType.Warning, LogReason.Network, jsonLog.toByteArray()
                                )
                                deserializeValue = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    }
                } catch (e: JsonParseException) {
                    // A JsonParseException raised in the block above ends in the same generic
                    // failure as a decode error.
                    log("${MessageResponse::class.java.name} for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : ${MessageResponse::class.java.name}",
                        response, LoggingGeneralCodes.deserializeErrorCode.code,
                        request, null, LogType.Warning, LogReason.Network, jsonLog.toByteArray()
                    )
                    deserializeValue = Result.failure(Throwable("Deserialzed error"))
                }

                // Exactly one result is emitted per completed response, after all the rewriting
                // above.
                this@ChatbotCoreController.response.onNext(deserializeValue)
            }

        }

        // Keeping the subscription in disposable lets it be disposed together with the
        // controller's other subscriptions.
        disposable.add(
            singleDisposable
        )

    }

}
