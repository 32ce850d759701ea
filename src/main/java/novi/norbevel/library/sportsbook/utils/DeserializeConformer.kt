/*
 * Turns a Fuel response body into a Result of the caller's type, using whichever of two decoding
 * backends was chosen at construction. deserialize runs that backend and sorts the outcome:
 * failures and null values are logged with the raw body and become a generic failure, while
 * non-null values are logged with the HTTP status and returned unchanged. A decoded
 * ServerUserModel also updates the stored server IP and, for authenticated users, reports it
 * through Tracker. An EmptyResponse request is the one case where a null value still counts as
 * success.
 */
package novi.norbevel.library.sportsbook.utils

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes

import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log

open class DeserializeConformer(val type: Type) {
    /**
     * Assigned only when type is DeserializeJson; as a lateinit, reading it under the other type
     * throws.
     */
    lateinit var deserializeJson: DeserializeJson
        private set
    lateinit var deserializeGson: DeserializeGson
        private set

    init {
        // Only the deserializer matching the chosen type is created
        when (type) {
            Type.DeserializeJson -> deserializeJson = DeserializeJson()
            Type.DeserializeGson -> deserializeGson = DeserializeGson()
        }
    }

    enum class Type {
        DeserializeJson, DeserializeGson;
    }

    /**
     * Inline and reified so T's class reaches the backends at runtime and can be named in log
     * messages.
     */
    inline fun <reified T : Any> deserialize(response: Pair<Body, Response>, request: NoviRequest): Result<T> {
        val (body, res) = response
        // The raw body text is built only when a logger is installed; otherwise every log below
        // receives an empty byte array.
        val responseData = if (NoviLibrary.getLogger() != null){
            String(res.body().toByteArray())
        }else{""}
        val result = when (type) {
            Type.DeserializeJson -> deserializeJson.onDeserialize<T>(body)
            Type.DeserializeGson -> deserializeGson.onDeserialize<T>(body)
        }
        return try {
            if (result.isFailure) {
                if (NoviLibrary.getLogger() != null){
                    log("${T::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                }
                Utils.logNetwork(
                    "Deserialzed error at : ${T::class.java.name}",
                    res,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseData.toByteArray()
                )
                // The backend's exception message reaches only the logs; callers get a fresh
                // Throwable with a fixed message.
                Result.failure(Throwable("Deserialzed error"))
            } else {
                val json = result.getOrNull()
                when (json){
                    // Remember the server the user is bound to
                    is ServerUserModel -> {
                        NoviAccountStorage.shared.serverIP = json.serverIp
                        if (json.isAuthenticated){
                            // Runs only for authenticated users; a null serverIp or profileId is
                            // interpolated as the text "null", and a null baseUrl is sent as
                            // "empty".
                            Tracker.sendServerIPForUser(
                                sendToFireBase = true, serverIP = "${json.serverIp}", userId = "${json.profileId}", endPoint = request.baseUrl?:"empty"
                            )
                        }
                    }
                }
                // Success is logged with the response's HTTP status code rather than the
                // deserialize error code.
                if (json != null){
                    Utils.logNetwork(
                        "Deserialzed success : ${T::class.java.name}",
                        res,
                        res.statusCode,
                        request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseData.toByteArray()
                    )
                    result
                } else {

                    // A successful result holding null is accepted only when T is EmptyResponse,
                    // compared by class name, and is then replaced with EmptyResponse(null).
                    if (T::class.java.name == EmptyResponse::class.java.name){
                        Result.success(EmptyResponse(null) as T)
                    }else{
                        if (NoviLibrary.getLogger() != null){
                            log("${T::class.java.name} for: ${result.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + "${T::class.java.name}}",
                            res,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseData.toByteArray()
                        )
                        Result.failure(Throwable("Deserialzed error"))
                    }
                }
            }
        } catch (e: JsonParseException) {
            log("${T::class.java.name} for: ${e.message}", request.path, e)
            Utils.logNetwork(
                "Deserialzed error at : ${T::class.java.name}",
                res,
                LoggingGeneralCodes.deserializeErrorCode.code,
                request,
                logType = LogType.Warning,
                logReason = LogReason.Network,
                logBodyData = responseData.toByteArray()
            )
            Result.failure(Throwable("Deserialzed error"))
        }
    }
}
