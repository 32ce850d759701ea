/*
 * Fetches the level-two coupon menu for a market group, decodes it into a CouponMenuModel and
 * publishes it on the response subject. initRequest must run before fetchData or retryEnded, since
 * both read the lateinit request. A request with a zero content group or root market view is
 * rebuilt and queued for retry while retries remain, and retryEnded publishes a failure once they
 * run out. A decoded body is logged and emitted. A decode failure is logged but never emitted, and
 * transport errors go to handleException.
 */
package novi.norbevel.library.sportsbook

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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel
import novi.norbevel.library.sportsbook.request.CouponLevelTwoRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CouponLevelTwoController() : BaseController(
    httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
) {
    /**
     * Built by initRequest and rebuilt in fetchData. Zero ids here mean the value was missing.
     */
    private lateinit var request: CouponLevelTwoRequest
    
    /**
     * The safe-call chain gives null if any part of the stored configuration is absent. Every
     * caller turns that null into 0.
     */
    private fun getContentGroupId() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    /**
     * Carries decoded models and the retry-limit failure. A PublishSubject does not replay, so
     * only current subscribers receive each emission.
     */
    var response: PublishSubject<Result<CouponMenuModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Missing content group or root market view: rebuild the request and retry later
        if (request.contentGroup == 0 || request.rootMarketViewId == 0) {
            // Once no retries remain, the request goes out as it is, zeros included.
            if (canRetryFetch()) {
                // Only the content group is refreshed from storage. The root market view id and
                // group ids are copied unchanged.
                val contentGroup = getContentGroupId() ?: 0
                request = CouponLevelTwoRequest(
                    contentGroup,
                    request.rootMarketViewId,
                    request.marketViewGroupIds
                )

                this.addRetryJob()
                // Returning here stops a request with a zero id from being sent on this pass.
                return
            }
        }
        disposable.add(
            doRequest(request)
                .subscribe { pair, error ->
                    if (error != null) {
                        // On a transport or HTTP error, nothing is pushed to the response subject.
                        handleException(error)
                        return@subscribe
                    }
                    val conformer = deserializer
                    // The error is null on this path, so the pair is expected to be present.
                    val (body, networkResponse) = pair!!
                    val noviRequest: NoviRequest = request
                    val modelName = CouponMenuModel::class.java.name
                    // Raw body is only kept for the network log when a logger is set
                    val responseBody = if (NoviLibrary.logger != null) {
                        // The raw body is copied only when a logger exists. Otherwise the network
                        // logs below receive empty bytes.
                        String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                    } else {
                        ""
                    }

                    // The conformer's type picks the decoder. Both branches turn any decode
                    // exception into Result.failure, so the block below handles it instead of the
                    // subscriber.
                    var result: Result<CouponMenuModel?> = when (conformer.type) {
                        DeserializeConformer.Type.DeserializeJson -> {
                            conformer.deserializeJson
                            try {
                                val text = String(body.toByteArray(), Charsets.UTF_8)
                                val json = DeserializeJson.json
                                Result.success(json.decodeFromString<CouponMenuModel>(text))
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                        DeserializeConformer.Type.DeserializeGson -> {
                            val deserializeGson = conformer.deserializeGson
                            try {
                                // Gson reads straight from the body stream as UTF-8, while the
                                // kotlinx branch first builds a whole string.
                                val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                                Result.success(deserializeGson.gson.fromJson(reader, CouponMenuModel::class.java))
                            } catch (e: Exception) {
                                Result.failure(e)
                            }
                        }
                    }

                    try {
                        if (result.isSuccess) {
                            val value: Any? = result.getOrNull()
                            if (value is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = value.serverIp
                                if (value.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        true,
                                        value.serverIp.toString(),
                                        value.profileId.toString(),
                                        noviRequest.baseUrl ?: "empty"
                                    )
                                }
                            }
                            // A decoded non-null model is logged at Warning level with the real
                            // HTTP status code.
                            if (value != null) {
                                Utils.logNetwork(
                                    "Deserialzed success : " + modelName,
                                    networkResponse,
                                    networkResponse.statusCode,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseBody.toByteArray(Charsets.UTF_8)
                                )
                            } else if (modelName == EmptyResponse::class.java.name) {
                                result = Result.success(EmptyResponse(null) as CouponMenuModel)
                            } else {
                                // The local log needs a logger, but logNetwork below runs either
                                // way and records the deserialize error code instead of the HTTP
                                // status.
                                if (NoviLibrary.logger != null) {
                                    log(
                                        modelName + " for: " + result.exceptionOrNull()?.message,
                                        noviRequest.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : " + modelName + "}",
                                    networkResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseBody.toByteArray(Charsets.UTF_8)
                                )
                                // The original decode error is replaced by a generic failure, so
                                // the getOrNull check below stops the emission.
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    modelName + " for: " + result.exceptionOrNull()?.message,
                                    noviRequest.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + modelName,
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                noviRequest,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseBody.toByteArray(Charsets.UTF_8)
                            )
                            // A failed decode takes the same path: it is logged with the
                            // deserialize error code and replaced by the generic failure.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } catch (e: JsonParseException) {
                        log(modelName + " for: " + e.message, noviRequest.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : " + modelName,
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }

                    // Only a non-null decoded model reaches subscribers. Failures end the callback
                    // without notifying them.
                    val model = result.getOrNull() ?: return@subscribe
                    response.onNext(Result.success(model))
                }
        )
    }

    /**
     * Null arguments become 0, which sends fetchData down the retry path. For example,
     * initRequest(null, "5") builds a request with rootMarketViewId 0.
     */
    fun initRequest(marketGroupId: Int?, marketViewIds: String?) {
        request = CouponLevelTwoRequest(
            getContentGroupId() ?: 0,
            marketGroupId ?: 0,
            marketViewIds
        )
    }

    /**
     * Tells subscribers that fetching gave up, quoting the ids that were still in use so the
     * missing one can be seen.
     */
    override fun retryEnded() {
        super.retryEnded()
        response.onNext(
            Result.failure(
                Throwable(
                    "Retry Limit reached for " 
                            + "contetGroupId: ${request.contentGroup} " 
                            + "rootMarketViewId : ${request.rootMarketViewId} " 
                            + "marketViewGroupIds : ${request.marketViewGroupIds}"
                )
            )
        )
    }
}
