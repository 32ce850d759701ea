/*
 * Sends the user's GDPR choices for profile and cookies to the server and publishes the parsed
 * reply. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * fetchData sends the request with doRequest and parses the reply body into
 * UserGDPRSettingsPostModel, using either kotlinx JSON or Gson depending on deserializer.type. It
 * logs success or failure through Utils.logNetwork and emits the model on response only when
 * parsing yields a non-null value. Transport errors go to handleException and are never emitted.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.request.GdprSetSettingsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SetGDPRSettingsController : BaseController() {

    /**
     * Set only by initRequest; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var request: GdprSetSettingsRequest
    /**
     * Subscribers only see models emitted after they subscribe, and failed requests or parses emit
     * nothing here.
     */
    var response: PublishSubject<UserGDPRSettingsPostModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single: Single<Pair<Body, Response>> = doRequest(request)
        // The Single callback gets exactly one of data or error as non-null, which is what the
        // data!! below relies on.
        val singleDisposable = single.subscribe { data, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }

            val deserializer = this@SetGDPRSettingsController.deserializer
            val (body, httpResponse) = data!!
            // request is read when the reply arrives, not when it was sent, so calling initRequest
            // again in between changes which request is logged.
            val noviRequest: NoviRequest = request
            val modelName = UserGDPRSettingsPostModel::class.java.name
            // Raw response text is only kept when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                String(httpResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }

            // Each branch catches every Exception and wraps it in a Result, so a malformed body
            // never escapes the callback and is handled as a failure below.
            var deseriliazedData: Result<UserGDPRSettingsPostModel?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        // Decodes the whole body as UTF-8 text in one pass.
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<UserGDPRSettingsPostModel>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads from a stream and returns null for an empty body rather than
                        // throwing, so that case reaches the null branch below, not the failure
                        // branch.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, UserGDPRSettingsPostModel::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (deseriliazedData.isSuccess) {
                    val value = deseriliazedData.getOrNull()
                    val serverUser = value as Any?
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
                        // On success the real HTTP status code is logged, for example 200.
                        Utils.logNetwork(
                            "Deserialzed success : $modelName",
                            httpResponse,
                            httpResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (modelName == EmptyResponse::class.java.name) {
                        // An empty body is acceptable when the expected model is EmptyResponse
                        deseriliazedData = Result.success(EmptyResponse(null) as UserGDPRSettingsPostModel)
                    } else {
                        // A successful parse that produced null counts as a deserialize error: it
                        // is logged with the deserialize error code instead of the HTTP status.
                        if (NoviLibrary.logger != null) {
                            log(
                                "$modelName for: ${deseriliazedData.exceptionOrNull()?.message}",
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
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        // The original exception is dropped and replaced with a generic failure,
                        // so the model below is null and nothing is emitted.
                        deseriliazedData = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // The parser threw in the when above; its message goes into the log before the
                    // result is replaced.
                    if (NoviLibrary.logger != null) {
                        log(
                            "$modelName for: ${deseriliazedData.exceptionOrNull()?.message}",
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
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    deseriliazedData = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log("$modelName for: ${e.message}", noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    httpResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                deseriliazedData = Result.failure(Throwable("Deserialzed error"))
            }

            // Only a non-null model reaches subscribers, so every failure path ends silently here
            // after logging.
            val model = deseriliazedData.getOrNull()
            if (model != null) {
                response.onNext(model)
            }
        }

        // Each fetchData call adds its own subscription, so repeated calls run in parallel and
        // each one may emit on response.
        disposable.add(singleDisposable)
    }

    /**
     * Replaces any earlier request; for example initRequest(true, false) sends profile consent
     * without cookie consent on the next fetchData.
     */
    fun initRequest(profile: Boolean, cookies: Boolean) {
        request = GdprSetSettingsRequest(profile, cookies)
    }

}
