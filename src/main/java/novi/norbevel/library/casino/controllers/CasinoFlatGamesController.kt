/*
 * Fetches one flat casino games layout and publishes it to subscribers. initRequest must run
 * before fetchData, because fetchData reads the lateinit request. fetchData sends that request
 * through BaseController's doRequest and decodes the body into LayoutFlat, using either
 * kotlinx.serialization or Gson depending on the deserializer type. It logs a success or a
 * deserialization error through Utils.logNetwork, then emits a successfully decoded layout on the
 * response subject. Each subscription is added to the inherited disposable container.
 */
package novi.norbevel.library.casino.controllers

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
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.models.LayoutFlat
import novi.norbevel.library.casino.request.CasinoGamesFlatRequest
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.http_exceptions.CasinoMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class CasinoFlatGamesController: BaseController(httpExceptionHandler = CasinoMaintenanceExceptionHandler()) {
    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException. Each
     * initRequest call replaces the previous request, so the next fetchData uses the latest paging
     * values.
     */
    private lateinit var request: CasinoGamesFlatRequest
    /**
     * This is a var because the error path swaps in a new subject. Observers must re-read this
     * property after an error to receive later layouts. A PublishSubject does not replay, so a
     * layout emitted before someone subscribes is lost to them.
     */
    var response = PublishSubject.create<LayoutFlat>()

    override fun fetchData() {
        super.fetchData()
        // A transport error is handed to the maintenance exception handler first and then
        // terminates the subject, so a fresh one takes its place for later fetches on this
        // controller.
        doRequest(request).subscribe { pair, error ->
            if(error != null) {
                handleException(error)
                response.onError(error)
                response = PublishSubject.create()
                return@subscribe
            }
            // The deserializer is captured once, so the type check and the chosen branch act on
            // the same instance.
            val deserializer = deserializer
            val (data, urlResponse) = pair!!
            // The raw body is only read for logging when a logger is attached
            val responseBody = if (NoviLibrary.logger != null) String(urlResponse.body().toByteArray(), Charsets.UTF_8) else ""
            // Decode exceptions are caught into Result.failure rather than thrown out of the
            // subscribe callback. The Result holds a nullable value because the Gson branch can
            // yield null.
            var result: Result<LayoutFlat?> = when (deserializer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializer.deserializeJson
                    try {
                        // kotlinx.serialization needs the whole body as a UTF-8 string before it
                        // can decode.
                        Result.success(DeserializeJson.json.decodeFromString<LayoutFlat>(String(data.toByteArray(), Charsets.UTF_8)))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializer.deserializeGson
                    try {
                        // Gson reads the body stream directly, without first building a String.
                        val decorder  = InputStreamReader(data.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(decorder, LayoutFlat::class.java))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                }
            }
            try {
                // The log call runs only when a logger is attached, but logNetwork always runs.
                // The original exception is replaced by a generic Throwable, and nothing reaches
                // subscribers.
                if (result.isFailure) {
                    if (NoviLibrary.logger != null) {
                        log("${LayoutFlat::class.java.name} for: ${result.exceptionOrNull()?.message}",
                            request.path, Exception("Deserialzed error"))
                    }
                    Utils.logNetwork("Deserialzed error at : ${LayoutFlat::class.java.name}",
                        urlResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = responseBody.toByteArray(Charsets.UTF_8)
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                } else {
                    // The value is typed as Any? so that the ServerUserModel type check compiles
                    // against a LayoutFlat result.
                    val value: Any? = result.getOrNull()
                    if (value is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = value.serverIp
                        if (value.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                true,
                                value.serverIp.toString(),
                                value.profileId.toString(),
                                request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // Gson's fromJson returns null for an empty body, which lands in the branches
                    // below instead of being logged as a success.
                    if (value != null) {
                        Utils.logNetwork(
                            "Deserialzed success : ${LayoutFlat::class.java.name}",
                            urlResponse,
                            urlResponse.statusCode,
                            request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseBody.toByteArray(Charsets.UTF_8)
                        )
                    } else if (LayoutFlat::class.java.name == EmptyResponse::class.java.name) {
                        result = Result.success(EmptyResponse(null) as LayoutFlat)
                    } else {
                        if (NoviLibrary.logger != null) {
                            log(
                                "${LayoutFlat::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${LayoutFlat::class.java.name}}",
                            urlResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = responseBody.toByteArray(Charsets.UTF_8)
                        )
                        // As in the failure branch, this null outcome becomes a failure, so no
                        // value is emitted.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                }
            }catch (e: JsonParseException){
                // This catch covers only the logging and branching above it. A Gson parse error
                // escaping that block is logged the same way as a decode failure.
                log("${LayoutFlat::class.java.name} for: ${e.message}",
                    request.path, e)
                Utils.logNetwork("Deserialzed error at : ${LayoutFlat::class.java.name}",
                    urlResponse,
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = responseBody.toByteArray(Charsets.UTF_8)
                )
                result = Result.failure(Throwable("Deserialzed error"))
            }

            // The subject receives onNext only when a value exists. For example, if decoding
            // throws, result becomes a failure, getOrNull gives null and the callback returns.
            // Subscribers then get neither a value nor onError, and the subject stays usable for
            // the next fetch.
            response.onNext(result.getOrNull() ?: return@subscribe)
        }.also { disposable.add(it) }
    }

    /**
     * The arguments are passed unchanged as strings into CasinoGamesFlatRequest. The providers
     * argument is optional and is forwarded as null when omitted.
     */
    fun initRequest(layout: String,
                    gamesLimit: String,
                    gamesOffset: String,
                    providers: String? = null,
                    originRequest: OriginRequest){
        this.request = CasinoGamesFlatRequest(
            layout = layout,
            gamesLimit = gamesLimit,
            gamesOffset = gamesOffset,
            providers = providers,
            origin = originRequest

        )
    }
}
