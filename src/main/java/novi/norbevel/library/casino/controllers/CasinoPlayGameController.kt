/*
 * Requests a casino game launch for a game sysname in demo or real mode, deserializes the reply
 * and publishes the outcome on response. initRequest must run before fetchData, because fetchData
 * reads the lateinit request and would throw if it were unset. fetchData subscribes to doRequest.
 * A transport error is handled and emitted as a failure. A received body instead goes through the
 * configured deserializer and network logging, and a ServerUserModel value also has its server IP
 * stored. Each path that completes ends in one emission on response.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.casino.models.CasinoPlayGame
import novi.norbevel.library.casino.request.CasinoPlayGameRequest
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoPlayGameController(casinoExceptionHandler: CasinoBannedExceptionHandler): BaseController(httpExceptionHandler = casinoExceptionHandler) {
    private lateinit var request: CasinoPlayGameRequest
    /**
     * PublishSubject replays nothing, so a subscriber attached after fetchData has emitted misses
     * that result.
     */
    var response: PublishSubject<Result<CasinoPlayGame?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { pair, error ->
                if (error != null) {
                    // handleException runs before the failure is emitted, so the base controller's
                    // handling sees the error before subscribers do.
                    handleException(error)
                    response.onNext(Result.failure(error))
                    // Returning here keeps the body-handling code below from touching pair on the
                    // error path.
                    return@subscribe
                }
                val body = pair.first
                val networkResponse = pair.second
                // The raw body is read into text only when a logger exists; otherwise every logged
                // byte array below is empty.
                val logResponseData = if (NoviLibrary.logger != null) String(networkResponse.body().toByteArray()) else ""
                // The deserializer type picks Gson or JSON parsing; both give a Result, so the
                // checks below treat them alike.
                val eventsTournamentPay: Result<CasinoPlayGame> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeGson -> {
                        deserializer.deserializeGson.onDeserialize(body)
                    }
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson.onDeserialize(body)
                    }
                }
                var result = eventsTournamentPay
                try {
                    if (result.isSuccess) {
                        // value is null when deserialization succeeded without producing an
                        // object, which sends control to the else branch below.
                        val value: Any? = if (result.isFailure) null else result.getOrNull()

                        if (value is ServerUserModel) {
                            // The server IP is stored for any ServerUserModel, but sent to the
                            // tracker only for an authenticated user; a missing baseUrl is
                            // reported as "empty".
                            NoviAccountStorage.shared.serverIP = value.serverIp
                            if (value.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                        true,
                                        value.serverIp.toString(),
                                        value.profileId.toString(),
                                        request.baseUrl?:"empty"
                                )
                            }
                        }

                        // A non-null value is logged with the real HTTP status code, while the
                        // error branches log the deserialize error code instead.
                        if (value != null) {
                            Utils.logNetwork("Deserialzed success : " + CasinoPlayGame::class.java.name, networkResponse, networkResponse.statusCode, request, null, LogType.Warning,
                                    LogReason.Network, logResponseData.toByteArray()
                            )
                        }else{
                            if (CasinoPlayGame::class.java.name == EmptyResponse::class.java.name) {
                                result = Result.success(EmptyResponse(null) as CasinoPlayGame)
                            }else{
                                if (NoviLibrary.logger != null) log(CasinoPlayGame::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                                Utils.logNetwork("Deserialzed error at : " + CasinoPlayGame::class.java.name+"}", networkResponse,
                                        LoggingGeneralCodes.deserializeErrorCode.code,
                                        request,
                                        null,
                                        LogType.Warning,
                                        LogReason.Network,
                                        logResponseData.toByteArray()
                                )
                                // The parser's own error is replaced by a generic one; since only
                                // getOrNull is emitted at the end, subscribers receive null either
                                // way.
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    }else if (result.isFailure) {
                        // This branch repeats the logging of the null-value case, so both kinds of
                        // deserialization failure look the same in the logs.
                        if (NoviLibrary.logger != null) log(CasinoPlayGame::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                        Utils.logNetwork("Deserialzed error at : " + CasinoPlayGame::class.java.name, networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                logResponseData.toByteArray()
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    log(CasinoPlayGame::class.java.name + " for: " + e.message, request.path, e)
                    Utils.logNetwork("Deserialzed error at : " + CasinoPlayGame::class.java.name, networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logResponseData.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // A failed deserialization is emitted as a success holding null
                response.onNext(Result.success(result.getOrNull()))
            }
        )
    }

    /**
     * Must be called before fetchData; calling it again replaces the request used by later
     * fetches.
     */
    fun initRequest(sysname: String, isDemo: Boolean) {
        request = CasinoPlayGameRequest(sysname, isDemo)
    }

}
