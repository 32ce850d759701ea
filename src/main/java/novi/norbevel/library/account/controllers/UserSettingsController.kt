/*
 * Fetches the user's account settings each time fetchData is called and publishes the decoded
 * model to subscribers of response. The request goes through doRequest from BaseController. Its
 * callback decodes the body with the decoder that deserializer.type selects, saves server IP
 * details when the result is a ServerUserModel, and writes a network log entry for success or
 * failure. Only successful results reach response: transport errors go to handleException, and
 * decoding errors are only logged. The subscription is kept in the inherited disposable container.
 */
package novi.norbevel.library.account.controllers

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserAccountModel
import novi.norbevel.library.account.request.UserSettingsRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeGson
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

/**
 * UserSettingsController class. Used to fetch user choices of prefs.
 **/
internal class UserSettingsController : BaseController() {

    /**
     * Built once and reused on every fetch, so the baseUrl and path in the log and tracker calls
     * always come from this same request.
     */
    private val request = UserSettingsRequest()

    /**
     * Emits only decoded models. A PublishSubject delivers only to observers subscribed before
     * onNext, so subscribe before calling fetchData or the value is missed.
     */
    var response: PublishSubject<UserAccountModel> = PublishSubject.create()

    override fun fetchData() {
        // Runs the base controller's fetch logic before this request is issued.
        super.fetchData()
        val disposable: Disposable = doRequest(request)
            .subscribe(fun(doReq: Pair<Body, Response>?, throwable: Throwable?) {
                if (throwable != null) {
                    // Transport errors go to the base handler, and nothing is emitted on response.
                    handleException(throwable)
                    return
                }

                // With no throwable the pair is expected to be present; a null pair here would
                // throw.
                val (body, response) = doReq!!
                // The raw body is copied to a string only when a logger is set. Otherwise an empty
                // string is used, so each logNetwork call below gets zero bytes.
                val logWriter: String =
                    if (NoviLibrary.logger != null) String(response.body().toByteArray()) else ""

                // Decode the body with whichever deserializer is configured
                var result: Result<UserAccountModel> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        // The whole body is read into a string before kotlinx decoding. Any
                        // exception, such as malformed JSON or missing fields, becomes a failed
                        // Result instead of escaping the callback.
                        Result.success(DeserializeJson.json.decodeFromString<UserAccountModel>(String(body.toByteArray())))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson: DeserializeGson = deserializer.deserializeGson
                        try {
                            // Gson reads straight from the body stream as UTF-8. It can return
                            // null instead of throwing, for example on an empty body, and that
                            // case falls to the null branch below.
                            Result.success(
                                deserializeGson.gson.fromJson(
                                    InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                    UserAccountModel::class.java
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (result.isSuccess) {
                        val data = result.getOrNull()
                        // The server IP is saved in shared storage only when the decoded object is
                        // also a ServerUserModel. The tracker is called only for authenticated
                        // users, with "empty" passed when the request has no baseUrl.
                        if (data is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = data.serverIp
                            if (data.isAuthenticated)
                                Tracker.sendServerIPForUser(true, "${data.serverIp}", "${data.profileId}", request.baseUrl ?: "empty")
                        }
                        if (data != null) {
                            // Success is logged at Warning level with the real HTTP status code
                            // and the raw body copy.
                            Utils.logNetwork("Deserialzed success : " + UserAccountModel::class.java.name,
                                response,
                                response.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                logWriter.toByteArray()
                            )
                        } else if (UserAccountModel::class.java.name == EmptyResponse::class.java.name) {
                            // A null model is turned into an EmptyResponse only when the expected
                            // type's class name equals EmptyResponse's.
                            result = Result.success(EmptyResponse(null) as UserAccountModel)
                        } else {
                            if (NoviLibrary.logger != null) {
                                log(
                                    UserAccountModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            // A null model with no EmptyResponse fallback is logged with the
                            // deserialize error code in place of the HTTP status. The result is
                            // then replaced by a generic failure, so nothing is emitted.
                            Utils.logNetwork("Deserialzed error at : " + UserAccountModel::class.java.name + "}",
                                response,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                logWriter.toByteArray()
                            )
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        // The decoder's message goes into the library log text only when a logger
                        // exists, and a fresh generic exception is attached to it.
                        if (NoviLibrary.logger != null) {
                            log(
                                UserAccountModel::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork("Deserialzed error at : " + UserAccountModel::class.java.name,
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            logWriter.toByteArray()
                        )
                        // The original cause is dropped; only the generic message remains in the
                        // Result.
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // A JsonParseException raised while handling the result is logged with its own
                    // exception and converted to the same generic failure.
                    log(UserAccountModel::class.java.name + " for: " + e.message, request.path, e)
                    Utils.logNetwork("Deserialzed error at : " + UserAccountModel::class.java.name,
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        logWriter.toByteArray()
                    )
                    result = Result.failure(Throwable("Deserialzed error"))
                }
                // Failures stop here: only a non-null decoded value is pushed to subscribers.
                result.getOrNull()?.let { this@UserSettingsController.response.onNext(it) }
            })
        // Adding the subscription to the base controller's container lets it be disposed along
        // with the controller.
        disposable.let { this.disposable.add(it) }
    }
}
