/*
 * Fetches a coupon menu for the stored sports content group and a given market view group, and
 * publishes each outcome as a Result on a PublishSubject. initRequest must run before fetchData,
 * because fetchData reads the lateinit request. When the sport or market view group is not valid,
 * fetchData rebuilds the request from the stored configuration and schedules a retry through the
 * base controller, and retryEnded publishes a failure once retries run out. A completed HTTP call
 * is decoded with kotlinx serialization or Gson, as the deserializer's type selects, then logged,
 * and its value or failure is pushed to subscribers.
 */
package novi.norbevel.library.sportsbook.controllers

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
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel
import novi.norbevel.library.sportsbook.request.CouponRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CouponController :
    BaseController(
        httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
    ) {

    /**
     * A PublishSubject replays nothing, so subscribers must subscribe before fetchData to see its
     * result; assigning a new subject leaves existing subscribers on the old one.
     */
    var response: PublishSubject<Result<CouponMenuModel>>
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException; the retry path
     * in fetchData also replaces it.
     */
    private lateinit var request: CouponRequest


    init {
        this.response = PublishSubject.create()
    }

    override fun fetchData() {
        super.fetchData()
        // Without a valid sport or market view group, rebuild the request and retry later
        if ((request.sport == 0 || request.marketViewGroupId <= 0) && this.canRetryFetch()) {
            // A missing configuration at any level of the chain yields 0, which keeps the retry
            // condition true on the next call; for example, a null configuration gives sport 0
            // again.
            val sportsContentGroupId = getContentGroupId() ?: 0
            // Only the sport is refreshed; marketViewGroupId is carried over unchanged, so a value
            // of 0 or less fails the check on every attempt until retries stop.
            this.request =
                CouponRequest(
                    sport = sportsContentGroupId,
                    marketViewGroupId = request.marketViewGroupId
                )
            // The retry path returns without emitting; subscribers hear nothing until a later
            // fetch emits its result or retryEnded emits a failure.
            this.addRetryJob()
            return
        }

        val single = doRequest(request)

        // Keeping the subscription in disposable lets the pending call be disposed together with
        // the controller's other subscriptions.
        disposable.add(
            single.subscribe { t: Pair<Body, Response>?, error: Throwable? ->
                if (error != null) {
                    handleException(error)
                } else {
                    val deserializer = this.deserializer
                    val noviRequest = this.request
                    // When error is null the pair is expected to be present; the !! throws inside
                    // this callback if it is not.
                    val body = t!!.first
                    val response = t.second
                    // The raw text is built only when a logger is set; otherwise every network log
                    // below receives empty body bytes.
                    val responseText =
                        if (NoviLibrary.logger != null) String(response.body().toByteArray().clone(), Charsets.UTF_8) else ""

                    // Both branches catch every Exception from decoding and wrap it in a failure,
                    // so the chosen branch changes only the parser, never whether the callback
                    // emits.
                    var parsedResult: Result<CouponMenuModel> =
                        when (deserializer.type) {
                            DeserializeConformer.Type.DeserializeJson -> {
                                deserializer.deserializeJson
                                try {
                                    // The body bytes are copied and decoded as UTF-8 text before
                                    // kotlinx serialization parses them.
                                    val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                                    val json = DeserializeJson.json
                                    Result.success(json.decodeFromString<CouponMenuModel>(text))
                                } catch (e: Exception) {
                                    Result.failure(e)
                                }
                            }
                            DeserializeConformer.Type.DeserializeGson -> {
                                val deserializeGson = deserializer.deserializeGson
                                try {
                                    // Gson reads the body as a UTF-8 stream instead of building a
                                    // string first.
                                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                                    Result.success(deserializeGson.gson.fromJson(reader, CouponMenuModel::class.java))
                                } catch (e: Exception) {
                                    Result.failure(e)
                                }
                            }
                        }

                    // Decoding errors were already caught above; this catch covers the logging and
                    // post-processing steps.
                    try {
                        if (!parsedResult.isSuccess) {
                            if (parsedResult.isFailure) {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${CouponMenuModel::class.java.name} for: ${parsedResult.exceptionOrNull()?.message}",
                                        noviRequest.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${CouponMenuModel::class.java.name}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                                // The decoder's own message is replaced by a generic one, so
                                // subscribers see only "Deserialzed error" while the detail goes
                                // to the logs.
                                parsedResult = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else {
                            // Widened to Any? so the value can be tested against other model
                            // types.
                            val value: Any? = parsedResult.getOrNull()
                            if (value is ServerUserModel) {
                                // For a ServerUserModel the server IP is stored in shared account
                                // storage on every such response, and only authenticated users are
                                // reported to Tracker, with "empty" standing in for a missing base
                                // URL.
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
                            if (value != null) {
                                // Successful decodes are logged as well, carrying the HTTP status
                                // code rather than the deserialize error code.
                                Utils.logNetwork(
                                    "Deserialzed success : ${CouponMenuModel::class.java.name}",
                                    response,
                                    response.statusCode,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                            } else if (CouponMenuModel::class.java.name == EmptyResponse::class.java.name) {
                                parsedResult = Result.success(EmptyResponse(null) as CouponMenuModel)
                            } else {
                                // Reached when decoding succeeded but gave null, as Gson does for
                                // an empty body; it ends in the same generic failure as a parse
                                // error.
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${CouponMenuModel::class.java.name} for: ${parsedResult.exceptionOrNull()?.message}",
                                        noviRequest.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${CouponMenuModel::class.java.name}}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )
                                parsedResult = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } catch (e: JsonParseException) {
                        // Unlike the other error paths, this log call does not check for a
                        // configured logger first.
                        log("${CouponMenuModel::class.java.name} for: ${e.message}", noviRequest.path, e)
                        Utils.logNetwork(
                            "Deserialzed error at : ${CouponMenuModel::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        parsedResult = Result.failure(Throwable("Deserialzed error"))
                    }

                    // Emit Event based on result
                    val result: CouponMenuModel? = parsedResult.getOrNull()

                    // Failures are emitted here too, so subscribers learn when the fetch failed.
                    if (result == null) {
                        // The fallback Throwable applies only if a success held null; any other
                        // failure keeps its own exception.
                        this.response.onNext(
                            Result.failure(parsedResult.exceptionOrNull() ?: Throwable("Deserialzed error"))
                        )
                    } else {
                        this.response.onNext(Result.success(result))
                    }
                }
            }
        )
    }

    /**
     * The sport is read from stored configuration at call time, so calling this before
     * configuration loads gives sport 0 and sends fetchData down the retry path.
     */
    fun initRequest(marketGroupId: Int) {
        request = CouponRequest(getContentGroupId() ?: 0, marketGroupId)
    }

    /**
     * Called once retries are used up; it emits a failure to subscribers, naming the
     * sport and market view group that never became valid.
     */
    override fun retryEnded() {
        // The message reports the request as last rebuilt, so the sport shown is the most recent
        // value read from configuration.
        super.retryEnded()
        this.response.onNext(
            Result.failure(
                Throwable(
                    "Retry Limit reached for sport: ${request.sport} marketViewGroupId : ${request.marketViewGroupId} "
                )
            )
        )
    }

    private fun getContentGroupId(): Int? {

        // Returns null when the configuration, its content or its content groups are absent;
        // callers turn that into sport 0.
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }
}
