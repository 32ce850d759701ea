/*
 * Fetches live market displays over the network and publishes each parsed result to subscribers
 * through an RxJava subject. A fetch runs the request, decodes the body with whichever
 * deserializer the base controller has set, logs the outcome, and emits the decoded object on
 * response. Network errors go to the subject as onError, after which the subject is replaced.
 * Parse failures are logged and emit nothing. The subscription is kept in the base controller's
 * disposables so it can be cleaned up.
 */
package novi.norbevel.library.sportsbook.controllers.markets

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
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.request.markets.LiveMarketDisplaysRequest
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The domain is passed on to the request built once below, so every fetch on one controller reuses
 * the same request.
 */
class LiveMarketDisplaysController(domain: String) : BaseController() {

    private val request = LiveMarketDisplaysRequest(domain)
    /**
     * A subscriber stays attached to the subject it subscribed to, so after the replacement made
     * on an error it has to subscribe again to the new subject to get later results.
     */
    var response = PublishSubject.create<MarketDisplaysResponse>()

    /**
     * Each call sends the request once and pushes at most one parsed response, or one error, to
     * response.
     */
    override fun fetchData() {
        super.fetchData()

        // The result is a pair of the response body (first) and the network response (second).
        val single = doRequest(request)
        val singleDisposable: Disposable = single.subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                // A PublishSubject that has received onError emits nothing further, so a fresh
                // subject takes its place for later fetches on this controller.
                response.onError(error)
                response = PublishSubject.create<MarketDisplaysResponse>()
                return@subscribe
            }

            val noviRequest = this.request
            val responseBody = pair.first
            val networkResponse = pair.second

            // The raw body text is only built when a logger is set, because it is used only by the
            // log calls below.
            val rawData = if (NoviLibrary.logger != null) networkResponse.body().toByteArray().toString(Charsets.UTF_8) else ""

            // Both branches are wrapped in runCatching, so a parse exception becomes a failed
            // Result instead of escaping the subscribe callback.
            var data = when (this.deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    @Suppress("EXPERIMENTAL_API_USAGE") runCatching {
                        DeserializeJson.json.decodeFromString<MarketDisplaysResponse>(responseBody.toByteArray().toString(Charsets.UTF_8))
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = this.deserializer.deserializeGson
                    runCatching {
                        deserializeGson.gson.fromJson(
                            InputStreamReader(
                                responseBody.toStream(),
                                StandardCharsets.UTF_8
                            ),
                            MarketDisplaysResponse::class.java
                        )
                    }
                }
            }

            // A JsonParseException thrown while handling the result is logged the same way as the
            // other parse failures and turned into the same failure result.
            try {
                if (data.isSuccess){
                    val deserializedData = if (data.isFailure) null else data.getOrNull()
                    // If the decoded object is a ServerUserModel, its server IP is stored in
                    // shared account storage. For an authenticated user that IP is also reported
                    // to Tracker, with "empty" sent when baseUrl is null.
                    if (deserializedData is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = deserializedData.serverIp
                        if (deserializedData.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                deserializedData.serverIp.toString(),
                                deserializedData.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (deserializedData != null) {
                        // A successful decode is still logged, using the real HTTP status code and
                        // the raw body.
                        Utils.logNetwork("Deserialzed success : ${MarketDisplaysResponse::class.java.name}", networkResponse, networkResponse.statusCode, noviRequest, null, LogType.Warning, LogReason.Network, rawData.toByteArray(Charsets.UTF_8))
                    } else if (MarketDisplaysResponse::class.java.name == EmptyResponse::class.java.name) {
                        // When nothing was decoded but the target class has the same name as
                        // EmptyResponse, an empty response counts as success.
                        data = Result.success(EmptyResponse(null) as MarketDisplaysResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log("${MarketDisplaysResponse::class.java.name} for: ${data.exceptionOrNull()?.message}", noviRequest.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : ${MarketDisplaysResponse::class.java.name}}", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning, LogReason.Network, rawData.toByteArray(Charsets.UTF_8))
                        // The result is replaced with a generic failure so that the emit step
                        // below sends nothing.
                        data = Result.failure(Throwable("Deserialzed error"))
                    }
                }else if (data.isFailure){
                    if (NoviLibrary.logger != null) {
                        log("${MarketDisplaysResponse::class.java.name} for: ${data.exceptionOrNull()?.message}", noviRequest.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${MarketDisplaysResponse::class.java.name}", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning, LogReason.Network, rawData.toByteArray(Charsets.UTF_8))
                    data = Result.failure(Throwable("Deserialzed error"))
                }
            }catch (e: JsonParseException){
                log("${MarketDisplaysResponse::class.java.name} for: ${e.message}", noviRequest.path, e)
                Utils.logNetwork("Deserialzed error at : ${MarketDisplaysResponse::class.java.name}", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning, LogReason.Network, rawData.toByteArray(Charsets.UTF_8))
                data = Result.failure(Throwable("Deserialzed error"))
            }

            (data.getOrNull() as MarketDisplaysResponse?)?.let {
                // Only a non-null successful result reaches subscribers. Parse failures send no
                // onNext and no onError.
                response.onNext(it)
            }
        }

        // Adding the subscription to the base controller's disposables lets it be disposed along
        // with the controller's other subscriptions.
        singleDisposable.let { disposable.add(it) }
    }

}
