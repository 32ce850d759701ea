/*
 * Sends a deposit-limit apply request, decodes the reply into a UserAccountLimitsResponseModel and
 * pushes each decoded result to the public response subject. Callers first call initRequest to
 * build the DepositLimitApplyRequest held in the lateinit field, then fetchData, which runs
 * doRequest and adds the subscription to the inherited disposable container. Transport errors go
 * to handleException. Decoding failures are only logged and emit nothing, so subscribers never
 * receive an error event from this class. The configured deserializer type chooses between
 * kotlinx.serialization and Gson for the body.
 */
package novi.norbevel.library.account.controllers.depositLimits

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.request.DepositLimitApplyRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

public class RequestLimitsApproveController : BaseController() {

    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: DepositLimitApplyRequest
    /**
     * A PublishSubject has no replay, so a subscriber only gets models parsed after it subscribes,
     * and this class only ever calls onNext on it.
     */
    public var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()

    public override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { pair, error ->
                if (error != null) {
                    // Request-level failures end here: no body is parsed and nothing is emitted.
                    handleException(error)
                    return@subscribe
                }
                val deserializer = this.deserializer
                // When error is null the pair is unwrapped with !!. The first element is the raw
                // body and the second is the response, whose status code and body feed the logs.
                val (body, response) = pair!!
                // The response body is copied to a string only when a logger exists; otherwise the
                // logs below get an empty byte array.
                val responseString = NoviLibrary.logger?.let { String(response.body().toByteArray()) } ?: ""
                // Parse the body with whichever deserializer is configured
                var result: Result<UserAccountLimitsResponseModel> =
                    when (deserializer.type){

                        // Decoding exceptions are caught into Result.failure, so the logging
                        // branches below handle them instead of the subscriber.
                        DeserializeConformer.Type.DeserializeJson -> try {
                            val bodyString = String(body.toByteArray())
                            Result.success(DeserializeJson.json.decodeFromString<UserAccountLimitsResponseModel>(bodyString))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                        DeserializeConformer.Type.DeserializeGson -> try {
                            // Gson reads the body as a UTF-8 stream instead of building a string
                            // first.
                            Result.success(deserializer.deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), (UserAccountLimitsResponseModel::class.java)))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                try {
                    if (result.isSuccess) {
                        // If the decoded object is also a ServerUserModel, its server IP goes into
                        // shared account storage. For an authenticated user it is also sent to the
                        // tracker with the request base URL, or the text empty when that URL is
                        // null.
                        val value: Any? = result.getOrNull()
                        if (value is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = value.serverIp
                            if (value.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, "${value.serverIp}", "${value.profileId}", request.baseUrl ?: "empty")
                            }
                        }
                        // A non-null value keeps result as success. This log entry carries the
                        // real HTTP status code, while the failure paths use the deserialize error
                        // code.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${UserAccountLimitsResponseModel::class.java.name}",
                                response,
                                response.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray()
                            )
                        } else if (UserAccountLimitsResponseModel::class.java.name == EmptyResponse::class.java.name) {
                            // A null value becomes a success only when the class names match
                            // EmptyResponse; otherwise the else branch turns it into a failure.
                            result = Result.success(EmptyResponse(null) as UserAccountLimitsResponseModel)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${UserAccountLimitsResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            val logMsgPre = "Deserialzed error at : "
                            Utils.logNetwork(
                                "$logMsgPre${UserAccountLimitsResponseModel::class.java.name}}",
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray()
                            )
                            // Replacing the result with a failure makes asSuccess return null, so
                            // nothing is emitted.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${UserAccountLimitsResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        val logMsgPre = "Deserialzed error at : "
                        Utils.logNetwork(
                            "$logMsgPre${UserAccountLimitsResponseModel::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray()
                        )
                        // The original decoding exception appears only in the log message; the new
                        // failure carries a generic message.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // Unlike the branches above, this path calls log without first checking for a
                    // logger.
                    log("${UserAccountLimitsResponseModel::class.java.name} for: ${e.message}", request.path, e)
                    val logMsgPre = "Deserialzed error at : "
                    Utils.logNetwork(
                        "$logMsgPre${UserAccountLimitsResponseModel::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                    // Local helper that turns any failure into null, so the next line can leave
                    // the callback without emitting.
                    fun Result<UserAccountLimitsResponseModel?>.asSuccess(): UserAccountLimitsResponseModel? = if(isFailure) null else getOrNull()

                    val responseModel = result.asSuccess() ?: return@subscribe
                    // this.response names the subject, because the destructured local called
                    // response shadows it inside the callback.
                    this.response.onNext(responseModel)
            }
        )
    }

    public fun initRequest(data: Pair<Int, LimitTypes?>) {
        // Each call replaces the stored request, so the next fetchData sends the latest limit
        // data.
        request = DepositLimitApplyRequest(data)
    }

}
