/*
 * Sends the toggle-keep-selections bet slip request and publishes its decoded outcome to
 * subscribers. fetchData runs the inherited doRequest and decodes the body with the base
 * controller's deserializer, which is set to JSON here. It then logs a network success or a
 * deserialization failure and emits a Result on the response subject. Every failure, whether from
 * transport or decoding, reaches subscribers as a Result.failure instead of an Rx error.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleKeepSelectionsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipToggleKeepSelectionController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) : BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    betslipHttpExceptionHandler
) {

    /**
     * A single request object is reused on every fetchData call, and its path and baseUrl also
     * feed the log entries.
     */
    private val request = BetSlipToggleKeepSelectionsRequest()
    /**
     * A PublishSubject does not replay, so a subscriber must attach before fetchData runs or it
     * misses the emitted Result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        doRequest(request).subscribe { pair, error ->
            if (error != null) {
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // The body is what gets decoded, while responseData supplies the status code and raw
            // bytes for the network logs.
            val (body, responseData) = pair!!
            var bodyString =""
            // The raw body text is copied only when a logger exists. Otherwise bodyString stays
            // empty, so the logs below carry empty body data.
            if(NoviLibrary.logger != null)
                bodyString = String(responseData.body().toByteArray(), Charsets.UTF_8)
            // Decode the body with the configured deserializer
            var dataResult: Result<BetSlipResponse> = when (deserializer.type) {
                // Each branch catches its decoding exception and wraps it in a failure, so the
                // checks below always receive a Result.
                DeserializeConformer.Type.DeserializeJson -> try {
                    Result.success(DeserializeJson.json.decodeFromString(BetSlipResponse.serializer(), String(body.toByteArray(), Charsets.UTF_8)))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                DeserializeConformer.Type.DeserializeGson -> try {
                    Result.success(deserializer.deserializeGson.gson.fromJson(InputStreamReader(body.toStream(), StandardCharsets.UTF_8), BetSlipResponse::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            try {
                // A failed decode is logged and then replaced with a generic failure, so
                // subscribers never see the parser's own exception.
                if (!dataResult.isSuccess) {
                    if (NoviLibrary.logger != null)
                        log("${BetSlipResponse::class.java.name} for: ${dataResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}", responseData, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyString.toByteArray())
                    dataResult = Result.failure(Throwable("Deserialzed error"))
                } else {
                    val data: Any? = dataResult.getOrNull()
                    // data is typed Any?, so this branch runs only when the decoded object is also
                    // a ServerUserModel. It stores the server IP and, for authenticated users,
                    // reports it.
                    if (data is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = data.serverIp
                        if (data.isAuthenticated) {
                            Tracker.sendServerIPForUser(true, data.serverIp.toString(), data.profileId.toString(), request.baseUrl ?: "empty")
                        }
                    }
                    if (data != null) {
                        Utils.logNetwork("Deserialzed success : ${BetSlipResponse::class.java.name}", responseData, responseData.statusCode, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyString.toByteArray())
                    } else {
                        // A null decoded value becomes an EmptyResponse success only when the two
                        // class names match. Otherwise it is logged and failed like any other
                        // decode error.
                        if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            dataResult = Result.success(EmptyResponse(null) as BetSlipResponse)
                        } else {
                            if (NoviLibrary.logger != null)
                                log("${BetSlipResponse::class.java.name} for: ${dataResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}}", responseData, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyString.toByteArray())
                            dataResult = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                }
            } catch (e: JsonParseException) {
                log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)
                Utils.logNetwork("Deserialzed error at : ${BetSlipResponse::class.java.name}", responseData, LoggingGeneralCodes.deserializeErrorCode.code, request, null, logType = LogType.Warning, logReason = LogReason.Network, logBodyData = bodyString.toByteArray())
                dataResult = Result.failure(Throwable("Deserialzed error"))
            }

            // Exactly one Result is emitted for each response or error callback.
            response.onNext(dataResult)

        }
            .also {
                // Registering the subscription lets the base controller dispose of it together
                // with its other work.
                disposable.add(it)
            }

    }
}
