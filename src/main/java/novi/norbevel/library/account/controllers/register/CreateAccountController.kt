/*
 * Registers a new account. initRequest must run first to build the request; fetchData then sends
 * it and reads the reply body as a RegistrationResponse, using either kotlinx JSON or Gson
 * depending on the deserializer's type. Each outcome is logged through Utils.logNetwork. When the
 * parsed value is a ServerUserModel, it updates the stored server IP and, for authenticated users,
 * tells Tracker. Each fetch with a shown outcome ends with one Pair on the response subject,
 * holding either a parsed response or an error.
 */
package novi.norbevel.library.account.controllers.register

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.request.register.CreateAccountRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils
import kotlinx.serialization.decodeFromString

class CreateAccountController : BaseController() {

    /**
     * Set only by initRequest, so calling fetchData before initRequest throws
     * UninitializedPropertyAccessException when the request is read.
     */
    private lateinit var request: CreateAccountRequest

    /**
     * Emits Pair(response, null) on success or Pair(null, error) on failure; being a
     * PublishSubject, only observers subscribed before fetchData's result arrives receive it.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single = this.doRequest(this.request)
        // The Single's callback gets either a result pair or an error, never both, which is why
        // the error branch returns early.
        val disposable = single.subscribe { pair, error ->
            if (error != null) {
                this.handleException(error)
                // Network errors go to handleException and are also forwarded, so subscribers
                // learn of the failure as well.
                this.response.onNext(Pair(null, error))
                return@subscribe
            }
            val deserializer = this.deserializer
            val noviRequest: NoviRequest = this.request
            // Safe to unwrap here because the error branch above has already returned.
            val (body, networkResponse) = pair!!
            // The raw response body is only kept when a logger is attached
            val rawBody = if (NoviLibrary.logger != null) {
                // This copy is used only as the payload for the Utils.logNetwork calls below.
                String(networkResponse.body().toByteArray().clone(), Charsets.UTF_8)
            } else {
                ""
            }
            // A var, because the checks below can replace a successful or failed parse with a
            // generic failure.
            var result: Result<RegistrationResponse> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        // The kotlinx path decodes a UTF-8 string built from a copy of the body
                        // bytes, and any exception becomes a failed Result.
                        val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                        Result.success(DeserializeJson.json.decodeFromString<RegistrationResponse>(text))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // The Gson path reads the body as a UTF-8 stream instead of building a
                        // string first.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, RegistrationResponse::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                if (!result.isSuccess) {
                    // The original parse exception's message is only logged; subscribers receive
                    // the generic "Deserialzed error" Throwable set below, not the original
                    // exception.
                    if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                RegistrationResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + RegistrationResponse::class.java.name,
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } else {
                    // Widened to Any? so the is-check against ServerUserModel compiles.
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        // The server IP is stored for every ServerUserModel, but Tracker hears
                        // about it only when the user is authenticated; a null baseUrl is sent as
                        // "empty".
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                noviRequest.baseUrl ?: "empty"
                            )
                        }
                    }
                    if (value != null) {
                        // Successful parses are also logged, with the real HTTP status code in
                        // place of the deserialize error code.
                        Utils.logNetwork(
                            "Deserialzed success : " + RegistrationResponse::class.java.name,
                            networkResponse,
                            networkResponse.statusCode,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (RegistrationResponse::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as RegistrationResponse)
                    } else {
                        // A success holding null (Gson returns null for an empty document, for
                        // example) is treated as a failed parse.
                        if (NoviLibrary.logger != null) {
                            log(
                                RegistrationResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                noviRequest.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + RegistrationResponse::class.java.name + "}",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            noviRequest,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            } catch (e: JsonParseException) {
                log(RegistrationResponse::class.java.name + " for: " + e.message, noviRequest.path, e)
                Utils.logNetwork(
                    "Deserialzed error at : " + RegistrationResponse::class.java.name,
                    networkResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    rawBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }
            // Null here means either a failed parse or a failure set by one of the branches above.
            val responseData = result.getOrNull()
            // A successful parse is emitted as a response. When deserialization fails, result is a
            // failure and its error is emitted instead, so subscribers see either an error or a
            // parsed response.
            if (responseData != null) {
                this.response.onNext(Pair(responseData, null))
            } else {
                // The fallback Throwable guarantees the Pair always carries an error whenever no
                // response is present.
                this.response.onNext(Pair(null, result.exceptionOrNull() ?: Throwable("Deserialzed error")))
            }
        }
        // The subscription is kept in the controller's disposable container.
        this.disposable.add(disposable)
    }

    /**
     * Builds the request that fetchData sends; blackBoxId and locationInfos may be null and are
     * passed through unchanged, and calling this again replaces the previous request.
     */
    fun initRequest(blackBoxId: String?, deviceId: String, deviceInfos: DeviceInfos, locationInfos: LocationInfos?) {
        this.request = CreateAccountRequest(blackBoxId, deviceId, deviceInfos, locationInfos)
    }
}
