/*
 * Sends an auto-login request built from a refresh token, device ID, device details and optional
 * location, and publishes a single Result per completed request on a PublishSubject. fetchData
 * takes the login lock, runs the base fetch, and then sends the request. In the callback it
 * releases the session lock and either forwards the error or decodes the body into a
 * UserLoginModel, using kotlinx JSON or Gson depending on deserializer.type. A failed or null
 * decode is logged and replaced by a generic failure. A decoded ServerUserModel updates the stored
 * server IP and, if it is authenticated, is reported to Tracker.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.NeedAutoLogin
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.request.AutoLoginRequest
import novi.norbevel.library.http_exceptions.HttpStatusCode
import novi.norbevel.library.sportsbook.HttpException
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class AutoLoginController(
    refreshToken: String,
    deviceId: String,
    deviceInfos: DeviceInfos,
    locationInfos: LocationInfos?
) : BaseController() {
    /**
     * Built once at construction, so every call to fetchData resends the same refresh token and
     * device data.
     */
    private val request = AutoLoginRequest(refreshToken, deviceId, deviceInfos, locationInfos)
    /**
     * A PublishSubject does not replay values, so a caller must subscribe before calling fetchData
     * or it will miss the Result.
     */
    var response: PublishSubject<Result<UserLoginModel?>> = PublishSubject.create()

    /**
     * The lock is taken before super.fetchData and the request, and it is released only inside the
     * subscribe callback, so it stays held for the whole network round trip.
     */
    override fun fetchData() {
        //Get connectionsession lock
        ConnectionStorage.lockLogin()

        //base fetch
        super.fetchData()

        //do request
        val singleRequest = doRequest(request = request)
        // The session is unlocked first in the callback, so it is released on both the error path
        // and the success path before any decoding or logging happens.
        val singleDisposable: Disposable = singleRequest.subscribe { data, error ->
            ConnectionStorage.unlockSession()
            //If error then transfer to caller to handle it
            if (error != null) {
                // NeedAutoLogin skips handleException and goes straight to the subscriber, leaving
                // recovery to the caller.
                if (error is NeedAutoLogin) {
                    response.onNext(Result.failure(error))
                } else {
                    if (error is HttpException) {
                        // A missing status code becomes 0, which never matches UNAUTHORIZED, so
                        // such errors go through handleException.
                        val status: Int = error.code ?: 0
                        // A 401 is passed on without handleException. For example, code 401 emits
                        // a failure only, while code 500 is handled and then emitted.
                        if (status == HttpStatusCode.UNAUTHORIZED.value) {
                            response.onNext(Result.failure(error))
                        } else {
                            handleException(error)
                            response.onNext(Result.failure(error))
                        }
                    } else {
                        handleException(error)
                        response.onNext(Result.failure(error))
                    }
                }
            } else {
                // When error is null the Single delivered a value, so destructuring into the
                // decoded body and the raw HTTP response is expected to succeed.
                val (body, httpResponse) = data!!
                // The raw response text is only read when a logger is attached
                val responseString = if (NoviLibrary.logger != null) {
                    String(httpResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }

                // Declared as var because the checks below may replace a successful decode with a
                // generic failure.
                var deserializeResult: Result<UserLoginModel?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            val json = String(body.toByteArray(), Charsets.UTF_8)
                            // decodeFromString either returns a non-null model or throws, and any
                            // exception becomes a failed Result instead of escaping the callback.
                            Result.success(DeserializeJson.json.decodeFromString<UserLoginModel>(json))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        try {
                            // Gson reads straight from the body stream. Gson returns null for an
                            // empty document, and that null reaches the model-null branch below
                            // rather than the failure branch.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(
                                deserializer.deserializeGson.gson.fromJson(reader, UserLoginModel::class.java)
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (deserializeResult.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${UserLoginModel::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${UserLoginModel::class.java.name}",
                            httpResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        // The parser's own exception is dropped here, so subscribers receive only
                        // the generic message, and the details survive only in the logs.
                        deserializeResult = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val model = deserializeResult.getOrNull()

                        // Only the ServerUserModel subtype carries server IP data, so other
                        // UserLoginModel instances skip storage and tracking.
                        if (model is ServerUserModel) {
                            // The server IP is stored whether or not the user is authenticated.
                            NoviAccountStorage.shared.serverIP = model.serverIp

                            // Comparing with true treats a null isAuthenticated the same as false,
                            // so nothing is sent to Tracker.
                            if (model.isAuthenticated == true) {
                                // A null baseUrl is reported as the literal "empty".
                                Tracker.sendServerIPForUser(
                                    true,
                                    serverIP = model.serverIp.toString(),
                                    userId = model.profileId.toString(),
                                    endPoint = request.baseUrl ?: "empty"
                                )
                            }
                        }

                        if (model != null) {
                            // A successful decode is also logged, with the real HTTP status code,
                            // while failures use the deserialize error code instead.
                            Utils.logNetwork(
                                "Deserialzed success : ${UserLoginModel::class.java.name}",
                                httpResponse,
                                httpResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (UserLoginModel::class.java.name == EmptyResponse::class.java.name) {
                            deserializeResult = Result.success(EmptyResponse(null) as UserLoginModel)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${UserLoginModel::class.java.name} for: ${deserializeResult.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${UserLoginModel::class.java.name}}",
                                httpResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // A successfully parsed but null model is turned into the same generic
                            // failure as a parse error, so subscribers never receive success(null)
                            // from this branch.
                            deserializeResult = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    // Unlike the branches above, this call to log is not guarded by a logger null
                    // check.
                    log(
                        "${UserLoginModel::class.java.name} for: ${e.message}",
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : ${UserLoginModel::class.java.name}",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    deserializeResult = Result.failure(Throwable("Deserialzed error"))
                }

                // This is the only emission on the success path, so the subscriber gets exactly
                // one Result carrying the final value of deserializeResult.
                response.onNext(deserializeResult)
            }
        }

        // Registering the subscription with the base controller's disposable lets it be disposed
        // together with the controller's other subscriptions, which stops the callback from
        // running.
        disposable.add(singleDisposable)
    }
}
