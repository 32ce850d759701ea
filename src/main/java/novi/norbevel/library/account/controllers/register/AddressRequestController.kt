/*
 * Sends the address request, decodes the reply into AddressRegisterModel with the engine chosen by
 * the shared deserializer, and publishes the outcome as a Result. Unlike a subject of plain
 * values, this one also carries failures: parse errors, a null decode and JsonParseException from
 * the handling step all reach subscribers as a failed Result after being logged. A decoded value
 * that is also a ServerUserModel updates the stored server IP and, when authenticated, is reported
 * to Tracker. Transport errors bypass decoding and the subject, going to handleException instead.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.models.AddressRegisterModel
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.register.AddressRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class AddressRequestController : BaseController() {
    /**
     * Created with the controller and reused by each fetchData; it supplies path and baseUrl to
     * the logging and tracking calls.
     */
    private var request = AddressRequest()
    /**
     * Emits once per completed HTTP exchange, success or failure; as a PublishSubject it replays
     * nothing, so observers must subscribe before fetchData.
     */
    var response: PublishSubject<Result<AddressRegisterModel>> = PublishSubject.create()

    override fun fetchData() {
        // Base setup runs first; doRequest, deserializer, disposable and handleException are
        // inherited from BaseController.
        super.fetchData()
        val single = doRequest(request)
        val singleDisposable = single.subscribe { pair: Pair<Body, Response>?, err: Throwable? ->
            if (err == null) {
                val body = pair!!.first
                val httpResponse = pair!!.second
                // Reading the raw body only when a logger exists avoids the copy otherwise;
                // without a logger the logNetwork calls get an empty byte array.
                val rawResponse = if (NoviLibrary.logger != null) String(httpResponse!!.body().toByteArray()) else ""
                // Both arms convert any thrown exception into Result.failure, so nothing from
                // parsing escapes the subscribe callback; the JSON arm decodes a UTF-8 string of
                // the whole body, the Gson arm reads a UTF-8 stream.
                var res = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        val deserializeJson = deserializer.deserializeJson
                        try {
                            Result.success(
                                DeserializeJson.json.decodeFromString<AddressRegisterModel>(body!!.toByteArray().toString(Charsets.UTF_8))
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            InputStreamReader(body!!.toStream(), StandardCharsets.UTF_8).run {
                                Result.success(deserializeGson.gson.fromJson(this, AddressRegisterModel::class.java))
                            }
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    when {
                        res.isSuccess -> {
                            // Widening to Any? allows the runtime check against ServerUserModel;
                            // only a decoded object of that type updates storage and tracking.
                            val firstCondition = (res.getOrNull() as Any?) is ServerUserModel
                            if (firstCondition) {
                                val userModel = res.getOrNull() as ServerUserModel
                                // The shared storage IP is overwritten before the authentication
                                // check, so an unauthenticated ServerUserModel still changes it.
                                NoviAccountStorage.shared.serverIP = userModel.serverIp
                                when (userModel.isAuthenticated) {
                                    true -> {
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

                            // Success with a null value is possible when a parser returns null, so
                            // the value itself decides between the success log and the failure
                            // path.
                            val secondCondition = res.getOrNull() != null
                            if (secondCondition) {
                                // The success entry records the actual HTTP status, while the
                                // failure entries below use deserializeErrorCode.
                                Utils.logNetwork(
                                    tag = "Deserialzed success : ${AddressRegisterModel::class.java.name}",
                                    data = httpResponse!!,
                                    statusCode = httpResponse.statusCode,
                                    noviRequest = request,
                                    error = null,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                                )
                            } else {
                                // Class names are compared as strings: EmptyResponse maps a null
                                // value to an empty placeholder, and any other target type logs
                                // the null and becomes a failure.
                                res = when (AddressRegisterModel::class.java.name) {
                                    EmptyResponse::class.java.name -> {
                                        //Permitted call for base class void Response
                                        Result.success(EmptyResponse(null) as AddressRegisterModel)
                                    }
                                    else -> {
                                        if (NoviLibrary.logger != null) {
                                            log(
                                                AddressRegisterModel::class.java.name + " for: " + res.exceptionOrNull()?.message,
                                                request.path,
                                                Exception("Deserialzed error")
                                            )
                                        }
                                        Utils.logNetwork(
                                            tag = "Deserialzed error at : ${AddressRegisterModel::class.java.name}}",
                                            data = httpResponse!!,
                                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                            noviRequest = request,
                                            error = null,
                                            logType = LogType.Warning,
                                            logReason = LogReason.Network,
                                            logBodyData = rawResponse.toByteArray(Charsets.UTF_8),
                                        )
                                        // A fresh generic Throwable is what subscribers receive,
                                        // so the underlying parser message survives only in the
                                        // logs.
                                        Result.failure(Throwable("Deserialzed error"))
                                    }
                                }
                            }
                        }
                        // Covers exceptions from either parser: logs the message, logs the raw
                        // body with the deserialize error code, and replaces the Result with the
                        // generic failure.
                        res.isFailure -> {
                            if (NoviLibrary.logger != null) {
                                log(
                                    AddressRegisterModel::class.java.name + " for: " + res.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${AddressRegisterModel::class.java.name}",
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
                        AddressRegisterModel::class.java.name + " for: " + e.message,
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${AddressRegisterModel::class.java.name}",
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
                // Emits the Result unconditionally, so a subscriber must check isSuccess; on the
                // failure paths above the payload is the generic Throwable, not the parser's
                // exception.
                response.onNext(res)
            } else {
                // Transport errors go to the base handler and produce no emission on response.
                handleException(err)
            }
        }
        // Adding the subscription to the inherited disposable ties its lifetime to the
        // controller's other subscriptions.
        disposable.add(singleDisposable)
    }

}
