/*
 * Requests coupon statistics for one bet context and publishes each outcome as a Result on a
 * subject. initRequest must run before fetchData, because fetchData reads the lateinit request.
 * fetchData sends the request through the base class and decodes the body with the base class's
 * configured deserializer. It then checks and logs the decoded value and emits exactly one Result
 * per reply. Transport errors go to the exception handler unchanged, while decoding problems
 * become a generic "Deserialzed error" failure.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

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
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.request.CouponStatisticsRequest
import novi.norbevel.library.sportsbook.response.CouponStatisticsResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CouponStatisticsController: BaseController(
    DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
    SportsbookMaintenanceExceptionHandler()) {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CouponStatisticsRequest

    /**
     * Subscribers only see results emitted after they subscribe, since a PublishSubject does not
     * replay earlier values.
     */
    var response: PublishSubject<Result<CouponStatisticsResponse>> = PublishSubject.create()

    private fun getContentGroupId(): Int? {
        // Yields null if any link in the configuration chain is null.
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    fun initRequest(betContextId: Int) {
        // Falls back to content group 0 when none is configured, so a null configuration gives
        // CouponStatisticsRequest(0, betContextId).
        this.request = CouponStatisticsRequest(getContentGroupId() ?: 0, betContextId)
    }

    override fun fetchData() {
        super.fetchData()
        // The local response destructured below shadows the subject property, which is why the
        // emit at the end uses this.response.
        val disposable = doRequest(request).subscribe { data, error ->
            if (error != null) {
                // The original error is handled and then emitted as-is, and the return skips
                // decoding.
                handleException(error)
                response.onNext(Result.failure(error))
                return@subscribe
            }
            // Assumes data is non-null whenever error is null.
            val (body, response) = data!!
            // The raw body text is built only when a logger exists, so without one the network
            // logs receive empty bytes.
            val jsonData = if (NoviLibrary.logger != null) {
                String(response.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }
            // Any exception thrown while decoding becomes a failure Result here instead of
            // escaping the callback.
            var result: Result<CouponStatisticsResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val text = String(body.toByteArray(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString(CouponStatisticsResponse.serializer(), text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // The Gson path reads the body as a UTF-8 stream instead of building a
                        // String first.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, CouponStatisticsResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (result.isSuccess) {
                    val output: Any? = result.getOrNull()
                    // Stores the server IP when the decoded value is a ServerUserModel, and
                    // reports it only for authenticated users, passing "empty" when baseUrl is
                    // null.
                    if (output is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = output.serverIp
                        if (output.isAuthenticated)
                            Tracker.sendServerIPForUser(true, output.serverIp.toString(), output.profileId.toString(), request.baseUrl ?: "empty")
                    }
                    if (output != null) {
                        // Successful decodes are still logged, with the real HTTP status code.
                        Utils.logNetwork("Deserialzed success : " + CouponStatisticsResponse::class.java.name, response, response.statusCode, request, null, LogType.Warning, LogReason.Network, jsonData.toByteArray(Charsets.UTF_8))
                    } else if (CouponStatisticsResponse::class.java.name == EmptyResponse::class.java.name) {
                        // A missing body counts as success only when an empty response is expected
                        result = Result.success(EmptyResponse(null) as CouponStatisticsResponse)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(CouponStatisticsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : " + CouponStatisticsResponse::class.java.name + "}", response, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, jsonData.toByteArray(Charsets.UTF_8))
                        // A null decoded value is turned into a generic failure, and the original
                        // reason appears only in the log.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log(CouponStatisticsResponse::class.java.name + " for: " + result.exceptionOrNull()?.message, request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : " + CouponStatisticsResponse::class.java.name, response, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, jsonData.toByteArray(Charsets.UTF_8))
                    // A decode failure's real exception is replaced by the generic Throwable, so
                    // subscribers cannot see the parse cause.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log(CouponStatisticsResponse::class.java.name + " for: " + e.message, request.path, e)
                Utils.logNetwork("Deserialzed error at : " + CouponStatisticsResponse::class.java.name, response, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, jsonData.toByteArray(Charsets.UTF_8))
                result = Result.failure(Throwable("Deserialzed error"))
            }
            this.response.onNext(result)
        }
        // Registering the subscription with the base class lets it be disposed together with the
        // controller's other work.
        this.disposable.add(disposable)
    }
}
