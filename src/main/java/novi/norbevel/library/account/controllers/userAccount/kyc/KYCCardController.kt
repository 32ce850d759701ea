/*
 * Fetches KYC card data and publishes the decoded KycCardsResponse on response. fetchData sends
 * the stored request through doRequest and decodes the body with the decoder that deserializer
 * selects, either kotlinx JSON or Gson. It logs the outcome through Utils.logNetwork and log. When
 * the model is a ServerUserModel, it saves the server IP and reports it for signed-in users.
 * Request errors and decode failures both end in handleException, and the subscription is added to
 * disposable.
 */
package novi.norbevel.library.account.controllers.userAccount.kyc

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.kyc.KycCardsResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycCardModelRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class KYCCardController() : BaseController() {
    /**
     * Built once and reused by every fetchData call; its path and base URL also feed the log
     * entries and the tracker call.
     */
    private var request: KycCardModelRequest = KycCardModelRequest()
    /**
     * A PublishSubject does not replay, so only subscribers attached before a fetch completes get
     * its result; reassigning this var leaves earlier subscribers on the old subject.
     */
    var response: PublishSubject<KycCardsResponse> = PublishSubject.create()

    override fun fetchData() {
        // Called first so the base controller's fetch work runs before this request is issued.
        super.fetchData()

        // Yields the body to decode paired with the full response, which is used for logging and
        // the status code.
        val doRequestSingle: Single<Pair<Body, Response>> = doRequest(request = request)

        disposable.add(doRequestSingle.subscribe { result, throwable ->
            throwable?.let {
                // A request-level error is handed on and the callback returns, so no decoding or
                // logging of a body happens.
                handleException(error = throwable)
                return@subscribe
            }
            val deserializeConformer = deserializer
            // On the non-error path the result is taken as non-null.
            val (body, response) = result!!
            // The raw response text is copied only when a logger is configured; otherwise the copy
            // is skipped.
            val jsonString = if (NoviLibrary.logger != null)
                String(response.body().toByteArray()) else ""
            // Decoder exceptions are caught into a failed Result instead of being thrown, so the
            // later steps handle both outcomes as one value. Example: Gson reading an empty body
            // returns null without throwing, giving success(null), which is rejected further down.
            var deserializedResult: Result<KycCardsResponse?> = when (deserializeConformer.type) {
                DeserializeConformer.Type.DeserializeJson -> {
                    deserializeConformer.deserializeJson
                    try {
                        // The whole body is turned into a String with the platform default charset
                        // before kotlinx decodes it.
                        val bodyString = String(body.toByteArray())
                        val json = DeserializeJson.json
                        Result.success(json.decodeFromString<KycCardsResponse>(bodyString))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
                DeserializeConformer.Type.DeserializeGson -> {
                    val deserializeGson = deserializeConformer.deserializeGson
                    try {
                        // Gson reads the body as a UTF-8 stream instead of building a String
                        // first.
                        val reader = InputStreamReader(body.toStream(), StandardCharsets.UTF_8)
                        Result.success(deserializeGson.gson.fromJson(reader, KycCardsResponse::class.java))
                    } catch (error: Exception) {
                        Result.failure(error)
                    }
                }
            }

            try {
                // onSuccess returns the original Result, so the chained onFailure still acts on
                // the decoded outcome even when this block reassigns deserializedResult.
                deserializedResult.onSuccess {
                    // Widened to Any? so the check against ServerUserModel compiles whatever the
                    // response type extends; the block runs only when the decoded object is one.
                    val serverUser = it as Any?
                    if (serverUser is ServerUserModel) {
                        NoviAccountStorage.shared.serverIP = serverUser.serverIp //Save server ip in storage
                        // The IP is stored for every ServerUserModel, but it is sent to the
                        // tracker only for authenticated users.
                        if (serverUser.isAuthenticated) {
                            Tracker.sendServerIPForUser(
                                sendToFireBase = true,
                                serverIP = serverUser.serverIp.toString(),
                                userId = serverUser.profileId.toString(),
                                endPoint = request.baseUrl ?: "empty"
                            )
                        }
                    }
                    // A non-null model is logged as a success with the real HTTP status code.
                    if (it != null) {
                        Utils.logNetwork(tag = "Deserialzed success : ${KycCardsResponse::class.java.name}",
                            data = response,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = jsonString.toByteArray(),
                            error = null,
                            statusCode = response.statusCode
                        )
                    } else if (KycCardsResponse::class.java.name == (EmptyResponse::class.java).name) {
                        deserializedResult = Result.success(EmptyResponse(null) as KycCardsResponse)
                    } else {
                        // A null model, as in the empty-body Gson case, counts as a decode error:
                        // it is logged, then the success is replaced with a failure so nothing is
                        // emitted.
                        if (NoviLibrary.logger != null) {
                            log(
                                message = KycCardsResponse::class.java.name + " for: " + deserializedResult.exceptionOrNull()?.message,
                                endPoint = request.path,
                                throwable = Exception("Deserialzed error")
                            )
                        }

                        // Tagged with the deserialize error code instead of the HTTP status, so
                        // decode failures are marked apart from transport results.
                        Utils.logNetwork(tag = "Deserialzed error at : " + KycCardsResponse::class.java.name + "}",
                            data = response,
                            noviRequest = request,
                            logType = LogType.Warning,
                            logReason = LogReason.Network,
                            logBodyData = jsonString.toByteArray(),
                            error = null,
                            statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                        )
                        deserializedResult = Result.failure(Throwable("Deserialzed error"))
                    }
                }.onFailure {
                    // Runs for exceptions from either decoder; their message goes to the log, but
                    // the Result passed on holds only a generic error.
                    if (NoviLibrary.logger != null) {
                        log(
                            message = KycCardsResponse::class.java.name + " for: " + it.message,
                            endPoint = request.path,
                            throwable = Exception("Deserialzed error")
                        )
                    }
                    Utils.logNetwork(tag = "Deserialzed error at : " + KycCardsResponse::class.java.name,
                        data = response,
                        noviRequest = request,
                        logType = LogType.Warning,
                        logReason = LogReason.Network,
                        logBodyData = jsonString.toByteArray(),
                        error = null,
                        statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                    )
                    deserializedResult = Result.failure(Throwable("Deserialzed error"))
                }
            } catch(error: JsonParseException) {
                // Decoder exceptions were already captured in the Result, so only a
                // JsonParseException raised while the handlers above run reaches this block.
                log(
                    message = KycCardsResponse::class.java.name + " for: " + error.message,
                    endPoint = request.path,
                    throwable = error
                )

                Utils.logNetwork(tag = "Deserialzed error at : " + KycCardsResponse::class.java.name,
                    data = response,
                    noviRequest = request,
                    logType = LogType.Warning,
                    logReason = LogReason.Network,
                    logBodyData = jsonString.toByteArray(),
                    error = null,
                    statusCode = LoggingGeneralCodes.deserializeErrorCode.code
                )

                deserializedResult = Result.failure(Throwable("Deserialzed error"))
            }


            // Only a non-null successful result is emitted; every failure path is passed to
            // handleException after being logged.
            deserializedResult.getOrNull()?.let {
                this@KYCCardController.response.onNext(
                    it
                )
            }
            // A Result holds either a value or an exception, so each fetch either emits above or
            // reports here, never both.
            deserializedResult.exceptionOrNull()?.let { handleException(error = it) }
        }
        )
    }
}
