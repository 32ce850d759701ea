/*
 * Fetches a promotion payload for a page and action, decodes it with the configured deserializer,
 * and pushes the outcome as a Result onto a PublishSubject. initRequest must run before fetchData,
 * because fetchData reads the request field at once. Network errors go straight to the subject as
 * failures. Decoded data first passes through logging and checks before it is emitted.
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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.internal.models.PromotionThunderBite
import novi.norbevel.library.sportsbook.request.ThunderBiteRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ThunderBiteGameController: BaseController() {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException, so fetchData
     * depends on that call order.
     */
    private lateinit var request: ThunderBiteRequest
    /**
     * A PublishSubject delivers only to observers already subscribed, so a caller must subscribe
     * before fetchData or the Result is lost.
     */
    var response: PublishSubject<Result<PromotionThunderBite>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable = doRequest(request).subscribe { it, throwable ->
            if (throwable != null) {
                handleException(throwable)
                response.onNext(Result.failure<PromotionThunderBite>(throwable))
                return@subscribe
            }

            // The non-null assertion relies on a success value being present whenever no throwable
            // was delivered.
            val (body, serverResponse) = it!!
            // The raw response text is only kept when a logger is attached
            val rawResponse = if (NoviLibrary.logger != null) String(serverResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Each branch turns any decoding exception into a failed Result instead of throwing,
            // so the checks below receive a Result in every case.
            val data: Result<PromotionThunderBite> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(DeserializeJson.json.decodeFromString<PromotionThunderBite>(String(body.toByteArray(), Charsets.UTF_8)))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        Result.success(deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), PromotionThunderBite::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                // A decoding failure is emitted as a new generic Throwable, so subscribers never
                // see the original cause; it appears only in the log message.
                if (data.isFailure) {
                    if (NoviLibrary.logger != null)
                        log("${PromotionThunderBite::class.java.name} for: ${data.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    Utils.logNetwork("Deserialzed error at : ${PromotionThunderBite::class.java.name}", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawResponse.toByteArray(Charsets.UTF_8))
                    Result.failure<PromotionThunderBite>(Throwable("Deserialzed error"))
                } else {
                    (data.getOrNull() as? ServerUserModel)?.let { userInfo ->
                        NoviAccountStorage.shared.serverIP = userInfo.serverIp
                        // The server IP is stored for every ServerUserModel, but the tracker is
                        // only called for authenticated users; a null baseUrl is sent as "empty".
                        if (userInfo.isAuthenticated)
                            Tracker.sendServerIPForUser(true, "${userInfo.serverIp}", "${userInfo.profileId}", request.baseUrl ?: "empty")
                    }
                    // A successful Result holding a value is logged and emitted unchanged.
                    if (data.getOrNull() != null) {
                        Utils.logNetwork("Deserialzed success : ${PromotionThunderBite::class.java.name}", serverResponse, serverResponse.statusCode, request, null, LogType.Warning, LogReason.Network, rawResponse.toByteArray(Charsets.UTF_8))
                        data
                    } else if (PromotionThunderBite::class.java.name == EmptyResponse::class.java.name) {
                        // This fallback only applies when the compared class names are equal,
                        // which turns a null success into an EmptyResponse instance.
                        Result.success<PromotionThunderBite>(EmptyResponse(null) as PromotionThunderBite)
                    } else {
                        if (NoviLibrary.logger != null)
                            log("${PromotionThunderBite::class.java.name} for: ${data.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        Utils.logNetwork("Deserialzed error at : ${PromotionThunderBite::class.java.name}}", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawResponse.toByteArray(Charsets.UTF_8))
                        Result.failure<PromotionThunderBite>(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log("${PromotionThunderBite::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${PromotionThunderBite::class.java.name}", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawResponse.toByteArray(Charsets.UTF_8))
                Result.failure<PromotionThunderBite>(Throwable("Deserialzed error"))
            }.also {
                response.onNext(it)
            }
        }
        // Adding the subscription to the inherited container lets the base controller dispose it
        // together with its other subscriptions.
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the stored request, so the next fetchData uses the latest page and
     * actionName.
     */
    fun initRequest(page: String, actionName: String) {
        this.request = ThunderBiteRequest(page, actionName)
    }
}
