/*
 * Sends a change-user-limits request, decodes the reply into a ChangeUserLimitsResponseModel and
 * emits it on the response subject. initRequest must run before fetchData, because fetchData reads
 * the request that initRequest sets. fetchData sends the request through doRequest and decodes the
 * body with kotlinx.serialization or Gson, chosen by the deserializer's type. Every outcome is
 * logged through Utils.logNetwork. Only a successful, non-null model is emitted, and the
 * subscription is added to disposable.
 */
package novi.norbevel.library.account.controllers.limits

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitsResponseModel
import novi.norbevel.library.account.request.limits.ChangeUserLimitsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ChangeUserLimitsController: BaseController() {
    /**
     * Set only by initRequest; calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: ChangeUserLimitsRequest
    /**
     * Subscribers get only values emitted after they subscribe, and no error is ever sent here, so
     * a failed call shows up as no emission at all.
     */
    var response: PublishSubject<ChangeUserLimitsResponseModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a value or an error; a transport error goes to handleException
        // and skips all decoding.
        doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            val deserializer = deserializer
            // The local response (the raw reply) shadows the subject field, which is why the
            // emission below uses this.response.
            val (body, response) = pair!!
            val noviRequest: NoviRequest = request
            val modelName = ChangeUserLimitsResponseModel::class.java.name
            // Raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                // When no logger is set, an empty string is kept instead, so the logNetwork calls
                // below receive an empty byte array.
                String(response.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            // Both branches catch any exception into Result.failure, so the block below handles
            // parse errors from either library the same way.
            var result: Result<ChangeUserLimitsResponseModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.run {
                        try {
                            // The whole body is decoded as UTF-8 text first, then parsed with the
                            // serializer looked up from the json instance's serializers module.
                            val text = String(body.toByteArray(), Charsets.UTF_8)
                            val json = DeserializeJson.json
                            Result.success(
                                json.decodeFromString(json.serializersModule.serializer<ChangeUserLimitsResponseModel>(), text)
                            )
                        } catch (ex: Exception) {
                            Result.failure(ex)
                        }
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson: DeserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads from a stream instead of a string; fromJson may return null,
                        // for example on an empty body, which reaches the null branch below rather
                        // than the failure branch.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, ChangeUserLimitsResponseModel::class.java))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
            }
            try {
                // The original exception message only reaches the log; the result is replaced with
                // a generic "Deserialzed error" failure.
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "$modelName for: ${result.exceptionOrNull()?.message}",
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val value = result.getOrNull()
                    val serverUser: Any? = value
                    // Takes effect only when the decoded value is also a ServerUserModel. Its
                    // serverIp is then stored in shared account storage and, if the user is
                    // authenticated, reported through Tracker, with "empty" used when baseUrl is
                    // null.
                    if (serverUser is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = serverUser.serverIp
                        if (serverUser.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                serverUser.serverIp.toString(),
                                serverUser.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (value != null) {
                        // A success is logged with the HTTP status code, where failures use the
                        // deserialize error code; both use LogType.Warning.
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            response,
                            response.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as ChangeUserLimitsResponseModel)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${result.exceptionOrNull()?.message}",
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // A null value with no EmptyResponse substitution is logged as a
                        // deserialize error, the same as a parse failure.
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        // Turning the null into a failure keeps it from being emitted by the
                        // getOrNull step below.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (ex: JsonParseException) {
                // Catches a JsonParseException thrown inside the block above and handles it on the
                // same path as the other deserialize failures.
                log("$modelName for: ${ex.message}", noviRequest.path, ex)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Only a successful result is emitted; failures were already logged, and subscribers
            // get nothing for them.
            result.getOrNull()?.let {
                this.response.onNext(it)
            }
        }.also { disposable.add(it) }
    }

    /**
     * Must be called before fetchData; calling it again replaces the request used by the next
     * fetch.
     */
    fun initRequest(changeUserLimitRequestMode: ChangeUserLimitRequestModel) {
        request =  ChangeUserLimitsRequest(changeUserLimitRequestMode)
    }
}
