/*
 * Submits a KYC category update and publishes an EmptyResponse when the reply is handled.
 * initRequest must run first to build the request from a category id, a validity flag and a
 * status. fetchData then sends the request, decodes the body with the backend the shared conformer
 * selects, and logs the outcome. A successful decode, even one that yields null, ends as an
 * EmptyResponse on the response subject. Decoder exceptions are logged and turned into a generic
 * failure that emits nothing, and request errors go to handleException.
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
import novi.norbevel.library.account.request.userAccount.kyc.KycCategoryRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class KycCategoryController : BaseController() {
    /**
     * Has no default value, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException when doRequest reads it.
     */
    private lateinit var request: KycCategoryRequest

    /**
     * Subscribers get one event per successful fetch, including when the body decoded to null,
     * because that case is replaced by EmptyResponse(null) below.
     */
    var response: PublishSubject<EmptyResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        // The callback receives either the (data, response) pair or an error from the Single, so
        // the pair is non-null inside the else branch.
        val disposable = single.subscribe { pair, e ->
            if (e != null) handleException(e) else {
                val conformer = deserializer
                val data = pair!!.component1()
                val response = pair.component2()
                var string = ""
                // The response body is turned into a string only when a logger is configured;
                // otherwise the logs below get an empty byte array.
                if (NoviLibrary.logger != null) {
                    string = String(response.body().toByteArray(), kotlin.text.Charsets.UTF_8)
                }
                // Deserialize the body with the configured backend
                var result: Result<Any?> = when (conformer.type) {
                    // Decoder exceptions are caught and wrapped as Result.failure, so malformed
                    // JSON never escapes this callback from here.
                    DeserializeConformer.Type.DeserializeJson -> conformer.deserializeJson.run {
                        try {
                            val text = String(data.toByteArray(), kotlin.text.Charsets.UTF_8)
                            val json = DeserializeJson.json
                            Result.success(
                                json.decodeFromString(json.serializersModule.serializer<EmptyResponse>(), text)
                            )
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = conformer.deserializeGson
                        try {
                            // For an empty body Gson yields null instead of throwing, producing
                            // Result.success(null), which the branch below turns into
                            // EmptyResponse(null).
                            val reader = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, EmptyResponse::class.java))
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                    }
                }
                // Decoding errors are already inside the Result, so this try covers only the
                // server-IP update and the logging.
                try {
                    if (result.isSuccess) {
                        val emptyResponse = result.getOrNull()
                        // The stored server IP changes only if the decoded object is a
                        // ServerUserModel; the tracker call also requires an authenticated user
                        // and falls back to "empty" for a null baseUrl.
                        if (emptyResponse is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP =
                                emptyResponse.serverIp
                            if (emptyResponse.isAuthenticated) {
                                Tracker.sendServerIPForUser(
                                    true, emptyResponse.serverIp.toString(),
                                    emptyResponse.profileId.toString(), request.baseUrl ?: "empty"
                                )

                            }
                        }
                        // A non-null decode is logged with the actual HTTP status code rather than
                        // the deserialize error code.
                        if (emptyResponse != null)
                            Utils.logNetwork(
                                "Deserialzed success : ${EmptyResponse::class.java.name}",
                                response, response.statusCode, request, null, LogType.Warning, LogReason.Network,
                                string.toByteArray(kotlin.text.Charsets.UTF_8)
                            )
                        else if (EmptyResponse::class.java.name == EmptyResponse::class.java.name) {
                            // Both sides name the same class, so every null decode lands here and
                            // becomes a successful EmptyResponse(null); the else branch below is
                            // not reached in this controller.
                            result = Result.success(EmptyResponse(null))
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    "${EmptyResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                    request.path, Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : ${EmptyResponse::class.java.name}}",
                                response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                                LogType.Warning, LogReason.Network,
                                string.toByteArray(kotlin.text.Charsets.UTF_8)
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${EmptyResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path, Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${EmptyResponse::class.java.name}",
                            response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                            LogType.Warning, LogReason.Network,
                            string.toByteArray(kotlin.text.Charsets.UTF_8)
                        )
                        // The decoder's own exception is kept only in the optional log above; the
                        // Result now carries a generic message, so nothing is emitted.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (ex: JsonParseException) {
                    log("${EmptyResponse::class.java.name} for: ${ex.message}", request.path, ex)
                    Utils.logNetwork(
                        "Deserialzed error at : ${EmptyResponse::class.java.name}",
                        response, LoggingGeneralCodes.deserializeErrorCode.code, request, null,
                        LogType.Warning, LogReason.Network,
                        string.toByteArray(kotlin.text.Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // Null on failure, so observers get no event; on success the decoded EmptyResponse
                // is emitted.
                val model = result.getOrNull() as EmptyResponse?
                if (model != null) this.response.onNext(model)
            }
        }
        // Tracks the subscription in the base controller's disposable container alongside its
        // others.
        disposable.let { this.disposable.add(it) }
    }

    /**
     * Each call replaces the previous request, so the values given most recently before fetchData
     * are the ones sent.
     */
    fun initRequest(categoryId: Int, isValid: Boolean, status: Int) {
        request = KycCategoryRequest(categoryId, isValid, status)
    }
}
