/*
 * Fetches the user's withdrawal-cancellation settings and pushes each successfully decoded
 * UserWithdrawalsCancellationSettingsModel to subscribers of the response subject. Depending on
 * deserializer.type, the body goes through kotlinx.serialization or Gson, and any thrown exception
 * is folded into a Result. A failed or null decode is logged with the deserialize error code and
 * replaced by a generic failure. A good decode is logged with the HTTP status and emitted. Errors,
 * whether from the request or from decoding, never reach subscribers. Transport errors are passed
 * to handleException.
 */
package novi.norbevel.library.account.controllers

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
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationSettingsModel
import novi.norbevel.library.account.request.GetWithdrawalsCancellationRequest
import novi.norbevel.library.log
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils

class GetWithdrawCancellationController : BaseController() {

    /**
     * A single request instance serves every fetch and supplies path and baseUrl for logging and
     * tracking.
     */
    private val request = GetWithdrawalsCancellationRequest()
    /**
     * Emits only successful results and never signals an error; late subscribers miss values
     * already published.
     */
    var response = PublishSubject.create<UserWithdrawalsCancellationSettingsModel>()


    /**
     * Base fetch logic runs before the request is sent; repeated calls each add a new
     * subscription.
     */
    override fun fetchData() {
        super.fetchData()

        // The pair is destructured directly in the lambda parameters, and its response shadows the
        // subject field, hence this.response at the emission.
        doRequest(request).subscribe { (body: Body, response: Response), error: Throwable? ->
            if (error != null) {
                // On a request error the method ends after handleException, with no emission.
                handleException(error)
            } else {
                // The raw response text is only kept for logging when a logger is attached
                val responseText = if (NoviLibrary.logger != null) String(response.body().toByteArray(), Charsets.UTF_8) else ""
                // Each decoding strategy converts its own exceptions into Result.failure, so the
                // validation below always runs.
                var completionSuccess: Result<Any> = when (deserializer.type) {
                    DeserializeConformer.Type.DeserializeJson -> try {
                        val json = DeserializeJson.json
                        // kotlinx decodes from the whole body read as a UTF-8 string, whereas Gson
                        // reads it as a stream.
                        Result.success(
                            json.decodeFromString<UserWithdrawalsCancellationSettingsModel>(
                                String(body.toByteArray(), Charsets.UTF_8)
                            )
                        )
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    DeserializeConformer.Type.DeserializeGson -> {
                        val deserializeGson = deserializer.deserializeGson
                        try {
                            Result.success(
                                deserializeGson.gson.fromJson(
                                    InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                    UserWithdrawalsCancellationSettingsModel::class.java
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }
                }

                // A JsonParseException raised during these checks falls to the catch below and
                // ends as the same generic failure.
                try {
                    if (completionSuccess.isSuccess) {
                        // The decoded value is a UserWithdrawalsCancellationSettingsModel, so this
                        // branch, which stores the server IP and may notify Tracker, runs only if
                        // that type is a ServerUserModel.
                        if (completionSuccess.getOrNull() is ServerUserModel) {
                            NoviAccountStorage.shared.serverIP = (completionSuccess.getOrNull() as ServerUserModel).serverIp
                            if ((completionSuccess.getOrNull() as ServerUserModel).isAuthenticated)
                                Tracker.sendServerIPForUser(
                                    true,
                                    (completionSuccess.getOrNull() as ServerUserModel).serverIp.toString(),
                                    (completionSuccess.getOrNull() as ServerUserModel).profileId.toString(),
                                    request.baseUrl ?: "empty"
                                )
                        }
                        // A success can carry null, for instance when Gson reads an empty body;
                        // such a result is treated as a decode error unless the target type is
                        // EmptyResponse.
                        if (completionSuccess.getOrNull() == null) {
                            // The match is by fully qualified class name, so only EmptyResponse
                            // itself passes.
                            if (UserWithdrawalsCancellationSettingsModel::class.java.name == EmptyResponse::class.java.name) {
                                completionSuccess = Result.success(EmptyResponse(null))
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log(
                                        "${UserWithdrawalsCancellationSettingsModel::class.java.name} for: ${completionSuccess.exceptionOrNull()?.message}",
                                        request.path,
                                        Exception("Deserialzed error")
                                    )
                                }
                                // responseText is blank when no logger is attached, so the logged
                                // payload is then empty.
                                Utils.logNetwork(
                                    "Deserialzed error at : ${UserWithdrawalsCancellationSettingsModel::class.java.name}}",
                                    response,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    this.request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray(Charsets.UTF_8)
                                )

                                // Overwriting the result makes the later cast yield null, so this
                                // response is dropped.
                                completionSuccess = Result.failure(Throwable("Deserialzed error"))
                            }
                        } else {
                            // Successful decodes are logged too, carrying the actual HTTP status
                            // code.
                            Utils.logNetwork(
                                "Deserialzed success : ${UserWithdrawalsCancellationSettingsModel::class.java.name}",
                                response,
                                response.statusCode,
                                this.request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray(Charsets.UTF_8)
                            )

                        }
                    } else if (completionSuccess.isFailure) {
                        // Decode exceptions from either strategy are logged the same way as a null
                        // decode.
                        if (NoviLibrary.logger != null) {
                            log(
                                "${UserWithdrawalsCancellationSettingsModel::class.java.name} for: ${completionSuccess.exceptionOrNull()?.message}",
                                request.path,
                                Exception("Deserialzed error")
                            )
                        }
                        Utils.logNetwork(
                            "Deserialzed error at : ${UserWithdrawalsCancellationSettingsModel::class.java.name}",
                            response,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            this.request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray(Charsets.UTF_8)
                        )
                        completionSuccess = Result.failure(Throwable("Deserialzed error"))
                    }
                } catch (e: JsonParseException) {
                    // This log call runs whether or not NoviLibrary.logger is set, unlike the
                    // earlier ones.
                    log(
                        "${UserWithdrawalsCancellationSettingsModel::class.java.name} for: ${e.message}",
                        request.path,
                        e
                    )
                    Utils.logNetwork(
                        "Deserialzed error at : ${UserWithdrawalsCancellationSettingsModel::class.java.name}",
                        response,
                        LoggingGeneralCodes.deserializeErrorCode.code,
                        this.request,
                        null,
                        LogType.Warning,
                        LogReason.Network,
                        responseText.toByteArray(Charsets.UTF_8)
                    )
                    completionSuccess = Result.failure(Throwable("Deserialzed error"))
                }

                // Any failure yields null from getOrNull, so only a real model is emitted.
                val model: UserWithdrawalsCancellationSettingsModel? =
                    completionSuccess.getOrNull() as UserWithdrawalsCancellationSettingsModel?

                if (model != null) {
                    this.response.onNext(model)
                }

            }
        }.let {
            // The subscription joins the inherited disposable with the controller's other
            // subscriptions.
            disposable.add(it)
        }
    }
}
