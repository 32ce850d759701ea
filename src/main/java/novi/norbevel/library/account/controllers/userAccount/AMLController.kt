/*
 * Runs the AML request, decodes its body into a ServerRegisterModel with either
 * kotlinx.serialization or Gson, logs the outcome, and publishes a Result on the response subject.
 * initRequest must be called before fetchData, because the request is a lateinit field that
 * fetchData reads at once. A network error goes to handleException and emits nothing on response.
 * Otherwise each callback emits one Result: success with the model, or failure carrying a generic
 * "Deserialzed error". The subscription is kept in the inherited disposable container.
 */
package novi.norbevel.library.account.controllers.userAccount

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import io.reactivex.subjects.PublishSubject

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import kotlinx.serialization.decodeFromString

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.userAccount.AmlRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class AMLController: BaseController() {
    /**
     * Set only by initRequest; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: AmlRequest
    /**
     * A PublishSubject delivers only to observers subscribed before onNext, so callers must
     * subscribe before fetchData completes.
     */
    var response: PublishSubject<Result<ServerRegisterModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The callback gets either a value or an error; the value pairs the body (first) with the
        // network response (second).
        val singleDisposable = doRequest(request).subscribe { _response, _error ->
            if (_error != null) {
                // Returning here skips decoding, so no Result is emitted on response for transport
                // errors.
                handleException(_error)
                return@subscribe
            }

            // Local copies are used throughout the callback, including in the catch block.
            val deserializer = deserializer
            val noviRequest = request
            val body = _response.first
            val networkResponse = _response.second
            // The raw response text is only needed when a logger is attached
            val responseText = if (NoviLibrary.logger != null) {
                // Without a logger, every logNetwork call below receives an empty byte array
                // instead of the body.
                String(networkResponse.body().toByteArray(), Charsets.UTF_8)
            } else {
                ""
            }

            // Each branch wraps any thrown Exception in Result.failure, so decoding errors become
            // a failed Result rather than escaping the callback.
            var deserializeHelper: Result<ServerRegisterModel> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> try {
                    val json = DeserializeJson.json
                    // The whole body is decoded as one UTF-8 string.
                    Result.success(json.decodeFromString<ServerRegisterModel>(String(body.toByteArray(), Charsets.UTF_8)))
                } catch (err: Exception) {
                    Result.failure(err)
                }
                DeserializeConformer.Type.DeserializeGson -> try {
                    val deserializeGson = deserializer.deserializeGson
                    // Gson reads the body from a UTF-8 stream reader instead of a built string.
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    // Gson's fromJson returns null for an empty body, which leads to the null
                    // handling in the success branch below.
                    Result.success(deserializeGson.gson.fromJson(reader, ServerRegisterModel::class.java))
                } catch (err: Exception) {
                    Result.failure(err)
                }
            }

            // Only JsonParseException is caught here; other exceptions from logging or tracking
            // propagate out of the callback.
            try {
                // On failure the original exception message is logged, then replaced by a generic
                // failure, so subscribers never see the original cause.
                if (!deserializeHelper.isSuccess) {
                    if (deserializeHelper.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${ServerRegisterModel::class.java.name} for: ${deserializeHelper.exceptionOrNull()?.message}",
                                noviRequest.path, Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${ServerRegisterModel::class.java.name}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )

                        deserializeHelper = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // In this branch the Result is a success, so this yields its value, which can
                    // still be null.
                    val deserialized = if (deserializeHelper.isFailure) {
                        null
                    } else {
                        deserializeHelper.getOrNull()
                    }

                    // For user models, the server IP is stored in shared account storage; the
                    // tracker is notified only for authenticated users, with "empty" when baseUrl
                    // is null.
                    if (deserialized is ServerUserModel) {
                        (deserialized as? ServerUserModel)?.let {
                            NoviAccountStorage.shared.serverIP = it.serverIp
                            if (it.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, it.serverIp.toString(), it.profileId.toString(),
                                    noviRequest.baseUrl ?: "empty"
                                )
                            }
                        }
                    }

                    if (deserialized != null) {
                        // Success is logged with the real HTTP status code, while the failure
                        // paths use the deserialize error code.
                        Utils.logNetwork(
                            "Deserialzed success : ${ServerRegisterModel::class.java.name}",
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                    } else if (ServerRegisterModel::class.java.name == EmptyResponse::class.java.name) {
                        // When the class-name check holds, a null value is replaced by an
                        // EmptyResponse built with null.
                        deserializeHelper = Result.success(EmptyResponse(null) as ServerRegisterModel)
                    } else {
                        // A null value that is not the empty-response case is handled like a
                        // decoding failure.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${ServerRegisterModel::class.java.name} for: ${deserializeHelper.exceptionOrNull()?.message}",
                                noviRequest.path, Exception("Deserialzed error")
                            )
                        }

                        Utils.logNetwork(
                            "Deserialzed error at : ${ServerRegisterModel::class.java.name}}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )

                        deserializeHelper = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (err: JsonParseException) {
                // Unlike the calls above, this log call is not guarded by the logger null check.
                log(
                    "${ServerRegisterModel::class.java.name} for: ${err.message}",
                    noviRequest.path, err
                )

                Utils.logNetwork(
                    "Deserialzed error at : ${ServerRegisterModel::class.java.name}",
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )

                deserializeHelper = Result.failure(Throwable("Deserialzed error"))
            }

            // Emits the final Result, either decoded or a generic failure.
            response.onNext(deserializeHelper)
        }

        // Adding the subscription lets the controller dispose it along with its other
        // subscriptions.
        disposable.add(singleDisposable)
    }

    fun initRequest(sysname: String) {
        // Must run before fetchData, which reads this field without a check.
        request = AmlRequest(sysname)
    }
}
