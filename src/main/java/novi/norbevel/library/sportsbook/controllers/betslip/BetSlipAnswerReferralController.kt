/*
 * Sends a BetSlipAnswerReferralRequest built by initRequest and pushes the outcome to the response
 * subject as a Result of BetSlipResponse. initRequest must run before fetchData, and callers
 * should subscribe to response first, because a PublishSubject does not replay earlier items.
 * fetchData runs the request through the inherited doRequest and deserializes the first part of
 * the reply. It logs through Utils.logNetwork using the second part, which holds the body and
 * status code. Transport errors are forwarded unchanged, while deserialization problems become a
 * generic failure.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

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
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipAnswerReferralRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * The base controller gets a JSON-mode DeserializeConformer, so fetchData takes the
 * DeserializeJson branch when built through this constructor.
 */
class BetSlipAnswerReferralController(
    betslipHttpExceptionHandler: BetslipHttpExceptionHandler
) : BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    betslipHttpExceptionHandler
) {
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipAnswerReferralRequest
    /**
     * This is a var, so assigning a new subject leaves existing subscribers listening to the old
     * one.
     */
    var response: PublishSubject<Result<BetSlipResponse?>> = PublishSubject.create()


    override fun fetchData() {
        disposable.add(doRequest(request).subscribe { data, error ->
            if (error != null) {
                // A request error skips deserialization and logging, and the caller receives the
                // original throwable.
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // The raw body is turned into a string only when a logger is set. Otherwise the later
            // logNetwork calls receive an empty byte array.
            val dataAsString = if (NoviLibrary.logger != null) data?.second?.body()?.let {
                String(it.toByteArray())
            } ?: "" else ""

            // The data!! calls assume a reply pair is present whenever error is null.
            val deserialized: Result<BetSlipResponse?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson.onDeserialize<BetSlipResponse>(data!!.first)
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    deserializer.deserializeGson.onDeserialize<BetSlipResponse>(data!!.first)
                }
            }

            // Three cases end in a failure: a failed deserialization, a successful one that yields
            // null for a type other than EmptyResponse, and a JsonParseException. Each is logged
            // and reported with the same fixed message.
            val finalResult: Result<BetSlipResponse?> = try {
                if (deserialized.isSuccess) {
                    val result: Any? = if (deserialized.isFailure) {
                        null
                    } else {
                        deserialized.getOrNull()
                    }

                    // Keep the server IP and report it for authenticated users
                    if (result is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = result.serverIp

                        if (result.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                result.serverIp.toString(),
                                result.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }

                    // A non-null result is logged with the real HTTP status code, and the
                    // deserialized Result is emitted as it is.
                    result?.let {
                        Utils.logNetwork(
                            "Deserialzed success : " + BetSlipResponse::class.java.name,
                            data.second,
                            data.second.statusCode,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            dataAsString.toByteArray()
                        )
                        deserialized

                    } ?: run {
                        // Null content counts as success only if BetSlipResponse is EmptyResponse
                        // itself, compared by class name.
                        if (BetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                            Result.success(EmptyResponse(null) as BetSlipResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    BetSlipResponse::class.java.name + " for: ${deserialized.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + BetSlipResponse::class.java.name + "}",
                                data.second,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                dataAsString.toByteArray()
                            )
                            // The original exception message reaches only the log. The emitted
                            // failure carries just this fixed text.
                            Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } else {
                    if (deserialized.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                BetSlipResponse::class.java.name + " for: ${deserialized.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + BetSlipResponse::class.java.name,
                            data.second,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            dataAsString.toByteArray()
                        )
                        Result.failure(Throwable("Deserialzed error"))
                    } else {
                        deserialized
                    }
                }
            } catch (error: JsonParseException) {
                // This catches Gson parse errors thrown inside the try block. Unlike the other
                // branches, this log call does not check for a logger first, and logNetwork
                // records the deserialize error code instead of the HTTP status.
                log(
                    BetSlipResponse::class.java.name + " for: ${error.message}",
                    request.path,
                    error
                )
                Utils.logNetwork(
                    "Deserialzed error at : " + BetSlipResponse::class.java.name,
                    data!!.second,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    dataAsString.toByteArray()
                )
                Result.failure(Throwable("Deserialzed error"))
            }

            // Exactly one Result is emitted per reply and the subject is never completed, so the
            // same subject serves repeated fetches.
            response.onNext(finalResult)
        })
    }

    /**
     * Both nullable values are passed through as given. Calling this again replaces the request
     * that the next fetchData sends.
     */
    fun initRequest(accept: Boolean?, betSlipId: String?) {
        request = BetSlipAnswerReferralRequest(accept, betSlipId)
    }


}
