/*
 * Sends a reverse-address lookup request and publishes the decoded RegisterAddress to subscribers
 * of response. initRequest must run before fetchData, because fetchData reads the lateinit request
 * and would otherwise throw UninitializedPropertyAccessException. fetchData subscribes to the
 * Single from doRequest. It decodes the body with kotlinx.serialization or Gson, chosen by the
 * deserializer's type, and records the outcome through Utils.logNetwork and the library logger. It
 * emits only successful non-null results, while request errors go to handleException.
 */
package novi.norbevel.library.account.controllers.register

import com.google.gson.JsonObject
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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.registration.RegisterAddress
import novi.norbevel.library.account.request.register.ReverseAddressRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class ReverseAddressController : BaseController() {

    /**
     * Set only by initRequest; each call replaces the request that the next fetchData sends.
     */
    private lateinit var request: ReverseAddressRequest

    /**
     * A PublishSubject only delivers values emitted after subscription, and decode failures are
     * never sent as onError, so a subscriber simply receives nothing when decoding fails.
     */
    var response: PublishSubject<RegisterAddress> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest(request)
        // RxJava passes exactly one of result or error as non-null, so after the early return on
        // error the result is safe to unwrap.
        val singleDisposable = single.subscribe { result, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val serialize = deserializer
            val (body, networkResponse) = result!!
            val requestModel: NoviRequest = request
            // The raw response text is only kept when a logger is attached
            val responseString = if (NoviLibrary.logger != null) {
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }
            val className = RegisterAddress::class.java.name

            // Both branches wrap any decoding exception in Result.failure, so the code below
            // handles a decode failure the same way whichever decoder was used.
            var decoded: Result<RegisterAddress?> = when (serialize.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    try {
                        val jsonString = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        // The serializer is looked up from the configured serializers module, so
                        // contextual or polymorphic registrations in DeserializeJson.json apply to
                        // RegisterAddress.
                        Result.success(json.decodeFromString(json.serializersModule.serializer<RegisterAddress>(), jsonString))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = serialize.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream; for an empty body Gson returns
                        // null, which becomes a success holding null and is handled by the null
                        // branches below.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, RegisterAddress::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }

            try {
                if (decoded.isSuccess) {
                    val decodedValue: Any? = decoded.getOrNull()
                    // When the decoded value is a ServerUserModel, its server IP is stored in
                    // shared account storage. For authenticated users it is also sent to Tracker,
                    // with the literal "empty" standing in for a missing base URL.
                    if (decodedValue is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = decodedValue.serverIp
                        if (decodedValue.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                decodedValue.serverIp.toString(),
                                decodedValue.profileId.toString(),
                                requestModel.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A successful decode has three outcomes: a non-null value is logged as a
                    // success with the real HTTP status, a null for the EmptyResponse class name
                    // is replaced by an EmptyResponse, and any other null is logged and turned
                    // into a failure.
                    if (decodedValue != null) {
                        Utils.logNetwork(
                            "Deserialzed success : $className",
                            networkResponse,
                            networkResponse.statusCode,
                            requestModel,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                    } else if (className == EmptyResponse::class.java.name) {
                        decoded = Result.success(EmptyResponse(null) as RegisterAddress)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                className + " for: " + decoded.exceptionOrNull()?.message,
                                requestModel.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : $className}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            requestModel,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseString.toByteArray(Charsets.UTF_8)
                        )
                        // Replacing the result with a failure means the emit step at the end sends
                        // nothing for this response.
                        decoded = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // The exception message is passed to log only when a logger is attached, but
                    // logNetwork always runs and reports deserializeErrorCode instead of the HTTP
                    // status.
                    if (NoviLibrary.logger != null) {
                        log(
                            className + " for: " + decoded.exceptionOrNull()?.message,
                            requestModel.path,
                            Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $className",
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        requestModel,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseString.toByteArray(Charsets.UTF_8)
                    )
                    decoded = Result.failure(Throwable("Deserialzed error"))
                }
            } catch (e: JsonParseException) {
                log(className + " for: " + e.message, requestModel.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : $className",
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    requestModel,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseString.toByteArray(Charsets.UTF_8)
                )
                decoded = Result.failure(Throwable("Deserialzed error"))
            }

            // Only a non-null success reaches subscribers; every failure path ends here silently.
            decoded.getOrNull()?.let { response.onNext(it) }
        }

        // Registering the subscription in the controller's disposable container lets it be
        // disposed together with the controller's other subscriptions.
        disposable.add(singleDisposable)
    }

    /**
     * The JSON object is handed unchanged to ReverseAddressRequest, and this must be called before
     * fetchData.
     */
    fun initRequest(data: JsonObject) {
        request = ReverseAddressRequest(data)
    }
}
