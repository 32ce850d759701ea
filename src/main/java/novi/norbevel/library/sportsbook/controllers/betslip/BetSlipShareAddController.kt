/*
 * Sends a bet slip share request, turns the reply body into a SharedBetSlipResponse with either
 * kotlinx JSON or Gson, and hands the outcome to whoever listens on the response subject. The
 * request has to be built with initRequest before fetchData runs. In the success callback, the
 * body is parsed, the result is checked and logged, and then either a value is emitted or the
 * subject is ended with an error. Because an error ends a PublishSubject for good, the field is
 * then swapped for a fresh subject, so callers must read the field again before they subscribe for
 * the next share.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel
import novi.norbevel.library.sportsbook.internal.models.events.SharedBetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipShareAddRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class BetSlipShareAddController: BaseController() {

    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipShareAddRequest
    /**
     * A var so that it can be replaced after an error; subscribers still holding the old subject
     * get nothing more.
     */
    var response: PublishSubject<SharedBetSlipResponse> = PublishSubject.create()

    public override fun fetchData() {
        disposable.add(doRequest(request)
            .subscribe({ (body, response) ->
                val deserializer = deserializer
                // The raw body text is built only when a logger is set, so with no logger every
                // logNetwork call below gets an empty byte array.
                val rawBody = if (NoviLibrary.logger != null)
                    String(response.body().toByteArray().clone(), Charsets.UTF_8) else ""

                // The deserializer's type picks the parser, and either branch turns any exception
                // into a failed Result instead of throwing.
                var result: Result<SharedBetSlipResponse?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        deserializer.deserializeJson
                        try {
                            // Reads the whole body into a UTF-8 string, because decodeFromString
                            // needs the full text.
                            val text = String(body.toByteArray().clone(), Charsets.UTF_8)
                            val json = DeserializeJson.json
                            Result.success(
                                json.decodeFromString(
                                    json.serializersModule.serializer<SharedBetSlipResponse>(),
                                    text
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream as UTF-8, so the body is
                            // not first copied into a String here.
                            val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                            Result.success(
                                deserializeGson.gson.fromJson(reader, SharedBetSlipResponse::class.java)
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                // This block only sorts out the Result; a JsonParseException raised while doing so
                // becomes the same generic failure.
                try {
                    if (result.isSuccess) {
                        // A successful parse can still yield null, for example when Gson reads an
                        // empty body, so null is handled on its own below.
                        val value: Any? = result.getOrNull()
                        // Remember the server the user is bound to and report it for signed-in users
                        if (value is ServerUserModel) {
                            // The server IP is stored for every such reply, but it is sent to the
                            // Tracker only for authenticated users; a missing base URL is reported
                            // as "empty".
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
                        if (value != null) {
                            // Success is logged at Warning level with the real HTTP status code.
                            Utils.logNetwork(
                                "Deserialzed success : " + SharedBetSlipResponse::class.java.name,
                                response,
                                response.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else {
                            // A null value counts as success only when the expected type's class
                            // name equals EmptyResponse's, in which case an empty response stands
                            // in for it.
                            if (SharedBetSlipResponse::class.java.name == EmptyResponse::class.java.name) {
                                result = Result.success(EmptyResponse(null) as SharedBetSlipResponse)
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        SharedBetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                // Here the HTTP status is replaced by the library's deserialize
                                // error code, so log readers can tell parse failures from
                                // transport errors.
                                Utils.logNetwork(
                                    "Deserialzed error at : " + SharedBetSlipResponse::class.java.name + "}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    rawBody.toByteArray(Charsets.UTF_8)
                                )
                                // The null case becomes a failure, so the subject ends with an
                                // error below instead of emitting null.
                                result = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } else if (result.isFailure) {
                        // The original exception message reaches only the log; the result keeps
                        // just the generic "Deserialzed error".
                        if (NoviLibrary.logger != null) {
                            log(
                                SharedBetSlipResponse::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + SharedBetSlipResponse::class.java.name,
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        // The parser's own exception is dropped here, so subscribers always see
                        // the same generic message whatever went wrong.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    log(
                        SharedBetSlipResponse::class.java.name + " for: " + e.message,
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : " + SharedBetSlipResponse::class.java.name,
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    // Same outcome as the other failure paths: logged, then a generic failure.
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // A failure ends the subject with onError, so callers see that the share failed,
                // and a fresh subject takes its place for later shares.
                result.getOrNull()?.let {
                    this.response.onNext(it)
                } ?: run {
                    // The fallback Throwable covers a success result that still holds null.
                    this.response.onError(result.exceptionOrNull() ?: Throwable("Deserialzed error"))
                    this.response = PublishSubject.create()
                }
            }, { e ->
                log(
                    SharedBetSlipResponse::class.java.name + " for: " + e.message,
                    request.path,
                    Exception(e)
                )
                // The request stream itself failed, for example a network error, so no body was
                // parsed and the error is passed on as is.
                this.response.onError(e)
                // As on a parse failure, the ended subject is replaced so that later fetches have
                // a live subject to emit on.
                this.response = PublishSubject.create()
            }))
    }

    /**
     * Must be called before each fetchData; a null betSlipId is passed through to the request
     * unchanged.
     */
    fun initRequest(shareDataModel: BetSlipShareDataModel, betSlipId: String?) {
        this.request = BetSlipShareAddRequest(shareDataModel, betSlipId)
    }
}
