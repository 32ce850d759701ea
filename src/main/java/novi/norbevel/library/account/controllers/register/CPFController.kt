/*
 * Looks up a CPF for a given country and publishes the outcome on a PublishSubject. initRequest
 * must run before fetchData, because fetchData reads the lateinit request. fetchData sends the
 * request through doRequest. A transport error goes to handleException and is still emitted as a
 * model value, while a response is passed to deserialize. deserialize decodes the body with
 * kotlinx.serialization or Gson, chosen by deserializer.type, logs the result through
 * Utils.logNetwork, and turns every decode problem into one generic failure.
 */
package novi.norbevel.library.account.controllers.register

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
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegistrationErrorFields
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.registration.CPFResponseModel
import novi.norbevel.library.account.request.register.CPFRetrieveRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

public class CPFController : BaseController() {

    /**
     * PublishSubject only delivers to observers already subscribed, so subscribe before calling
     * fetchData or the emission is missed.
     */
    public var response: PublishSubject<Result<CPFResponseModel>> = PublishSubject.create()
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CPFRetrieveRequest

    /**
     * Each call replaces the stored request, so fetchData always sends the most recent cpf and
     * countryId.
     */
    public fun initRequest(cpf: String, countryId: String) {
        this.request = CPFRetrieveRequest(cpf, countryId)
    }

    override fun fetchData() {
        super.fetchData()

        // Both branches emit through onNext, so subscribers never get onError, and a transport
        // error arrives as Result.success.
        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null)
            {
                handleException(error)
                // a failed request is reported as an unsuccessful model with a generic "tin" error
                response.onNext(Result.success(CPFResponseModel(false,
                    errors = Errors(listOf(RegistrationErrorFields("tin", "Generic Error"))))))
            }
            else
                response.onNext(deserialize(pair!!))

        })
    }

    /**
     * Failures in the returned Result carry only the message "Deserialzed error", and the original
     * cause is logged but not passed on.
     */
    private fun deserialize(pair: Pair<Body, Response>): Result<CPFResponseModel> {
        val noviRequest: NoviRequest = request
        val (body, fuelResponse) = pair
        // the raw body is only kept for the network log when a logger is attached
        val rawBody = if (NoviLibrary.logger != null)
            // Without a logger this stays empty, so the logNetwork calls below pass an empty byte
            // array.
            String(fuelResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""

        // Each branch catches every Exception from decoding, so a malformed body becomes a failure
        // here instead of being thrown.
        var result: Result<CPFResponseModel> = when (deserializer.type) {
            DeserializeConformer.Type.DeserializeJson -> {
                try {
                    val json = String(body.toByteArray().clone(), Charsets.UTF_8)
                    Result.success(DeserializeJson.json.decodeFromString<CPFResponseModel>(json))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            DeserializeConformer.Type.DeserializeGson -> {
                val deserializeGson = deserializer.deserializeGson
                try {
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializeGson.gson.fromJson(reader, CPFResponseModel::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }

        try {
            if (result.isFailure) {
                if (NoviLibrary.logger != null) {
                    log("${CPFResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                        noviRequest.path, Exception("Deserialzed error"))
                }
                Utils.logNetwork("Deserialzed error at : ${CPFResponseModel::class.java.name}", fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning,
                    LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                // Replacing the result drops the parser's exception, so callers only see the fixed
                // message.
                result = Result.failure(Throwable("Deserialzed error"))
            } else {
                val value: Any? = result.getOrNull()
                // The check only matches when the decoded object is also a ServerUserModel. It
                // then stores serverIp, and for authenticated users reports it to Tracker, sending
                // "empty" when baseUrl is null.
                if (value is ServerUserModel) {
                    NoviAccountStorage.shared.serverIP = value.serverIp
                    if (value.isAuthenticated) {
                        Tracker.sendServerIPForUser(true, value.serverIp.toString(), value.profileId.toString(),
                            noviRequest.baseUrl ?: "empty")
                    }
                }
                // Gson's fromJson returns null for an empty body, so a success Result can hold
                // null and reach the branches below.
                if (value != null) {
                    Utils.logNetwork("Deserialzed success : ${CPFResponseModel::class.java.name}", fuelResponse,
                        fuelResponse.statusCode, noviRequest, null, LogType.Warning, LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8))
                } else if (CPFResponseModel::class.java.name == EmptyResponse::class.java.name) {
                    result = Result.success(EmptyResponse(null) as CPFResponseModel)
                } else {
                    if (NoviLibrary.logger != null) {
                        log("${CPFResponseModel::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            noviRequest.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${CPFResponseModel::class.java.name}}", fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning,
                        LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            }
        } catch (e: JsonParseException) {
            log("${CPFResponseModel::class.java.name} for: ${e.message}", noviRequest.path, e)
            Utils.logNetwork("Deserialzed error at : ${CPFResponseModel::class.java.name}", fuelResponse,
                LoggingGeneralCodes.deserializeErrorCode.code, noviRequest, null, LogType.Warning,
                LogReason.Network, rawBody.toByteArray(Charsets.UTF_8))
            result = Result.failure(Throwable("Deserialzed error"))
        }
        return result
    }
}
