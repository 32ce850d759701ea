/*
 * Sends the user-limits request through the base controller, decodes the reply body into
 * UserLimitsResponse with whichever JSON engine the shared deserializer selects, and pushes the
 * decoded object to the response subject. Decoding is wrapped in a Result, so a throw, or a decode
 * that yields null, becomes a failure; a failure is logged through both log and Utils.logNetwork
 * but never emitted. When the decoded object is also a ServerUserModel, its server IP is stored in
 * NoviAccountStorage and, for authenticated users, reported through Tracker. Transport errors skip
 * all of this and go to handleException.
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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.request.limits.GetUserLimitsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class GetUserLimitsController : BaseController() {
    /**
     * Built once per controller, so every fetchData call sends the same request object, and its
     * path and baseUrl feed the logs and the tracker call below.
     */
    private val request = GetUserLimitsRequest()
    /**
     * A PublishSubject only hands values to observers subscribed at the moment of onNext, so
     * callers must subscribe before calling fetchData; a reply that arrives earlier is not
     * replayed.
     */
    var response: PublishSubject<UserLimitsResponse> = PublishSubject.create()

    override fun fetchData() {
        // The base implementation runs before the request is issued; doRequest, deserializer,
        // disposable and handleException all come from BaseController.
        super.fetchData()
        val single = doRequest(request)
        // The callback gets either a body/response pair or a Throwable; the non-error branch
        // assumes the pair is present whenever err is null.
        val singleDisposable = single.subscribe { pair: Pair<Body, Response>?, err: Throwable? ->
            if (err == null) {
                val body = pair!!.first
                val httpResponse = pair!!.second
                // The raw body text is read only when a logger is configured; without one it stays
                // blank, so the network log entries below carry no body bytes.
                val rawResponse = if (NoviLibrary.logger != null) String(httpResponse!!.body().toByteArray()) else ""
                // The deserializer type picks kotlinx.serialization, which decodes the whole body
                // from a UTF-8 string, or Gson, which streams the body through a UTF-8 reader; in
                // both arms any exception is caught and kept as Result.failure instead of escaping
                // the subscriber.
                var res = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        val deserializeJson = deserializer.deserializeJson
                        try {
                            Result.success(
                                DeserializeJson.json.decodeFromString<UserLimitsResponse>(body!!.toByteArray().toString(Charsets.UTF_8))
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            InputStreamReader(body!!.toStream(), StandardCharsets.UTF_8).run {
                                Result.success(deserializeGson.gson.fromJson(this, UserLimitsResponse::class.java))
                            }
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    when {
                        res.isSuccess -> {
                            // The cast to Any? lets the type check compile for any target type;
                            // the block below runs only if the decoded object is a
                            // ServerUserModel.
                            val firstCondition = (res.getOrNull() as Any?) is ServerUserModel
                            if (firstCondition) {
                                val userModel = res.getOrNull() as ServerUserModel
                                // The IP is stored for every ServerUserModel, authenticated or
                                // not; only the tracker call depends on isAuthenticated.
                                NoviAccountStorage.shared.serverIP = userModel.serverIp
                                when (userModel.isAuthenticated) {
                                    true -> {
                                        // A null baseUrl is reported as the literal "empty".
                                        Tracker.sendServerIPForUser(
                                            true,
                                            userModel?.serverIp.toString(),
                                            userModel.profileId.toString(),
                                            request.baseUrl ?: "empty"
                                        )
                                    }
                                    else -> {}
                                }
                            }

                            // A successful Result can still hold null, for instance when the
                            // parser returns null for an empty body, so success is split again on
                            // the value itself.
                            val secondCondition = res.getOrNull() != null
                            if (secondCondition) {
                                // Successful decodes are logged with the real HTTP status code,
                                // while every failure path below substitutes deserializeErrorCode.
                                Utils.logNetwork(
                                    tag = "Deserialzed success : ${UserLimitsResponse::class.java.name}",
                                    data = httpResponse!!,
                                    statusCode = httpResponse.statusCode,
                                    noviRequest = request,
                                    error = null,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                                )
                            } else {
                                // The target type is matched by class name: for EmptyResponse a
                                // null value is replaced by an empty placeholder, for any other
                                // type it is logged and turned into a failure.
                                res = when (UserLimitsResponse::class.java.name) {
                                    EmptyResponse::class.java.name -> {
                                        //Permitted call for base class void Response
                                        Result.success(EmptyResponse(null) as UserLimitsResponse)
                                    }
                                    else -> {
                                        if (NoviLibrary.logger != null) {
                                            log(
                                                UserLimitsResponse::class.java.name + " for: " + res.exceptionOrNull()?.message,
                                                request.path,
                                                Exception("Deserialzed error")
                                            )
                                        }
                                        Utils.logNetwork(
                                            tag = "Deserialzed error at : ${UserLimitsResponse::class.java.name}}",
                                            data = httpResponse!!,
                                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                            noviRequest = request,
                                            error = null,
                                            logType = LogType.Warning,
                                            logReason = LogReason.Network,
                                            logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                                        )
                                        // The original decoding exception is replaced by a generic
                                        // one, so only the log entries keep its message.
                                        Result.failure(Throwable("Deserialzed error"))
                                    }
                                }
                            }
                        }
                        // Reached when either parser threw; the exception message goes to log, the
                        // raw body goes to logNetwork, and the Result is reset to a generic
                        // failure.
                        res.isFailure -> {
                            if (NoviLibrary.logger != null) {
                                log(
                                    UserLimitsResponse::class.java.name + " for: " + res.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${UserLimitsResponse::class.java.name}",
                                data = httpResponse!!,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                error = null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                            )
                            res = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    log(
                        UserLimitsResponse::class.java.name + " for: " + e.message,
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${UserLimitsResponse::class.java.name}",
                        data = httpResponse!!,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        error = null,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                    )
                    res = Result.failure(Throwable("Deserialzed error"))
                }
                // Only a non-null successful value is emitted, so subscribers receive nothing at
                // all after a failed decode or a network error.
                res.getOrNull()?.let { response.onNext(it) }
            } else {
                // Network or transport errors go straight to the base handler; nothing is logged
                // here and the response subject is not touched.
                handleException(err)
            }
        }
        // Registering the subscription with the shared disposable lets it be disposed together
        // with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }
}
