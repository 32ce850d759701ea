/*
 * Requests a casino reality-check update and publishes the decoded model to subscribers through an
 * Rx subject. initRequest must run before fetchData, because fetchData reads the request.
 * fetchData sends the request, and a transport error is forwarded to the subject, which is then
 * replaced. A reply body goes through deserialize, which decodes it with JSON or Gson, logs the
 * outcome and returns a Result. Only a non-null decoded value reaches the subject.
 */
package novi.norbevel.library.casino.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets
import kotlinx.serialization.serializer
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.models.RealityCheckUpdateModel
import novi.norbevel.library.casino.request.CasinoGameRealityCheckUpdateRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoGameRealityCheckUpdateController: BaseController() {

    /**
     * Being lateinit, reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CasinoGameRealityCheckUpdateRequest
    /**
     * A var because it is swapped after an error, so subscribers holding the old instance see
     * nothing from later fetches.
     */
    var response: PublishSubject<RealityCheckUpdateModel> = PublishSubject.create()

    fun initRequest(key: String) {
        request = CasinoGameRealityCheckUpdateRequest(key)
    }

    override fun fetchData() {
        super.fetchData()

        // The callback receives either the reply pair or an error, so the non-error branch below
        // treats the pair as present.
        disposable.add(request.run {
            doRequest(this)
        }.subscribe { pair, error ->
            error?.let {
                handleException(it)
                // The subject terminates on error, so a fresh one takes its place for later
                // fetches on this controller.
                response.onError(it)
                response = PublishSubject.create()
                return@subscribe
            }

            val deserialized: Result<RealityCheckUpdateModel?> = deserialize(pair!!)

            // A failed or null Result emits nothing, so subscribers get neither onNext nor onError
            // when decoding fails.
            response.onNext(deserialized.getOrNull() ?: return@subscribe)
        })
    }

    // Decodes the body with the configured deserializer and logs the outcome
    private fun deserialize(pair: Pair<Body, Response>): Result<RealityCheckUpdateModel?> {
        val conformer = deserializer
        val noviRequest: NoviRequest = request
        val (body, fuelResponse) = pair
        // The raw reply text is built only when a logger exists; otherwise the log calls below get
        // empty bytes.
        val responseText = if (NoviLibrary.logger != null)
            String(fuelResponse.body().toByteArray().clone(), Charsets.UTF_8) else ""
        val modelName = RealityCheckUpdateModel::class.java.name

        // Decoding exceptions are caught in each branch and wrapped as Result.failure, so the
        // JsonParseException handler further down only sees exceptions from the logging and
        // storage steps.
        var result: Result<RealityCheckUpdateModel?> = when (conformer.type) {
            DeserializeConformer.Type.DeserializeJson -> try {
                // The JSON path reads the whole body into a string, while the Gson path below
                // streams it through a reader.
                val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                val json = DeserializeJson.json
                Result.success(json.decodeFromString(json.serializersModule.serializer<RealityCheckUpdateModel>(), text))
            } catch (e: Exception) {
                Result.failure(e)
            }
            DeserializeConformer.Type.DeserializeGson -> {
                val deserializeGson: DeserializeGson = conformer.deserializeGson
                try {
                    val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                    Result.success(deserializeGson.gson.fromJson(reader, RealityCheckUpdateModel::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }

        // Three outcomes follow: a non-null value is kept, a null value becomes EmptyResponse or a
        // failure, and a failed decode is logged and turned into a failure.
        try {
            if (result.isSuccess) {
                val value: Any? = result.getOrNull()
                // A decoded server user updates the stored server IP, and authenticated users are
                // also reported to the tracker, with "empty" used when the request has no base
                // URL.
                if (value is ServerUserModel) {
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
                    // Success is logged with the real HTTP status code, whereas the failure logs
                    // below use the deserialize error code instead.
                    Utils.logNetwork(
                        "Deserialzed success : $modelName",
                        fuelResponse,
                        fuelResponse.statusCode,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                } else if (modelName == EmptyResponse::class.java.name) {
                    // The cast compiles but would fail at runtime unless the model is
                    // EmptyResponse.
                    result = Result.success(EmptyResponse(null) as RealityCheckUpdateModel)
                } else {
                    // For example, a body of the literal JSON null makes Gson return null, so
                    // Result.isSuccess is true but the value is null, and the result ends here as
                    // a failure.
                    if (NoviLibrary.logger != null) {
                        log("$modelName for: ${result.exceptionOrNull()?.message}", noviRequest.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork(
                        "Deserialzed error at : $modelName}",
                        fuelResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        noviRequest,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    // The original exception is replaced with a generic one; fetchData only uses
                    // getOrNull, so the message never reaches subscribers.
                    result = Result.failure(Throwable("Deserialzed error"))
                }
            } else {
                if (NoviLibrary.logger != null) {
                    log("$modelName for: ${result.exceptionOrNull()?.message}", noviRequest.path, Exception("Deserialzed error"))
                }
                Utils.logNetwork(
                    "Deserialzed error at : $modelName",
                    fuelResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    noviRequest,
                    null,
                    LogType.Warning,
                    LogReason.Network,
                    responseText.toByteArray(Charsets.UTF_8)
                )
                // A failed decode ends the same way as a null decode, with a generic failure.
                result = Result.failure(Throwable("Deserialzed error"))
            }
        } catch (e: JsonParseException) {
            log("$modelName for: ${e.message}", noviRequest.path, e)
            Utils.logNetwork(
                "Deserialzed error at : $modelName",
                fuelResponse,
                LoggingGeneralCodes.deserializeErrorCode.code,
                noviRequest,
                null,
                LogType.Warning,
                LogReason.Network,
                responseText.toByteArray(Charsets.UTF_8)
            )
            result = Result.failure(Throwable("Deserialzed error"))
        }

        return result
    }
}
