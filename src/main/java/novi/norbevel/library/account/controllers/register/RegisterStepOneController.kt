/*
 * Sends the registration step-one request and republishes its outcome on a subject as a pair of
 * response and error. The request is a lateinit property, so initRequest must be called before
 * fetchData. fetchData subscribes to doRequest and decodes the body with either kotlinx JSON or
 * Gson, chosen by the deserializer's type. It logs the decode outcome through Utils.logNetwork and
 * stores the server IP when the decoded value is a ServerUserModel. Each subscription is added to
 * the disposable container.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.registration.RegisterStepOneRequestData
import novi.norbevel.library.account.request.register.RegistrationStepOneRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class RegisterStepOneController : BaseController() {

    /**
     * Emits (response, null) on success and (null, error) on failure. Because it is a
     * PublishSubject, only observers subscribed before the result arrives receive it.
     */
    var response = PublishSubject.create<Pair<RegistrationResponse?, Throwable?>>()
    /**
     * Reading this before initRequest runs throws UninitializedPropertyAccessException.
     */
    private lateinit var request: RegistrationStepOneRequest


    override fun fetchData() {
        super.fetchData()
        doRequest(request).subscribe { pair, error ->
            if (error != null) {
                // Request-level failures skip decoding entirely and reach observers as (null,
                // error) after handleException has seen them.
                handleException(error)
                response.onNext(Pair(null, error))
            } else {
                val conformer = deserializer
                val (body, networkResponse) = pair!!
                // the raw payload is only kept when a logger is attached
                val rawBody = if (NoviLibrary.logger != null) String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
                val typeName = RegistrationResponse::class.java.name
                // Declared var because the later checks may replace a success or failure with a
                // generic failure.
                var result: Result<RegistrationResponse?> = when (conformer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        // kotlinx decoding works on the whole body as a UTF-8 string, while the
                        // Gson branch below streams it through a reader.
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<RegistrationResponse>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = conformer.deserializeGson
                        try {
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(deserializeGson.gson.fromJson(reader, RegistrationResponse::class.java))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }
                try {
                    // The decoder's own exception reaches only the logs; observers get a generic
                    // "Deserialzed error" Throwable instead.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log("$typeName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork("Deserialzed error at : $typeName", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                        result = Result.failure(Throwable("Deserialzed error"))
                    } else {
                        val value: Any? = result.getOrNull()
                        // The value is typed Any? so this type check compiles whatever
                        // RegistrationResponse's relation to ServerUserModel is.
                        if (value is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = value.serverIp
                            // The server IP is stored for every ServerUserModel, but the tracker
                            // is told only for authenticated users. A null baseUrl is reported as
                            // "empty".
                            if (value.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(), request.baseUrl ?: "empty")
                            }
                        }
                        // A decoded value is logged with the real HTTP status code, whereas the
                        // failure branches use the deserialize error code.
                        if (value != null) {
                            Utils.logNetwork("Deserialzed success : $typeName", networkResponse, networkResponse.statusCode, request, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                        } else if (typeName == EmptyResponse::class.java.name) {
                            result = Result.success(EmptyResponse(null) as RegistrationResponse)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log("$typeName for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : $typeName}", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    }
                } catch (e: JsonParseException) {
                    log("$typeName for: ${e.message}", request.path, e)
                    Utils.logNetwork("Deserialzed error at : $typeName", networkResponse, LoggingGeneralCodes.deserializeErrorCode.code, request, null, LogType.Warning, LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // A successful result is emitted as (value, null); every deserialization failure
                // path ends in Result.failure, which is emitted as (null, error), the same as
                // request errors.
                result.getOrNull()?.let { response.onNext(Pair(it, null)) }
                result.exceptionOrNull()?.let { response.onNext(Pair(null, it)) }
            }
        }.apply { disposable.add(this) }
    }

    /**
     * Replaces any earlier request, so the next fetchData sends this data; a null argument is
     * passed straight to the request constructor.
     */
    fun initRequest (jsonObject : RegisterStepOneRequestData?){
       request = RegistrationStepOneRequest(jsonObject)
    }
}
