/*
 * Loads casino calendar data for a caller-supplied parameter and publishes each decoded
 * CasinoCalendarResponse on the response subject. initRequest has to run before fetchData, because
 * the request is lateinit and reading it uninitialized throws. fetchData runs the parent step and
 * sends the request. A transport error terminates the current subject, which is then replaced. A
 * reply is decoded from raw bytes by kotlinx.serialization or Gson, depending on the deserializer
 * type, then logged, and only a non-null decoded value is pushed to subscribers.
 */
package novi.norbevel.library.casino.controllers

import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.casino.request.CasinoCalendarRequest
import novi.norbevel.library.casino.response.CasinoCalendarResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class CasinoCalendarController : BaseController() {

    /**
     * Left unset until initRequest; fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: CasinoCalendarRequest

    /**
     * Kept as a var because an error replaces the subject; subscribers have to re-read this
     * property to see values after an error.
     */
    var response = PublishSubject.create<CasinoCalendarResponse>()

    override fun fetchData() {
        super.fetchData()
        // The subscription is registered with the shared disposable container, so clearing it
        // cancels this fetch.
        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    // After onError this subject is terminated, so a fresh one takes its place
                    // for later fetches on the same controller.
                    handleException(throwable)
                    response.onError(throwable)
                    response = PublishSubject.create()
                    return@subscribe
                }

                val data: Response
                // Reaching here means the throwable was null, so pair is taken as present: raw
                // bytes first for decoding, the Fuel response second for logging.
                val byteArray = pair!!.first
                data = pair.second
                // The body is turned into text only when a logger exists; otherwise the log calls
                // get an empty byte array.
                val json = if (NoviLibrary.logger != null) String(data.body().toByteArray()) else ""

                // Result<Any?> allows the branches below to replace a success with an
                // EmptyResponse or a failure; runCatching captures decode exceptions instead of
                // throwing them.
                var result: Result<Any?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson ->
                        deserializer.deserializeJson.let {
                            runCatching {
                                // Decoding to a String uses the platform default charset before
                                // kotlinx.serialization parses it.
                                val data = String(byteArray.toByteArray())
                                DeserializeJson.json.decodeFromString<CasinoCalendarResponse>(data)
                            }
                        }
                    DeserializeConformer.Type.DeserializeGson ->
                        deserializer.deserializeGson.let { deserialization ->
                            runCatching {

                                // Gson reads the bytes as a UTF-8 stream without an intermediate
                                // string.
                                val data = InputStreamReader(byteArray.toStream(), StandardCharsets.UTF_8)
                                deserialization.gson.fromJson(data, CasinoCalendarResponse::class.java)
                            }
                        }
                }

                // Only JsonParseException is caught; other exceptions thrown while logging escape
                // the subscriber.
                try {
                    if (result.isSuccess) {
                        val any = result.getOrNull()
                        // Server IP storage applies only when the decoded object is a
                        // ServerUserModel, and tracking applies only to authenticated users; a
                        // missing baseUrl is sent as empty.
                        if (any is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = any.serverIp
                            if (any.isAuthenticated) {
                                Tracker.sendServerIPForUser(true, "${any.serverIp}", "${any.profileId}", request.baseUrl ?: "empty")
                            }
                        }

                        when {
                            // A successful Result can still hold null, as Gson returns null for an
                            // empty body, so success is judged on a non-null value.
                            any != null -> {
                                Utils.logNetwork(
                                    "Deserialzed success : ${CasinoCalendarResponse::class.java.name}",
                                    data,
                                    data.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    json.toByteArray()
                                )
                            }
                            (CasinoCalendarResponse::class.java.name == EmptyResponse::class.java.name) -> {
                                // Runs only when the response class name matches EmptyResponse's,
                                // swapping a null success for an EmptyResponse instance.
                                result = Result.success(EmptyResponse(null) as CasinoCalendarResponse)
                            }
                            else -> {
                                // Any other null value is recorded as a decode error and becomes a
                                // failure, so no value is emitted.
                                NoviLibrary.logger?.let {
                                    log(
                                        "${CasinoCalendarResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                Utils.logNetwork(
                                    "Deserialzed error at : ${CasinoCalendarResponse::class.java.name}}",
                                    data,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    json.toByteArray()
                                )
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } else if (result.isFailure) {
                        // A decode exception held by runCatching lands here and is written to the
                        // log only if a logger is configured.
                        NoviLibrary.logger?.let {
                            log(
                                "${CasinoCalendarResponse::class.java.name} for: ${result.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${CasinoCalendarResponse::class.java.name}",
                            data,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            json.toByteArray()
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (error: JsonParseException) {
                    // Unlike the branches above, this log call runs whether or not a logger is
                    // set.
                    log(
                        "${CasinoCalendarResponse::class.java.name} for: ${error.message}",
                        request.path,
                        error
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : ${CasinoCalendarResponse::class.java.name}",
                        data,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        json.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Every failure leaves null here, so a bad reply emits nothing and the subject
                // stays open, unlike after a network error.
                val finalResult = result.getOrNull() as CasinoCalendarResponse?
                if (finalResult != null) {
                    response.onNext(finalResult)
                }
            }
        )
    }

    fun initRequest(calendarRequestParam: String) {
        // Each call replaces the request, so the next fetchData uses the latest parameter.
        request = CasinoCalendarRequest(calendarRequestParam)
    }
}
