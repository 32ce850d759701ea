/*
 * Fetches the casino daily offer and hands it to subscribers through an RxJava subject.
 * initRequest must build the request before fetchData runs it through the base controller's
 * doRequest. The response body is then decoded with either kotlinx.serialization or Gson, as
 * deserializer.type selects, and every outcome is logged. A request error reaches subscribers as
 * onError on the current subject, which is then replaced by a fresh one. A decode failure is only
 * logged, and each successful decode is pushed with onNext.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.casino.request.DailyOfferRequest
import novi.norbevel.library.casino.response.CasinoDailyOfferResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class DailyOfferController : BaseController() {

    /**
     * Only initRequest sets this, and fetchData reads it without a check, so calling fetchData
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var request: DailyOfferRequest
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so
     * subscribe before calling fetchData. Because a request error replaces this field, re-read it
     * after any error.
     */
    var response: PublishSubject<CasinoDailyOfferResponse> = PublishSubject.create()

    override fun fetchData() {
        // The base behaviour runs before the request is issued.
        super.fetchData()

        // This is a two-argument Single callback, so exactly one of pair and throwable is
        // non-null.
        val singleDisposable = doRequest(request)
            .subscribe { pair, throwable ->
                if (throwable != null) {
                    handleException(throwable)
                    // Errors terminate the subject, so a fresh one is installed first; callers
                    // that subscribe to response again before fetchData receive later offers.
                    val failedResponse = response
                    response = PublishSubject.create()
                    failedResponse.onError(throwable)
                    return@subscribe
                }

                // The first element is decoded, while the second supplies the status code and raw
                // body used only for logging.
                val (body, data) = pair!!
                // Raw body is only kept for network logging when a logger is attached
                val responseString =
                    if (NoviLibrary.logger != null) String(data.body().toByteArray(), Charsets.UTF_8) else ""
                // This name appears only in log messages.
                val className = CasinoDailyOfferResponse::class.java.name

                // Both branches turn any decoding exception into a failed Result instead of
                // throwing, so the checks below see a decode error as result.isFailure.
                var result: Result<CasinoDailyOfferResponse?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            // The whole body is read as one UTF-8 string before decoding.
                            val json = DeserializeJson.json
                            Result.success(
                                json.decodeFromString<CasinoDailyOfferResponse>(
                                    String(body.toByteArray(), Charsets.UTF_8)
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads from a stream and returns null for an empty body, and a
                            // null value falls to the null-handling branch below.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, CasinoDailyOfferResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (result.isSuccess) {
                        val value = result.getOrNull()
                        if ((value as Any?) is ServerUserModel) {
                            val user = value as ServerUserModel
                            // When the decoded value is a ServerUserModel, its IP is stored in the
                            // shared account storage. It is also reported for authenticated users,
                            // with "empty" sent when baseUrl is null.
                            NoviAccountStorage.shared.serverIP = user.serverIp
                            if (user.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true,
                                    user.serverIp.toString(),
                                    user.profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                            }
                        }

                        // A success is logged with the real HTTP status code, while every failure
                        // branch below logs deserializeErrorCode instead.
                        if (value != null) {
                            Utils.logNetwork(
                                "Deserialzed success : $className",
                                data,
                                data.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                        } else if (className == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as CasinoDailyOfferResponse)
                        } else {
                            // The detailed message is only logged when a logger is attached, but
                            // the network log below is written either way.
                            if (NoviLibrary.logger != null) {
                                log(
                                    "$className for: ${result.exceptionOrNull()?.message}",
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : $className}",
                                data,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseString.toByteArray(Charsets.UTF_8)
                            )
                            // The decode cause is replaced by a generic throwable, so the original
                            // message survives only in the log call above.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "$className for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        // A decode exception is logged the same way as a null value and ends in
                        // the same generic failure.
                        Utils.logNetwork(
                            "Deserialzed error at : $className",
                            data,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    log("$className for: ${e.message}", request.path, e)
                    Utils.logNetwork(
                        "Deserialzed error at : $className",
                        data,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A failed result returns here without calling onError, so subscribers receive
                // nothing for a body that could not be decoded. Only request errors reach them as
                // errors.
                val dailyOffer = result.getOrNull() ?: return@subscribe
                response.onNext(dailyOffer)
            }

        // This registers the subscription with the controller's disposable so it can be disposed
        // together with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }

    /**
     * This must run before fetchData. The callback reads the request field when it logs, so
     * calling this during a request makes that request's logs name the new one.
     */
    fun initRequest(param: String) {
        request = DailyOfferRequest(param)
    }

}
