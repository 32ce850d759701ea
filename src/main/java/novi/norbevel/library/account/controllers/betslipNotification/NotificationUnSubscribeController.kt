/*
 * Sends an unsubscribe request for a list of bet ids and publishes the parsed outcome on a
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * fetchData passes the request to doRequest and decodes the reply body with either kotlinx JSON or
 * Gson, depending on the deserializer's type. It then writes a network log entry and emits a
 * Result on response. Callers should subscribe to response before calling fetchData, since a
 * PublishSubject does not replay earlier items.
 */
package novi.norbevel.library.account.controllers.betslipNotification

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
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.NotificationUnSubscribeRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class NotificationUnSubscribeController: BaseController() {
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException, so fetchData
     * depends on the call order.
     */
    private lateinit var request : NotificationUnSubscribeRequest
    /**
     * Failures are sent as Result.failure values and never through onError, so the subject is not
     * terminated and can carry the results of repeated fetches.
     */
    var response: PublishSubject<Result<NotificationSubscribeResponse>> = PublishSubject.create<Result<NotificationSubscribeResponse>>()

    /**
     * Each call replaces the previous request, so the next fetchData sends only the latest id
     * list.
     */
    fun initRequest(subscribeBetsIds: List<Int>) {
        request = NotificationUnSubscribeRequest(subscribeBetsIds)
    }

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a value pair or an error. Each branch below ends in one onNext,
        // so subscribers see one Result per completed request.
        val singleDisposable = doRequest(request)
                .subscribe { pair, error ->
                    if (error != null) {
                        // Transport errors go to the base handler first and are then forwarded
                        // unchanged, unlike decode errors, which are replaced below.
                        handleException(error)
                        response.onNext(Result.failure(error))
                        return@subscribe
                    }
                    // The pair is assumed present whenever error is null, so the force unwrap only
                    // covers the success path.
                    val (body, res) = pair!!
                    // raw response body is only read when a logger is attached
                    val logString = if (NoviLibrary.logger != null) String(res.body().toByteArray().clone(), Charsets.UTF_8) else ""

                    // Declared as var because the checks below may swap a decoded value for a
                    // generic failure or an EmptyResponse.
                    var result: Result<NotificationSubscribeResponse> = when (deserializer.type) {
                        DeserializeConformer.Type.DeserializeJson -> {
                            deserializer.deserializeJson
                            try {
                                Result.success(DeserializeJson.json.decodeFromString<NotificationSubscribeResponse>(String(body.toByteArray().clone(), Charsets.UTF_8)))
                            } catch (ex: Exception) {
                                Result.failure(ex)
                            }
                        }
                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializeGson = deserializer.deserializeGson
                            try {
                                // Gson reads the body as a UTF-8 stream instead of building an
                                // intermediate String as the JSON branch does.
                                Result.success(deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), NotificationSubscribeResponse::class.java))
                            } catch (ex: Exception) {
                                Result.failure(ex)
                            }
                        }
                    }

                    try {
                        // The original decode exception goes only to the logs. Subscribers receive
                        // a plain Throwable with the fixed message, so they cannot tell the causes
                        // apart.
                        if (result.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log( "${NotificationSubscribeResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", endPoint = request.path, throwable = Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : ${NotificationSubscribeResponse::class.java.name}", res, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, logString.toByteArray(Charsets.UTF_8))
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                        else {
                            val deData = result.getOrNull()

                            // This runs only when the decoded object is also a ServerUserModel. It
                            // stores the server IP and, for authenticated users, reports it with
                            // the profile id, sending "empty" when baseUrl is null.
                            if (deData is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = deData.serverIp
                                if (deData.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        true,
                                        deData.serverIp.toString(),
                                        deData.profileId.toString(),
                                        request.baseUrl ?: "empty")
                                }
                            }

                            if (deData != null) {
                                // A successful decode is logged with the real HTTP status code,
                                // while failures use the deserialize error code.
                                Utils.logNetwork("Deserialzed success : ${NotificationSubscribeResponse::class.java.name}", res, res.statusCode, request, null, LogType.Warning, LogReason.Network, logString.toByteArray(Charsets.UTF_8))
                            }
                            else if (NotificationSubscribeResponse::class.java.name == EmptyResponse::class.java.name) {
                                result = Result.success(EmptyResponse(null) as NotificationSubscribeResponse)
                            }
                            else {
                                // A null success value is handled like a decode failure: it is
                                // logged and then replaced with the generic failure.
                                if (NoviLibrary.logger != null) {
                                    log( "${NotificationSubscribeResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", endPoint = request.path, throwable = Exception("Deserialzed error"))
                                }
                                Utils.logNetwork("Deserialzed error at : ${NotificationSubscribeResponse::class.java.name}}", res, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, logString.toByteArray(Charsets.UTF_8))
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    }
                    catch (e: JsonParseException) {
                        // Unlike the branches above, this log call is made without first checking
                        // for an attached logger.
                        log("${NotificationSubscribeResponse::class.java.name} for: ${e.message}", endPoint = request.path, throwable = e)
                        Utils.logNetwork("Deserialzed error at : ${NotificationSubscribeResponse::class.java.name}", res, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, logString.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                    // This single emission point covers every path except transport errors, which
                    // emit and return earlier.
                    response.onNext(result)
                }
        // Registering the subscription with the controller's disposable container means it is
        // cleared together with the controller's other work.
        disposable.add(singleDisposable)
    }

}
