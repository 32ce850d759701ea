/*
 * Requests the active question data, decodes the response body into a MultipleQuestionModel and
 * pushes each decoded model to subscribers of response. Each time doRequest emits a body/response
 * pair, the body is decoded with whichever library deserializer.type selects, kotlinx
 * serialization or Gson. The outcome is then sorted into success, an empty placeholder or failure,
 * and each case is logged to the network log. Only a non-null model reaches response; failures are
 * logged and dropped. The subscription is kept in disposable, and callers must subscribe to
 * response before the data arrives.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlinx.serialization.serializer

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.request.novileague.ActiveQuestionsChampRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ActiveQuestionsChampController : BaseController() {

    private var request: ActiveQuestionsChampRequest = ActiveQuestionsChampRequest()
    /**
     * PublishSubject keeps no values, so an observer that subscribes after a model is emitted
     * never sees it; the null in the type parameter is never emitted because the callback filters
     * nulls out first.
     */
    var response: PublishSubject<MultipleQuestionModel?> = PublishSubject.create()

    override fun fetchData() {

        // Every pair this stream emits runs the whole block below, so calling fetchData twice
        // gives two subscriptions that both emit into response.
        val fetch = doRequest(request)
        val out = fetch.subscribe { pair ->
            val noviRequest: NoviRequest = request
            val body: Body = pair.first
            val networkResponse: Response = pair.second
            // Raw body is only kept for the network log when a logger is set
            val logBody = if (NoviLibrary.logger != null)
                // The logged body comes from the Response, not from the Body being decoded;
                // without a logger it is an empty string, so the network log then gets zero bytes.
                String(networkResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Both branches catch every Exception and wrap it in Result.failure, so a bad payload
            // never escapes the subscribe callback and goes on to the failure handling below.
            var result: Result<MultipleQuestionModel?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        // Decoding uses the shared DeserializeJson.json instance, and the
                        // serializer is looked up through that instance's serializersModule.
                        val json = DeserializeJson.json
                        Result.success(
                            json.decodeFromString(json.serializersModule.serializer<MultipleQuestionModel>(), text)
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        // Gson returns null for an empty body instead of throwing, which is how a
                        // success holding null reaches the null branch below.
                        Result.success(deserializeGson.gson.fromJson(reader, MultipleQuestionModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // A decoded ServerUserModel has its server IP stored in the shared account
                    // storage; for an authenticated user it is also reported, with "empty"
                    // standing in for a missing base URL.
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (value != null) {
                        // A successful decode is logged with the real HTTP status code, still
                        // under LogType.Warning.
                        Utils.logNetwork(
                            "Deserialzed success : " + MultipleQuestionModel::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (MultipleQuestionModel::class.java.name == EmptyResponse::class.java.name) {
                        // A null decode becomes a successful empty object only when the target
                        // class name equals EmptyResponse's fully qualified name.
                        result = Result.success(EmptyResponse(null) as MultipleQuestionModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            // The result here is a success holding null, so exceptionOrNull() is
                            // null and the message reads like "…MultipleQuestionModel for: null".
                            log(
                                MultipleQuestionModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // The HTTP status is replaced by the deserialize error code, so the log
                        // marks this as a parse problem rather than a network one.
                        Utils.logNetwork(
                            "Deserialzed error at : " + MultipleQuestionModel::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logBody.toByteArray(Charsets.UTF_8)
                        )
                        // The result is replaced by a generic failure so that the null check at
                        // the end drops it.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // On a decode failure the original exception's message is kept only in this
                    // local log; the result passed on carries just the generic text.
                    if (NoviLibrary.logger != null) {
                        log(
                            MultipleQuestionModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + MultipleQuestionModel::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        logBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // Catches a Gson parse exception thrown from the handling above; unlike the other
                // paths, this log call runs whether or not a logger is set.
                log(MultipleQuestionModel::class.java.name + " for: " + e.message, noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + MultipleQuestionModel::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    logBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Only a non-null success is emitted; any failure simply ends this callback, so
            // subscribers get neither onNext nor onError.
            val model = result.getOrNull() ?: return@subscribe
            response.onNext(model)
        }
        // Adding the subscription to disposable lets it be disposed together with the controller's
        // other subscriptions.
        disposable.add(out)
    }
}
