/*
 * Fetches banner data over the network and turns each reply into a Result of BannersResponseModel
 * pushed onto the response subject. fetchData calls the base class, runs doRequest with the shared
 * BannersRequest, and in the subscriber decodes the body with either kotlinx JSON or Gson,
 * depending on deserializer.type. Request errors and decode failures are logged and sent to
 * subscribers as failures, while a decoded model is logged and sent as success. The subscription
 * is added to the inherited disposable container.
 */
package novi.norbevel.library.sportsbook.controllers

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
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.request.BannersRequest
import novi.norbevel.library.sportsbook.response.models.BannersResponseModel
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BannersController : BaseController() {

    /**
     * One request object is reused for every fetch, and its path and baseUrl also label the log
     * entries.
     */
    private val request = BannersRequest()

    /**
     * This is a hot subject, so only subscribers attached before a reply arrives receive its
     * Result and nothing is replayed. Because it is a var, subscribers holding a replaced subject
     * see no later emissions.
     */
    var response: PublishSubject<Result<BannersResponseModel>> = PublishSubject.create()

    /**
     * Each call starts a new request and subscription, and each reply is handled independently by
     * the callback below.
     */
    override fun fetchData() {
        super.fetchData()
        val disposable = doRequest(request)
            .subscribe { pair: Pair<Body, Response>?, error: Throwable? ->
                // On error the value is null, so report the failure before touching the response
                if (error != null) {
                    // The failure reaches subscribers before handleException runs, so they see the
                    // error even if the handler throws.
                    this@BannersController.response.onNext(Result.failure(error))
                    handleException(error)
                    return@subscribe
                }
                // The non-null assertion relies on error being null here. The body is what gets
                // decoded, while the response body is kept only for logging.
                val (body, response) = pair!!
                // The raw text is built only when a logger is set. Otherwise an empty string is
                // passed to the network logs below.
                val responseText =
                    if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""

                // The configured deserializer picks the decoder. Both branches catch any
                // Exception, so malformed JSON becomes a failure Result instead of escaping the
                // subscriber.
                var result: Result<BannersResponseModel?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            val text = String(body.toByteArray(), Charsets.UTF_8)
                            // The body bytes are turned into UTF-8 text first, and
                            // decodeFromString throws when the JSON does not match the model.
                            Result.success(DeserializeJson.json.decodeFromString<BannersResponseModel>(text))
                        } catch (exception: Exception) {
                            Result.failure(exception)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson: DeserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream instead of building a
                            // string. fromJson can return null for empty input, which then falls
                            // into the null-data branch below.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, BannersResponseModel::class.java))
                        } catch (exception: Exception) {
                            Result.failure(exception)
                        }
                    }
                }

                try {
                    // Decode failures are replaced by a generic error, so subscribers never see
                    // the parser's own exception. The detailed message goes only to the logs.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null)
                            log(
                                "${BannersResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )

                        Utils.logNetwork(
                            "Deserialzed error at : ${BannersResponseModel::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request, null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val data = result.getOrNull()

                        // The type check acts only when the decoded model is a ServerUserModel. In
                        // that case the server IP is stored and, for authenticated users, reported
                        // with baseUrl, or "empty" when baseUrl is null, as the endpoint.
                        when (data) {
                            is ServerUserModel -> {
                                NoviAccountStorage.shared.serverIP = data.serverIp

                                if (data.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        sendToFireBase = true,
                                        serverIP = data.serverIp.toString(),
                                        userId = data.profileId.toString(),
                                        endPoint = request.baseUrl ?: "empty"
                                    )
                                }
                            }
                        }
                        // Success is logged with the real HTTP status code, whereas the failure
                        // paths log the deserialize error code instead.
                        if (data != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${BannersResponseModel::class.java.name}",
                                response,
                                response.statusCode,
                                request, null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray(Charsets.UTF_8)
                            )
                        } else if (BannersResponseModel::class.java.name == EmptyResponse::class.java.name) {
                            // An empty response does not count as a deserialize error
                            result = Result.success(EmptyResponse(null) as BannersResponseModel)
                        } else {
                            // This branch covers a successful decode that produced null, for
                            // example an empty body under Gson. It is logged and reported like a
                            // decode failure.
                            if (NoviLibrary.logger != null)
                                log(
                                    "${BannersResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )

                            Utils.logNetwork(
                                "Deserialzed error at : ${BannersResponseModel::class.java.name}}",
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray(Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (exception: JsonParseException) {
                    // Only a JsonParseException thrown by the logging and tracking steps above is
                    // caught here, and it is turned into the same generic failure.
                    log(
                        "${BannersResponseModel::class.java.name} for: ${exception.message}",
                        request.path,
                        exception
                    )

                    Utils.logNetwork(
                        "Deserialzed error at : ${BannersResponseModel::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request, null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A successful result is pushed to subscribers as data. A deserialize failure or null
                // data is pushed to subscribers as a failure.
                val model = result.getOrNull()
                if (model != null) {
                    this@BannersController.response.onNext(Result.success(model))
                } else {
                    // The fallback Throwable covers a success that holds null, so subscribers
                    // always receive a non-null error.
                    this@BannersController.response.onNext(
                        Result.failure(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
                    )
                }
            }
        // Keeping the subscription in the inherited container lets the controller dispose pending
        // requests together with its other subscriptions.
        this.disposable.add(disposable)
    }

}
