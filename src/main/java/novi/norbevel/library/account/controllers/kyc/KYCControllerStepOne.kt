/*
 * Sends a first KYC step request and turns the server's reply into a Result<KycSubmitResponse>
 * published on a subject. initRequest stores the four form values, then fetchData sends them
 * through the base controller's doRequest and deserializer. A successful, non-null model is passed
 * on as is. Null models, deserializer failures and Gson parse exceptions are logged and turned
 * into a generic failure. Only replies that arrive without a transport error produce an emission.
 */
package novi.norbevel.library.account.controllers.kyc

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.KycSubmitResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.kyc.KycModelRequestStepOne
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class KYCControllerStepOne : BaseController() {

    /**
     * Set only by initRequest, so calling fetchData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: KycModelRequestStepOne
    /**
     * A PublishSubject keeps no past values, so subscribers must attach before fetchData completes
     * or they miss the result.
     */
    var response: PublishSubject<Result<KycSubmitResponse>> = PublishSubject.create()

    /**
     * Each call adds a new subscription to the inherited disposable and emits at most one Result
     * per reply.
     */
    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { data, err ->
                when {
                    // Transport errors go to the base handler, and nothing is pushed to response
                    // in that case.
                    err != null -> handleException(err)
                    else -> {
                        val jsonStr = when {
                            // The body is decoded only when a logger exists; otherwise the logs
                            // below receive zero bytes as body data.
                            NoviLibrary.logger != null -> String(data.second.body().toByteArray(), Charsets.UTF_8)
                            else -> ""
                        }

                        val result = deserializer.deserialize<KycSubmitResponse>(data, request)
                        try {
                            when {
                                result.isSuccess -> {
                                    // Widening to Any? lets the type check below run on whatever
                                    // the deserializer returned.
                                    val userInfo: Any? = result.getOrNull()
                                    if (userInfo is ServerUserModel) {
                                        // The server IP is stored for every ServerUserModel reply,
                                        // whether or not the user is authenticated.
                                        NoviAccountStorage.shared.serverIP = userInfo.serverIp

                                        if (userInfo.isAuthenticated) {
                                            // A null baseUrl is reported as the literal "empty".
                                            Tracker.sendServerIPForUser(true, "${userInfo.serverIp}", "${userInfo.profileId}", request.baseUrl ?: "empty")
                                        }
                                    }

                                    when {
                                        // A success that holds a non-null model is logged at
                                        // warning level with the real HTTP status and then
                                        // returned unchanged.
                                        result.getOrNull() != null -> {
                                            Utils.logNetwork("Deserialzed success : " + KycSubmitResponse::class.java.name, data.second, data.second.statusCode, request, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = jsonStr.toByteArray(Charsets.UTF_8))
                                            result
                                        }
                                        // An empty body is a valid answer when the expected model is EmptyResponse
                                        KycSubmitResponse::class.java.name == EmptyResponse::class.java.name -> {
                                            Result.success(EmptyResponse(null) as KycSubmitResponse)
                                        }
                                        else -> {
                                            // The detailed log call runs only with a logger. The
                                            // network log on the next line runs in every case and
                                            // uses the deserialize error code instead of the HTTP
                                            // status.
                                            if (NoviLibrary.logger != null) {
                                                log("${KycSubmitResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                            }
                                            Utils.logNetwork("Deserialzed error at : ${KycSubmitResponse::class.java.name}}", data.second, LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = jsonStr.toByteArray(Charsets.UTF_8))
                                            // Callers get a generic message here, not the
                                            // deserializer's own exception.
                                            Result.failure(Throwable("Deserialzed error"))
                                        }
                                    }
                                }
                                // Mirrors the null-model branch: it logs, then replaces the
                                // original exception with a generic failure.
                                result.isFailure -> {
                                    if (NoviLibrary.logger != null) {
                                        log("${KycSubmitResponse::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                    }
                                    Utils.logNetwork("Deserialzed error at : ${KycSubmitResponse::class.java.name}", data.second, LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = jsonStr.toByteArray(Charsets.UTF_8))
                                    Result.failure(Throwable("Deserialzed error"))
                                }
                                else -> result
                            }
                        } catch (e: JsonParseException) {
                            // Handles Gson parse errors thrown inside the branches above, which
                            // would otherwise escape the subscriber.
                            log("${KycSubmitResponse::class.java.name} for: ${e.message}", request.path, e)
                            Utils.logNetwork("Deserialzed error at : ${KycSubmitResponse::class.java.name}", data.second, LoggingGeneralCodes.deserializeErrorCode.code, request, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = jsonStr.toByteArray(Charsets.UTF_8))
                            Result.failure(Throwable("Deserialzed error"))
                        }
                        .also {
                            // Every outcome of the try, catch or when reaches subscribers through
                            // this single emission.
                            response.onNext(it)
                        }
                    }
                }
            },
        )
    }

    /**
     * Must run before fetchData. A later call replaces the stored request for the next fetch.
     */
    fun initRequest(taxId: String, curp: String, nationalityId: String, jobTitle: String) {
        request = KycModelRequestStepOne(taxId, curp, nationalityId, jobTitle)
    }
}
