/*
 * Fetches a shared betslip by its id and publishes the decoded result to subscribers of response.
 * A caller first calls initRequest with the id and then fetchData. fetchData sends the stored
 * request, decodes the body with either the kotlinx JSON decoder or Gson, depending on the
 * deserializer type, and logs the outcome through Utils.logNetwork. Decode failures become a
 * failure result and are logged, and only a successfully decoded value is emitted, so on failure
 * subscribers receive nothing. The subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader

import kotlin.text.Charsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.share.GetShareBetslip
import novi.norbevel.library.sportsbook.request.betslip.GetSharedBetslipRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetslipGetSharedController : BaseController() {
    /**
     * Set only by initRequest; calling fetchData before it throws
     * UninitializedPropertyAccessException when doRequest reads this property.
     */
    private lateinit var shareRequest: GetSharedBetslipRequest
    /**
     * A PublishSubject delivers only items emitted after subscription, so subscribe before calling
     * fetchData; this code never emits an error or completion here.
     */
    var response: PublishSubject<GetShareBetslip> = PublishSubject.create<GetShareBetslip>()

    fun initRequest(betslipId: Long) {
        // Equivalent to GetSharedBetslipRequest(betslipId); each call replaces the previous
        // request, and later fetches use the newest one.
        this.shareRequest = betslipId.run(::GetSharedBetslipRequest)
    }

    override fun fetchData() {
        // The pair is destructured so that body feeds decoding and response feeds the network
        // logs; the raw text built below is produced only when a logger is configured.
        doRequest(shareRequest).subscribe { (body, response) ->
            val rawResponse = if (NoviLibrary.logger != null) String(
                response.body().toByteArray(),
                Charsets.UTF_8
            ) else ""
            // Declared var because the branches below may replace it with a generic failure; each
            // decoder catches any Exception, so a bad body becomes a Result instead of breaking
            // the subscriber.
            var parseResult: Result<GetShareBetslip> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        // The kotlinx path reads the whole body into a UTF-8 string before
                        // decoding.
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<GetShareBetslip>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // The Gson path decodes straight from a UTF-8 stream reader without
                        // building an intermediate string.
                        val reader = InputStreamReader(body.toStream(), Charsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, GetShareBetslip::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            // A Gson JsonParseException raised inside this block is caught below and turned into
            // the same logged failure.
            try {
                if (parseResult.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(
                            "${GetShareBetslip::class.java.name} for: ${parseResult.exceptionOrNull()?.message}",
                            shareRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    // This log runs whether or not a logger is set, and it reports the deserialize
                    // error code instead of the HTTP status.
                    Utils.logNetwork(
                        "Deserialzed error at : ${GetShareBetslip::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        shareRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawResponse.toByteArray(Charsets.UTF_8)
                    )
                    // Replacing the result drops the original exception, so its message survives
                    // only in the log written above.
                    parseResult = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val parsed: Any? = parseResult.getOrNull()
                    // A user model carries the server the session is bound to
                    if (parsed is ServerUserModel) {
                        // The server IP is stored in shared account storage before tracking; only
                        // authenticated users are reported, with "empty" sent when baseUrl is
                        // null.
                        NoviAccountStorage.shared.serverIP = parsed.serverIp
                        if (parsed.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                parsed.serverIp.toString(),
                                parsed.profileId.toString(),
                                shareRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (parsed != null) {
                        // A successful decode is logged with the real HTTP status code, unlike the
                        // error paths.
                        Utils.logNetwork(
                            "Deserialzed success : ${GetShareBetslip::class.java.name}",
                            response,
                            response.statusCode,
                            shareRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawResponse.toByteArray(Charsets.UTF_8)
                        )
                    } else if (GetShareBetslip::class.java.name == EmptyResponse::class.java.name) {
                        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                        parseResult = Result.success(EmptyResponse(null) as GetShareBetslip)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${GetShareBetslip::class.java.name} for: ${parseResult.exceptionOrNull()?.message}",
                                shareRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${GetShareBetslip::class.java.name}}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            shareRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawResponse.toByteArray(Charsets.UTF_8)
                        )
                        // A decode that succeeded but produced null is handled like a decode
                        // failure.
                        parseResult = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("${GetShareBetslip::class.java.name} for: ${e.message}", shareRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : ${GetShareBetslip::class.java.name}",
                    response,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    shareRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawResponse.toByteArray(Charsets.UTF_8)
                )
                // Same outcome as the other error paths: a generic failure whose message is the
                // fixed error text.
                parseResult = Result.failure(Throwable("Deserialzed error"))
            }
            val data = parseResult.getOrNull()
            // A null value means failure; return@subscribe leaves only this lambda, so nothing is
            // emitted.
            data ?: return@subscribe
            // The qualified this is needed because the destructured name response shadows the
            // subject property inside this lambda.
            this@BetslipGetSharedController.response.onNext(data)
        }.run(disposable::add)
    }
}
