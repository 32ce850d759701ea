/*
 * Fetches the number of markets for the Open Bets event header of one bet context and pushes the
 * result to subscribers of response. initRequest must run before fetchData, because fetchData
 * reads the lateinit request. fetchData sends the request, deserializes the body with whichever
 * deserializer the base controller is configured for, and writes a network log entry for success
 * or failure. Only a successfully deserialized, non-null model is emitted. Transport errors go to
 * handleException, and deserialization failures are logged without emitting anything.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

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
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.request.userBets.OpenBetsEventHeaderRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/*
 This controller fetches the number of markets for the Open Bets event header of a bet context.
 */
class OpenBetsEventHeaderController: BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {
    /**
     * A PublishSubject does not replay past values, so observers must subscribe before the fetch
     * completes or they miss the result.
     */
    var response: PublishSubject<NumberOfMarkets> = PublishSubject.create()
    /**
     * Accessing this before initRequest has run throws UninitializedPropertyAccessException.
     */
    private lateinit var request: OpenBetsEventHeaderRequest

    override fun fetchData() {
        super.fetchData()
        // On success, result.first carries the token handed to the deserializer and result.second
        // the raw response used for logging.
        val singleDisposable = doRequest(request).subscribe { result, error ->
            if (error == null) {

                val deserializeConformer = deserializer
                val  token = result.first
                val response = result.second
                // The raw body is only needed when a logger is attached
                val logBody = if (NoviLibrary.logger != null) String(response.body().toByteArray()) else ""
                // This is a var because later steps may replace it with a generic failure, or with
                // an EmptyResponse success, before the value is read at the end.
                var deserializeStatus: Result<*> = when (deserializeConformer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializeConformer.deserializeJson.onDeserialize<NumberOfMarkets>(token)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        deserializeConformer.deserializeGson.onDeserialize<NumberOfMarkets>(token)
                    }
                }
                var numberOfMarkets : NumberOfMarkets? = null
                // This local helper records a JsonParseException both in the library log and in
                // the network log. It then overwrites the status with a failure, so the checks
                // below emit nothing.
                fun handleDeserializeError (e: JsonParseException){
                    log(NumberOfMarkets::class.java.name + " for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        tag = "Deserialzed error at : ${NumberOfMarkets::class.java.name}",
                        data = response,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest = request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = logBody.toByteArray()
                    )
                    deserializeStatus = Result.failure<Throwable>(Throwable("Deserialzed error"))
                }

                // Only JsonParseException is caught here; any other exception thrown while
                // inspecting the model escapes this callback.
                try{
                    if (deserializeStatus.isSuccess) {
                        val anyModel = deserializeStatus.getOrNull()

                        // When the model is a ServerUserModel, its server IP is stored in account
                        // storage. The IP is reported to the tracker only for authenticated users,
                        // with "empty" sent when the request has no base URL.
                        when (anyModel) {
                            is ServerUserModel ->
                            {
                                NoviAccountStorage.shared.serverIP = anyModel.serverIp
                                if (anyModel.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        true,
                                        anyModel.serverIp.toString(),
                                        anyModel.profileId.toString(),
                                        request.baseUrl ?: "empty"
                                    )
                                }
                            }
                        }

                        // A non-null model is logged with the real HTTP status code. A null model
                        // is logged with the deserialize error code instead.
                        if (anyModel != null) {
                            Utils.logNetwork(
                                tag = "Deserialzed success : ${NumberOfMarkets::class.java.name}",
                                data = response,
                                statusCode = response.statusCode,
                                noviRequest = request,
                                logType = LogType.Warning,
                                logReason = LogReason.Network,
                                logBodyData = logBody.toByteArray()
                            )
                        } else {
                            // A null model counts as success only when the target type's class
                            // name equals EmptyResponse's; otherwise the null is logged and turned
                            // into a failure.
                            deserializeStatus = if (NumberOfMarkets::class.java.name == EmptyResponse::class.java.name) {
                                Result.success(EmptyResponse(null) as NumberOfMarkets)
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        NumberOfMarkets::class.java.name + " for: ${deserializeStatus.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    tag = "Deserialzed error at : ${NumberOfMarkets::class.java.name}}",
                                    data = response,
                                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                                    noviRequest = request,
                                    logType = LogType.Warning,
                                    logReason = LogReason.Network,
                                    logBodyData = logBody.toByteArray()
                                )
                                Result.failure<Throwable>(Throwable("Deserialzed error"))
                            }
                        }
                    } else {
                        // The library log entry is written only when a logger is attached, while
                        // the network log entry below is always written.
                        if (NoviLibrary.logger != null) {
                            log(
                                NumberOfMarkets::class.java.name + " for: ${deserializeStatus.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            tag = "Deserialzed error at : ${NumberOfMarkets::class.java.name}",
                            data = response,
                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = logBody.toByteArray()
                        )
                        // The deserializer's own failure is replaced by a generic failure, so its
                        // original message appears only in the log call above.
                        deserializeStatus = Result.failure<Throwable>(Throwable("Deserialzed error"))
                    }
                }catch (e: JsonParseException){
                    handleDeserializeError(e)
                }
                // Only a success status yields a value, and that value is cast to the expected
                // model type.
                if (deserializeStatus.isSuccess) {
                    numberOfMarkets = (deserializeStatus.getOrNull()) as NumberOfMarkets?
                }

                // A null or failed result emits nothing, so subscribers get no signal that
                // deserialization failed.
                if (numberOfMarkets != null) {
                    this@OpenBetsEventHeaderController.response.onNext(numberOfMarkets)
                }
            } else {
                // Request-level errors are passed to the base controller's handler rather than to
                // the response subject.
                handleException(error)
            }
        }
        // The subscription is registered with the base controller's composite so it can be
        // disposed of together with other work.
        disposable.add(singleDisposable)
    }

    /**
     * This must be called before fetchData. Calling it again replaces the request used by later
     * fetches.
     */
    fun initRequest(betContextId: Int){
        request = OpenBetsEventHeaderRequest(betContextId)
    }

}
