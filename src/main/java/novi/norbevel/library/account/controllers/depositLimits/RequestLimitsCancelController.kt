/*
 * Sends a request to cancel an account limit and publishes the parsed limits model to subscribers
 * of a subject. initRequest must run before fetchData, because fetchData sends the stored request.
 * The reply is deserialized and logged through Utils.logNetwork, and only a non-null successful
 * result reaches the subject. Transport errors go to handleException. Deserialization failures are
 * logged and then dropped, so subscribers get no event for them.
 */
package novi.norbevel.library.account.controllers.depositLimits

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.request.limits.AccountLimitCancelRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Holds one pending request, built by initRequest, and one output subject that fetchData feeds.
 */
class RequestLimitsCancelController : BaseController() {

    /**
     * If fetchData runs before initRequest, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AccountLimitCancelRequest

    /**
     * A PublishSubject does not replay values, so a subscriber must attach before fetchData to see
     * the result. Failed calls never emit here and never send an error.
     */
    var response = PublishSubject.create<UserAccountLimitsResponseModel>()
    /**
     * The whole reply pipeline runs inside the subscription callback. Its disposable is kept in
     * the base class's composite so it can be disposed with the controller.
     */
    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { pair, error ->
                when {
                    // Network or request errors are handed to the base handler and the callback
                    // stops, so nothing is emitted.
                    error != null -> {
                        handleException(error)
                        return@subscribe
                    }
                    else -> {
                        // The code expects pair to be non-null whenever error is null. Inside this
                        // block the local response is the network response, which shadows the
                        // subject field.
                        val (body, response) = pair!!
                        // The body text is read only when a logger is set. Otherwise the log calls
                        // below get an empty byte array.
                        val rawText = if (NoviLibrary.logger != null) {
                            response.body().toByteArray().toString(Charsets.UTF_8)
                        } else ""
                        // Produces a Result that later steps may replace. Its final value decides
                        // whether anything is emitted.
                        var deserialized = deserializer.deserialize<UserAccountLimitsResponseModel>(Pair(body, response), request)
                        try {
                            // In the failure case, the error is logged with the deserialize error
                            // code, and the result becomes a fresh failure that carries no
                            // original cause.
                            if (deserialized.isFailure) {
                                if (NoviLibrary.logger != null)
                                    log(
                                        "${UserAccountLimitsResponseModel::class.java.name} for: ${deserialized.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                deserialized = Utils.logNetwork(
                                    "Deserialzed error at : ${UserAccountLimitsResponseModel::class.java.name}",
                                    data = response,
                                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest = request,
                                    error = null,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = rawText.toByteArray()
                                ).let {
                                    Result.failure(Throwable("Deserialzed error"))
                                }
                            } else deserialized.getOrNull().let {
                                // Generic check: if the model is a ServerUserModel, its server IP
                                // is stored globally, and for an authenticated user it is also
                                // sent to the tracker.
                                if (it is ServerUserModel) {
                                    NoviAccountStorage.shared.serverIP = it.serverIp
                                    if (it.isAuthenticated) {
                                        Tracker.sendServerIPForUser(
                                            true,
                                            "${it.serverIp}",
                                            "${it.profileId}",
                                            request.baseUrl ?: "empty"
                                        )
                                    }
                                }
                                // A non-null model is logged with the reply's own status code and
                                // kept unchanged for emission.
                                if (it != null) {
                                    deserialized =
                                        Utils.logNetwork(
                                            "Deserialzed success : ${UserAccountLimitsResponseModel::class.java.name}",
                                            data = response,
                                            statusCode = response.statusCode,
                                            noviRequest = request,
                                            error = null,
                                            logType = LogType.Warning,
                                            logReason = LogReason.Network,
                                            logBodyData = rawText.toByteArray()
                                        ).let {
                                            deserialized
                                        }
                                } else {
                                    // A null model becomes a successful EmptyResponse only when
                                    // the model's class name equals EmptyResponse's class name.
                                    // Otherwise it is turned into a failure.
                                    Result.takeIf { UserAccountLimitsResponseModel::class.java.name == EmptyResponse::class.java.name }
                                        ?.let {
                                            deserialized = Result.success(EmptyResponse(null) as UserAccountLimitsResponseModel)
                                        } ?: run {
                                        if (NoviLibrary.logger != null)
                                            log(
                                                "${UserAccountLimitsResponseModel::class.java.name} for: ${deserialized.exceptionOrNull()?.message}",
                                                request.path,
                                                Exception("Deserialzed error")
                                            )
                                        // For example, when a body deserializes to success(null)
                                        // and the class names differ, the result becomes a failure
                                        // and the subject emits nothing.
                                        deserialized = Utils.logNetwork(
                                            "Deserialzed error at : ${UserAccountLimitsResponseModel::class.java.name}}",
                                            data = response,
                                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                            noviRequest = request,
                                            error = null,
                                            logType = LogType.Warning,
                                            logReason = LogReason.Network,
                                            logBodyData = rawText.toByteArray()
                                        ).let {
                                            Result.failure(Throwable("Deserialzed error"))
                                        }
                                        // This value only ends the run block and is discarded.
                                        null
                                    }
                                }
                            }
                        } catch (e: JsonParseException) {
                            // Unlike the other branches, this log call is not guarded by the
                            // logger check.
                            log(
                                "${UserAccountLimitsResponseModel::class.java.name} for: ${e.message}",
                                request.path,
                                e
                            )
                            deserialized = Utils.logNetwork(
                                "Deserialzed error at : ${UserAccountLimitsResponseModel::class.java.name}",
                                data = response,
                                statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest = request,
                                error = null,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = rawText.toByteArray()
                            ).let {
                                Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                        // The when expression yields this Result. getOrNull then unwraps it, so
                        // any failure becomes null and is skipped.
                        deserialized
                    }
                }.let { deserialized ->
                    deserialized.getOrNull()
                }?.let {
                    // This refers to the subject field, not the network response, because it sits
                    // outside the else block.
                    response.onNext(it)
                }
            })
    }

    /**
     * Each call replaces the stored request, so the most recent call before fetchData decides what
     * is sent.
     */
    fun initRequest(data: Pair<Int, LimitTypes?>) {
        request = AccountLimitCancelRequest(data)
    }
}
