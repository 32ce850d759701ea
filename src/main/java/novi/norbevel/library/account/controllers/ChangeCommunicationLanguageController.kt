/*
 * Sends a communication-language change request and turns the reply into a GeneralApiModel, which
 * is pushed to subscribers of `response`. `initRequest` must run before `fetchData`, because
 * `fetchData` reads the lateinit `request`. The body is decoded with kotlinx.serialization or
 * Gson, depending on the inherited deserializer's type, and any decode exception becomes a failed
 * Result instead of escaping the callback. Each outcome is logged through `Utils.logNetwork`. Only
 * a successfully decoded model reaches `response`, and transport errors go to `handleException`
 * instead.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.ChangeCommunicationLanguageRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ChangeCommunicationLanguageController : BaseController() {

    /**
     * It is set only by initRequest, so calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: ChangeCommunicationLanguageRequest
    /**
     * Emits one model for each successful fetch; nothing is emitted on transport or decode
     * failure, so subscribers see no error signal here.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The callback receives either a value pair or an error; the error path exits early, so
        // the later code handles the success case only.
        val singleDisposable = doRequest(this.request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val deserializer = this.deserializer
            val noviRequest: NoviRequest = this.request
            // Safe to unwrap here because a null error means the pair was delivered.
            val (body, networkResponse) = pair!!
            // The raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                String(networkResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            // Exceptions from either decoder are caught and wrapped as Result.failure, so the
            // branching below decides how each failure is logged and reported.
            var result: Result<GeneralApiModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<GeneralApiModel>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads from the body stream directly rather than building an
                        // intermediate String.
                        val reader = InputStreamReader(body.toStream(), Charsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, GeneralApiModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    val model = result.getOrNull()
                    // For a server user model, the server IP is stored every time, but the tracker
                    // call is made only when the user is authenticated; a null base URL is sent as
                    // "empty".
                    if (model is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = model.serverIp
                        if (model.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                model.serverIp.toString(),
                                model.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    // On success the real HTTP status code is logged, whereas the failure branches
                    // log deserializeErrorCode in its place.
                    if (model != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + GeneralApiModel::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (GeneralApiModel::class.java.name == EmptyResponse::class.java.name) {
                        // An empty body is a valid answer when no payload is expected
                        result = Result.success(EmptyResponse(null) as GeneralApiModel)
                    } else {
                        // The detailed log call runs only when a logger is attached; logNetwork
                        // below runs regardless.
                        if (NoviLibrary.logger != null) {
                            log(
                                GeneralApiModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // The status argument is the deserialize error code, so this entry is
                        // tagged as a decoding problem even if the HTTP status was 200.
                        Utils.logNetwork(
                            "Deserialzed error at : " + GeneralApiModel::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        // A generic failure replaces the result, so getOrNull below returns null
                        // and nothing is emitted.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    // A decoder exception lands here; its message goes into the log text, then it
                    // is replaced by a generic failure, as in the null-model branch.
                    if (NoviLibrary.logger != null) {
                        log(
                            GeneralApiModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + GeneralApiModel::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                // A JsonParseException thrown during this handling is logged with the exception
                // itself and turned into the same generic failure.
                log(GeneralApiModel::class.java.name + " for: " + e.message, noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + GeneralApiModel::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // A failure of any kind yields null here, which is why only decoded models reach
            // subscribers.
            val model = result.getOrNull()
            if (model != null) {
                this@ChangeCommunicationLanguageController.response.onNext(model)
            }
        }
        // The subscription is kept in the inherited container so it can be disposed with the
        // controller.
        disposable.add(singleDisposable)
    }

    /**
     * The request constructor takes the arguments in a different order (success, message,
     * language), so keep that mapping when adding parameters.
     */
    fun initRequest(language: String = "", success: Boolean = false, message: String = "") {
        this.request = ChangeCommunicationLanguageRequest(success, message, language)
    }
}
