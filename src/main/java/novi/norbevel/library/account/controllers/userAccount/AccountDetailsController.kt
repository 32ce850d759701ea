/*
 * Fetches account details and publishes each successfully decoded AccountDetailsModel on a
 * PublishSubject. The request is built once, when the controller is constructed, so fetchData
 * needs no setup and every call reuses the same AccountDetailsRequest. fetchData sends it through
 * the inherited doRequest and routes transport errors to handleException. It then decodes the body
 * with kotlinx.serialization or Gson, according to the shared deserializer setting, and logs the
 * outcome through Utils.logNetwork. Only successful decodes reach subscribers: each failure is
 * logged and then dropped, so subscribers get no event for it.
 */
package novi.norbevel.library.account.controllers.userAccount

import android.annotation.SuppressLint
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
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.AccountDetailsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

@SuppressLint("CheckResult")
class AccountDetailsController : BaseController() {
    /**
     * Built at construction and never replaced, so repeated fetches send the same request object.
     */
    private val request: AccountDetailsRequest = AccountDetailsRequest()
    /**
     * Carries plain models rather than Results, so a subscriber cannot tell a failed fetch from
     * one that has not finished yet.
     */
    var response: PublishSubject<AccountDetailsModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback receives either a (body, HTTP response) pair or an error, and on error the
        // pair is not read.
        doRequest(request)
            .subscribe { pair, e ->
                if (e != null) {
                    handleException(e)
                    return@subscribe
                }
                // Shadows the response subject; the final step reaches the subject through
                // this.response.
                var response: Result<AccountDetailsModel>?=null
                val body = pair.first
                val urlresponse = pair.second
                // Filled only when a logger exists; otherwise the logNetwork calls below log an
                // empty byte array as the body.
                var rowData = ""
                if (NoviLibrary.logger != null)
                    rowData = String(
                        urlresponse.body().toByteArray().clone(), StandardCharsets
                            .UTF_8
                    )


                // The decoder follows the shared deserializer type, and each branch turns any
                // decoding exception into Result.failure.
                when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        val sConferm = deserializer.deserializeJson
                        response = try {
                            // Decodes the body as a UTF-8 string with the shared kotlinx Json
                            // instance; the sConferm value above goes unused here.
                            Result.success(DeserializeJson.json.decodeFromString<AccountDetailsModel>(String(body.toByteArray().clone(), StandardCharsets.UTF_8)))
                        } catch (e : Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val sConferm = deserializer.deserializeGson
                        response = try {
                            // Gson reads the body through a UTF-8 reader over its stream.
                            Result.success(sConferm.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets
                                .UTF_8), AccountDetailsModel::class.java))
                        } catch (e : Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    if(response!!.isSuccess) {
                        val successResponse = response.getOrNull()
                        // Runs only if the decoded model is also a ServerUserModel: it stores
                        // serverIp in shared account storage and, for an authenticated user,
                        // reports it to Tracker with the request's baseUrl, or "empty" when that
                        // is null.
                        if(successResponse is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = successResponse.serverIp
                            if(successResponse.isAuthenticated) {
                                Tracker.sendServerIPForUser(true,
                                    successResponse.serverIp.toString(),
                                    successResponse.profileId.toString(),
                                    request.baseUrl ?: "empty")
                            }
                        }
                        // A success with a non-null value is logged with the real HTTP status
                        // code.
                        if (successResponse != null) {
                            Utils.logNetwork(
                                "Deserialzed success : ${AccountDetailsModel::class.java.name}",
                                urlresponse,
                                urlresponse.statusCode,
                                request,
                                null,
                                logReason = LogReason.Network,
                                logType = LogType.Warning,
                                logBodyData = rowData.toByteArray()
                            )
                        } else {
                            // A success holding null survives only when AccountDetailsModel's
                            // class name equals EmptyResponse's; otherwise it is logged and
                            // becomes a failure.
                            if(AccountDetailsModel::class.java.name == EmptyResponse::class.java.name) {
                                response = Result.success(EmptyResponse(null) as AccountDetailsModel)
                            } else {
                                if (NoviLibrary.logger != null) log("${AccountDetailsModel::class.java.name} for: ${response.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                Utils.logNetwork(
                                    "Deserialzed error at : ${AccountDetailsModel::class.java.name}}",
                                    urlresponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    logReason = LogReason.Network,
                                    logType = LogType.Warning,
                                    logBodyData = rowData.toByteArray()
                                )
                                response = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } else {
                        // Logs with the deserialize error code instead of the HTTP status, and the
                        // original exception message reaches only the log call when a logger is
                        // set.
                        if(response.isFailure) {
                            if (NoviLibrary.logger != null) log("${AccountDetailsModel::class.java.name} for: ${response.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            Utils.logNetwork(
                                "Deserialzed error at : ${AccountDetailsModel::class.java.name}",
                                urlresponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                logReason = LogReason.Network,
                                logType = LogType.Warning,
                                logBodyData = rowData.toByteArray()
                            )
                            response = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }catch (jE: JsonParseException) {
                    // Only Gson's JsonParseException is caught here; it is logged even without a
                    // logger check and turned into a failure.
                    log("${AccountDetailsModel::class.java.name} for: ${jE.message}", request.path, jE)
                    Utils.logNetwork(
                        "Deserialzed error at : ${AccountDetailsModel::class.java.name}",
                        urlresponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        logReason = LogReason.Network,
                        logType = LogType.Warning,
                        logBodyData = rowData.toByteArray()
                    )
                    response = Result.failure(Throwable("Deserialzed error"))
                }
                // getOrNull discards failures. For example, a malformed body yields a failure,
                // which is logged with the deserialize error code and then emits nothing, so only
                // a decoded model reaches subscribers.
                response?.getOrNull()?.let { this.response.onNext(it) }
            }
            ?.let {
                // Keeps the subscription in the inherited disposable container.
                disposable.add(
                    it
                )
            }
    }
}
