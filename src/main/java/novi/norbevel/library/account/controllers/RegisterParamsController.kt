/*
 * Fetches registration parameters for an affiliate and publishes the decoded ServerRegisterModel
 * to subscribers. A caller first calls initRequest, then fetchData, which sends the request
 * through the base controller's doRequest and decodes the body with the configured deserializer.
 * It logs the outcome and records the server IP when the model is a ServerUserModel. Every
 * decoding failure is collapsed into a generic "Deserialzed error" result, and only a non-null
 * model is pushed to response.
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
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.RegisterParamsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class RegisterParamsController : BaseController() {

    /**
     * Set only by initRequest; because it is lateinit, fetchData throws
     * UninitializedPropertyAccessException if initRequest has not run first.
     */
    private lateinit var request: RegisterParamsRequest
    /**
     * As a PublishSubject it replays nothing, so a subscriber attached after a model was emitted
     * misses it. It never receives onError, so failed requests and failed decoding leave it
     * silent.
     */
    var response: PublishSubject<ServerRegisterModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The callback gets either a (body, serverResponse) pair or an error. Transport errors go
        // to handleException and skip all decoding, so pair is dereferenced only when error is
        // null.
        val disposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val deserializer = this.deserializer
            val (body, serverResponse) = pair!!
            // the raw response text is only read when a logger is set
            val responseText = if (NoviLibrary.logger != null) {
                // When no logger is set the text stays empty, so every logBodyData below then
                // carries zero bytes.
                String(serverResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }

            // Declared var so the checks below can replace the decoded outcome with the generic
            // error result. Each branch catches and wraps its own exceptions, so parse errors do
            // not escape the callback here.
            var result: Result<ServerRegisterModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<ServerRegisterModel>(text))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream. For an empty body Gson returns
                        // null, which becomes a success holding null and is handled by the null
                        // branch further down.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, ServerRegisterModel::class.java))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
            }

            try {
                // The parser's message reaches log only when a logger is set. The result is then
                // replaced by a fresh Throwable, so the original exception is not kept.
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "${ServerRegisterModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            this.request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + ServerRegisterModel::class.java.name,
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        this.request,
                        null,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val registerModel: Any? = result.getOrNull()

                    // The server IP is stored in NoviAccountStorage for any ServerUserModel. It is
                    // sent to Tracker only for an authenticated user, and a missing baseUrl is
                    // reported as "empty".
                    if (registerModel is ServerUserModel) {
                        // store the server ip of the user
                        NoviAccountStorage.shared.serverIP = registerModel.serverIp

                        if (registerModel.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                sendToFireBase = true,
                                serverIP = "${registerModel.serverIp}",
                                userId = "${registerModel.profileId}",
                                this.request.baseUrl ?: "empty"
                            )
                        }
                    }
                    //if response is deserializable continue
                    if (registerModel != null) {
                        // A success is logged with the HTTP status code from serverResponse rather
                        // than the deserialize error code, still at Warning level.
                        Utils.logNetwork(
                            "Deserialzed success : ${ServerRegisterModel::class.java.name}",
                            serverResponse,
                            serverResponse.statusCode,
                            this.request,
                            null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else {
                        // an empty response model counts as success
                        if (ServerRegisterModel::class.java.name == EmptyResponse::class.java.name) {
                            // Reached when decoding gave null. Only when the model type's name
                            // equals EmptyResponse's is the null replaced by an
                            // EmptyResponse(null) success.
                            @Suppress("CAST_NEVER_SUCCEEDS")
                            result = Result.success(EmptyResponse(null) as ServerRegisterModel)
                        } else {
                            // Any other null model is logged like a parse failure and replaced
                            // with the generic error, so nothing is emitted.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${ServerRegisterModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    this.request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + ServerRegisterModel::class.java.name + "}",
                                serverResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                this.request,
                                null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = responseText.toByteArray(Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }
            } catch (ex: JsonParseException) {
                // Unlike the other failure paths, this log call does not first check that a logger
                // is set.
                log(
                    "${ServerRegisterModel::class.java.name} for: ${ex.message}",
                    this.request.path,
                    ex
                )
                Utils.logNetwork(
                    "Deserialzed error at : " + ServerRegisterModel::class.java.name,
                    serverResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    this.request,
                    null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // On every failure path result holds a failure, so getOrNull yields null and the
            // request ends without an emission.
            val model = result.getOrNull()
            if (model != null) {
                this.response.onNext(model)
            }
        }

        // Adding the subscription to the controller's disposable container ties its lifetime to
        // the controller's.
        this.disposable.add(disposable)
    }

    /**
     * Must run before fetchData. Calling it again replaces the request, so the next fetchData uses
     * the new values. Either argument may be null and is passed through unchanged.
     */
    fun initRequest(affiliateId: String?, affiliateType: String?) {
        this.request = RegisterParamsRequest(affiliateId, affiliateType)
    }

}
