/*
 * Submits a bet slip through the inherited request pipeline and publishes each outcome on a
 * PublishSubject as a Kotlin Result. initRequest must run before fetchData, because the request
 * property is lateinit and reading it while unset throws. fetchData subscribes to doRequest. A
 * transport error becomes a failure straight away. Otherwise the body is deserialized, success or
 * failure is logged through Utils.logNetwork and the library logger, and either the deserialized
 * result or a generic "Deserialzed error" failure is emitted. The subscription is kept in the
 * inherited disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.log
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.bets.SubmitModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipSubmitRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * Passes a JSON DeserializeConformer and the supplied bet-slip exception handler to
 * BaseController.
 */
class BetSlipSubmitController constructor(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController(
        deserializer = DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        httpExceptionHandler = betslipHttpExceptionHandler
    ) {
    /**
     * Only initRequest sets this, and fetchData reads it many times, so calling fetchData first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipSubmitRequest

    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData's callback
     * emits or they miss that result.
     */
    var response: PublishSubject<Result<BetSlipResponse>> = PublishSubject.create()

    override fun fetchData() {
        disposable.add(doRequest(request).subscribe { pair, throwable ->
            val errorHandled = throwable?.let {
                response.onNext(Result.failure(it))
                true
            } ?: false

            if (!errorHandled) {
                var model: BetSlipResponse? = null
                var error: Throwable? = null
                val deserializedData =
                    deserializer.deserialize<BetSlipResponse>(pair as Pair<Body, Response>, request)
                // The raw body text is built only when a logger is configured; otherwise an empty
                // string is passed as the logged body data.
                val responseRaw = if (NoviLibrary.logger != null) {
                    String((pair ).second.body().toByteArray().clone(), Charsets.UTF_8)
                } else {
                    ""
                }

                try {
                    when {
                        // A failed deserialization is logged with the deserialize error code, and
                        // its exception is replaced by a generic error before emitting.
                        deserializedData.isFailure -> {
                            if (NoviLibrary.logger != null) log(
                                "${BetSlipResponse::class.java.name} for: ${deserializedData.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                            Utils.logNetwork(
                                "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                                (pair ).second, LoggingGeneralCodes.deserializeErrorCode.code,
                                request, null, logType = LogType.Warning,
                                logReason = LogReason.Network, logBodyData = responseRaw.toByteArray()
                            )
                            error = Throwable("Deserialzed error")

                        }
                        else -> {
                            // getOrNull can still give null for a successful Result that holds
                            // null, and the null branch below handles that case.
                            model = if (deserializedData.isFailure) null else deserializedData.getOrNull()
                            // For a ServerUserModel, the server IP is stored in shared account
                            // storage; for authenticated users it is also reported to Tracker,
                            // with "empty" standing in for a missing base URL.
                            if (model is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = model.serverIp
                                if (model.isAuthenticated) {
                                    Tracker.sendServerIPForUser(
                                        true,
                                        model.serverIp.toString(),
                                        model.profileId.toString(),
                                        request.baseUrl ?: "empty"
                                    )
                                }
                            }
                            if (model != null) {
                                Utils.logNetwork(
                                    "Deserialzed success : ${BetSlipResponse::class.java.name}",
                                    (pair ).second, (pair ).second.statusCode,
                                    request, null, logType = LogType.Warning,
                                    logReason = LogReason.Network, logBodyData = responseRaw.toByteArray()
                                )
                            } else {
                                // Compares class names; on a match a null-payload EmptyResponse is
                                // emitted and the callback returns early, which skips the error
                                // logging and the final emit.
                                if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) return@subscribe response.onNext(
                                    kotlin.Result.success(
                                        EmptyResponse(
                                            null
                                        ) as BetSlipResponse
                                    )
                                )
                                if (NoviLibrary.logger != null) log(
                                    "${BetSlipResponse::class.java.name} for: ${deserializedData.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                                Utils.logNetwork(
                                    "Deserialzed error at : ${BetSlipResponse::class.java.name}}",
                                    (pair ).second, LoggingGeneralCodes.deserializeErrorCode.code,
                                    request, null, logType = LogType.Warning,
                                    logReason = LogReason.Network, logBodyData = responseRaw.toByteArray()
                                )
                                error = Throwable("Deserialzed error")
                            }
                        }
                    }
                } catch (e: JsonParseException) {
                    // This log call runs whether or not a logger is configured, unlike the guarded
                    // calls above.
                    log("${BetSlipResponse::class.java.name} for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : ${BetSlipResponse::class.java.name}",
                        (pair ).second, LoggingGeneralCodes.deserializeErrorCode.code,
                        request, null, logType = LogType.Warning,
                        logReason = LogReason.Network, logBodyData = responseRaw.toByteArray()
                    )
                    error = Throwable("Deserialzed error")
                }


                // Each path that gets here emits exactly one value: the original deserialized
                // Result when no error was recorded, otherwise a failure that wraps the generic
                // error.
                if (error == null) {
                    response.onNext(deserializedData)
                } else response.onNext(Result.failure(error))
            }
        })
    }

    /**
     * Replaces any earlier request, so each fetchData sends the bets from the latest call;
     * betSlipId may be null.
     */
    fun initRequest(submitModelList: MutableList<SubmitModel>, betSlipId: String?) {
        this.request = BetSlipSubmitRequest(submitModelList, betSlipId)
    }
}
