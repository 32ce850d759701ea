/*
 * Fetches the user's deposit limits and publishes the decoded model to subscribers. fetchData
 * sends a fixed request through the base controller. It decodes the reply with whichever backend
 * the shared conformer selects, kotlinx.serialization or Gson, and wraps the outcome in a Result.
 * That Result is then inspected: successes are logged with the HTTP status, and every decode
 * failure is logged with the deserialize error code and reduced to a generic failure. Only a
 * non-null decoded model reaches the response subject, and errors from the request itself go to
 * handleException instead.
 */
package novi.norbevel.library.account.controllers.depositLimits

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlinx.serialization.serializer

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserDepositLimitModel
import novi.norbevel.library.account.request.DepositLimitsRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class DepositLimitsController : BaseController() {
    /**
     * Built once per controller with no arguments, so every fetchData call sends the same request.
     */
    private var request = DepositLimitsRequest()

    /**
     * A PublishSubject does not replay, so only observers subscribed before the emission receive
     * the limits; a failed decode emits nothing rather than an error event.
     */
    var response: PublishSubject<UserDepositLimitModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // doRequest returns a Single, so the callback below receives either a (data, response)
        // pair or an error, never both.
        val single = doRequest(request)
        val disposable = single.subscribe { pair, e ->
            if (e != null) handleException(e) else {
                // The conformer's type decides which of the two decoding branches below runs.
                val conformer = deserializer
                // The pair is non-null here because the error was null; component1 is the payload
                // to decode and component2 is the raw response used only for logging.
                val data = pair!!.component1()
                val response = pair.component2()
                var string = ""
                // The body is copied to a string only when a logger is configured; otherwise
                // string stays empty and every network log below receives a zero-length byte
                // array.
                if (NoviLibrary.logger != null) {
                    string = String(response.body().toByteArray(), kotlin.text.Charsets.UTF_8)
                }
                // Deserialize the body with the configured backend
                var result: Result<Any?> = when (conformer.type) {
                    // Any exception while decoding, such as malformed or mismatched JSON, becomes
                    // Result.failure here instead of escaping, so the checks below see every
                    // outcome as a Result.
                    DeserializeConformer.Type.DeserializeJson -> conformer.deserializeJson.run {
                        try {
                            val text = String(data.toByteArray(), kotlin.text.Charsets.UTF_8)
                            val json = DeserializeJson.json
                            Result.success(
                                json.decodeFromString(json.serializersModule.serializer<UserDepositLimitModel>(), text)
                            )
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = conformer.deserializeGson
                        try {
                            // Gson returns null rather than throwing for an empty body, which
                            // gives Result.success(null) and sends the flow to the null handling
                            // below.
                            val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, UserDepositLimitModel::class.java))
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                }
                // Decoding exceptions were already captured as Result.failure above, so this try
                // guards only the inspection and logging that follows.
                try {
                    if (result.isSuccess) {
                        val deserialzedClass = result.getOrNull()
                        // Only a decoded object that is also a ServerUserModel updates the stored
                        // server IP; the tracker is told only when that user is authenticated,
                        // with the literal "empty" passed when baseUrl is null.
                        if (deserialzedClass is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP =
                                deserialzedClass.serverIp
                            if (deserialzedClass.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true, deserialzedClass.serverIp.toString(),
                                    deserialzedClass.profileId.toString(), request.baseUrl ?: "empty"
                                )
                            }
                        }
                        // A non-null model is logged as a success with the real HTTP status code,
                        // while each failure path below logs the fixed deserialize error code
                        // instead.
                        if (deserialzedClass != null)
                            Utils.logNetwork(
                                "Deserialzed success : ${UserDepositLimitModel::class.java.name}",
                                response, response.statusCode, request, null, LogType.Warning, LogReason.Network,
                                string.toByteArray(kotlin.text.Charsets.UTF_8)
                            )
                        else if (UserDepositLimitModel::class.java.name == EmptyResponse::class.java.name) {
                            // Reached only when the target type is EmptyResponse; here the two
                            // class names differ, so a null decode goes to the else branch and
                            // becomes a failure.
                            result = Result.success(EmptyResponse(null))
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${UserDepositLimitModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path, Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${UserDepositLimitModel::class.java.name}}",
                                response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                                LogType.Warning, LogReason.Network,
                                string.toByteArray(kotlin.text.Charsets.UTF_8)
                            )
                            // Replacing the Result drops the original exception, so only the
                            // generic message remains; the cause survives only in the log call
                            // above, and only when a logger is set.
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${UserDepositLimitModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path, Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${UserDepositLimitModel::class.java.name}",
                            response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                            LogType.Warning, LogReason.Network,
                            string.toByteArray(kotlin.text.Charsets.UTF_8)
                        )
                        // Same reduction for decoder exceptions: the original error is logged
                        // above only if a logger exists, and the Result keeps just the generic
                        // message.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (ex: JsonParseException) {
                    log("${UserDepositLimitModel::class.java.name} for: ${ex.message}", request.path, ex)
                    Utils.logNetwork(
                        "Deserialzed error at : ${UserDepositLimitModel::class.java.name}",
                        response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                        LogType.Warning, LogReason.Network,
                        string.toByteArray(kotlin.text.Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // A failure gives null here, so nothing is emitted; a success is cast to the
                // deposit limit model before being pushed to observers.
                val model = result.getOrNull() as UserDepositLimitModel?
                if (model != null) this.response.onNext(model)
            }
        }
        // The subscription is added to the base controller's disposable container so it can be
        // disposed together with the controller's other subscriptions.
        disposable.let { this.disposable.add(it) }
    }
}
