/*
 * Sends a betting time-out request built from an option and a password, decodes the reply into a
 * GeneralApiModel and publishes it to subscribers. Call initRequest before fetchData, because
 * fetchData reads the lateinit request and throws if it was never set. fetchData subscribes to
 * doRequest. A transport error goes to handleException. Otherwise the body is decoded with
 * whichever deserializer is configured, then logged and emitted. Failed decodes are logged, and
 * nothing is emitted for them.
 */
package novi.norbevel.library.account.controllers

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.BettingTimeOutRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BettingTimeOutController: BaseController() {
    /**
     * Set only by initRequest; fetchData and every log call in it read this value.
     */
    private lateinit var request: BettingTimeOutRequest
    /**
     * Only observers subscribed before a reply arrives receive it, since a PublishSubject does not
     * replay past values.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The resulting subscription is added to the base controller's disposable collection at
        // the end of this chain.
        this.doRequest(request=request)
            .subscribe { pair: Pair<Body, Response>?, ex: Throwable? ->
                if(ex != null){
                    // When the request fails, no model is emitted and the body is never decoded.
                    handleException(error = ex)
                } else {
                    val deserializeClient = deserializer
                    val jsonClient = request
                    // With no error the pair is assumed present, and the !! throws if it is null.
                    val (body, result) = pair!!

                    // The raw body text is built only when a logger is configured; otherwise the
                    // logged body is blank.
                    val logRequest = if(NoviLibrary.logger != null) String(result.body().toByteArray(), Charsets.UTF_8) else ""
                    var parsedModel: GeneralApiModel? = null
                    try {
                        // Deserialize the body with whichever client is configured
                        val parsedOptional: Result<GeneralApiModel?> = when (deserializeClient.type) {
                            DeserializeConformer.Type.DeserializeJson -> {
                                deserializeClient.deserializeJson
                                try {
                                    // Reads the whole body into a UTF-8 string and decodes it with
                                    // the shared DeserializeJson.json instance.
                                    Result.success(DeserializeJson.json.decodeFromString<GeneralApiModel>(String(body.toByteArray(), Charsets.UTF_8)))
                                } catch (e: Exception) {
                                    Result.failure(e)
                                }
                            }
                            DeserializeConformer.Type.DeserializeGson -> {
                                val deserializeGson = deserializeClient.deserializeGson
                                try {
                                    // Gson reads straight from the body stream instead of building
                                    // a string first.
                                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                                    Result.success(deserializeGson.gson.fromJson(reader, GeneralApiModel::class.java))
                                } catch (e: Exception) {
                                    Result.failure(e)
                                }
                            }
                        }
                        if (parsedOptional.isFailure) {
                            // The log call runs only when a logger exists, while the network log
                            // on the next line always runs with the deserialize error code.
                            if(NoviLibrary.logger != null) log(GeneralApiModel::class.java.name.plus(" for: ").plus(parsedOptional.exceptionOrNull()?.message), jsonClient.path, Exception("Deserialzed error"))
                            Utils.logNetwork(tag = "Deserialzed error at : ".plus(GeneralApiModel::class.java.name), data = result, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = jsonClient, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = logRequest.toByteArray())
                        } else {
                            val parsed = parsedOptional.getOrNull()
                            when (parsed) {
                                is ServerUserModel -> {
                                    // The server IP is stored for every ServerUserModel reply,
                                    // whether or not the user is authenticated.
                                    NoviAccountStorage.shared.serverIP = parsed.serverIp
                                    // The comparison with true means a null isAuthenticated counts
                                    // as not authenticated, so the tracker is skipped.
                                    if (parsed.isAuthenticated == true) {
                                        // A missing base URL is reported as the text "empty".
                                        Tracker.sendServerIPForUser(sendToFireBase = true, serverIP = parsed.serverIp.toString(), userId = parsed.profileId.toString(), endPoint = jsonClient.baseUrl ?: "empty")
                                    }
                                    Utils.logNetwork(tag = "Deserialzed success : ".plus(GeneralApiModel::class.java.name), data = result, statusCode = result.statusCode, noviRequest = jsonClient, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = logRequest.toByteArray())
                                    parsedModel = parsed
                                }
                                else -> {
                                    // Gson can return null for an empty body, which produces a
                                    // successful but null result.
                                    if (parsed == null) {
                                        // An EmptyResponse is substituted only when the target
                                        // type is itself EmptyResponse; otherwise a null result is
                                        // logged as a deserialize error.
                                        if (GeneralApiModel::class.java.name == EmptyResponse::class.java.name) {
                                            parsedModel = EmptyResponse(null) as GeneralApiModel
                                        } else {
                                            if(NoviLibrary.logger != null) log(GeneralApiModel::class.java.name.plus(" for: ").plus(parsedOptional.exceptionOrNull()?.message), jsonClient.path, Exception("Deserialzed error"))
                                            Utils.logNetwork(tag = "Deserialzed error at : ".plus(GeneralApiModel::class.java.name).plus("}"), data = result, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = jsonClient, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = logRequest.toByteArray())
                                        }
                                    } else {
                                        Utils.logNetwork(tag = "Deserialzed success : ".plus(GeneralApiModel::class.java.name), data = result, statusCode = result.statusCode, noviRequest = jsonClient, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = logRequest.toByteArray())
                                        parsedModel = parsed
                                    }
                                }
                            }
                        }
                    } catch (ex: JsonParseException) {
                        log(GeneralApiModel::class.java.name.plus(" for: ").plus(ex.message), jsonClient.path, ex)
                        Utils.logNetwork(tag = "Deserialzed error at : ".plus(GeneralApiModel::class.java.name), data = result, statusCode = LoggingGeneralCodes.deserializeErrorCode.code, noviRequest = jsonClient, error = null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = logRequest.toByteArray())
                    }
                    // Every error path leaves parsedModel null, so subscribers receive only
                    // successfully decoded models.
                    parsedModel?.let {
                        response.onNext(it)
                    }
                }
            }.also { disposable.add(it) }
    }

    fun initRequest(option: String, password: String){
        // Replaces any earlier request, and the next fetchData call sends this one.
        this.request = BettingTimeOutRequest(option, password)
    }
}
