/*
 * Sends a request that sets whether the user may cancel withdrawals, parses the reply and
 * publishes the parsed model to subscribers. Callers must call initRequest before fetchData,
 * because the request property is lateinit and reading it earlier throws. fetchData sends the
 * request and passes transport errors to handleException. It sends a successful reply through
 * deserializeResponse, which picks a JSON or Gson parser, logs the outcome and returns either the
 * model or null. Only non-null models reach the response subject.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.request.SetWithdrawalsCancellationRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class SetWithdrawCancellationController : BaseController() {

    /**
     * Gets one item per successfully parsed reply and never gets an error from this class. As a
     * PublishSubject, it gives each subscriber only the items sent after it subscribes.
     */
    var response: PublishSubject<UserWithdrawalsCancellationModel> = PublishSubject.create()

    /**
     * Set by initRequest, and each call replaces it; fetchData reads it without a null check.
     */
    private lateinit var request: SetWithdrawalsCancellationRequest

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a body/response pair or an error, so the pair is non-null on
        // the success branch.
        val sub = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                handleException(e)
            } else {
                val model = deserializeResponse(pair!!)
                // If parsing failed, the failure was already logged in deserializeResponse, and
                // nothing is emitted.
                if (model == null) {
                    return@subscribe
                }
                response.onNext(model)
            }
        }
        // Keeps the subscription with the controller's other disposables so it can be disposed
        // together with them.
        disposable.add(sub)
    }

    private fun deserializeResponse(pair: Pair<Body, Response>): UserWithdrawalsCancellationModel? {
        val (body, serverResponse) = pair
        // The raw response text is only needed when a logger is attached
        val responseText = if (NoviLibrary.logger != null) String(serverResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
        // Both branches turn any parser exception into Result.failure, so parse errors are handled
        // in the checks below and never reach the subscribe callback.
        var result: Result<UserWithdrawalsCancellationModel> = when (deserializer.type) {
            DeserializeConformer.Type.DeserializeJson -> {
                deserializer.deserializeJson
                try {
                    // The JSON parser needs the whole body as one UTF-8 string, while the Gson
                    // branch reads it as a stream.
                    val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                    Result.success(DeserializeJson.json.decodeFromString<UserWithdrawalsCancellationModel>(text))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            DeserializeConformer.Type.DeserializeGson -> {
                val deserializeGson = deserializer.deserializeGson
                try {
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializeGson.gson.fromJson(reader, UserWithdrawalsCancellationModel::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }
        val modelName = UserWithdrawalsCancellationModel::class.java.name
        try {
            if (!result.isSuccess) {
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : $modelName", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                    // The detailed exception is replaced by a generic failure after logging; the
                    // caller only sees null in the end.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } else {
                val value: Any? = result.getOrNull()
                // Responses carrying user data also report the server the user is served from
                if (value is ServerUserModel) {
                    // The server IP is stored for every ServerUserModel, but the tracker is only
                    // told about it for authenticated users, with "empty" when baseUrl is null.
                    NoviAccountStorage.shared.serverIP = value.serverIp
                    if (value.isAuthenticated) {
                        Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), request.baseUrl ?: "empty")
                    }
                }
                if (value != null) {
                    Utils.logNetwork("Deserialzed success : $modelName", serverResponse, serverResponse.statusCode, request, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                } else if (modelName == EmptyResponse::class.java.name) {
                    result = Result.success(EmptyResponse(null) as UserWithdrawalsCancellationModel)
                } else {
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : $modelName}", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            }
        } catch (e: JsonParseException) {
            log("$modelName for: ${e.message}", request.path, e)
            Utils.logNetwork("Deserialzed error at : $modelName", serverResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, responseText.toByteArray(Charsets.UTF_8))
            result = Result.failure(Throwable("Deserialzed error"))
        }
        // Returns null for every failure case, because getOrNull discards the exception.
        return result.getOrNull()
    }

    /**
     * The nullable flag is passed through to the request unchanged.
     */
    fun initRequest(isAbleToCancelWithdraws: Boolean?) {
        request = SetWithdrawalsCancellationRequest(isAbleToCancelWithdraws)
    }
}
