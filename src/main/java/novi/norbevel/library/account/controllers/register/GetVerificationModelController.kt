/*
 * Fetches verification model data from the server and hands the outcome to observers as a Result
 * on a PublishSubject. initRequest builds the request, optionally with a VerificationReason, and
 * has to run before fetchData, because the request field is lateinit. fetchData sends the request
 * and decodes the body with kotlinx.serialization or with Gson, whichever type the deserializer
 * reports. It logs success or failure through Utils.logNetwork and emits one Result for each
 * response. The subscription is added to disposable, and decoding failures reach observers as a
 * generic Throwable rather than the original exception.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.GetVerificationModelRequest
import novi.norbevel.library.account.request.register.VerificationReason
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class GetVerificationModelController: BaseController() {
    /**
     * Set only by initRequest; any use before that, as in fetchData, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: GetVerificationModelRequest
    /**
     * A PublishSubject does not replay, so an observer has to subscribe before fetchData or it
     * misses the emitted Result.
     */
    var response: PublishSubject<Result<VerificationModelData>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        // The callback gets either a result or a fetchError; on error the original throwable is
        // emitted unchanged and no decoding happens.
        single.subscribe { result, fetchError ->
            if (fetchError != null) {
                handleException(fetchError)
                this.response.onNext(Result.failure(fetchError))
                return@subscribe
            }
            // The non-null assertion relies on result being present whenever fetchError is null.
            val (body, serverResponse) = result!!
            val modelName = VerificationModelData::class.java.name
            // The raw response body is only read when a logger is attached
            val logBody = if (NoviLibrary.logger != null) {
                // The log copy is read from the server response itself, not from the body being
                // decoded, and is decoded as UTF-8.
                String(serverResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            // Each branch turns any Exception into Result.failure, so the checks below always get
            // a Result rather than a thrown error.
            var parsed: Result<VerificationModelData> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<VerificationModelData>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        // Gson returns null for an empty body, which gives a success holding null;
                        // the branch at the null check handles that case.
                        Result.success(deserializeGson.gson.fromJson(reader, VerificationModelData::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                // The real exception message is logged first, because the Result that subscribers
                // receive keeps only a generic message.
                if (parsed.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${parsed.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        logBody.toByteArray(Charsets.UTF_8)
                    )
                    parsed = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val value: Any? = parsed.getOrNull()
                    // The server IP is stored for every such user, but it is sent to the tracker
                    // only when the user is authenticated; a null baseUrl is reported as "empty".
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }

                    // A null decoded value counts as a decoding error unless the model name equals
                    // the EmptyResponse class name.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            serverResponse,
                            serverResponse.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        /** An empty body is a valid answer when an EmptyResponse is expected */
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        parsed = Result.success(EmptyResponse(null) as VerificationModelData)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("$modelName for: ${parsed.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            serverResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logBody.toByteArray(Charsets.UTF_8)
                        )
                        parsed = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("$modelName for: ${e.message}", request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    serverResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    logBody.toByteArray(Charsets.UTF_8)
                )
                parsed = Result.failure(Throwable("Deserialzed error"))
            }
            // Every path that reaches this line emits exactly one Result for the response.
            this.response.onNext(parsed)
        }.let { disposable.add(it) }
    }

    /**
     * Calling this again replaces the request, so a later fetchData uses the new reason.
     */
    fun initRequest(reason: VerificationReason? = null) {
        request = GetVerificationModelRequest(reason)

    }
}
