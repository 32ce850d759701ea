/*
 * Sends a set-language request and turns the HTTP reply into a SetLanguageModel that is published
 * on a subject. initRequest must run first to store the request; fetchData then sends it and
 * decodes the body with either the kotlinx JSON or the Gson deserializer. It logs the outcome
 * through Utils.logNetwork. A decoded value is pushed to response, while network errors, decoding
 * failures and null results end in handleException. When the decoded value is also a
 * ServerUserModel, its server IP is saved to NoviAccountStorage and, for authenticated users, sent
 * to Tracker.
 */
package novi.norbevel.library.account.controllers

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
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.SetLanguageModel
import novi.norbevel.library.account.request.SetLanguageRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SetLanguageController : BaseController() {

    /**
     * Set only by initRequest, and fetchData reads it at once, so calling fetchData before
     * initRequest throws for an uninitialized lateinit property.
     */
    private lateinit var request: SetLanguageRequest
    /**
     * A PublishSubject replays nothing, so callers must subscribe before the reply arrives or they
     * miss the value. This class never calls onError or onComplete on it.
     */
    var response: PublishSubject<SetLanguageModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a result pair or an error. The subscription is added to
        // disposable so it is disposed along with it.
        disposable.add(doRequest(request).subscribe { pair, err ->
            if (err != null) {
                handleException(err)  // network error
                return@subscribe
            }
            // Local copies keep the deserializer and request fixed for the rest of the callback.
            val deserializer = deserializer
            val request = request
            // With no error the pair is expected to be present. body is what gets decoded, and
            // response is the raw reply passed to every network log.
            val (body, response) = pair!!
            // The body is copied into a string only when a logger is set; otherwise the network
            // logs below receive an empty byte array.
            val responseBody = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

            // decode the body with whichever deserializer is configured
            var result: Result<SetLanguageModel?> = when (deserializer.type) {
                // Reads the whole body as UTF-8 text before decoding. Any decode exception becomes
                // a failed Result rather than escaping the callback.
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<SetLanguageModel>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads straight from a stream and can return null for an empty body,
                        // which the null branch below handles.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, SetLanguageModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            // Only JsonParseException is caught here, and it ends in the same generic failure as
            // the other error branches.
            try {
                if (!result.isSuccess) {
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${SetLanguageModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + SetLanguageModel::class.java.name,
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // The original exception is dropped, so handleException later sees only
                        // this generic "Deserialzed error" message.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        // The IP is stored for every ServerUserModel, whether authenticated or
                        // not. Only the tracker call depends on isAuthenticated, and a null
                        // baseUrl is reported as "empty".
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
                    // Success logs carry the real HTTP status code, while each error branch logs
                    // deserializeErrorCode instead.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + SetLanguageModel::class.java.name,
                            response,
                            response.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (SetLanguageModel::class.java.name == EmptyResponse::class.java.name) {
                        // A null decode counts as success only when the model's class name matches
                        // EmptyResponse's. In that case an EmptyResponse(null) is emitted in its
                        // place.
                        result = Result.success(EmptyResponse(null) as SetLanguageModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${SetLanguageModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + SetLanguageModel::class.java.name + "}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // Any other null decode is treated like a parse failure: it is logged with
                        // the error code and replaced by the generic failure.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("${SetLanguageModel::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + SetLanguageModel::class.java.name,
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            val deserialized = result.getOrNull()
            // On any failure nothing is emitted and the subject neither errors nor completes; the
            // failure is passed to handleException, as network errors are.
            if (deserialized != null) {
                // Only subscribers already attached at this moment receive the value.
                this.response.onNext(deserialized)
            } else {
                handleException(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
            }
        })
    }

    /**
     * Must be called before fetchData. Each call replaces the stored request, so the next
     * fetchData sends the latest language.
     */
    fun initRequest(lang: String) {
        this.request = SetLanguageRequest(lang)
    }
}
