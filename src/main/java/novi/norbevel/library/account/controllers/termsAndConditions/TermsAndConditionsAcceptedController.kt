/*
 * Requests the terms-and-conditions acceptance and publishes the decoded model on response. Call
 * initRequest before fetchData, because fetchData reads the lateinit request. fetchData subscribes
 * to doRequest and decodes the body with kotlinx.serialization or Gson, depending on
 * deserializer.type. It logs the outcome through Utils.logNetwork and then either emits on
 * response or passes a Throwable to handleException. The subscription is added to disposable.
 */
package novi.norbevel.library.account.controllers.termsAndConditions

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.log
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditionsAccepted
import novi.norbevel.library.account.request.termsAndConditions.TermsAndConditionsAcceptedRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class TermsAndConditionsAcceptedController : BaseController() {

    /**
     * Assigned only by initRequest; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: TermsAndConditionsAcceptedRequest
    /**
     * A hot subject, so subscribers only receive values emitted after they subscribe; this class
     * only calls onNext on it, and failures go to handleException instead.
     */
    var response: PublishSubject<TermsAndConditionsAccepted> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val singleDisposable =
            doRequest(request).subscribe { pair, error ->
                if (error != null) {
                    // A transport error skips decoding and logging completely.
                    handleException(error)
                    return@subscribe
                }

                // When error is null the pair is assumed present; the !! throws if it is not.
                val (body, networkResponse) = pair!!
                // The raw copy is built only when a logger is configured; otherwise every
                // logNetwork call below gets an empty byte array.
                val rawBody = if (NoviLibrary.logger != null)
                    String(networkResponse.body().toByteArray(), Charsets.UTF_8) else ""

                // Declared var because later branches replace it with a generic failure or an
                // EmptyResponse.
                var result: Result<TermsAndConditionsAccepted?> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> {
                        try {
                            // This path decodes from UTF-8 text; any exception becomes
                            // Result.failure rather than escaping the subscriber.
                            val text = String(body.toByteArray(), Charsets.UTF_8)
                            Result.success(DeserializeJson.json.decodeFromString<TermsAndConditionsAccepted>(text))
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        try {
                            // This path reads the body as a stream. Gson's fromJson can return
                            // null, for example on an empty body, so a success here may carry
                            // null, which is handled below.
                            val reader = InputStreamReader(body.toStream(), Charsets.UTF_8)
                            Result.success(
                                deserializer.deserializeGson.gson
                                    .fromJson(reader, TermsAndConditionsAccepted::class.java)
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                try {
                    if (result.isSuccess) {
                        // Typed as Any? so that the ServerUserModel check compiles whatever the
                        // model type is.
                        val value: Any? = result.getOrNull()
                        if (value is ServerUserModel) {
                            // The server IP is stored for every ServerUserModel, but it is tracked
                            // only for authenticated users, with "empty" used when baseUrl is
                            // null.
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
                            // A non-null success is logged at Warning level with the real HTTP
                            // status code.
                            Utils.logNetwork(
                                "Deserialzed success : " + TermsAndConditionsAccepted::class.java.name,
                                networkResponse,
                                networkResponse.statusCode,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                        } else if (TermsAndConditionsAccepted::class.java.name == EmptyResponse::class.java.name) {
                            // The class-name comparison only holds when the model is
                            // EmptyResponse; in that case a null body becomes an EmptyResponse
                            // instead of an error.
                            result = Result.success(EmptyResponse(null) as TermsAndConditionsAccepted)
                        } else {
                            // Any other null success is treated as a decode failure: it is logged
                            // with deserializeErrorCode and then replaced by a generic failure.
                            if (NoviLibrary.logger != null) {
                                log(
                                    TermsAndConditionsAccepted::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                    request.path,
                                    Exception("Deserialzed error")
                                )
                            }
                            Utils.logNetwork(
                                "Deserialzed error at : " + TermsAndConditionsAccepted::class.java.name + "}",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                rawBody.toByteArray(Charsets.UTF_8)
                            )
                            // The original cause is discarded, so handleException only ever sees
                            // the message "Deserialzed error".
                            result = Result.failure(Throwable("Deserialzed error"))
                        }
                    } else if (result.isFailure) {
                        if (NoviLibrary.logger != null) {
                            log(
                                TermsAndConditionsAccepted::class.java.name + " for: " + result.exceptionOrNull()?.message,
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : " + TermsAndConditionsAccepted::class.java.name,
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            rawBody.toByteArray(Charsets.UTF_8)
                        )
                        result = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // This catch covers Gson parse errors raised inside the handling block itself;
                    // unlike the branches above, it calls log without checking NoviLibrary.logger.
                    log(
                        TermsAndConditionsAccepted::class.java.name + " for: " + e.message,
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : " + TermsAndConditionsAccepted::class.java.name,
                        networkResponse,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        rawBody.toByteArray(Charsets.UTF_8)
                    )
                    // The same generic failure is used as in the other error paths, so callers
                    // cannot tell the cases apart.
                    result = Result.failure(Throwable("Deserialzed error"))
                }

                // Only successful non-null results are emitted; deserialize failures are logged
                // and passed to handleException.
                result.getOrNull()?.let {
                    // Emits at most one value per fetch; a failure goes to handleException
                    // instead.
                    this.response.onNext(it)
                } ?: result.exceptionOrNull()?.let { handleException(it) }
            }
        // Keeping the subscription in disposable lets it be cleared along with the controller's
        // other subscriptions.
        disposable.add(singleDisposable)
    }

    fun initRequest() {
        // Creates a fresh request on each call; fetchData uses whichever request was assigned
        // last.
        request = TermsAndConditionsAcceptedRequest()
    }
}
