/*
 * Sends the last-deposit request, parses the body into an AccountLastDepositResponseModel with
 * whichever deserializer the base controller is set to, logs the outcome and pushes one Result
 * onto response. The request object and the subject live as long as the controller, while
 * deserializer, doRequest, handleException and disposable come from BaseController. A subscriber
 * must be attached to response before fetchData runs, because a PublishSubject replays nothing.
 * Parse failures arrive as a failed Result, while request failures never reach response and go
 * only to handleException.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.AccountLastDepositResponseModel
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.AccountLastDepositRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class AccountLastPaymentController : BaseController() {
    /**
     * Built once and reused by every fetch; its path and baseUrl also feed the log and tracking
     * calls below.
     */
    private val request: AccountLastDepositRequest = AccountLastDepositRequest()
    /**
     * Each outcome, good or bad, travels as a value, and this class never calls onError on the
     * subject, so it keeps delivering across repeated fetches.
     */
    var response: PublishSubject<Result<AccountLastDepositResponseModel>>

    init {
        response = PublishSubject.create()
    }

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a pair of parsed body and raw response or an error,
        // never both; on error nothing is emitted on response, so subscribers only learn of it
        // through handleException.
        val singleDisposable = doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }

            val body = pair.first
            //Work around to try to log as early as possible the original response
            val originJson = if (NoviLibrary.logger != null) {
                // The raw body is decoded as UTF-8 only when a logger is set, because this copy is
                // used solely as the logged body bytes below.
                String(pair.second.body().toByteArray(), Charsets.UTF_8)
            } else ""

            // Kept as var because later branches may swap it for a rewrapped success or a generic
            // failure; the when covers both deserializer types, so one branch always runs.
            var result: Result<AccountLastDepositResponseModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.onDeserialize<AccountLastDepositResponseModel>(body)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    deserializer.deserializeGson.onDeserialize<AccountLastDepositResponseModel>(body)
                }
            }
            try {
                if (result.isSuccess) {
                    val value = result.getOrNull()
                    // The safe cast yields null unless the parsed model is a ServerUserModel; only
                    // then is the server IP saved to shared storage and, for an authenticated
                    // user, reported along with the profile id.
                    val serverUserModel = value as? ServerUserModel
                    serverUserModel?.let {
                        NoviAccountStorage.shared.serverIP = it.serverIp
                        if (it.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                serverIP = it.serverIp.toString(),
                                userId = it.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }

                    if (value == null) {
                        // A success holding null stays a success only when the expected type is
                        // EmptyResponse itself, matched by class name, and is then rewrapped as an
                        // EmptyResponse with a null value; for any other type the null becomes a
                        // deserialization failure.
                        if (AccountLastDepositResponseModel::class.java.name == EmptyResponse::class.java.name) {
                            result =
                                Result.success(EmptyResponse(value = null) as AccountLastDepositResponseModel)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("${AccountLastDepositResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error"))
                            }
                            // Parse problems are logged with the library's deserializeErrorCode in
                            // place of the HTTP status code.
                            Utils.logNetwork(
                                tag = "Deserialzed error at : ${AccountLastDepositResponseModel::class.java.name}}",
                                data = pair.second,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                error = null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = originJson.toByteArray()
                            )
                            // Subscribers get only this generic message; the original cause
                            // survives only in the logs above.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        // A parsed value is logged with the real HTTP status code, though this
                        // success entry also uses the Warning level.
                        Utils.logNetwork(
                            tag = "Deserialzed success : ${AccountLastDepositResponseModel::class.java.name}",
                            data = pair.second,
                            statusCode = pair.second.statusCode,
                            noviRequest = request,
                            error = null,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = originJson.toByteArray()
                        )
                    }
                } else if (result.isFailure) {
                    // A failed parse takes the same logging path as the null case and is likewise
                    // replaced by a generic failure.
                    if (NoviLibrary.logger != null) {
                        log("${AccountLastDepositResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path,
                            Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${AccountLastDepositResponseModel::class.java.name}",
                        data = pair.second,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        error = null,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = originJson.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

            } catch (e: JsonParseException) {
                // A JsonParseException thrown while the parsed result is handled ends like a
                // failed parse: it is logged and replaced by a generic failure.
                log("${AccountLastDepositResponseModel::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork(tag = "Deserialzed error at : ${AccountLastDepositResponseModel::class.java.name}",
                    data = pair.second,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest = request,
                    error = null,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = originJson.toByteArray()
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Exactly one Result is emitted per successful request, so subscribers check isSuccess
            // instead of waiting for onError.
            response.onNext(result)
        }
        // Registers the subscription with the disposable inherited from BaseController.
        disposable.add(singleDisposable)
    }
}
