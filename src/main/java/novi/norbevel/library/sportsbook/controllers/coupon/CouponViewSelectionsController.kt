/*
 * Fetches coupon market view selections over HTTP and pushes each decoded
 * CouponViewSelectionsModel to subscribers of response. initRequest has to run before fetchData,
 * because fetchData reads the lateinit request and would throw if it was never set. fetchData
 * decodes the body with the JSON or Gson path that deserializer.type picks, logs success or
 * failure through Utils.logNetwork, and emits only non-null models, so failures are logged but not
 * emitted. The subscription joins the inherited disposable set, and stopSignalRObservation
 * detaches any socket subscriber from the cacheSB hub before clearing its own references.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CouponViewSelectionsModel
import novi.norbevel.library.sportsbook.request.CouponMarketViewsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CouponViewSelectionsController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    private lateinit var request: CouponMarketViewsRequest
    private var signalRSubScribe: SocketSubscriber? = null
    /**
     * A PublishSubject has no replay, so a subscriber only sees models emitted after it
     * subscribes. Errors are never pushed here, which keeps the subject open for later fetches.
     */
    var response: PublishSubject<CouponViewSelectionsModel> = PublishSubject.create()

    /**
     * contentGroupId is read once, when this call runs. If the configuration, content or
     * contentGroups is still null, the request is built with group id 0.
     */
    fun initRequest(marketViewGroupId: Int, ids: String) {
        request =
            CouponMarketViewsRequest(contentGroupId ?: 0, marketViewGroupId, ids)
    }

    /**
     * Computed again on every read from the current SportBookStorage configuration and never
     * cached, so a request built before the configuration loads keeps 0.
     */
    private val contentGroupId: Int?
    get() = SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a result pair or an error. On error, handleException takes
        // over, the callback returns early, and nothing reaches response.
        val couponMarketViewsDisposable: Disposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
                return@subscribe
            }
            val noviRequest: NoviRequest = request
            // Destructures the pair into the raw body used for decoding and the response object
            // used for logging and the status code.
            val (body, fuelResponse) = pair!!
            // The response body is turned into a UTF-8 string only when a logger is set, which
            // avoids the copy otherwise. This string is what every logNetwork call below attaches.
            val responseBody = if (NoviLibrary.logger != null) {
                String(fuelResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }
            // Each branch wraps any Exception in Result.failure, so a decode error does not escape
            // the when and is handled as data in the try below.
            var result: Result<CouponViewSelectionsModel?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    val json = DeserializeJson.json
                    Result.success(
                        json.decodeFromString<CouponViewSelectionsModel>(
                            String(body.toByteArray().clone(), Charsets.UTF_8)
                        )
                    )
                } catch (ex: Exception) {
                    Result.failure(ex)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // The Gson path reads the body as a UTF-8 stream, while the JSON path
                        // first turns the whole body into a string.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CouponViewSelectionsModel::class.java))
                    } catch (ex: Exception) {
                        Result.failure(ex)
                    }
                }
            }
            try {
                // A successful decode can still carry a null value, so the null check below
                // decides between logging success and treating it as an error.
                if (result.isSuccess) {
                    val value: Any? = result.getOrNull()
                    // Remember the server IP of the session and report it for signed-in users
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
                    // A non-null model is logged at Warning level with the real HTTP status code,
                    // and result stays the success that gets emitted.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : " + CouponViewSelectionsModel::class.java.name,
                            fuelResponse,
                            fuelResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (CouponViewSelectionsModel::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as CouponViewSelectionsModel)
                    } else {
                        // A null decoded value is logged as a deserialize error with
                        // deserializeErrorCode in place of the HTTP status and becomes a failure,
                        // so nothing is emitted.
                        if (NoviLibrary.logger != null) {
                            log(
                                CouponViewSelectionsModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + CouponViewSelectionsModel::class.java.name + "}",
                            fuelResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // A decode exception is logged the same way. Its message goes into the log
                    // text, but the Result is replaced by a generic failure.
                    if (NoviLibrary.logger != null) {
                        log(
                            CouponViewSelectionsModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                            noviRequest.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : " + CouponViewSelectionsModel::class.java.name,
                        fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (parseException: JsonParseException) {
                // Unlike the other error paths, this log call runs without checking whether
                // NoviLibrary.logger is set.
                log(
                    CouponViewSelectionsModel::class.java.name + " for: " + parseException.message,
                    noviRequest.path,
                    parseException
                )
                Utils.logNetwork(
                    "Deserialzed error at : " + CouponViewSelectionsModel::class.java.name,
                    fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Any failure or null value ends the callback here, so response gets onNext only for a
            // decoded model and never gets onError.
            val model = result.getOrNull() ?: return@subscribe
            response.onNext(model)
        }
        // Registering with the base controller's disposable lets the base class cancel the
        // in-flight request together with its other subscriptions.
        disposable.add(couponMarketViewsDisposable)
    }

    override fun stopSignalRObservation() {
        // The subscriber must leave the cacheSB hub before the base cleanup runs. Setting it to
        // null afterward makes a repeated call skip leaveSubscriber.
        signalRSubScribe?.let { subscriber ->
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(subscriber)
        }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }
}
