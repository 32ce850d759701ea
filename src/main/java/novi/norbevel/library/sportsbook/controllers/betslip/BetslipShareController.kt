/*
 * Sends a request to share a betslip and publishes the share id decoded from the reply.
 * initRequest must run before fetchData, because shareRequest is lateinit. fetchData subscribes to
 * doRequest, and each body and response pair goes to handlePair. handlePair decodes the body with
 * the configured deserializer type, records success or a deserialization error through
 * Utils.logNetwork, and calls onNext on the response subject only when it ends with a non-null
 * value. Failures are logged but never pushed to subscribers, neither as a value nor as onError.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.share.ShareBetslipId
import novi.norbevel.library.sportsbook.request.betslip.BetslipShareBetslipRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class BetslipShareController : BaseController() {
    /**
     * Set only by initRequest; reading it first, in fetchData or handlePair, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareRequest: BetslipShareBetslipRequest

    /**
     * Being a PublishSubject, it delivers only ids emitted after a subscriber attaches, so callers
     * should subscribe before calling fetchData.
     */
    var response = PublishSubject.create<ShareBetslipId>()

    override fun fetchData() {
        val request = doRequest(shareRequest)
            .subscribe { pair ->
                handlePair(pair)
            }
        // The subscription is kept in the inherited disposable container alongside the
        // controller's other subscriptions.
        disposable.add(request)
    }

    private fun handlePair(pair: Pair<Body, Response>) {
        val request: NoviRequest = shareRequest
        val (body, serverResponse) = pair
        // The raw reply text is only built when a logger exists; otherwise the empty string is
        // what later reaches logNetwork as the logged body bytes.
        val responseText =
            if (NoviLibrary.logger != null) String(serverResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

        // The branch follows deserializer.type, and both branches turn any thrown exception into
        // Result.failure, so decoding errors never escape this method.
        var result: Result<ShareBetslipId?> = when (deserializer.type) {
            DeserializeConformer.Type.DeserializeJson -> {
                try {
                    // The body bytes are copied with clone before being turned into a UTF-8 string
                    // for kotlinx Json.
                    val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                    val json: Json = DeserializeJson.json
                    Result.success(json.decodeFromString(json.serializersModule.serializer<ShareBetslipId>(), text))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            DeserializeConformer.Type.DeserializeGson -> {
                val deserializeGson: DeserializeGson = deserializer.deserializeGson
                try {
                    // Gson reads the body as a UTF-8 stream instead of a string.
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializeGson.gson.fromJson(reader, ShareBetslipId::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }

        val typeName = ShareBetslipId::class.java.name
        try {
            // On failure the original exception's message is logged, then replaced by a generic
            // "Deserialzed error" Throwable.
            if (!result.isSuccess) {
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            typeName + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $typeName",
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } else {
                // The decoded value is widened to Any? so it can be tested against types other
                // than ShareBetslipId.
                val value: Any? = result.getOrNull()
                // A server user model also carries the server IP, which is stored and tracked
                if (value is ServerUserModel) {
                    NoviAccountStorage.shared.serverIP = value.serverIp
                    if (value.isAuthenticated) {
                        Tracker.sendServerIPForUser(
                            true,
                            value.serverIp.toString(),
                            value.profileId.toString(),
                            request.baseUrl ?: "empty"
                        )
                    }
                }
                // A non-null value is logged with the HTTP status code as its code, while the
                // failure paths use the deserialize error code.
                if (value != null) {
                    Utils.logNetwork(
                        "Deserialzed success : $typeName",
                        serverResponse,
                        serverResponse.statusCode,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                } else if (typeName == EmptyResponse::class.java.name) {
                    result = Result.success(EmptyResponse(null) as ShareBetslipId)
                } else {
                    // A successful but null decode is handled as a deserialization error;
                    // exceptionOrNull returns null here, so the logged message ends in "null".
                    if (NoviLibrary.logger != null) {
                        log(
                            typeName + " for: " + result.exceptionOrNull()?.message,
                            request.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $typeName}",
                        serverResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            }
        } catch (e: JsonParseException) {
            // Unlike the branches above, this logs without first checking that NoviLibrary.logger
            // is set.
            log(typeName + " for: " + e.message, request.path, e)
            Utils.logNetwork(
                "Deserialzed error at : $typeName",
                serverResponse,
                LoggingGeneralCodes.deserializeErrorCode.code,
                request,
                null,
                LogType.Warning,
                LogReason.Network,
                responseText.toByteArray(Charsets.UTF_8)
            )
            result = Result.failure(Throwable("Deserialzed error"))
        }

        // Any failure, or a null success, returns here without emitting, so the subject stays open
        // and simply receives nothing for this reply.
        val shareBetslipId = result.getOrNull() ?: return
        response.onNext(shareBetslipId)
    }

    /**
     * Replaces the stored request, so each later fetchData sends the most recently given map and
     * bet-builder flag.
     */
    fun initRequest(shareBetslipMap: Map<String, Double>, isBetBuilder: Boolean) {
        shareRequest =
            BetslipShareBetslipRequest(shareBetslipMap, isBetBuilder)
    }
}
