/*
 * Fetches a user's bets with a request that the subclass supplies, parses the body into
 * OpenBetsModel and reports the outcome on two subjects. fetchData runs the request and decodes
 * with kotlinx serialization or Gson, depending on the deserializer's type. It logs the outcome
 * and, on success, hands the model to handle. handle subscribes to SignalR updates and feeds
 * UserBetsBaseControllerRequest.shared for this conformer. The hot response subject receives fetch
 * failures and socket pushes, while singleResponse gives a one-shot subject for the next result,
 * so it should be read before fetchData runs.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Subclasses supply only the request; the conformer selects which shared
 * UserBetsBaseControllerRequest helper receives bets, socket subscriptions and cashed-out ids.
 */
abstract class UserBetsBaseController(private val conformer: BetsUpdateConformer) : BaseController() {

    /**
     * This is a hot subject, so subscribers see only events emitted after they subscribe; the
     * setter is private, so only resetObserver replaces it.
     */
    var response = PublishSubject.create<Result<Pair<OpenBetsModel, String>>>()
        private set
    /**
     * Holds the most recently handed-out one-shot subject and stays set after it fires; a
     * SingleSubject keeps only its first value, so later results sent to it are dropped until
     * singleResponse is read again.
     */
    private var singleResponseInt: SingleSubject<Result<Pair<OpenBetsModel, String>>>? = null

    /**
     * Each read creates a fresh subject and replaces the stored one, so only the last reader
     * receives the next result and earlier readers are left waiting.
     */
    val singleResponse: SingleSubject<Result<Pair<OpenBetsModel, String>>>
        get() {
            singleResponseInt = SingleSubject.create()
            return singleResponseInt!!
        }

    /**
     * Called at the start of each fetchData; the returned request's path appears in log entries.
     */
    abstract fun getRequest(): NoviRequest

    override fun fetchData() {
        val request = getRequest()
        disposable.add(
            doRequest(request).subscribe({ (body, httpResponse) ->
                val responseBody = body
                // The body is turned into text only when a logger is set; otherwise an empty
                // string is attached to the network log entries.
                val bodyInfo = if (NoviLibrary.logger != null) {
                    String(httpResponse.body().toByteArray(), Charsets.UTF_8)
                } else {
                    ""
                }

                // Each branch catches its own parse errors and turns them into a failed Result, so
                // the steps below decide how to report them instead of the exception escaping the
                // subscriber.
                var result: Result<Any> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson.run {
                            try {
                                // The kotlinx path reads the whole body into a string first, while
                                // the Gson path below streams it through a UTF-8 reader.
                                val json = DeserializeJson.json.decodeFromString<OpenBetsModel>(
                                    String(
                                        responseBody.toByteArray()
                                    )
                                )
                                Result.success(json)
                            } catch (ex: Exception) {
                                Result.failure(ex)
                            }
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        deserializer.deserializeGson.run {
                            try {
                                val json = gson.fromJson(
                                    InputStreamReader(
                                        responseBody.toStream(),
                                        StandardCharsets.UTF_8
                                    ), OpenBetsModel::class.java
                                )
                                Result.success(json)
                            } catch (ex: Exception) {
                                Result.failure<Any>(ex)
                            }
                        }
                    }
                }
                try {
                    when {
                        result.isSuccess -> {
                            result.getOrNull()?.let {
                                if (it is ServerUserModel) {
                                    NoviAccountStorage.shared.serverIP = it.serverIp
                                    if (it.isAuthenticated) {
                                        Tracker.sendServerIPForUser(
                                            true,
                                            "${it.serverIp}",
                                            "${it.profileId}",
                                            request.baseUrl ?: "empty"
                                        )
                                    }
                                }
                                // A parsed model is logged as a Warning with the real HTTP status
                                // code, whereas the failure paths log deserializeErrorCode
                                // instead.
                                Utils.logNetwork(
                                    "Deserialzed success : ${OpenBetsModel::class.java.name}",
                                    httpResponse,
                                    httpResponse.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    bodyInfo.toByteArray()
                                )
                            } ?: run {
                                // An empty body is accepted only when the expected model is EmptyResponse
                                if (OpenBetsModel::class.java.name == EmptyResponse::class.java.name) {
                                    result = Result.success(EmptyResponse(null))
                                } else {
                                    logDeserializeError(
                                        "Deserialzed error at : ${OpenBetsModel::class.java.name}}",
                                        result.exceptionOrNull(),
                                        httpResponse,
                                        request,
                                        bodyInfo
                                    )
                                    result = Result.failure(Throwable("Deserialzed error"))
                                }
                            }
                        }
                        result.isFailure -> {
                            logDeserializeError(
                                "Deserialzed error at : ${OpenBetsModel::class.java.name}",
                                result.exceptionOrNull(),
                                httpResponse,
                                request,
                                bodyInfo
                            )
                            // The parser's own exception is only logged; subscribers receive a
                            // generic "Deserialzed error" throwable instead.
                            result =
                                Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (error: JsonParseException) {
                    // Reached only if a JsonParseException escapes the logging steps above, since
                    // errors thrown by gson.fromJson were already caught into a Result.
                    log(
                        "${OpenBetsModel::class.java.name} for: ${error.message}",
                        request.path,
                        error
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : ${OpenBetsModel::class.java.name}",
                        httpResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        bodyInfo.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                (result.getOrNull() as OpenBetsModel?)?.let {
                    // On the success path the model goes to handle, and nothing is emitted on
                    // response at this point.
                    handle(it, "fetch_data")
                } ?: run {
                    // On the failure path, the hot subject and any pending one-shot subject both
                    // receive the same error.
                    val error = result.exceptionOrNull() ?: Throwable("Deserialzed error")
                    response.onNext(Result.failure(error))
                    singleResponseInt?.onSuccess(Result.failure(error))
                }

            }, {
                // Transport errors from doRequest are forwarded unchanged, without the generic
                // wrapping used for parse failures.
                response.onNext(Result.failure(it))
                singleResponseInt?.onSuccess(Result.failure(it))
            })
        )
    }

    /**
     * Shared by the null-model and failed-parse paths: the detailed log call runs only when a
     * logger is set, but the network entry is always written, with deserializeErrorCode in place
     * of the HTTP status.
     */
    private fun logDeserializeError(
        errorText: String,
        cause: Throwable?,
        httpResponse: Response,
        request: NoviRequest,
        bodyInfo: String
    ) {
        if (NoviLibrary.logger != null) {
            log(
                "${OpenBetsModel::class.java.name} for: ${cause?.message}",
                request.path,
                Exception("Deserialzed error")
            )
        }
        Utils.logNetwork(
            errorText,
            httpResponse,
            LoggingGeneralCodes.deserializeErrorCode.code,
            request,
            null,
            LogType.Warning,
            LogReason.Network,
            bodyInfo.toByteArray()
        )
    }

    /**
     * Uses trySafeGet rather than shared, and the ?. skips stopObservation when it returns null;
     * afterwards the User-Open-Bets subscribers leave the cache hub.
     */
    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        UserBetsBaseControllerRequest.trySafeGet(conformer)?.stopObservation()
        WebSocketManager.shared(HubType.cache).leaveSubscribers("User-Open-Bets")
    }

    /**
     * Updates are keyed by the runtime class name and pushed onto whatever response holds when the
     * callback runs, so they reach a subject installed later by resetObserver.
     */
    fun joinSignalR(data: OpenBetsModel) {
        UserBetsBaseControllerRequest.shared(conformer)
            .signalRSubscribe(data, javaClass.name) { data, type ->
                response.onNext(Result.success(Pair(data, type)))
            }
    }

    /**
     * The order is: subscribe to live updates, pass the snapshot to the shared helper, then
     * complete the one-shot subject; an override that skips super drops all three steps.
     */
    protected open fun handle(data: OpenBetsModel, type: String) {
        joinSignalR(data)
        UserBetsBaseControllerRequest.shared(conformer).handleBetsResponse(data, type)
        singleResponseInt?.onSuccess(Result.success(Pair(data, type)))
    }

    /**
     * Existing subscribers stay on the old subject and get no further events, so they must
     * subscribe to the new one.
     */
    fun resetObserver() {
        response = PublishSubject.create()
    }

    /**
     * Cashed-out ids live in the helper returned by shared(conformer), not in this controller.
     */
    fun appendCashedOutId(betItemID: String, openBetItem: OpenBetItem) {
        UserBetsBaseControllerRequest.shared(conformer).appendCashedOutId(betItemID, openBetItem)
    }

    fun resetCashedOutIds() {
        UserBetsBaseControllerRequest.shared(conformer).resetCashedOutIds()
    }

}
