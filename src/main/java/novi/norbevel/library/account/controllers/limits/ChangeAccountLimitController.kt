/*
 * Sends a change-account-limit request and turns the HTTP reply into a
 * UserAccountLimitsResponseModel pushed to subscribers. initRequest must run first to build the
 * request. fetchData then sends it through the inherited doRequest and decodes the body with
 * either the kotlinx JSON decoder or Gson, depending on the configured deserializer type. It logs
 * each outcome and emits only non-null decoded models on the response subject, while decode
 * failures are logged and never emitted.
 */
package novi.norbevel.library.account.controllers.limits

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import novi.norbevel.library.account.request.limits.ChangeAccountLimitRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Controller whose single request is built by initRequest and consumed by fetchData.
 */
class ChangeAccountLimitController : BaseController() {
    /**
     * Set only by initRequest; calling fetchData before it throws
     * UninitializedPropertyAccessException when the lateinit property is read.
     */
    private lateinit var request: ChangeAccountLimitRequest
    /**
     * PublishSubject replays nothing, so observers must subscribe before fetchData to see the
     * model; it receives only successful results, never errors.
     */
    var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()


        // The callback gets either an error or the (body, response) pair from the request.
        val singleDisposable = doRequest(this.request).subscribe { pair, err ->

            when {
                err != null -> {
                    // Transport errors go to the inherited handler and skip decoding and emission
                    // entirely.
                    handleException(err)
                }
                else -> {
                    val noviRequest: NoviRequest = this.request
                    // With no error the pair is assumed present; a null pair here would throw.
                    val (body: Body, httpResponse: Response) = pair!!
                    // The raw body text is only materialised when a logger is installed; otherwise
                    // the network logs below receive empty bytes.
                    val logBody = if (NoviLibrary.logger != null)
                        String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

                    // Decode the body with whichever deserializer the controller is configured for
                    var result: Result<UserAccountLimitsResponseModel?> = when (this.deserializer.type) {
                        // Decodes from a UTF-8 copy of the body bytes; any exception becomes a
                        // failed Result instead of escaping the callback.
                        DeserializeConformer.Type.DeserializeJson -> {
                            try {
                                val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                                val json = DeserializeJson.json
                                Result.success(json.decodeFromString<UserAccountLimitsResponseModel>(text))
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializeGson: DeserializeGson = this.deserializer.deserializeGson
                            try {
                                // Gson reads the body as a UTF-8 stream; a null return without an
                                // exception still counts as success and is handled in the null
                                // branch below.
                                val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                                Result.success(
                                    deserializeGson.gson.fromJson(reader, UserAccountLimitsResponseModel::class.java)
                                )
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                    }

                    val modelName = UserAccountLimitsResponseModel::class.java.name
                    try {
                        // The failure path is logged twice: once to the library logger, if
                        // present, with the decoder's message, then as a network log tagged with
                        // the deserialize error code.
                        if (!result.isSuccess) {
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
                                    httpResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    logBody.toByteArray(Charsets.UTF_8)
                                )
                                // The decoder's exception is replaced by a generic one after its
                                // message has been logged, so later code never sees the original
                                // cause.
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else {
                            val value: Any? = result.getOrNull()
                            // Responses carrying the server user update the stored server IP
                            if (value is ServerUserModel) {
                                // A decoded ServerUserModel refreshes the shared server IP; only
                                // authenticated users are also reported to the tracker, with
                                // "empty" standing in for a missing base URL.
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
                                // A decoded model is logged with the real HTTP status as its code,
                                // so a 200 reply is recorded as 200, while decode failures use
                                // deserializeErrorCode.
                                Utils.logNetwork(
                                    "Deserialzed success : $modelName",
                                    httpResponse,
                                    httpResponse.statusCode,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    logBody.toByteArray(Charsets.UTF_8)
                                )
                            } else if (modelName == EmptyResponse::class.java.name) {
                                // This branch applies only when modelName equals EmptyResponse's
                                // class name, and then turns a null decode into a success holding
                                // EmptyResponse(null).
                                result = Result.success(EmptyResponse(null) as UserAccountLimitsResponseModel)
                            } else {
                                // A successful but null decode of any other model is treated as a
                                // deserialization failure and logged the same way.
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "$modelName for: ${result.exceptionOrNull()?.message}",
                                        noviRequest.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : $modelName}",
                                    httpResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    logBody.toByteArray(Charsets.UTF_8)
                                )
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } catch (e: JsonParseException) {
                        // A JsonParseException thrown inside the checks above is logged like a
                        // decode failure and ends in the same generic failed Result.
                        log("$modelName for: ${e.message}", noviRequest.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : $modelName",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }

                    // Only a non-null value reaches subscribers; failed or null results end here
                    // silently.
                    val model = result.getOrNull()
                    if (model != null) {
                        response.onNext(model)
                    }
                }
            }
        }
        // The subscription is kept in the inherited disposable so it can be released along with
        // the controller's other work.
        disposable.add(singleDisposable)


    }

    /**
     * Must be called before fetchData; each call replaces the previous request, so a later
     * fetchData sends the latest limit, type and password.
     */
    fun initRequest(singleLimitRequestModel: SingleChangeLimit, limitType: String, password: String) {
        request = ChangeAccountLimitRequest(singleLimitRequestModel, limitType, password)
    }
}
