/*
 * Sends a request to change a reality check interval and decodes the reply into
 * CasinoRealityCheckIntervalResponse, using kotlinx.serialization or Gson depending on the
 * inherited deserializer type. It logs each outcome and pushes a decoded model to subscribers of
 * response. initRequest must run before fetchData, because request is lateinit and fetchData reads
 * it. Request errors and decoding failures both go to handleException instead of the subject, so
 * subscribers only ever receive non-null models.
 */
package novi.norbevel.library.account.controllers.userAccount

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
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.ChangeMTRealityCheckRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Keeps one request at a time, so each fetchData sends whatever the latest initRequest built.
 */
class ChangeMTRealityCheckController : BaseController()
{

    // variables
    private lateinit var request: ChangeMTRealityCheckRequest


    // responses
    var response: PublishSubject<CasinoRealityCheckIntervalResponse> =
        PublishSubject.create<CasinoRealityCheckIntervalResponse>()

    // request setup
    fun initRequest(newInterval: String)
    {
        // Calling initRequest again replaces the earlier request for any later fetchData call.
        this.request = ChangeMTRealityCheckRequest(newInterval)
    }

    override fun fetchData()
    {
        super.fetchData()

        // Adding the subscription to disposable ties its lifetime to that container. The callback
        // gets either a throwable or a pair, and a throwable ends handling before the pair is
        // touched.
        disposable.add(this.doRequest(request).subscribe { pair, throwable ->

            throwable?.let {
                handleException(it)
                return@subscribe
            }

            // With no throwable the pair is taken as present. Its first part is the body that gets
            // decoded, and its second is the response used for status codes and logging.
            val body = pair!!.first
            val response = pair.second

            // the raw response is only kept for logging when a logger is set
            var jsonError = ""
            if (NoviLibrary.logger != null) {
                // Without a logger, jsonError stays empty, so every logNetwork call below receives
                // an empty byte array instead of the raw body.
                jsonError = String(response.body().toByteArray())
            }

            // This is a var because the checks below may replace a success with a failure, or
            // supply an EmptyResponse.
            var data: Result<CasinoRealityCheckIntervalResponse?> = when (deserializer.type) {
                // Reads the whole body into a string. Any exception from decoding is wrapped as a
                // failure rather than thrown out of the callback.
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(
                        DeserializeJson.json.decodeFromString<CasinoRealityCheckIntervalResponse>(
                            String(body.toByteArray())
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
                // Streams the body as UTF-8 into Gson. Gson returns null for an empty body, which
                // gives a success holding null and is handled by the null branches below.
                DeserializeConformer.Type.DeserializeGson -> try {
                    val reader =
                        InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(
                        deserializer.deserializeGson.gson.fromJson<CasinoRealityCheckIntervalResponse>(
                            reader,
                            CasinoRealityCheckIntervalResponse::class.java
                        )
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }

            try {
                if (data.isSuccess) {
                    val respObj: Any? = data.getOrNull()
                    // Only when the decoded object is also a ServerUserModel is its server IP
                    // stored. For authenticated users the IP is also sent to Tracker, with "empty"
                    // in place of a null baseUrl.
                    if (respObj is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = respObj.serverIp
                        if (respObj.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                respObj.serverIp.toString(),
                                respObj.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (respObj != null) {
                        // A non-null model is logged with the real HTTP status code, unlike the
                        // error paths, which use deserializeErrorCode.
                        Utils.logNetwork(
                            "Deserialzed success : ${CasinoRealityCheckIntervalResponse::class.java.name}",
                            response,
                            response.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            jsonError.toByteArray()
                        )
                    } else if (CasinoRealityCheckIntervalResponse::class.java.name == EmptyResponse::class.java.name) {
                        // an empty body is only valid when the expected model is EmptyResponse
                        data = Result.success(EmptyResponse(null) as CasinoRealityCheckIntervalResponse)
                    } else {

                        //log network error
                        if (NoviLibrary.logger != null) {
                            log(
                                "${CasinoRealityCheckIntervalResponse::class.java.name} for: ${null}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${CasinoRealityCheckIntervalResponse::class.java.name}${"}"}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            jsonError.toByteArray()
                        )
                        // A null model that is not an EmptyResponse becomes a failure, so it
                        // reaches handleException below instead of being emitted.
                        data = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (data.isFailure) {

                    //log network error
                    if (NoviLibrary.logger != null) {
                        // The original decoding message goes only into this log. The Result is
                        // then replaced with a generic "Deserialzed error" throwable.
                        log(
                            "${CasinoRealityCheckIntervalResponse::class.java.name} for: ${data.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    // This logs under deserializeErrorCode rather than the HTTP status, so
                    // decoding failures are told apart from server errors in the network log.
                    Utils.logNetwork(
                        "Deserialzed error at : ${CasinoRealityCheckIntervalResponse::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        jsonError.toByteArray()
                    )
                    data = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {

                //log network error
                log(
                    "${CasinoRealityCheckIntervalResponse::class.java.name} for: ${e.message}",
                    request.path,
                    e
                )
                // A JsonParseException thrown while handling the result is logged and turned into
                // the same generic failure as the branches above.
                Utils.logNetwork(
                    "Deserialzed error at : ${CasinoRealityCheckIntervalResponse::class.java.name}",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    jsonError.toByteArray()
                )
                data = Result.failure(Throwable("Deserialzed error"))
            }

            // Emits only when a non-null model survives; every failure path is passed to
            // handleException, as network errors are, instead of the subject.
            val intervalResponse: CasinoRealityCheckIntervalResponse? = data.getOrNull()

            if (intervalResponse == null) {
                // The fallback throwable covers a success that still holds null, so
                // handleException always gets a non-null error.
                handleException(data.exceptionOrNull() ?: Throwable("Deserialzed error"))
                return@subscribe
            }

            // PublishSubject hands this value only to observers already subscribed, so a
            // subscriber added after this call does not receive it.
            this.response.onNext(intervalResponse)

        })
    }


}
