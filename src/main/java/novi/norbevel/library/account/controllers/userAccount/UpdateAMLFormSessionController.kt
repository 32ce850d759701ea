/*
 * Sends the AML form session update request and turns each reply into a Result<ServerUserModel>
 * that is emitted on the response subject. initRequest must run before fetchData, because
 * fetchData reads the lateinit request. The body is decoded by the DeserializeJson decoder or by
 * Gson, depending on the inherited deserializer's type. A decoded model updates the stored server
 * IP and is sent to the tracker when authenticated, while every decode problem is logged and
 * becomes one generic failure. The subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.UpdateAMLFormSessionRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

internal class UpdateAMLFormSessionController : BaseController() {

    /**
     * Set only by initRequest; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: UpdateAMLFormSessionRequest

    /**
     * A PublishSubject replays nothing, so callers must subscribe before fetchData's reply arrives
     * or they miss the result.
     */
    var response: PublishSubject<Result<ServerUserModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Transport errors go to handleException and return early, so nothing is emitted on
        // response for them; only a completed request reaches the decoding below.
        val singleDisposable = doRequest(request).subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@subscribe
            }
            // Relies on the pair being present whenever no throwable was passed.
            val (json, httpResponse) = pair!!
            // The raw body is only read when a logger is set, for the network logs
            val responseBody = if (NoviLibrary.logger != null)
                // Without a logger, the network log calls below receive the bytes of an empty
                // string.
                String(httpResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Both decoder branches catch their own exceptions into Result.failure, so the checks
            // after this step decide what is logged and emitted.
            var result: Result<ServerUserModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(
                        DeserializeJson.json.decodeFromString<ServerUserModel>(
                            String(json.toByteArray(), Charsets.UTF_8)
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        Result.success(
                            deserializeGson.gson.fromJson(
                                InputStreamReader(json.toStream(), StandardCharsets.UTF_8),
                                ServerUserModel::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                // The original exception message is logged, but subscribers get a fresh Throwable
                // with a fixed message instead of the decoder's exception.
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            ServerUserModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            this.request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : ${ServerUserModel::class.java.name}",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        this.request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val model = result.getOrNull()
                    if (model is ServerUserModel) {
                        // Stored for every decoded model, whether or not the user is
                        // authenticated; only the tracker call below depends on isAuthenticated.
                        NoviAccountStorage.shared.serverIP =
                            model.serverIp

                        if (model.isAuthenticated)
                            // A null baseUrl is reported as the literal "empty".
                            Tracker.sendServerIPForUser(
                                true,
                                model.serverIp.toString(),
                                model.profileId.toString(),
                                this.request.baseUrl ?: "empty"
                            )
                    }

                    // A success can still hold null (Gson, for example, returns null for an empty
                    // body), so null is treated as a decode error in the final branch.
                    if (model != null) {
                        // Success is logged with the real HTTP status code, while the error paths
                        // use the deserialize error code.
                        Utils.logNetwork(
                            "Deserialzed success : ${ServerUserModel::class.java.name}",
                            httpResponse,
                            httpResponse.statusCode,
                            this.request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (ServerUserModel::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as ServerUserModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                ServerUserModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                this.request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${ServerUserModel::class.java.name}}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            this.request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // Same outcome as the failure branch above: a logged error and a generic
                        // failure result.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                // Unlike the other error paths, this log call is not guarded by a
                // NoviLibrary.logger check.
                log(ServerUserModel::class.java.name + " for: " + e.message, this.request.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${ServerUserModel::class.java.name}",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    this.request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Every path that gets past the transport-error check ends here, so each completed
            // request emits exactly one Result, success or failure.
            response.onNext(result)
        }
        disposable.add(singleDisposable)
    }

    /**
     * Replaces any earlier request; the new form name applies to the next fetchData call.
     */
    fun initRequest(formSystemName: String) {
        request = UpdateAMLFormSessionRequest(formSystemName)
    }


}
